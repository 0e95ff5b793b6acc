/*
 * Ties a Compose view's teardown and content setup to lifecycle events delivered through handle.
 * ON_CREATE asks the view to compose the stored content once it is ready, and ON_DESTROY disposes
 * the wrapper. The disposed flag makes dispose's teardown steps run only once, while
 * owner.release() runs on every dispose call.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewWrapper implements Disposable, MessageHandler {
    public final AndroidComposeView view;
    public final ViewOwner owner;
    public ObserverRegistry disposable;
    public boolean disposed;
    public ComposableFunction content;

    public ComposeViewWrapper(AndroidComposeView view, ViewOwner owner) {
        this.view = view;
        this.owner = owner;
        this.content = ViewStateHelper.defaultSpec;
    }

    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            // Clears the view's tag under the fixed resource key so the view no longer refers back
            // to this wrapper's data.
            this.view.getView().setTag(2131296503, null);
            ObserverRegistry registry = this.disposable;
            if (registry != null) {
                // Unregistering from the registry stops further lifecycle events from reaching
                // handle after disposal.
                registry.removeObserver(this);
            }
            this.disposable = null;
            // Disposes the holder stored on the view, then nulls the field so a later dispose
            // cannot dispose it twice.
            WrapperHolder holder = this.view.o0;
            if (holder != null) {
                holder.disposable.dispose();
            }
            this.view.o0 = null;
        }
        // This call sits outside the disposed check, so a repeated dispose releases the owner
        // again.
        this.owner.release();
    }

    public final void waitForComposition(TwoArgContent fu) {
        // The view runs this callback when it is ready for composition. The cast requires the
        // argument to also be a ComposableFunction, or a ClassCastException is thrown here.
        WrapperCompositionCallback callback = new WrapperCompositionCallback(this, (ComposableFunction) fu, (byte) 11);
        this.view.setOnReadyForComposition(callback);
    }

    @Override
    public final void handle(SourceProvider source, Context2 event) {
        if (event == Context2.ON_DESTROY) {
            dispose();
        } else if (event == Context2.ON_CREATE && !this.disposed) {
            // The content starts as ViewStateHelper.defaultSpec. An ON_CREATE that arrives after
            // disposal is ignored.
            waitForComposition(this.content);
        }
    }
}
