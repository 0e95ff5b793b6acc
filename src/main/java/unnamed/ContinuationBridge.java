/*
 * Flow collector that writes each value it receives into the shared RequestState and then throws a
 * SuspendSignal carrying itself, ending the emit call after the first value. Both switch branches
 * do the same thing, so kind does not change the behaviour.
 */
package unnamed;

public final class ContinuationBridge implements FlowCollector2 {
    public final byte kind;

    public final RequestState state;

    public ContinuationBridge(RequestState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // unnamed.FlowCollector2
    public final Object resume(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.state.value = obj;
                throw new SuspendSignal(this);
            default:
                this.state.value = obj;
                throw new SuspendSignal(this);
        }
    }
}
