/*
 * Updates the profile state held in owner.state as a coroutine body with at most one suspension,
 * whose branch is fixed by kind. Kind 0 reads the first stored language from the settings data
 * store and writes it into selectedLanguage. Any other kind sets refreshingState to Loading,
 * refreshes owner.events, and records ErrorState if that fails. started records whether the single
 * suspending call has been made, so a later invokeSuspend treats result as that call's outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// kind 0 reads the stored language, any other kind refreshes the profile events.
class LanguageUpdateContinuation(
    private val owner: ProfileOwner,
    completion: Continuation<*>?,
    private val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * False until the suspending call has been made. Once it is true, a resume takes the call's
     * outcome from result instead of starting over.
     */
    private var started = false

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as LanguageUpdateContinuation).invokeSuspend(Result.success(Unit))

    /**
     * Copies only owner and kind; the scope passed as value is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LanguageUpdateContinuation(owner, completion, kind)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val store = owner.state
        when (kind.toInt()) {
            0 -> {
                val loaded: Any?
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = owner.settingsRepository.dataStore.languageFlow
                    started = true
                    loaded = FlowReader.firstValue(source, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val language = loaded as LocaleCode?
                val value = store.value
                // A missing stored language falls back to RUSSIAN: a null first value gives
                // selectedLanguage = RUSSIAN.
                val selected = language ?: LocaleCode.RUSSIAN
                // The state is replaced with a copy, so only selectedLanguage changes.
                store.value = value.copy(selectedLanguage = selected)
                return Unit
            }
            else -> {
                val error: Throwable = if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failed refresh delivered on resume is captured as the error. On success
                    // this body leaves refreshingState as it set it before the call.
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    // A failure already carried in the first result is rethrown here, outside the
                    // try, so it does not become ErrorState.
                    result.getOrThrow()
                    try {
                        store.value = store.value.copy(refreshingState = RefreshState.Loading)
                        val events = owner.events
                        started = true
                        if (events.refresh(true, false, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    } catch (e: Throwable) {
                        e
                    }
                }
                // A throw from the Loading update or from refresh, and a failure delivered on
                // resume, all end here. Because the catches take any Throwable, this includes
                // cancellation exceptions.
                store.value = store.value.copy(refreshingState = ErrorState(error))
                return Unit
            }
        }
    }
}
