/*
 * Draws a vertical list of cards for the corrective actions tied to a checklist field. Clicking a
 * card reports that item's id to the caller. FieldCorrectiveActionsList passes each item to
 * FieldCorrectiveActionCard along with a remembered click lambda. Each card shows the title, an
 * optional grey details line and a chevron. The details line comes from details, which uses
 * titleResId to turn the status into a string resource.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionStatus
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.FieldCorrectiveActionItem
import ru.prilatia.quality.mobile.core.theme.CheapPurple
import ru.prilatia.quality.mobile.core.theme.fieldCorrectiveActionBackground
import ru.prilatia.quality.mobile.core.theme.fieldCorrectiveActionBorder
import ru.prilatia.quality.mobile.core.theme.GrayText
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun FieldCorrectiveActionsList(
    items: List<FieldCorrectiveActionItem>,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach { item ->
            val onClick = remember(onItemClick, item) { { onItemClick(item.id) } }
            FieldCorrectiveActionCard(
                item = item,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun FieldCorrectiveActionCard(
    item: FieldCorrectiveActionItem,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(10.dp)
    // Modifier order matters here. Clipping before background keeps the fill inside the rounded
    // shape. The border reuses that shape. Placing clickable before padding makes the whole card,
    // padding included, the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(fieldCorrectiveActionBackground)
            .border(1.dp, fieldCorrectiveActionBorder, shape)
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                style = TextStyle(
                    color = CheapPurple,
                    fontSize = 11.sp
                ),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            val details = details(item)
            // The details string is empty only when the status is UNKNOWN, the item is not overdue
            // and childrenTotal is not positive. In that case the card shows just the title.
            if (details.isNotEmpty()) {
                VerticalSpacer(2.dp)
                Text(
                    text = details,
                    style = TextStyle(
                        color = GrayText,
                        fontSize = 11.sp
                    )
                )
            }
        }
        HorizontalSpacer(8.dp)
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right_24),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = CheapPurple
        )
    }
}

@Composable
private fun details(item: FieldCorrectiveActionItem): String {
    // listOfNotNull drops the parts that are absent. For example, IN_PROGRESS, overdue, 1 closed
    // and 3 total gives the status text, the overdue text and the progress string formatted with 1
    // and 3, joined by " · ".
    return listOfNotNull(
        item.status.titleResId?.let { stringResource(it) },
        if (item.isOverdue) stringResource(R.string.checklist_edit_corrective_action_overdue) else null,
        if (item.childrenTotal > 0) {
            stringResource(
                R.string.checklist_edit_corrective_action_children_progress,
                item.childrenClosed,
                item.childrenTotal
            )
        } else {
            null
        }
    ).joinToString(separator = " · ")
}

/**
 * UNKNOWN maps to null, so no status text appears. Because this when has no else branch, adding a
 * constant to the enum will not compile until it is mapped here.
 */
private val CorrectiveActionStatus.titleResId: Int?
    get() = when (this) {
        CorrectiveActionStatus.ASSIGNED -> R.string.corrective_action_status_assigned
        CorrectiveActionStatus.IN_PROGRESS -> R.string.corrective_action_status_in_progress
        CorrectiveActionStatus.ON_REVIEW -> R.string.corrective_action_status_on_review
        CorrectiveActionStatus.COMPLETED -> R.string.corrective_action_status_completed
        CorrectiveActionStatus.CANCELLED -> R.string.corrective_action_status_cancelled
        CorrectiveActionStatus.UNKNOWN -> null
    }
