/*
 * Runs one of two resumable tasks for a single ProfileActions value, chosen by `state`. With 0, it
 * passes the action to the holder's overlay and, once apply finishes, writes it into the profile
 * view state. Any other value submits it to the holder's action queue and ignores failures. m
 * starts a fresh copy made by s, and `started` tells a later w call that the callee already ran,
 * so its argument is that callee's result.
 */
package unnamed

import java.util.concurrent.CancellationException

class ConfigUpdateCoroutine : om6, fu2 {
    val state: Byte
    /**
     * Set just before the suspending call, so a resumed w does not issue it again.
     */
    var started: Boolean = false
    val holder: ProfileViewModel
    val key: ProfileActions

    constructor(holder: ProfileViewModel, key: ProfileActions, completion: pc1?, state: Byte) : super(2, completion) {
        this.state = state
        this.holder = holder
        this.key = key
    }

    /**
     * Both branches run a fresh copy from s with `b` as completion; this instance is only a
     * template.
     */
    override fun m(a: Any?, b: Any?): Any? {
        val unit = b67.a
        val completion = b as pc1?
        return when (state.toInt()) {
            0 -> (s(completion, a) as ConfigUpdateCoroutine).w(unit)
            else -> (s(completion, a) as ConfigUpdateCoroutine).w(unit)
        }
    }

    override fun s(completion: pc1?, value: Any?): pc1 {
        return when (state.toInt()) {
            0 -> ConfigUpdateCoroutine(holder, key, completion, 0)
            else -> ConfigUpdateCoroutine(holder, key, completion, 1)
        }
    }

    override fun w(result: Any?): Any? {
        val unit = b67.a
        val suspended = he1.COROUTINE_SUSPENDED
        when (state.toInt()) {
            0 -> {
                val stateFlow = holder.state
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val overlay = holder.overlay
                    started = true
                    // If apply suspends, the view state is written only on the later w call.
                    if (overlay.apply(key, this) == suspended) {
                        return suspended
                    }
                }
                // The state is read at write time, after apply, so changes made to it during the
                // pause are kept in the copy.
                stateFlow.n(null, ProfileViewState.copyWith(stateFlow.value as ProfileViewState, null, null, null, null, key, 95))
                return unit
            }
            else -> {
                // Failures other than cancellation are ignored.
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, anything jm8.d throws apart from CancellationException is
                    // swallowed, so the task still ends normally.
                    try {
                        jm8.d(result)
                        return unit
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that cancelling the caller still stops this
                        // task.
                        throw e
                    } catch (e: Throwable) {
                        return unit
                    }
                } else {
                    jm8.d(result)
                    try {
                        val queue = holder.actionQueue
                        started = true
                        val outcome = (queue as DefaultActionQueue).submit(key, 1, this)
                        // The nested if only forwards the marker when submit suspends; any other
                        // outcome ends the task at once.
                        if ((if (outcome != suspended) unit else outcome) == suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return unit
                    }
                }
            }
        }
    }
}
