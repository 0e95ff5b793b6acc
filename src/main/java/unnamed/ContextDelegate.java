/*
 * Adapter that presents a CameraPipeline as both a Forwarder and a ContextProvider, passing invoke
 * calls straight to the pipeline and returning its context field.
 */
package unnamed;

public final class ContextDelegate implements Forwarder, ContextProvider {
    public final CameraPipeline delegate;

    @Override
    public final Object invoke(String str, Transform transform, ContinuationBase continuationBase) {
        return delegate.invoke(str, transform, continuationBase);
    }

    public ContextDelegate(CameraPipeline cameraPipeline) {
        this.delegate = cameraPipeline;
    }

    @Override
    public final ScopeContext getContext() {
        return delegate.context;
    }
}
