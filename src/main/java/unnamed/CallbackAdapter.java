/*
 * Runs a stored Callback in one of several ways, chosen by the kind code fixed at construction, so
 * one class can serve as many different Transform lambdas. Depending on kind, apply wraps the
 * callback in a CallbackDisposable, calls it only for its side effect, feeds its numeric result to
 * the argument, publishes that result as progress semantics, or returns the result.
 */
package unnamed;

public final class CallbackAdapter implements Transform {

    public final byte kind;
    public final Callback callback;

    public CallbackAdapter(Callback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Callback callback = this.callback;
        // Kinds 1 to 4 and 6 to 11 share one side-effect-only path, and kind 0 wraps the callback
        // without calling it. Any kind below 0 or above 14 falls to default and returns the raw
        // result.
        switch (kind) {
            case 0:
                return new CallbackDisposable(callback, (byte) 0);
            case 1:
            case 2:
            case 3:
            case 4:
                callback.call();
                return unit;
            case 5:
                ((FloatSink) obj).accept(((Number) callback.call()).floatValue());
                return unit;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                callback.call();
                return unit;
            case 12: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                Object current = callback.call();
                // NaN progress is reported as 0.
                Float value = (Float) (Float.isNaN(((Number) current).floatValue()) ? null : current);
                float progress = value != null ? value.floatValue() : 0.0f;
                FloatRange range = new FloatRange(1.0f);
                ProgressInfo info = new ProgressInfo(progress, range);
                SemanticsKey key = SemanticsKeys.RANGE_INFO;
                receiver.set(key, info);
                return unit;
            }
            case 13:
                return callback.call();
            case 14:
                return ((Number) callback.call()).floatValue();
            default:
                return callback.call();
        }
    }
}
