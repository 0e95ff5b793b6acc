/*
 * Turns a fling velocity into an offset, dispatches it, and maps the dispatched result back to a
 * single-axis value with the direction reversed where needed.
 */
package unnamed;

public final class FlingAnimationHelper implements FlingHandler {
    public final FlingState state;
    public final FlingDispatcher dispatcher;

    public FlingAnimationHelper(FlingState state, FlingDispatcher dispatcher) {
        this.state = state;
        this.dispatcher = dispatcher;
    }

    @Override // unnamed.FlingHandler
    public final float fling(float velocity) {
        float speed = Math.abs(velocity);
        FlingState flingState = this.state;
        // A nonzero velocity when canFling reports false cancels with an exception; a zero
        // velocity always passes through.
        if (speed != 0.0f && !((Boolean) flingState.canFling.invoke()).booleanValue()) {
            throw new TextException("The fling animation was cancelled");
        }
        long offset = flingState.toOffset(flingState.reverseIfNeeded(velocity));
        return flingState.reverseResult(flingState.toSingleAxis(this.dispatcher.dispatch(2, offset)));
    }
}
