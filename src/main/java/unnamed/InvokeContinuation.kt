/*
 * Runs one of three resumable tasks, chosen by `state`. With 0, it calls uploadImage on an
 * ActionSyncLambda with the holder's primary value. With 1, it wraps a Throwable in ToolStatus and
 * hands it to a collector's k; with 2, it hands k one FlowState picked from an array. d builds a
 * fresh instance per call and starts it with w; states 1 and 2 fill `owner` and `argument` from
 * the call's arguments, while state 0 copies this instance's. `started` is set just before the
 * suspending call, so a later w call only accepts the result and returns.
 */
package unnamed

import java.io.Serializable

class InvokeContinuation : om6, hu2 {
    var started: Boolean = false
    /**
     * TaggedHolder for state 0 and the collector for states 1 and 2; typed Any? so one field
     * serves every state.
     */
    var owner: Any? = null
    /**
     * Action, error or state array depending on `state`; each of these is Serializable.
     */
    var argument: Serializable? = null
    val state: Byte

    public constructor(owner: TaggedHolder?, argument: ActionSyncLambda?, completion: pc1?) : super(3, completion) {
        state = 0
        this.owner = owner
        this.argument = argument
    }

    /**
     * Used by d for states 1 and 2, which assign `owner` and `argument` right after construction.
     */
    constructor(arity: Int, completion: pc1?, state: Byte) : super(arity, completion) {
        this.state = state
    }

    override fun d(a: Any?, b: Any?, c: Any?): Any? {
        val unit = b67.a
        return when (state.toInt()) {
            // State 0 ignores a and b and relies on the owner and argument stored in this
            // instance, so it needs an instance made with the public constructor.
            0 -> InvokeContinuation(owner as TaggedHolder?, argument as ActionSyncLambda?, c as pc1?).w(unit)
            1 -> {
                val collector = a as zl2?
                val error = b as Throwable?
                val continuation = InvokeContinuation(3, c as pc1?, 1)
                continuation.owner = collector
                continuation.argument = error
                continuation.w(unit)
            }
            else -> {
                val collector = a as zl2?
                val values = b as Array<*>?
                val continuation = InvokeContinuation(3, c as pc1?, 2)
                continuation.owner = collector
                continuation.argument = values
                continuation.w(unit)
            }
        }
    }

    override fun w(result: Any?): Any? {
        val unit = b67.a
        val suspended = he1.COROUTINE_SUSPENDED
        when (state.toInt()) {
            0 -> {
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val visual = (owner as TaggedHolder).primary as OriginVisual?
                    val action = argument as ActionSyncLambda
                    started = true
                    if (action.uploadImage(visual, this) == suspended) return suspended
                }
                return unit
            }
            1 -> {
                val collector = owner as zl2?
                val error = argument as Throwable?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    // error!! throws when d got a null Throwable; `owner` and `argument` are
                    // cleared so the paused instance no longer references the error or collector.
                    val status = ToolStatus(error!!)
                    owner = null
                    argument = null
                    started = true
                    if (collector!!.k(status, this) == suspended) return suspended
                }
                return unit
            }
            else -> {
                // The first entry is tested first here; the resumed case below only consumes the
                // argument.
                if (!started) {
                    jm8.d(result)
                    val collector = owner as zl2
                    val states = argument as Array<FlowState>
                    // Emits the first state that differs from the default one, or the default itself.
                    var found: FlowState? = null
                    var fallback: FlowState = FlowStates.DEFAULT
                    var index = 0
                    val size = states.size
                    // Example: for [DEFAULT, X, Y] index 0 is skipped and X is emitted; for
                    // [DEFAULT, DEFAULT] or an empty array, DEFAULT is emitted.
                    while (index < size) {
                        val candidate = states[index]
                        if (candidate == FlowStates.DEFAULT) {
                            fallback = FlowStates.DEFAULT
                            index++
                            continue
                        }
                        found = candidate
                        break
                    }
                    val chosen = found ?: fallback
                    started = true
                    if (collector.k(chosen, this) == suspended) return suspended
                    return unit
                }
                if (started) {
                    jm8.d(result)
                } else {
                    Logger.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return unit
            }
        }
    }
}
