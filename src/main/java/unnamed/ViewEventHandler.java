/*
 * Transform bound to a ViewOwner; its type byte picks either sending an accessibility event
 * through the view's parent or observing a model's reads through the view's snapshot observer.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewEventHandler implements Transform
{
    public final ViewOwner owner;

    public ViewEventHandler(final ViewOwner owner, byte type) {
        this.type = type;
        this.owner = owner;
    }


    public final byte type;

    @Override
    public final Object apply(Object p0) {
        byte type = this.type;
        ViewOwner owner = this.owner;
        switch (type) {
            case 0: {
                AccessibilityEvent event = (AccessibilityEvent) p0;
                View view = owner.view;
                // Returns whether the parent accepted the event; a view that has no parent throws
                // NullPointerException here.
                return Boolean.valueOf(
                        view.getParent().requestSendAccessibilityEvent(view, event)
                );
            }

            default:
                ObservedModel model = (ObservedModel) p0;
                // Reads are observed again only while the model is in its own scopes collection,
                // with the owner's observerCallback as the change handler.
                if (model.scopes.contains(model)) {
                    SnapshotObserver observer = owner.view.getSnapshotObserver();
                    ViewEventHandler onChange = owner.observerCallback;
                    ObserveAction action = new ObserveAction(model, owner, (byte)5);
                    observer.observer.observeReads(model, onChange, action);
                }
                return Unit.INSTANCE;
        }
    }
}
