/*
 * Runs a fixed action on a ConnectionHandle when invoked with an InputEvent, and the kind byte
 * given at construction chooses the action; every branch returns the unit value.
 */
package unnamed;

public final class CallbackAction implements Transform {

    public final byte kind;
    public final ConnectionHandle callback;

    public CallbackAction(final ConnectionHandle callback, final byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        byte b = kind;
        UnitValue unit = UnitValue.INSTANCE;
        final ConnectionHandle connectionHandle = this.callback;
        ((InputEvent) o).getClass();
        // Kinds 0 and 1 call release(6, true) on the handle and kind 2 dismisses it, and these
        // three skip a null handle; any other kind dismisses it with no null check.
        switch(b) {
            default:
                ConnectionHandle.dismiss(connectionHandle);

                return unit;
            case 2:
                if (connectionHandle != null) {
                    ConnectionHandle.dismiss(connectionHandle);
                }

                return unit;
            case 1:
                if (connectionHandle != null) {
                    ((HandleImpl) connectionHandle).release(6, true);
                }

                return unit;
            case 0:
                if (connectionHandle != null) {
                    ((HandleImpl) connectionHandle).release(6, true);
                }

                return unit;
        }
    }
}
