/*
 * Awaitable adapter: transform hands off to the inherited awaitResult, and createFactory builds a
 * QueryParams from this object and the shared on-await registration and result-processing
 * singletons.
 */
package unnamed;

public class ProcessorAdapter extends AwaitableBase implements CaptureFuture {
    @Override
    public final Object transform(Continuation2 continuation) {
        return awaitResult(continuation);
    }

    @Override
    public final QueryParams createFactory() {
        OnAwaitRegistration registration = OnAwaitRegistration.INSTANCE;
        OnAwaitResultProcessing resultProcessing = OnAwaitResultProcessing.INSTANCE;
        return new QueryParams(this, registration, resultProcessing, null, (byte) 17);
    }

    public ProcessorAdapter(GenericHTML2 context, boolean active) {
        super(context, active);
    }
}
