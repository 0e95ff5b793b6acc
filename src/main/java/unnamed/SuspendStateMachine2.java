/*
 * Continuation frame for a suspend routine driven by CoroutineRunner.run. On resumption it stores
 * the result, marks labelBits and re-enters run with this same frame.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationBase {
    public Object result;

    public SuspendStateMachine2(Continuation continuation) {
        super(continuation);
    }

    public SuspendLambda scope;

    public int labelBits;

    public CameraSession source;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without disturbing the lower label bits.
        this.labelBits |= Integer.MIN_VALUE;
        return CoroutineRunner.run(this, null, null);
    }
}
