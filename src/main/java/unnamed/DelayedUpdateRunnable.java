/*
 * Runs one delayed update under the owner's lock. It requests a result from the step provider and
 * one from the value provider, combines the two, and registers an UpdateCallback on the owner's
 * executor that receives both results, the timestamp and the zero-based step.
 */
package unnamed;

public final class DelayedUpdateRunnable implements Runnable {
    public final Scheduler owner;
    public final int step;
    public final long timestamp;

    public DelayedUpdateRunnable(Scheduler owner, int step, long timestamp) {
        this.owner = owner;
        this.step = step;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        synchronized (owner) {
            // The step is converted to zero-based, so step 1 requests 3 from the step provider and
            // step 3 requests 1.
            int index = step - 1;
            PendingResult first = ((StepProvider) owner.stepProvider).request(3 - index);
            PendingResult second = ((ValueProvider) owner.valueProvider).request();
            TaskUtils.combine(first, second).addListener(owner.executor, new UpdateCallback(this.owner, first, second, this.timestamp, index));
        }
    }
}
