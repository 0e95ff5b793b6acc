/*
 * Deletes a corrective action through checklistRepository using only the card's id; no other card
 * field is read.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionCard

internal suspend fun CorrectiveActionCardViewModel.deleteCorrectiveAction(
    card: CorrectiveActionCard,
) {
    checklistRepository.deleteCorrectiveAction(card.id)
}
