/*
 * Compose pieces for task cards: pill tags, a labels row, a title, meta lines, a progress bar and
 * a divider with a deadline row. Three public content views build the body of a checklist task, a
 * checklist stage task and a corrective-action task inside the caller's ColumnScope, always in
 * this order: labels row, title, middle content, then the deadline row. Each piece adds its own
 * top spacer, so the order of calls sets the vertical spacing. When hasExpandArrow is set, the
 * labels row and the title keep 40dp free at their end.
 */
package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionPriority
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskStatus
import ru.prilatia.quality.mobile.core.domain.common.sections.CorrectiveActionTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteChecklistTaskModel
import ru.prilatia.quality.mobile.core.misc.relativeDeadlineText
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.cardTitleText
import ru.prilatia.quality.mobile.core.theme.CheapDarkBlue
import ru.prilatia.quality.mobile.core.theme.CheapPurple
import ru.prilatia.quality.mobile.core.theme.tagBlueBackground
import ru.prilatia.quality.mobile.core.theme.tagBlueText
import ru.prilatia.quality.mobile.core.theme.tagOrangeBackground
import ru.prilatia.quality.mobile.core.theme.tagOrangeText
import ru.prilatia.quality.mobile.core.theme.tagRedBackground
import ru.prilatia.quality.mobile.core.theme.tagRedText
import ru.prilatia.quality.mobile.core.theme.taskCardDateText
import ru.prilatia.quality.mobile.core.theme.taskCardDivider
import ru.prilatia.quality.mobile.core.theme.taskCardMetaText
import ru.prilatia.quality.mobile.core.theme.taskCardOverdueText
import ru.prilatia.quality.mobile.core.theme.taskFillText
import ru.prilatia.quality.mobile.core.theme.taskProgressLabel
import ru.prilatia.quality.mobile.core.theme.taskProgressTrack
import ru.prilatia.quality.mobile.core.theme.taskTypeBlueBackground
import ru.prilatia.quality.mobile.core.theme.taskTypePurpleBackground
import ru.prilatia.quality.mobile.core.ui.views.HighlightableSearchText
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.ui.color
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.ui.colors
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.ui.title

/**
 * Type label in the purple or dark-blue scheme, at 11sp and normal weight instead of the TaskTag
 * defaults of 10sp and medium weight.
 */
@Composable
fun TaskTypeLabel(
    text: String,
    isCorrectiveAction: Boolean = false,
) {
    TaskTag(
        text = text,
        textColor = if (isCorrectiveAction) CheapPurple else CheapDarkBlue,
        backgroundColor = if (isCorrectiveAction) {
            taskTypePurpleBackground
        } else {
            taskTypeBlueBackground
        },
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
    )
}

/**
 * Red overdue pill; the default text is read from resources when the caller composes it.
 */
@Composable
fun TaskOverdueTag(
    text: String = stringResource(R.string.checklist_edit_corrective_action_overdue),
) {
    TaskTag(
        text = text,
        textColor = tagRedText,
        backgroundColor = tagRedBackground,
    )
}

/**
 * Shared pill used by every tag here. The clip comes before background so the fill gets rounded
 * corners, and padding comes after background so the fill covers the padding. The fixed 13sp line
 * height keeps 10sp and 11sp tags the same height, and maxLines 1 keeps each tag on one line.
 */
@Composable
private fun TaskTag(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    fontSize: TextUnit = 10.sp,
    fontWeight: FontWeight = FontWeight.Medium,
) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 5.dp),
        color = textColor,
        style = TextStyle(
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = 13.sp,
        ),
        maxLines = 1,
    )
}

/**
 * Two FlowRows side by side: start takes the remaining width through weight(1f) and wraps its
 * items, while end is sized by its content and aligns its items to the end. With a null end, start
 * fills the whole row.
 */
@Composable
fun TaskLabelsRow(
    hasExpandArrow: Boolean = false,
    start: @Composable FlowRowScope.() -> Unit,
    end: (@Composable FlowRowScope.() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                end = if (hasExpandArrow) 40.dp else 0.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FlowRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            content = start,
        )

        // The 8dp gap is added only when there is an end group to separate.
        if (end != null) {
            HorizontalSpacer(8.dp)

            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                content = end,
            )
        }
    }
}

/**
 * Title with a 12dp gap above it. Any non-null query, an empty one included, goes through
 * HighlightableSearchText; only null gives plain Text. Both branches share one modifier and one
 * style, so the end padding and the look stay the same.
 */
@Composable
fun TaskCardTitle(
    title: String,
    searchQuery: String?,
    hasExpandArrow: Boolean = false,
) {
    val titleModifier = Modifier.padding(end = if (hasExpandArrow) 40.dp else 0.dp)
    val titleStyle = TextStyle(
        color = cardTitleText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 22.sp,
    )

    VerticalSpacer(12.dp)

    if (searchQuery != null) {
        HighlightableSearchText(
            text = title,
            query = searchQuery,
            modifier = titleModifier,
            style = titleStyle,
        )
    } else {
        Text(
            text = title,
            modifier = titleModifier,
            style = titleStyle,
        )
    }
}

