/*
 * Runs a resumable pointer-event loop. It waits for events on Dispatchers2.Main from the
 * EventScope passed in, and reacts only when an event's first change has type 2. Kind 4 launches a
 * ProgressSession in scope, and kind 5 calls callbacks.reset(). The fields started, state and
 * receiver hold the dispatcher and event scope across suspensions, so a resume re-enters the loop
 * where awaitEvent left off.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ProgressWatcher(
    val scope: CoroutineScope2,
    val callbacks: LoadingController,
    completion: LambdaContinuation?
) : RestrictedSuspendLambdaBase(2, completion), BinaryFunction {

    var state: Dispatchers2? = null
    var started: Boolean = false
    var receiver: LambdaContinuation? = null

    /**
     * Each call builds a fresh instance through create and always returns the suspension marker.
     */
    override fun invoke(p1: Any?, completion: Any?): Any? {
        val eventScope = p1 as EventScope
        (create(completion as LambdaContinuation, eventScope) as ProgressWatcher).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun create(completion: LambdaContinuation, value: Any?): LambdaContinuation {
        val supply = ProgressWatcher(scope, callbacks, completion)
        // The event scope is stored in receiver, where invokeSuspend reads it back.
        supply.receiver = value as LambdaContinuation
        return supply
    }

    override fun invokeSuspend(result: Any?): Any? {
        var data = result
        val wasStarted = started
        val dispatcher: Dispatchers2
        val eventScope: EventScope
        // On resume, the saved dispatcher and scope are restored and the arrived event is handled
        // in the loop below.
        if (wasStarted) {
            if (!wasStarted) {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            dispatcher = state!!
            eventScope = receiver as EventScope
            ResultChecks.throwOnFailure(data)
        } else {
            ResultChecks.throwOnFailure(data)
            eventScope = receiver as EventScope
            dispatcher = Dispatchers2.Main
            receiver = eventScope
            state = dispatcher
            started = true
            data = eventScope.awaitEvent(dispatcher, this)
            if (data == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // Events available without suspending are handled one after another. The loop ends only
        // when awaitEvent suspends. Fields are saved before each wait so the resume path can
        // restore them.
        do {
            val ua = data as Dispatcher2
            // Only events whose first change has pointer type 2 are handled.
            if ((ua.changes[0] as Session2).type == 2) {
                val kind = ua.kind
                val callbacks = this.callbacks
                if (kind == 4.toByte()) {
                    val session = ProgressSession(callbacks, null, 2.toByte())
                    CoroutineLauncher.launch(scope, null, null, session, 3)
                } else if (kind == 5.toByte()) {
                    callbacks.reset()
                }
            }
            receiver = eventScope
            state = dispatcher
            started = true
            data = eventScope.awaitEvent(dispatcher, this)
        } while (data != COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }
}
