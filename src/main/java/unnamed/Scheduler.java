/*
 * Single-method abstraction that schedules a task and returns its ScheduledFuture handle.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(ScheduledTask task);
}
