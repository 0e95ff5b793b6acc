/*
 * Loads a corrective action for a card and then updates the card screen, as a coroutine body with
 * one suspension whose role is fixed by kind. The outer kind sets started and builds a fresh kind
 * 0 instance with a null completion. It hands that instance to CoroutineLauncher.runWithin with
 * Dispatchers.IO, and on completion clears isLoading in owner.state and sends ViewEffect.Done. The
 * kind 0 instance passes the request's actionId to the template repository's load through a
 * CorrectiveActionLoader. In the outer kind, cancellation is rethrown, while any other failure
 * goes to owner.handleError and ends the body normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// kind 0 loads the corrective action, any other kind runs kind 0 on the IO dispatcher and reports the outcome.
class LoadDocumentContinuation(
    private val owner: CardViewModel,
    private val request: CardDetails,
    completion: Continuation<*>?,
    private val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Set just before the suspending call, so that a later invokeSuspend reads the call's outcome
     * from result instead of starting again.
     */
    private var started = false

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as LoadDocumentContinuation).invokeSuspend(Result.success(Unit))

    /**
     * Copies owner, request and kind into a new instance; the scope passed as value is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadDocumentContinuation(owner, request, completion, kind)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = owner.state
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    if (started) {
                        // The load result is checked only for failure; its value is dropped.
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val repository = owner.cardRepository
                    val actionId = request.actionId
                    started = true
                    // This cast requires cardRepository to be a TemplateRepositoryImpl; any other
                    // type makes it throw ClassCastException.
                    val templates = repository as TemplateRepositoryImpl
                    val outcome = templates.load(
                        CorrectiveActionLoader(templates, actionId, null, 2),
                        this,
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Throwable) {
                        owner.handleError(error)
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val dispatcher = Dispatchers.IO
                        // The load body is a separate kind 0 instance handed to runWithin together
                        // with Dispatchers.IO. This instance keeps the error handling and the
                        // screen updates.
                        val block = LoadDocumentContinuation(owner, request, null, 0)
                        started = true
                        if (CoroutineLauncher.runWithin(dispatcher, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Throwable) {
                        owner.handleError(error)
                        return Unit
                    }
                }
                // Reached only after the load finished without failure. The state is copied with
                // isLoading = false before Done is sent, and a throw from either step goes to
                // handleError.
                try {
                    state.value = state.value.copy(isLoading = false)
                    owner.sendEffect(ViewEffect.Done)
                    return Unit
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Throwable) {
                    owner.handleError(error)
                    return Unit
                }
            }
        }
    }
}
