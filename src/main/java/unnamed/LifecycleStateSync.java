/*
 * Transform applied to one map entry of a result-handler key and a stateful observer, moving that
 * observer's lifecycle state one event at a time toward the state held by the shared
 * LifecycleTracker. Kind 0 walks downward and any other kind walks upward. Each step pushes a
 * state onto the tracker's parentStates, dispatches the event through the observer with the owner,
 * then pops it. The walk ends once the target is reached, the tracker flags a new event, or the
 * key has left the observer map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LifecycleStateSync implements Transform {
    /**
     * 0 selects the downward walk; every other value selects the upward walk.
     */
    public final byte kind;
    public final LifecycleTracker syncState;
    public final ErrorHandler owner;

    public LifecycleStateSync(LifecycleTracker tracker, ErrorHandler errorHandler, byte b) {
        this.kind = b;
        this.syncState = tracker;
        this.owner = errorHandler;
    }

    @Override
    public final Object transform(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        switch (this.kind) {
            case 0: {
                // Steps the observer's state down until it reaches the tracked state.
                entry.getClass();
                ResultHandler resultHandler = (ResultHandler) entry.getKey();
                StatefulObserver observer = (StatefulObserver) entry.getValue();
                while (true) {
                    ArrayList parentStates = this.syncState.parentStates;
                    // Done when the observer is at or below the target, or as soon as
                    // newEventOccurred is set, which cuts the walk short.
                    if (observer.state.compareTo(this.syncState.state) <= 0 || this.syncState.newEventOccurred) {
                        return Unit.INSTANCE;
                    }
                    ActivityComponentHolder activityComponentHolder = this.syncState.observerMap;
                    activityComponentHolder.getClass();
                    resultHandler.getClass();
                    // Rechecked on every pass, so an observer whose key leaves the map between
                    // dispatches gets no further events.
                    if (!((KeyMap) activityComponentHolder.store).containsKey(resultHandler)) {
                        return Unit.INSTANCE;
                    }
                    LifecycleEventCompanion companion = LifecycleEvent.Companion;
                    LifecycleState current = observer.state;
                    companion.getClass();
                    current.getClass();
                    LifecycleEvent event;
                    // Down events by ordinal: 2 gives ON_DESTROY, 3 ON_STOP, 4 ON_PAUSE; e.g. an
                    // observer at ordinal 4 with target ordinal 2 gets ON_PAUSE, then ON_STOP on
                    // the next pass if its state now reads ordinal 3.
                    switch (current.ordinal()) {
                        case 2:
                            event = LifecycleEvent.ON_DESTROY;
                            break;
                        case 3:
                            event = LifecycleEvent.ON_STOP;
                            break;
                        case 4:
                            event = LifecycleEvent.ON_PAUSE;
                            break;
                        default:
                            event = null;
                            break;
                    }
                    // Any other ordinal has no down event and leaves the loop for the failure call
                    // below.
                    if (event == null) {
                        break;
                    }
                    // On the way down the event's target state, not the current state, is pushed
                    // for the duration of the dispatch.
                    parentStates.add(event.getTargetState());
                    observer.dispatchEvent(this.owner, event);
                    ListUtil.removeLast(parentStates);
                }
                CheckUtil.failWith(observer.state, "no event down from ");
                return null;
            }
            default: {
                // Steps the observer's state up until it reaches the tracked state.
                entry.getClass();
                ResultHandler resultHandler = (ResultHandler) entry.getKey();
                StatefulObserver observer = (StatefulObserver) entry.getValue();
                while (true) {
                    ArrayList parentStates = this.syncState.parentStates;
                    if (observer.state.compareTo(this.syncState.state) >= 0 || this.syncState.newEventOccurred) {
                        return Unit.INSTANCE;
                    }
                    ActivityComponentHolder activityComponentHolder = this.syncState.observerMap;
                    activityComponentHolder.getClass();
                    resultHandler.getClass();
                    if (!((KeyMap) activityComponentHolder.store).containsKey(resultHandler)) {
                        return Unit.INSTANCE;
                    }
                    // On the way up the current state is pushed before the event is chosen.
                    parentStates.add(observer.state);
                    LifecycleEventCompanion companion = LifecycleEvent.Companion;
                    LifecycleState current = observer.state;
                    companion.getClass();
                    current.getClass();
                    LifecycleEvent event;
                    // Up events by ordinal: 1 gives ON_CREATE, 2 ON_START, 3 ON_RESUME; e.g.
                    // ordinal 1 with target ordinal 3 dispatches ON_CREATE, then ON_START once the
                    // state reads ordinal 2.
                    switch (current.ordinal()) {
                        case 1:
                            event = LifecycleEvent.ON_CREATE;
                            break;
                        case 2:
                            event = LifecycleEvent.ON_START;
                            break;
                        case 3:
                            event = LifecycleEvent.ON_RESUME;
                            break;
                        default:
                            event = null;
                            break;
                    }
                    if (event == null) {
                        break;
                    }
                    observer.dispatchEvent(this.owner, event);
                    ListUtil.removeLast(parentStates);
                }
                // Reached only when the current ordinal has no up event; the state goes to
                // failWith together with the message text.
                CheckUtil.failWith(observer.state, "no event up from ");
                return null;
            }
        }
    }
}
