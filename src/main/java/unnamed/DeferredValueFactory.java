/*
 * Creates a value on demand from its interpolator. Type 0 builds a new InterpolatedState at 1.0
 * between the source's start and end values; any other type wraps the source's lazily held state.
 */
package unnamed;

public final class DeferredValueFactory implements Callback {
    public final byte type;
    public final StateInterpolator source;

    public DeferredValueFactory(StateInterpolator interpolator, byte type) {
        this.type = type;
        this.source = interpolator;
    }
    @Override
    public final Object create() {
        switch (this.type) {
            case 0:
                return new InterpolatedState(1.0f, this.source.startValue, this.source.endValue);
            default:
                return new StateWrapper((InterpolatedState) this.source.lazyState.getValue());
        }
    }
}
