/*
 * Draws one history entry per index: a clickable block with the dialogue's title and date,
 * followed by an inset divider. The dialogue is read from the stored list by index. A tap hands
 * that dialogue to onSelect through an AIExpertDialogueSelectAction. That action is remembered on
 * both onSelect and the dialogue, so a new handler is built only when either of them changes.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogue
import ru.prilatia.quality.mobile.core.theme.DividerColorThird
import ru.prilatia.quality.mobile.core.theme.GraySeven

class AIExpertHistoryItem(
    private val items: List<AIExpertDialogue>,
    private val onSelect: (AIExpertDialogue) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val dialogue = items[index]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = remember(onSelect, dialogue) {
                        AIExpertDialogueSelectAction(
                            onSelect = onSelect,
                            dialogue = dialogue,
                        )
                    },
                )
                .padding(horizontal = 14.dp, vertical = 11.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = dialogue.title.ifBlank { stringResource(R.string.ai_expert_new_dialogue) },
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 19.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = formatDialogueDate(dialogue),
                color = GraySeven,
                fontSize = 12.sp,
                lineHeight = 15.sp,
                maxLines = 1,
            )
        }
        // The divider starts 14dp in, matching the content's horizontal padding, and sits after
        // the Column rather than inside the clickable area.
        HorizontalDivider(
            modifier = Modifier.padding(start = 14.dp),
            color = DividerColorThird,
        )
    }
}
