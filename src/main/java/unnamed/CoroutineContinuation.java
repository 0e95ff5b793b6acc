/*
 * Holds suspension state for OnceRunner.await, keeping the resumed result and label between calls.
 * Each resume stores the result and then passes itself back to await.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public Object result;
    public MutationLock frame;
    public final OnceRunner invoker;
    public int label;

    public CoroutineContinuation(OnceRunner invoker, Completion completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags that the call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.await(this);
    }
}
