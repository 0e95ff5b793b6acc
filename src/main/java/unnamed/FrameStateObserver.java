/*
 * Observer that forwards each new state to its sink as a ChangeEvent and then advances the
 * FrameState's status with a compare-and-set loop. A status with ordinal 0 moves to
 * FRAME_INFO_COMPLETE and ordinal 2 moves to COMPLETE; any other status throws
 * IllegalStateException naming the frame and the status.
 */
package unnamed;

import java.util.Iterator;

public final class FrameStateObserver extends ObserverBase implements StateWatcher {
    public final FrameState state;

    public FrameStateObserver(FrameState state) {
        super((byte) 3);
        this.state = state;
    }

    @Override
    public final void onNext(Object newState) {
        FrameStatus targetState = FrameStatus.COMPLETE;
        ((PropertyKey) this.sink).send(new ChangeEvent(newState));
        FrameState frame = this.state;
        StateRecord stateRecord = frame.status;
        // Each pass rereads the current status, so if a concurrent change wins the
        // compare-and-set, the next status is chosen from the fresh value.
        while (true) {
            Object oldState = stateRecord.value;
            FrameStatus st = (FrameStatus) oldState;
            FrameStatus newVal;
            switch (st.ordinal()) {
                case 0:
                    newVal = FrameStatus.FRAME_INFO_COMPLETE;
                    break;
                case 2:
                    newVal = targetState;
                    break;
                default:
                    throw new IllegalStateException("Unexpected frame state for " + frame + "! State is " + st + " ");
            }
            if (stateRecord.compareAndSet(oldState, newVal)) {
                FrameState f2 = frame;
                Iterator it = f2.listeners.iterator();
                it.getClass();
                // After the swap, a nonempty listener list makes this throw what
                // RuntimeHelper.iteratorThrowable builds; the check repeats when the new status is
                // COMPLETE.
                if (it.hasNext()) throw RuntimeHelper.iteratorThrowable(it);
                if (newVal == targetState) {
                    Iterator it2 = f2.listeners.iterator();
                    it2.getClass();
                    if (it2.hasNext()) throw RuntimeHelper.iteratorThrowable(it2);
                }
                return;
            }
        }
    }
}