/**
 * A continuation line skips the 8dp top gap, so consecutive meta lines stack tightly under the
 * first one. Long text is cut at two lines with an ellipsis.
 */
@Composable
fun TaskCardMeta(
    text: String,
    isContinuation: Boolean = false,
) {
    if (!isContinuation) {
        VerticalSpacer(8.dp)
    }

    Text(
        text = text,
        style = TextStyle(
            color = taskCardMetaText,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/**
 * Draws a 14dp gap, a 1dp divider and a 12dp gap, then the row. The clock is tinted with the
 * overdue colour when isOverdue is true, otherwise Blue. The weighted inner row holds start and
 * pushes end to the right edge.
 */
@Composable
fun ColumnScope.TaskDeadlineRow(
    isOverdue: Boolean,
    showClock: Boolean = true,
    start: @Composable RowScope.() -> Unit,
    end: (@Composable RowScope.() -> Unit)? = null,
) {
    VerticalSpacer(14.dp)

    HorizontalDivider(
        thickness = 1.dp,
        color = taskCardDivider,
    )

    VerticalSpacer(12.dp)

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When showClock is false, both the icon and its 6dp spacer are left out, so start begins
        // at the left edge.
        if (showClock) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_clock_24),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (isOverdue) taskCardOverdueText else Blue,
            )

            HorizontalSpacer(6.dp)
        }

        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            start()
        }

        if (end != null) {
            HorizontalSpacer(8.dp)
            end()
        }
    }
}

/**
 * Deadline or date line, in the overdue colour when isOverdue is true, otherwise in the date
 * colour.
 */
@Composable
fun TaskDeadlineText(
    text: String,
    isOverdue: Boolean,
) {
    Text(
        text = text,
        style = TextStyle(
            color = if (isOverdue) taskCardOverdueText else taskCardDateText,
            fontSize = 12.sp,
            lineHeight = 16.sp,
        ),
    )
}

/**
 * Localized "fill" text with an arrow appended after a space.
 */
@Composable
private fun TaskFillAction() {
    Text(
        text = "${stringResource(R.string.task_card_fill)} →",
        style = TextStyle(
            color = taskFillText,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        ),
    )
}

/**
 * The start group is empty, so the status and overdue tags sit at the right, after the weighted
 * empty flow row. hasExpandArrow is false when taskInfo is null, empty, or its first element is
 * null.
 */
@Composable
fun ColumnScope.ChecklistTaskContentView(
    model: ChecklistTaskModel,
    searchQuery: String?,
) {
    val hasExpandArrow = model.taskInfo?.firstOrNull() != null

    TaskLabelsRow(
        hasExpandArrow = hasExpandArrow,
        start = {},
        end = {
            model.checkStatus?.let { status ->
                ChecklistStatusTag(status)
            }

            if (model.isOverdue) {
                TaskOverdueTag()
            }
        },
    )

    TaskCardTitle(
        title = model.title,
        searchQuery = searchQuery,
        hasExpandArrow = hasExpandArrow,
    )

    // The template line is shown only for a non-null, non-blank template title.
    model.templateTitle
        ?.takeIf(String::isNotBlank)
        ?.let { templateTitle ->
            TaskCardMeta(
                text = stringResource(R.string.task_card_template, templateTitle),
            )
        }

    // Both counts must be above zero, so 0 filled fields hides the bar, and a zero total never
    // reaches the division in TaskProgressView.
    if (model.filledFieldsCount > 0 && model.totalFieldsCount > 0) {
        TaskProgressView(
            filled = model.filledFieldsCount,
            total = model.totalFieldsCount,
        )
    }

    // The clock appears only when there is a deadline, and the fill action is always shown at the
    // end.
    TaskDeadlineRow(
        isOverdue = model.isOverdue,
        showClock = model.deadline != null,
        start = {
            model.deadline?.let { deadline ->
                TaskDeadlineText(
                    text = relativeDeadlineText(deadline, model.isOverdue),
                    isOverdue = model.isOverdue,
                )
            }
        },
        end = { TaskFillAction() },
    )
}

/**
 * Maps each checklist status to its label and to the blue or orange tag colours.
 */
@Composable
private fun ChecklistStatusTag(status: ChecklistTaskStatus) {
    when (status) {
        ChecklistTaskStatus.ASSIGNED -> TaskTag(
            text = stringResource(R.string.checklists_status_in_appointed),
            textColor = tagBlueText,
            backgroundColor = tagBlueBackground,
        )

        ChecklistTaskStatus.IN_PROGRESS -> TaskTag(
            text = stringResource(R.string.checklists_status_in_progress),
            textColor = tagOrangeText,
            backgroundColor = tagOrangeBackground,
        )
    }
}

/**
 * The plural form is chosen by total, with filled and total passed as format arguments; for 3 of 8
 * the quantity is 8 and the bar is at 0.375. The progress lambda is remembered with filled and
 * total as keys, and coerceIn caps a value such as 10/8 at 1.
 */
