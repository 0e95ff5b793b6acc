/*
 * Resumable that stores the value it is resumed with and clears next; its context is always the
 * empty context.
 */
package unnamed;

public final class DeferredValue implements Resumable {
    public java.lang.Object value;
    public ElementReader delegate;
    public Resumable next;

    @Override
    public final void setValue(Object value) {
        this.next = null;
        this.value = value;
    }

    @Override
    public final ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
