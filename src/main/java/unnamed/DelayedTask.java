/*
 * Posts this object's FutureCallbackTask on a Handler that wraps the main looper of context.p(),
 * built once and held in a static field shared by all DelayedTask instances. scheduledTime is the
 * only scheduling state: a post sets it, and cancel zeroes it and removes any pending post.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {
    public final FutureCallbackTask runnable;
    public volatile long scheduledTime;
    public final gr8 context;
    public static volatile pq7 sharedHandler;

    public DelayedTask(gr8 gr8) {
        fg8.g(gr8);
        this.context = gr8;
        runnable = new FutureCallbackTask((byte) 18, this, gr8, false);
    }

    public final void scheduleDelayed(long delayMillis) {
        // Cancelling first means a second call replaces the earlier post, and a negative delay
        // leaves the task cancelled with nothing posted.
        cancel();
        if (delayMillis >= 0L) {
            this.context.h().getClass();
            scheduledTime = System.currentTimeMillis();
            if (!this.getHandler().postDelayed(this.runnable, delayMillis)) {
                this.context.f().k0.b(delayMillis, "Failed to schedule delayed post. time");
            }
        }
    }

    public final boolean isScheduled() {
        return scheduledTime != 0;
    }

    public final void cancel() {
        scheduledTime = 0L;
        this.getHandler().removeCallbacks(this.runnable);
    }

    public abstract void execute();

    public final Handler getHandler() {
        final pq7 sharedHandler = DelayedTask.sharedHandler;
        if (sharedHandler != null) {
            return DelayedTask.sharedHandler;
        }
        // Double-checked creation under the class lock; because the field is volatile, the
        // instance built here is visible to later reads made without the lock.
        synchronized (DelayedTask.class) {
            if (DelayedTask.sharedHandler == null) {
                DelayedTask.sharedHandler = new pq7(this.context.p().getMainLooper(), (byte) 3);
            }
            return DelayedTask.sharedHandler;
        }
    }
}
