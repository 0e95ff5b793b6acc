/*
 * Stores the resumed result, sets the label's sign bit, and re-enters the owner's resume with this
 * object as the state.
 */
package unnamed;

public final class ContinuationState extends rc1 {
    public final StateOwner owner;
    public Object result;
    public int label;

    public ContinuationState(StateOwner owner, pc1 uCont) {
        super(uCont);
        this.owner = owner;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
