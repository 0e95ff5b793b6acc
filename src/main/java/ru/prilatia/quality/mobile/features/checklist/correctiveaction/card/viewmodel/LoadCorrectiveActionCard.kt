/*
 * Fetches the card from checklistRepository by the view model's own correctiveActionId, not by an
 * argument.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionCard

internal suspend fun CorrectiveActionCardViewModel.loadCorrectiveActionCard(): CorrectiveActionCard =
    checklistRepository.getCorrectiveActionCard(correctiveActionId)
