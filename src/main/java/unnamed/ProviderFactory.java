/*
 * Callback that unwraps the listener's snapshot on each call and returns it cast to FirstValue
 * when kind is 0, or to SecondValue for any other kind; a value of another type fails the cast
 * with ClassCastException.
 */
package unnamed;

public final class ProviderFactory implements Callback {

    public final byte kind;

    public final ChangeListener listener;

    public ProviderFactory(ChangeListener changeListener, byte b) {
        this.kind = b;
        this.listener = changeListener;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return (FirstValue) Unwrapper.unwrap(listener.snapshot());
            default:
                return (SecondValue) Unwrapper.unwrap(listener.snapshot());
        }
    }
}
