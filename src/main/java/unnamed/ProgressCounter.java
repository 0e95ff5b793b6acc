/*
 * Counter whose count is read on each call by invoking the callback held in snapshot state; SAVER
 * is a list-based saver for it.
 */
package unnamed;

public final class ProgressCounter extends AnimatedCounterBase {
    public static final Saver SAVER = SaverFactory.listSaver(new SaveLambda((byte) 0), new LambdaDispatcher((byte) 29));
    public final SnapshotState sizeState;

    public ProgressCounter(int i, float f, Callback callback) {
        super(i, f);
        // Holding the callback in snapshot state makes getCount read it through the snapshot
        // system.
        this.sizeState = SnapshotStates.mutableStateOf(callback);
    }

    @Override // unnamed.AnimatedCounterBase
    public final int getCount() {
        return ((Number) ((Callback) this.sizeState.getValue()).invoke()).intValue();
    }
}
