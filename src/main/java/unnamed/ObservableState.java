/*
 * Holds an enabled flag in a state flow that starts false; isEnabled reads its current value.
 */
package unnamed;

public final class ObservableState implements ObservableStateContract {
    public final MutableStateFlow2 enabledState;
    /**
     * Not set in this class, so null until assigned.
     */
    public StateFlowReader scope;
    public MutableStateFlow2 stateOwner;

    public ObservableState() {
        MutableStateFlow2 stateFlow = StateFlowFactory.create(Boolean.FALSE);
        this.enabledState = stateFlow;
    }

    public final boolean isEnabled() {
        return ((Boolean) this.enabledState.getValue()).booleanValue();
    }
}
