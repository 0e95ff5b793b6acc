/*
 * Routes each written string either to the inherited write or straight to the wrapped target's
 * append, chosen once by delegateToSuper.
 */
package unnamed;

public final class ConditionalWriter extends StringWriterBase {
    public final boolean delegateToSuper;

    public ConditionalWriter(WriterTarget prefix, boolean delegateToSuper) {
        super(prefix);
        this.delegateToSuper = delegateToSuper;
    }

    @Override
    public final void write(String str) {
        // A null string throws NullPointerException here, before either path runs.
        str.getClass();
        if (this.delegateToSuper) {
            super.write(str);
        } else {
            ((WriterTarget) wrapped).append(str);
        }
    }
}
