/*
 * Node base that keeps an 8-bit flag value and, while getCompletion() is null, prints
 * ClassNames.describe(this) instead of the inherited text.
 */
package unnamed;

public abstract class BaseFlaggedNode extends BaseNode implements Flagged {
    public final byte flags;

    public BaseFlaggedNode(int i, ResumeHandle pc) {
        super(pc);
        // Only the low 8 bits survive the cast, and getFlags sign-extends them, so 200 reads back
        // as -56.
        this.flags = (byte) i;
    }

    @Override // unnamed.Flagged
    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final String toString() {
        if (getCompletion() == null) {
            ViewModelClassRef.instance.getClass();
            return ClassNames.describe(this);
        }
        return super.toString();
    }
}
