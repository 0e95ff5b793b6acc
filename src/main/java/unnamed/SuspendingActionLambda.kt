/*
 * One suspend lambda holds two variants, chosen by the constructor used. Variant 0 calls the
 * owner's action with the channel and the value it holds. Variant 1 collects the owner's source
 * through a LatestValueCollector, which shares a fresh ValueRef, the invoke scope, the owner and
 * the channel. Each invoke makes a copy through create that keeps the variant. Both variants
 * finish with Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendingActionLambda : SuspendLambda, (Any?, Any?) -> Any? {

    /**
     * This is set just before the suspending call, so a resume skips straight to completion.
     */
    var invoked = false
    /**
     * The variant is fixed by the constructor and decides both how create copies the lambda and
     * which branch invokeSuspend runs.
     */
    val variant: Byte
    val owner: GetState
    val channel: ValueCollector
    /**
     * In variant 0 this is the payload passed to the action. In variant 1 it is the invoke scope,
     * cleared before collecting.
     */
    var argument: Any? = null

    // Variant 0: runs the owner's action for the held value.
    constructor(
        owner: GetState,
        channel: ValueCollector,
        argument: Any?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 0
        this.owner = owner
        this.channel = channel
        this.argument = argument
    }

    // Variant 1: collects the owner's source inside the scope it is invoked with.
    constructor(
        owner: GetState,
        channel: ValueCollector,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 1
        this.owner = owner
        this.channel = channel
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as Continuation<*>, scope) as SuspendingActionLambda).invokeSuspend(Unit)

    /**
     * Variant 0 carries its stored argument over and ignores the invoke value, while variant 1
     * stores the invoke value as its scope.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        when (variant.toInt()) {
            0 -> SuspendingActionLambda(owner, channel, argument, completion as Continuation<Any?>)
            else -> SuspendingActionLambda(owner, channel, completion as Continuation<Any?>).also {
                it.argument = value
            }
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                when {
                    invoked -> when {
                        invoked -> ResultHolder.check(result)
                        else -> {
                            CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    else -> {
                        ResultHolder.check(result)
                        val target = owner.action

                        val next = argument
                        invoked = true

                        // The action receives the channel, the held value and this lambda as its
                        // continuation.
                        if (target.invoke(channel, next, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            else -> {
                val scope = argument as CoroutineScope?
                when {
                    invoked -> when {
                        invoked -> ResultHolder.check(result)
                        else -> {
                            CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    else -> {
                        ResultHolder.check(result)
                        // Each run gets a fresh ValueRef, so separate invocations share no
                        // latest-value state.
                        val latest = ValueRef()
                        // The owner is used here as a SourceOperator, which gives access to its
                        // source flow.
                        val base: SourceOperator = owner
                        val source = base.source
                        val forwarder = LatestValueCollector(latest, scope, base, channel, 0)
                        argument = null
                        invoked = true
                        if (source.collect(forwarder, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
        }
    }
}
