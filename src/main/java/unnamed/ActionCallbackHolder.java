/*
 * Wraps a pt2 callback as a zl2 whose k method may run the callback for each value it receives,
 * and always returns b67.a.
 */
package unnamed;

public final class ActionCallbackHolder implements zl2 {
    public final byte mode;
    public final pt2 callback;

    public ActionCallbackHolder(pt2 callback, byte mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object k(Object value, pc1 continuation) {
        b67 unit = b67.a;
        pt2 action = this.callback;
        // Mode 0 runs the callback only for Dismiss signals. Every other mode casts the value to
        // Result and runs the callback each time.
        switch(this.mode) {
            case 0:
                if (((Signal)value) instanceof Dismiss) {
                    action.a();
                }
                break;
            default:
                Result ignored = (Result)value;
                action.a();
        }

        return unit;
    }
}
