/*
 * Adapts a Runnable to the task future base class: running executes the wrapped task and reports
 * true, and the result is always null.
 */
package unnamed;

import java.util.concurrent.RunnableFuture;

public final class WrappedRunnableFuture extends AbstractTaskFuture implements RunnableFuture {
	public final Runnable wrappedTask;

	public WrappedRunnableFuture(Runnable task) {
		this.wrappedTask = task;
	}

	@Override
	public final boolean runWrappedTask() {
		this.wrappedTask.run();
		return true;
	}

	@Override
	public final Object getResult() {
		return null;
	}

	@Override
	public final String toString() {
		// Appends the wrapped task to the base description.
		return super.toString() + "[Wrapped task = " + this.wrappedTask + "]";
	}
}
