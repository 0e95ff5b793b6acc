/*
 * Loads the history entries for the view model's correctiveActionId from checklistRepository,
 * looked up by the same id as the card and comments.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionHistoryEntry

internal suspend fun CorrectiveActionCardViewModel.loadCorrectiveActionHistory(): List<CorrectiveActionHistoryEntry> =
    checklistRepository.getCorrectiveActionHistory(correctiveActionId)
