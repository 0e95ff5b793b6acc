/*
 * Renders the message at a given index as a row, forwarding suggestion taps to the stored
 * callback.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessage

class AIExpertChatItem(
    private val items: List<AIExpertMessage>,
    private val onSuggestion: (String) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        MessageRow(items[index], onSuggestion)
    }
}
