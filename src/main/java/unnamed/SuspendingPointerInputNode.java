/*
 * Pointer input node that runs a handler coroutine and feeds pointer events to it.
 * awaitPointerEvent registers awaiters in pendingHandlers under handlerLock, which is the same
 * vector. dispatchEvent copies them into dispatchQueue and resumes, once, each awaiter waiting on
 * the given pass. processPointerEvent starts the job on the first event and remembers events that
 * fail validation, so that onPointerEvent can later replay them as a release through all three
 * passes. onCancel, onDetach and onReset all cancel the job, so the next event launches a new one.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class SuspendingPointerInputNode extends FocusableView implements PointerInputModifier, Density, PointerEventReset {
    public Object key1;
    public Object key2;

    public PointerInputEventHandler handler;

    /**
     * The same object as pendingHandlers, so synchronizing on it guards both registration and the
     * copy taken during dispatch.
     */
    public final AwaiterVector handlerLock;

    public SuspendingPointerInputNode(Object key1, Object key2, PointerInputEventHandler handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
        this.currentEvent = PointerEventDefaults.EMPTY;
        AwaiterVector handlers = new AwaiterVector(new PointerAwaiter[16]);
        this.pendingHandlers = handlers;
        this.handlerLock = handlers;
        this.dispatchQueue = new AwaiterVector(new PointerAwaiter[16]);
        this.lastEventTime = 0L;
    }

    public PointerEvent currentEvent;
    public final AwaiterVector pendingHandlers;
    /**
     * Scratch copy of pendingHandlers used only while dispatchEvent runs, and emptied at its end.
     */
    public final AwaiterVector dispatchQueue;

    public Job pointerJob;
    public long lastEventTime;
    public PointerEvent pendingEvent;

    public final Object awaitPointerEvent(TwoArgContent block, Continuation continuation) {
        // The deferred wraps the caller's intercepted continuation, so the caller suspends at
        // getResult until an event resumes it or it is cancelled.
        ResultDeferred deferred = new ResultDeferred(1, SuspendUtils.intercepted(continuation));
        deferred.initCancellability();
        PointerAwaiter awaiter = new PointerAwaiter(this, deferred);
        // The awaiter is added and its block coroutine resumed inside one synchronized section, so
        // a copy taken by dispatchEvent never contains the awaiter before its block has been
        // resumed.
        synchronized (handlerLock) {
            pendingHandlers.add(awaiter);
            Continuation resume = SuspendUtils.createCoroutineUnintercepted(awaiter, awaiter, block);
            Continuation intercepted = SuspendUtils.intercepted(resume);
            new ResumeOnceContinuation(intercepted).resume(Unit.INSTANCE);
        }
        // The handler is registered after the lock is released. It is installed before getResult,
        // so a cancellation while suspended reaches this awaiter.
        deferred.invokeOnCancellation(new CancelAwaiter(awaiter, (byte) 10));
        return deferred.getResult();
    }

    public final void dispatchEvent(PointerEvent event, PassType passType) {
        // Only the copy is taken under the lock. Awaiters registered while the copy is being
        // walked go into pendingHandlers, not into the vector being iterated.
        synchronized (this.handlerLock) {
            AwaiterVector queue = this.dispatchQueue;
            queue.addAll(queue.size, pendingHandlers);
        }
        try {
            int ordinal = passType.ordinal();
            // Ordinals 0 and 2 fall through to the forward loop below, ordinal 1 takes the reverse
            // loop, and any other ordinal throws UnsupportedPassException.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // This pass reaches the handlers in reverse order
                    AwaiterVector queue = this.dispatchQueue;
                    int i = queue.size - 1;
                    Object[] content = queue.content;
                    // The loop runs only when size - 1 is within the backing array; an empty queue
                    // gives -1 and no iterations.
                    if (i < content.length) {
                        for (; i >= 0; i--) {
                            PointerAwaiter awaiter = (PointerAwaiter) content[i];
                            if (passType == awaiter.pass) {
                                ResultDeferred deferred = awaiter.deferred;
                                if (deferred != null) {
                                    // Nulling the deferred before resuming ensures each awaiter is
                                    // resumed with at most one event, even if it is seen again on
                                    // a later pass or dispatch.
                                    awaiter.deferred = null;
                                    deferred.resume(event);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new UnsupportedPassException();
                }
            }
            AwaiterVector queue = this.dispatchQueue;
            Object[] content = queue.content;
            int size = queue.size;
            for (int i = 0; i < size; i++) {
                PointerAwaiter awaiter = (PointerAwaiter) content[i];
                if (passType == awaiter.pass) {
                    ResultDeferred deferred = awaiter.deferred;
                    if (deferred != null) {
                        awaiter.deferred = null;
                        deferred.resume(event);
                    }
                }
            }
        } finally {
            // Runs even if a resume throws, so the next dispatch starts from a fresh copy.
            this.dispatchQueue.clear();
        }
    }

    public final void cancelPointerInput() {
        CancellableJob job = pointerJob;
        if (job != null) {
            job.cancel(new FailureException("Pointer input was reset"));
            // Clearing the job makes the next processPointerEvent launch a new handler coroutine.
            pointerJob = null;
        }
    }

    @Override
    public final float getFontScale() {
        return NodeUtils.requireLayoutNode(this).density.getFontScale();
    }

    @Override
    public final void onCancel() {
        cancelPointerInput();
    }

    @Override
    public final float getDensity() {
        return NodeUtils.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final void processPointerEvent(PointerEvent event, PassType passType, long time) {
        this.lastEventTime = time;
        // currentEvent changes only on the Initial pass, so the later passes of the same event see
        // the same value.
        if (passType == PassType.Initial) {
            this.currentEvent = event;
        }
        if (this.pointerJob == null) {
            CoroutineScope scope = getCoroutineScope();
            SuspendTaskContinuation task = new SuspendTaskContinuation(this, null, (byte) 11);
            // The UNDISPATCHED start runs the task in this call until its first suspension, so any
            // awaiter it registers by then is already pending when dispatchEvent runs below.
            pointerJob = BuildersKt.launch$default(scope, null, CoroutineStart.UNDISPATCHED, task, 1);
        }
        dispatchEvent(event, passType);
        // The event is kept only while some change fails the check
        List changes = event.changes;
        // For example, with two changes where the second fails isValid, pendingEvent keeps the
        // event. If every change passes, or the list is empty, pendingEvent becomes null.
        int size = changes.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                event = null;
                break;
            }
            if (!PointerEventUtils.isValid((SavedChannel) changes.get(i))) {
                break;
            }
            i++;
        }
        pendingEvent = event;
    }

    @Override
    public final void onDetach() {
        cancelPointerInput();
    }

    @Override
    public final void onPointerEvent() {
        // Does nothing unless processPointerEvent left an event behind.
        PointerEvent event = pendingEvent;
        if (event != null) {
            List changes = event.changes;
            int size = changes.size();
            boolean anyPressed = false;
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                if (((SavedChannel) changes.get(i)).pressed) {
                    anyPressed = true;
                    break;
                }
                i++;
            }
            // If no change is pressed, nothing is sent and pendingEvent is left as it was.
            if (anyPressed) {
                // Replays the last event with every pointer released
                ArrayList arrayList = new ArrayList(changes.size());
                // Each copy keeps the change's id, uptime, position, pressure and type, and
                // carries the old pressed flag alongside a false one.
                int size2 = changes.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    SavedChannel change = (SavedChannel) changes.get(i2);
                    boolean pressed = change.pressed;
                    long id = change.id;
                    long position = change.position;
                    long uptime = change.uptimeMillis;
                    arrayList.add(new SavedChannel(id, uptime, position, false, change.pressure, uptime, position, pressed, pressed, change.type, 0L, 1.0f, 0L));
                }
                PointerEvent releaseEvent = new PointerEvent(arrayList, null);
                // currentEvent is set before dispatching, so handlers reading it see the
                // synthesized release.
                currentEvent = releaseEvent;
                dispatchEvent(releaseEvent, PassType.Initial);
                dispatchEvent(releaseEvent, PassType.Main);
                dispatchEvent(releaseEvent, PassType.Final);
                // Clearing the pending event makes a second call do nothing until another event
                // fails validation.
                pendingEvent = null;
            }
        }
    }

    @Override
    public final void onReset() {
        cancelPointerInput();
    }
}
