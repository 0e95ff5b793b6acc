/*
 * Pointer-input coroutine body with two modes, chosen by kind. Kind 0 waits for a press on the
 * initial pass and passes it, with the gesture state, callbacks and config, to handleGesture. Kind
 * 1 starts a press-scope reset, consumes the down event, queues the press callback unless it is
 * NO_PRESS, and then waits for a release on the main pass. create copies the fields into a new
 * instance and stores the pointer scope as its receiver, which invokeSuspend then reads.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pointer input body shared by two tasks; [kind] selects which one runs.
 */
class SessionWorker : BaseFlaggedNode, Function2<PointerScope, Continuation<Any?>, Any?> {
    val kind: Byte
    /**
     * create sets this to the PointerScope for each run; it is null on the template instance.
     */
    var receiver: Any? = null
    /**
     * This holds the GestureState for kind 0 and stays null for kind 1.
     */
    var extra: Any?
    val first: Any?
    val second: GestureCallback
    val third: GestureCallback
    val fourth: Any?

    constructor(
        state: GestureState,
        start: GestureStart,
        update: GestureUpdateCallback,
        end: GestureEndCallback,
        config: GestureConfig,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.kind = 0
        this.extra = state
        this.first = start
        this.second = update
        this.third = end
        this.fourth = config
    }

    constructor(
        scope: CoroutineScope,
        onPress: PressCallback,
        onTap: TapCallback,
        pressScope: PressScope,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.kind = 1
        this.extra = null
        this.first = scope
        this.second = onPress
        this.third = onTap
        this.fourth = pressScope
    }

    override suspend fun invokeSuspend(result: Any?): Any? {
        when (this.kind.toInt()) {
            0 -> {
                val pointerScope = this.receiver as PointerScope
                val down = pointerScope.awaitPress(false, PointerPass.Initial)
                pointerScope.handleGesture(
                    down,
                    this.extra as GestureState,
                    this.first as GestureStart,
                    this.second as GestureUpdateCallback,
                    this.third as GestureEndCallback,
                    this.fourth as GestureConfig
                )
                return Unit
            }

            else -> {
                val scope = this.first as CoroutineScope
                val pressScope = this.fourth as PressScope
                val pointerScope = this.receiver as PointerScope
                // An undispatched start makes the reset begin running at once, before this body
                // suspends on the press. Every later task is launched to follow this job.
                val resetJob: Job = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = PressResetTask(pressScope, null, 0)
                )
                val down = pointerScope.awaitPress()
                down.consume()
                val onPress = this.second as PressCallback
                // The press callback is queued only when a real callback was supplied.
                if (onPress !== NO_PRESS) {
                    scope.launchAfter(resetJob, PressCallbackTask(onPress, pressScope, down, null, 5))
                }
                val up = pointerScope.awaitRelease(PointerPass.Main)
                // A null release means no up event arrived. One finish task is queued, and onTap
                // is never called.
                if (up == null) {
                    scope.launchAfter(resetJob, PressFinishTask(pressScope, null, 0))
                    return Unit
                }
                up.consume()
                // The finish task is queued before onTap runs, so it is already scheduled by the
                // time the tap callback fires at the release position.
                scope.launchAfter(resetJob, PressFinishTask(pressScope, null, 1))
                (this.third as TapCallback).onTap(PointerOffset(up.position))
                return Unit
            }
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val task = when (this.kind.toInt()) {
            0 -> SessionWorker(
                this.extra as GestureState,
                this.first as GestureStart,
                this.second as GestureUpdateCallback,
                this.third as GestureEndCallback,
                this.fourth as GestureConfig,
                completion
            )

            else -> SessionWorker(
                this.first as CoroutineScope,
                this.second as PressCallback,
                this.third as TapCallback,
                this.fourth as PressScope,
                completion
            )
        }
        task.receiver = value
        return task
    }

    override fun invoke(pointerScope: PointerScope, continuation: Continuation<Any?>): Any? {
        return (this.create(continuation, pointerScope) as SessionWorker).invokeSuspend(Unit)
    }
}
