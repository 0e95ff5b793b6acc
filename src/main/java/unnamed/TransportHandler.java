/*
 * Base class for a transport handler. Subclasses must supply call creation, the context, request
 * resolution and the session operations: create, merge, start, stop, release and dispose. Every
 * other member has a default: no config, the DEFAULT retry policy, a 1000 ms timeout, not locked,
 * not persistent, not ready, an enabled flag read from UploadTask.ENABLED, and hooks that do
 * nothing.
 */
package unnamed;

import java.util.Set;

public abstract class TransportHandler {
    public abstract Call createCall(DispatchCallable callable);

    public abstract HandlerContext getContext();

    public TransportConfig getDefaultConfig() {
        return null;
    }

    public RetryPolicy getDefaultPolicy() {
        return Policies.DEFAULT;
    }

    public long getTimeoutMillis() {
        // One second unless a subclass overrides it.
        return 1000L;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isEnabledFlag() {
        // Unboxes the shared flag's value, so a null value throws NullPointerException.
        return (boolean) UploadTask.ENABLED.get();
    }

    public boolean isPersistent() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void onInit() {
    }

    public void onReceive(ComposerScope builder) {
    }

    public void onSnapshot(ComposerScope builder) {
    }

    public void onClose() {
    }

    public abstract void apply(ScopeUpdater scopeUpdater);

    public abstract SessionState createSession(TransportSession session, Enablable enabled, TwoArgContent twoArgContent);

    public abstract void dispose(TransportSession session);

    public abstract SessionState mergeSession(TransportSession session, Enablable enabled, SessionState sessionState);

    public void onEvents(Set sessions) {
    }

    public abstract void release(TransportSession session);

    public abstract Response resolve(Request request);

    public abstract void start(TransportSession session, TwoArgContent twoArgContent);

    public abstract void stop(TransportSession session);
}
