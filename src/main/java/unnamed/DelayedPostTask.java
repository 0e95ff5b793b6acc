/*
 * Runnable that, when run, posts to its host's handler a BoundAction that wraps this task with the
 * byte 22. The startTime and intervalMillis values are only stored here.
 */
package unnamed;

public final class DelayedPostTask implements java.lang.Runnable {
    public final TaskHost host;
    public final long startTime;
    public final long intervalMillis;

    public DelayedPostTask(
            TaskHost host,
            long startTime,
            long intervalMillis) {
        this.host = host;
        this.startTime = startTime;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        host.getHandler()
                .post(new BoundAction(this, (byte) 22));
    }
}
