/*
 * Runs a task through ActionDispatcher with its options and coroutine scope, then calls the label
 * callback and returns Unit.
 */
package unnamed;

public final class ActionRunner implements Callback {

    public final byte mode;
    public final Callback label;
    public final CoroutineScope scope;
    public final ActionOptions options;
    public final Callback task;

    public ActionRunner(Callback label, CoroutineScope scope, ActionOptions options, Callback task, byte mode) {
	this.mode = mode;
	this.label = label;
	this.scope = scope;
	this.options = options;
	this.task = task;
    }

    @Override
    public final Object run() {
	// Every mode value takes the same path: dispatch first, then label.run(). If dispatch throws,
	// the label callback is not reached.
	switch (this.mode) {
	case 0: {
	    ActionDispatcher.dispatch(this.options, this.scope, this.task);
	    this.label.run();
	    return Unit.INSTANCE;
	}
	default: {
	    ActionDispatcher.dispatch(this.options, this.scope, this.task);
	    this.label.run();
	    return Unit.INSTANCE;
	}
	}
    }

}
