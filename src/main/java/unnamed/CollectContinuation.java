/*
 * Resumption state for a suspended collect call: it keeps the resumed result and re-enters collect
 * with itself as the continuation.
 */
package unnamed;

/**
 * Continuation for a suspended collect call.
 */
public final class CollectContinuation extends ContinuationBase {

    public int labelBits;
    public Object result;
    public final CollectLambda collect;

    public CollectContinuation(CollectLambda collect, Continuation completion) {
        super(completion);
        this.collect = collect;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of labelBits is set before collect is re-entered with a null first argument
        // and this object.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collect.collect(null, this);
    }
}
