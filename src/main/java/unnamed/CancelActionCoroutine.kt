/*
 * Cancels one corrective action through the service client, sending the comment and contract flag
 * in a request body.
 */
package unnamed

import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.CancelCorrectiveActionRequest

/**
 * Coroutine: cancel a corrective action.
 */
private suspend fun cancelAction(
    api: CorrectiveActionService,
    correctiveActionId: String,
    comment: String,
    isContract: Boolean,
    reason: String,
) {
    // Reason comes before the id here; both are Strings, so swapping them would still compile.
    api.client.cancel(
        reason,
        correctiveActionId,
        CancelCorrectiveActionRequest(comment, isContract),
    )
}
