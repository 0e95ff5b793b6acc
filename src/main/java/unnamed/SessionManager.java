/*
 * Camera use case that keeps one active session and at most one pending session, changing both
 * only under lock. While attached, the first session becomes active and is tracked through a
 * future, a later session with higher priority replaces any pending one, and other sessions are
 * closed at once. close discards only the pending session and leaves the active one alone.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SessionManager extends CameraUseCase {
    public final Object lock = new Object();
    public final Executor executor;
    public SessionWrapper activeSession;
    public CameraSession2 pendingSession;

    @Override
    public final CameraSession2 createSession(SessionConfig config) {
        return config.build();
    }

    public SessionManager(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void attachSession(CameraSession2 session) {
        synchronized (lock) {
            if (this.attached) {
                if (activeSession != null) {
                    // select session with higher priority
                    if (session.getConfig().getPriority() > this.activeSession.session.getConfig().getPriority()) {
                        CameraSession2 pending = pendingSession;
                        if (pending != null) {
                            pending.close();
                        }
                        pendingSession = session;
                    } else {
                        session.close();
                    }
                } else {
                    SessionWrapper wrapper = new SessionWrapper(session, this);
                    activeSession = wrapper;
                    ListenableFuture2 future = createFuture(wrapper);
                    // The completion listener runs on ModalExecutor, not on the executor given to
                    // the constructor.
                    future.addListener(new FutureCallbackTask(future, new Callback2(wrapper, (byte) 25), (byte) 0), ModalExecutor.getInstance());
                }
            } else {
                session.close();
            }
        }
    }

    @Override
    public final void close() {
        synchronized (lock) {
            if (pendingSession != null) {
                pendingSession.close();
                pendingSession = null;
            }
        }
    }
}
