package unnamed

import ru.prilatia.quality.mobile.features.dashboard.notifications.service.QCheckMessagingService
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine: wait for the dispatcher key, store it, emit the payload, then (optionally)
 * post a status notification.
 */
private suspend fun sendWhenReady(
    store: ValueCollector,
    keyState: KeyHolderState,
    dispatcher: MessageDispatcher,
    payload: Any?,
    emitStatus: Boolean,
) {
    // The key must be a Number; toInt narrows it, so 3.9 becomes 3.
    val key = (dispatcher.keyProvider().fetch() as Number).toInt()
    // Stored before the emit so the status notification below reads this key.
    keyState.key = key

    store.emit(payload)

    if (emitStatus) {
        dispatcher.statusEvents.post(
            StatusNotification(payload?.hashCode() ?: 0, keyState.key, payload)
        )
    }
}

/**
 * Coroutine: if the stored flag allows it, register the token together with
 * the current account id. Failures while registering are ignored.
 */
private suspend fun registerTokenIfEnabled(
    service: QCheckMessagingService,
    token: String,
) {
    val repository = service.tokenRepository ?: return

    val enabled = awaitFirst(
        PreferenceFlow((repository as DefaultTokenRepository).settings.dataStore, 1)
    ) as Boolean
    // When disabled, the account id is never read.
    if (!enabled) return

    try {
        val accountId = awaitFirst(service.accountRepository.accountId) as String
        (repository as DefaultTokenRepository).register(token, accountId)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Registration errors are swallowed on purpose.
    }
}
