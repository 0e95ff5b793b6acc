/*
 * Sends a filled action sheet to the checklist repository by turning its type into exactly one
 * repository call, or none. The call gets the card id and whatever that action needs from the
 * form: photo ids, positions, deadline, cascade flag or idempotency key.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionCard
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardSheetForm
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardSheetType

internal suspend fun CorrectiveActionCardViewModel.submitSheet(sheet: CardSheetForm, card: CorrectiveActionCard, text: String, reason: String) {
    with(checklistRepository) {
        when (sheet.type) {
            // COMPLETE makes no repository call here, so this function sends nothing for it.
            CardSheetType.COMPLETE -> Unit
            CardSheetType.CORRECT_RESULT -> correctCorrectiveActionResult(card.id, text, sheet.photoIds, reason)
            CardSheetType.RETURN -> returnCorrectiveAction(card.id, reason, sheet.photoIds)
            // Both types share one call, and the form's idempotency key is made once per form, so
            // resending the same form reuses it.
            CardSheetType.COMMENT, CardSheetType.ATTACH_PHOTO ->
                addCorrectiveActionComment(card.id, text, sheet.photoIds, sheet.idempotencyKey)
            // A null deadline returns early and nothing is sent.
            CardSheetType.POSTPONE -> postponeCorrectiveAction(card.id, sheet.deadline ?: return, reason)
            CardSheetType.REASSIGN -> reassignCorrectiveAction(card.id, sheet.positionIds, reason)
            CardSheetType.DELEGATE -> delegateCorrectiveAction(card.id, sheet.positionIds, reason)
            CardSheetType.CANCEL -> cancelCorrectiveAction(card.id, reason, sheet.cascade)
        }
    }
}
