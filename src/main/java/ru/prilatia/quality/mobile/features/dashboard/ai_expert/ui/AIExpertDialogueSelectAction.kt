/*
 * Binds one dialogue to a selection callback, giving a no-argument click handler that reports that
 * dialogue.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogue

internal class AIExpertDialogueSelectAction(
    private val onSelect: (AIExpertDialogue) -> Unit,
    private val dialogue: AIExpertDialogue,
) : () -> Unit {
    override fun invoke() {
        onSelect(dialogue)
    }
}
