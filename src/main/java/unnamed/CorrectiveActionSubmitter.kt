/*
 * Sends either a comment or a corrected result for one checklist result through the template API.
 * Both calls reuse the checklist id, result id, comment text and photo ids fixed at construction,
 * and wrap each photo id string in a PhotoIdRequest.
 */
package unnamed

import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.AddCorrectiveActionCommentRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.CorrectCorrectiveActionResultRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.PhotoIdRequest

class CorrectiveActionSubmitter(
    private val apiHolder: TemplateRepositoryImpl,
    private val checklistId: String,
    private val resultId: String,
    private val commentText: String,
    private val photoIds: ArrayList<String>,
) {
    /**
     * Each call builds a fresh request from the stored fields, so repeated calls repeat the same
     * request; only the user id varies per call.
     */
    suspend fun addComment(userId: String) {
        apiHolder.templateApi.addCorrectiveActionComment(
            userId = userId,
            checklistId = checklistId,
            resultId = resultId,
            request = AddCorrectiveActionCommentRequest(
                comment = commentText,
                photoIds = photoIds.map { PhotoIdRequest(id = it) },
            ),
        )
    }

    /**
     * Unlike addComment, the result id travels inside the request body rather than as its own
     * argument.
     */
    suspend fun correctResult(userId: String) {
        apiHolder.templateApi.correctCorrectiveActionResult(
            userId = userId,
            checklistId = checklistId,
            request = CorrectCorrectiveActionResultRequest(
                resultId = resultId,
                comment = commentText,
                photoIds = photoIds.map { PhotoIdRequest(id = it) },
            ),
        )
    }
}