@Composable
private fun TaskProgressView(
    filled: Int,
    total: Int,
) {
    VerticalSpacer(12.dp)

    Text(
        text = pluralStringResource(R.plurals.task_card_progress, total, filled, total),
        style = TextStyle(
            color = taskProgressLabel,
            fontSize = 11.sp,
        ),
    )

    VerticalSpacer(12.dp)

    val progress = remember(filled, total) {
        { (filled.toFloat() / total.toFloat()).coerceIn(0f, 1f) }
    }

    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(RoundedCornerShape(4.dp)),
        color = Blue,
        trackColor = taskProgressTrack,
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
        // No stop indicator at the end of the track
        drawStopIndicator = {},
    )
}

/**
 * The labels row is empty and only reserves the arrow space. The caller's stageInfo slot is placed
 * between the title and the deadline row. The deadline row is never marked overdue, shows
 * createdText, and keeps the default blue clock. Signature stages get no fill action.
 */
@Composable
fun ColumnScope.ChecklistStageTaskContentView(
    model: IncompleteChecklistTaskModel,
    searchQuery: String?,
    isSignature: Boolean,
    createdText: String,
    stageInfo: @Composable ColumnScope.() -> Unit,
) {
    val hasExpandArrow = model.taskInfo?.firstOrNull() != null

    TaskLabelsRow(
        hasExpandArrow = hasExpandArrow,
        start = {},
    )

    TaskCardTitle(
        title = model.title,
        searchQuery = searchQuery,
        hasExpandArrow = hasExpandArrow,
    )

    stageInfo()

    TaskDeadlineRow(
        isOverdue = false,
        start = {
            TaskDeadlineText(
                text = createdText,
                isOverdue = false,
            )
        },
        end = if (isSignature) null else {
            { TaskFillAction() }
        },
    )
}

/**
 * The start tag reads as additional or main corrective action. A status tag is drawn only when the
 * status title is non-null; the colour pair is used with first as background and second as text.
 * The title gets no expand-arrow padding.
 */
@Composable
fun ColumnScope.CorrectiveActionTaskContentView(
    task: CorrectiveActionTaskModel,
    searchQuery: String?,
) {
    TaskLabelsRow(
        start = {
            TaskTypeLabel(
                text = if (task.isAdditional) {
                    stringResource(R.string.task_card_additional_corrective_action)
                } else {
                    stringResource(R.string.main_task_cheap_corrective_action_text)
                },
                isCorrectiveAction = true,
            )
        },
        end = {
            val statusTitle = task.status.title()
            if (statusTitle != null) {
                val statusColors = task.status.colors()
                TaskTag(
                    text = statusTitle,
                    textColor = statusColors.second,
                    backgroundColor = statusColors.first,
                )
            }

            if (task.isOverdue) {
                TaskOverdueTag()
            }
        },
    )

    TaskCardTitle(
        title = task.title,
        searchQuery = searchQuery,
    )

    // Context lines are built in order. An additional action with a non-blank parent title gets a
    // parent line; in every other case the trimmed check name is used when it is not blank. A
    // non-blank section title then adds one more line.
    val contextParts = mutableListOf<String>()
    val parentTitle = task.parentTitle
    if (task.isAdditional && !parentTitle.isNullOrBlank()) {
        contextParts += stringResource(
            R.string.task_card_parent_corrective_action,
            parentTitle,
        )
    } else {
        task.checkName.trim().takeIf(String::isNotBlank)?.let { contextParts += it }
    }
    if (task.sectionTitle.isNotBlank()) {
        // A null, zero or negative field number collapses to 0, and the section title is shown
        // alone; for section "A" with field 3 the formatted context string gets "A" and 3.
        val fieldNumber = task.fieldNumber?.takeIf { it > 0 } ?: 0
        contextParts += if (fieldNumber > 0) {
            stringResource(
                R.string.create_corrective_action_context_field,
                task.sectionTitle,
                fieldNumber,
            )
        } else {
            task.sectionTitle
        }
    }
    // Only the first context line gets the 8dp top gap; later lines are drawn as continuations.
    contextParts.forEachIndexed { index, text ->
        TaskCardMeta(
            text = text,
            isContinuation = index > 0,
        )
    }

    // The priority marker fills the end slot unless the priority is NONE, in which case the row
    // has no end content.
    TaskDeadlineRow(
        isOverdue = task.isOverdue,
        showClock = task.deadline != null,
        start = {
            task.deadline?.let { deadline ->
                TaskDeadlineText(
                    text = relativeDeadlineText(deadline, task.isOverdue),
                    isOverdue = task.isOverdue,
                )
            }
        },
        end = if (task.priority == CorrectiveActionPriority.NONE) null else {
            { TaskPriorityView(task.priority) }
        },
    )
}

/**
 * A 6dp square with 2dp rounded corners, followed by the priority title, both in the priority's
 * colour.
 */
@Composable
fun TaskPriorityView(priority: CorrectiveActionPriority) {
    val color = priority.color()

    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(color),
        )

        HorizontalSpacer(5.dp)

        Text(
            text = priority.title(),
            style = TextStyle(
                color = color,
                fontSize = 11.sp,
            ),
        )
    }
}
