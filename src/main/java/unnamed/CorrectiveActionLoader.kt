/*
 * Loads and acts on a single corrective action through the repository's templateApi. The action id
 * is fixed at construction, and the check id is supplied on each call. The three mutating methods
 * forward straight to the API, while the three read methods turn nullable network responses into
 * domain models. Missing text becomes empty, missing counts zero, missing booleans false, and
 * blank optional strings null. Timestamps go through parseInstantOrNull, so malformed values
 * become null instead of failing the whole load.
 */
package unnamed

import java.time.Instant
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.CompleteCorrectiveActionRequest

// Blank or unparseable timestamps become null.
private fun parseInstantOrNull(value: String?): Instant? {
    // Null, empty and whitespace-only input all return here before any parse attempt, so "   "
    // yields null.
    val text = value?.takeIf { !it.isBlank() } ?: return null
    return try {
        Instant.parse(text)
    } catch (e: Throwable) {
        // Any failure from Instant.parse, such as text not in ISO-8601 instant form, is caught as
        // Throwable and turned into null.
        null
    }
}

/**
 * Every API call pairs the bound correctiveActionId with the checkId argument, so one instance
 * serves only one corrective action.
 */
class CorrectiveActionLoader(
    private val repository: TemplateRepositoryImpl,
    private val correctiveActionId: String,
) {
    suspend fun acceptCorrectiveAction(checkId: String) {
        repository.templateApi.acceptCorrectiveAction(checkId, correctiveActionId)
    }

    suspend fun completeCorrectiveAction(checkId: String) {
        // The completion request is sent with only its default values; nothing from this loader
        // fills it.
        val request = CompleteCorrectiveActionRequest()
        repository.templateApi.completeCorrectiveAction(checkId, correctiveActionId, request)
    }

    suspend fun deleteCorrectiveAction(checkId: String) {
        repository.templateApi.deleteCorrectiveAction(checkId, correctiveActionId)
    }

    /**
     * Builds one CardDetails from a single getCorrectiveAction response; the section title, parent
     * title and children come from the response wrapper rather than from the action itself.
     */
    suspend fun fetchCheckById(checkId: String): CardDetails {
        val resp = repository.templateApi.getCorrectiveAction(checkId, correctiveActionId)

        val ca = resp.correctiveAction
        val settings = ca.settings

        // The raw deadline is kept only when non-blank, and deadlineAt parses it separately, so a
        // non-ISO deadline shows as text but has a null deadlineAt. checkTitle falls back from a
        // non-blank own title to the section title, then to empty. checkId falls back to the
        // argument when the response's value is null or blank.
        return CardDetails(
            id = ca.id,
            title = ca.title ?: "",
            text = ca.text ?: "",
            deadline = ca.deadline?.takeIf { !it.isBlank() },
            deadlineAt = parseInstantOrNull(ca.deadline),
            photoIds = (ca.photos ?: emptyList()).map { it.id },
            responsible = ca.responsibleEmployeePositions.mapEmployeePositions(),
            notified = ca.notificationEmployeePositions.mapEmployeePositions(),
            createdBy = ca.createdBy?.mapEmployee(),
            status = ToolStatus.fromValue(ca.status),
            priority = CorrectiveActionPriority.fromValue(ca.priority),
            settingsFlags = settings?.let {
                // Each flag is true only for an explicit true; null and false both give false, and
                // a missing settings object gives all five false.
                RequirementFlags(
                    requirePhotoForConfirm = it.requirePhotoForConfirm == true,
                    requestPhoto = it.requestPhoto == true,
                    requireReturnReason = it.requireReturnReason == true,
                    requireResultDescription = it.requireResultDescription == true,
                    allowAttachedAnswersFail = it.allowAttachedAnswersFail == true,
                )
            } ?: RequirementFlags(
                requirePhotoForConfirm = false,
                requestPhoto = false,
                requireReturnReason = false,
                requireResultDescription = false,
                allowAttachedAnswersFail = false,
            ),
            isOverdue = ca.isOverdue == true,
            result = ca.result?.let { r ->
                ResultModel(
                    comment = r.comment ?: "",
                    evidenceIds = (r.photos ?: emptyList()).map { it.id },
                    completedAt = r.completedAt?.let { parseInstantOrNull(it) },
                    completedByName = r.completedBy?.name?.takeIf { !it.isBlank() },
                )
            },
            parentId = ca.parentId?.takeIf { !it.isBlank() },
            fieldNumber = ca.fieldNumber ?: 0,
            descendantsCount = ca.descendantsCount ?: 0,
            // Unknown action values are skipped.
            availableActions = (ca.availableActions ?: emptyList())
                .mapNotNull { name -> ActionItem.entries.firstOrNull { it.value == name } }
                .toSet(),
            cancelReason = ca.cancelReason ?: "",
            checkTitle = ca.checkTitle?.takeIf { !it.isBlank() } ?: resp.section?.title ?: "",
            parentTitle = resp.parent?.title ?: "",
            fieldId = ca.fieldId ?: "",
            historyCount = ca.historyCount ?: 0,
            createdAt = ca.createdAt?.takeIf { !it.isBlank() },
            checkId = ca.checkId?.takeIf { !it.isBlank() } ?: checkId,
            children = (resp.children ?: emptyList()).map { c ->
                CorrectiveActionChild(
                    id = c.id,
                    title = c.title ?: "",
                    status = ToolStatus.fromValue(c.status),
                    isOverdue = c.isOverdue == true,
                    deadlineAt = c.deadline?.let { parseInstantOrNull(it) },
                    responsible = c.responsibleEmployeePositions.mapEmployeePositions(),
                )
            },
        )
    }

    suspend fun listCorrectiveActionComments(checkId: String): List<CorrectiveActionComment> {
        val resp = repository.templateApi.listCorrectiveActionComments(checkId, correctiveActionId)
        // A missing comments list yields an empty result; kind is RETURN only for exactly
        // "return", so null or any other value becomes COMMENT.
        return (resp.comments ?: emptyList()).map { c ->
            CorrectiveActionComment(
                id = c.id,
                author = c.author?.mapEmployee(),
                createdAt = c.createdAt?.let { parseInstantOrNull(it) },
                text = c.text ?: "",
                photoIds = (c.photos ?: emptyList()).map { it.id },
                kind = if (c.kind == "return") CommentKind.RETURN else CommentKind.COMMENT,
            )
        }
    }

    suspend fun listCorrectiveActionHistory(checkId: String): List<CorrectiveActionHistoryEntry> {
        val resp = repository.templateApi.listCorrectiveActionHistory(checkId, correctiveActionId)
        // A missing history list yields an empty result; an unrecognized action becomes UNKNOWN
        // rather than dropping the entry.
        return (resp.history ?: emptyList()).map { h ->
            CorrectiveActionHistoryEntry(
                id = h.id,
                // UNKNOWN is only the fallback, never matched by value.
                action = HistoryAction.entries.firstOrNull { it.value == h.action && it != HistoryAction.UNKNOWN }
                    ?: HistoryAction.UNKNOWN,
                author = h.author?.mapEmployee(),
                createdAt = h.createdAt?.let { parseInstantOrNull(it) },
                childTitle = h.childTitle?.takeIf { !it.isBlank() },
                changes = (h.changes ?: emptyList()).mapNotNull { ch ->
                    val field = ChangeField.entries.firstOrNull { it.value == ch.field } ?: return@mapNotNull null
                    // Changes whose field is not a known ChangeField are dropped by the return
                    // above, so an entry can hold fewer changes than the response listed; old and
                    // new values are mapped only when present.
                    HistoryChange(
                        field = field,
                        newValue = ch.newValue?.mapChangeValue(),
                        oldValue = ch.oldValue?.mapChangeValue(),
                    )
                },
                reason = h.reason?.takeIf { !it.isBlank() },
                cascade = h.cascade == true,
            )
        }
    }
}
