/*
 * Runs a connect-timeout check in two steps. Mode 0 only re-submits the same data as a mode-1 task
 * on the connection's executor; if the executor rejects it, nothing further runs. Mode 1 acts only
 * while target is still the connection's current target and the connection is not closed. It then
 * compares the milliseconds elapsed since startTime, which must come from System.nanoTime()
 * divided by 1,000,000. At 1000 ms or more it schedules a ConnectRetryTask after 1000 ms and
 * stores that future in timeoutTask. Otherwise it sets connection state 1 to TRUE and logs a
 * rate-limited client error. For example, startTime 5000 and now 6200 gives 1200, so a retry is
 * scheduled.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ConnectTimeoutTask implements Runnable {

    public final byte mode;
    public final ConnectionState owner;
    public final Target target;
    public final long startTime;

    public ConnectTimeoutTask(ConnectionState owner, Target target, long startTime, byte mode) {
	this.mode = mode;
	this.owner = owner;
	this.target = target;
	this.startTime = startTime;
    }

    @Override
    public final void run() {
	switch (this.mode) {
	case 0: {
	    // Hand the timeout check over to the connection's executor.
	    ConnectionState connection = owner;
	    ConnectTimeoutTask task = new ConnectTimeoutTask(connection, target, startTime, (byte) 1);
	    try {
		connection.executor.submit((Runnable) task);
	    } catch (RejectedExecutionException ignored) {
	    }
	} break;
	default: {
	    ConnectionState connection = owner;
	    Target current = connection.current;
	    Target connectTarget = target;
	    // The check uses reference identity, so a newer target object, even an equal one, stops
	    // this task.
	    if ((current == connectTarget) && !connection.closed) {
		long nowMs = System.nanoTime() / 1000000L;
		if (nowMs - startTime >= 1000L) {
		    ConnectRetryTask retryTask = new ConnectRetryTask(connection, connectTarget, (byte) 0);
		    connection.timeoutTask = connection.scheduler.schedule((Runnable) retryTask, 1000L, TimeUnit.MILLISECONDS);
		} else {
		    TimeoutException throwable = new TimeoutException("connect timeout");
		    connection.setState(1, Boolean.TRUE);
		    TaskEventHub taskEventHub = (TaskEventHub) connection.hub.client;
		    taskEventHub.logRateLimited("TasksRealtime client error: ".concat(TaskEventHub.describe(throwable)));
		}
	    }
	} break;
	}
    }
}
