/*
 * Closes a shared resource held in an AtomicReference the first time any of four listener
 * callbacks fires. Each callback swaps the reference to null and closes whatever it got back.
 * However many callbacks arrive, in whatever order or on whatever threads, close runs at most once
 * for each value stored in the reference, and later calls see null and do nothing. Any Throwable
 * from close, checked or not, leaves the callback unchanged through the generic rethrow helper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CloseOnceListener implements CaptureResultListener {
    public final AtomicReference closeable;

    public CloseOnceListener(AtomicReference closeable) {
        this.closeable = closeable;
    }

    @Override
    public final void onExit(Transition transition, long j, Transition2 transition2) {
        try {
            // getAndSet(null) makes the close single-shot: a second or concurrent callback
            // receives null and skips it. A stored object that is not a CameraSession2 fails the
            // cast with ClassCastException, which the catch passes on.
            AutoCloseable autoCloseable = (CameraSession2) this.closeable.getAndSet(null);
            if (autoCloseable != null) {
                autoCloseable.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onEnter(Transition transition, long j, Animation animation) {
        try {
            AutoCloseable autoCloseable = (CameraSession2) this.closeable.getAndSet(null);
            if (autoCloseable != null) {
                autoCloseable.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onCancel(Transition transition, long j, Transition2 transition2) {
        try {
            AutoCloseable autoCloseable = (CameraSession2) this.closeable.getAndSet(null);
            if (autoCloseable != null) {
                autoCloseable.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onFinish(StreamRequest streamRequest) {
        try {
            // getClass() throws NullPointerException for a null request before the reference is
            // touched, so in that case the resource stays open.
            streamRequest.getClass();
            AutoCloseable autoCloseable = (CameraSession2) this.closeable.getAndSet(null);
            if (autoCloseable != null) {
                autoCloseable.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows the checked exception of close() without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the erased cast lets the
        // original Throwable propagate as is. The method never returns normally, and the callers'
        // throw keyword is never reached.
        throw (T) thrown;
    }
}
