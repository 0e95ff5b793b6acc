/*
 * Continuation frame that saves the resumed value in result, sets the sign bit of label while
 * leaving its low bits intact, and re-enters wm8.a with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public SuspendOwner owner;

    public ResultContinuation(pc1 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return wm8.a(null, this);
    }
}
