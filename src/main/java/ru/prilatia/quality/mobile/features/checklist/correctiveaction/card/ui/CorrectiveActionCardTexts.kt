/*
 * Turns corrective-action domain values into display text and badge colors for the card UI. The
 * @Composable helpers resolve Android string resources, so they can only be called during
 * composition; the color helpers are plain functions usable anywhere. A history entry is rendered
 * by text(), which picks a base string per action. For edits it delegates to editedText() to list
 * the changed fields, and for deadline and responsibility changes to changeText() to show old and
 * new values. A reason, when present, is wrapped around the result. Deadline times are shifted to
 * the organization's fixed hour offset before formatting.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import java.time.Instant
import java.time.ZoneOffset
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionHistoryAction
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionHistoryChange
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionHistoryEntry
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionHistoryField
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionPriority
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionStatus
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.EmployeePosition
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.EmployeeShort
import ru.prilatia.quality.mobile.core.misc.formatDateTime
import ru.prilatia.quality.mobile.core.theme.cheapPurple
import ru.prilatia.quality.mobile.core.theme.priorityHighText
import ru.prilatia.quality.mobile.core.theme.priorityLowText
import ru.prilatia.quality.mobile.core.theme.priorityMediumText
import ru.prilatia.quality.mobile.core.theme.tagBlueBackground
import ru.prilatia.quality.mobile.core.theme.tagBlueText
import ru.prilatia.quality.mobile.core.theme.tagGrayBackground
import ru.prilatia.quality.mobile.core.theme.tagGrayText
import ru.prilatia.quality.mobile.core.theme.tagGreenBackground
import ru.prilatia.quality.mobile.core.theme.tagGreenText
import ru.prilatia.quality.mobile.core.theme.tagOrangeBackground
import ru.prilatia.quality.mobile.core.theme.tagOrangeText
import ru.prilatia.quality.mobile.core.theme.tagPurpleBackground

/**
 * Uses a fixed offset of whole hours rather than the device zone, so 3 gives UTC+03:00 whatever
 * the phone's settings; ZoneOffset.ofHours throws for values outside -18..18.
 */
internal fun Instant.formatInOrganizationZone(orgTimeOffset: Int): String {
    val zoned = this.atZone(ZoneOffset.ofHours(orgTimeOffset))
    return zoned.formatDateTime()
}

/**
 * An empty list yields an empty string, which callers treat as "no positions".
 */
internal fun List<EmployeePosition>.titles(): String = joinToString(", ") { it.title }

@Composable
internal fun EmployeeShort.label(): String {
    val positions = positions.titles()
    // isBlank also catches positions whose titles are all blank, so such an employee is shown by
    // full name alone instead of a name with empty brackets or separators.
    return if (positions.isBlank()) fullName
    else stringResource(R.string.corrective_action_card_employee, fullName, positions)
}

@Composable
internal fun CorrectiveActionStatus.title(): String? = when (this) {
    CorrectiveActionStatus.ASSIGNED -> stringResource(R.string.corrective_action_status_assigned)
    CorrectiveActionStatus.IN_PROGRESS -> stringResource(R.string.corrective_action_status_in_progress)
    CorrectiveActionStatus.ON_REVIEW -> stringResource(R.string.corrective_action_status_on_review)
    CorrectiveActionStatus.COMPLETED -> stringResource(R.string.corrective_action_status_completed)
    CorrectiveActionStatus.CANCELLED -> stringResource(R.string.corrective_action_status_cancelled)
    CorrectiveActionStatus.UNKNOWN -> null
}

/** Фон/текст значка статуса. */
internal fun CorrectiveActionStatus.colors(): Pair<Color, Color> = when (this) {
    CorrectiveActionStatus.ASSIGNED -> tagBlueBackground to tagBlueText
    CorrectiveActionStatus.IN_PROGRESS -> tagOrangeBackground to tagOrangeText
    CorrectiveActionStatus.ON_REVIEW -> tagPurpleBackground to cheapPurple
    CorrectiveActionStatus.COMPLETED -> tagGreenBackground to tagGreenText
    CorrectiveActionStatus.CANCELLED, CorrectiveActionStatus.UNKNOWN ->
        tagGrayBackground to tagGrayText
}

/** Подпись приоритета. */
@Composable
internal fun CorrectiveActionPriority.title(): String = when (this) {
    CorrectiveActionPriority.NONE -> stringResource(R.string.create_corrective_action_priority_none)
    CorrectiveActionPriority.LOW -> stringResource(R.string.create_corrective_action_priority_low)
    CorrectiveActionPriority.MEDIUM -> stringResource(R.string.create_corrective_action_priority_medium)
    CorrectiveActionPriority.HIGH -> stringResource(R.string.create_corrective_action_priority_high)
}

/** Цвет индикатора приоритета. */
internal fun CorrectiveActionPriority.color(): Color = when (this) {
    // NONE falls through to the else branch and so shares the medium color with MEDIUM.
    CorrectiveActionPriority.LOW -> priorityLowText
    CorrectiveActionPriority.HIGH -> priorityHighText
    else -> priorityMediumText
}

/**
 * Builds one human-readable history line; orgTimeOffset is only used when a deadline change is
 * formatted.
 */
@Composable
internal fun CorrectiveActionHistoryEntry.text(orgTimeOffset: Int): String {
    val base = when (action) {
        CorrectiveActionHistoryAction.CREATED -> stringResource(R.string.corrective_action_history_created)
        CorrectiveActionHistoryAction.STARTED -> stringResource(R.string.corrective_action_history_started)
        CorrectiveActionHistoryAction.COMPLETED -> stringResource(R.string.corrective_action_history_completed)
        CorrectiveActionHistoryAction.SUBMITTED -> stringResource(R.string.corrective_action_history_submitted)
        CorrectiveActionHistoryAction.ACCEPTED -> stringResource(R.string.corrective_action_history_accepted)
        CorrectiveActionHistoryAction.RETURNED -> stringResource(R.string.corrective_action_history_returned)
        CorrectiveActionHistoryAction.EDITED ->
            editedText()
        // Only the first DEADLINE change is used; if the entry has none, changeText returns just
        // the action title.
        CorrectiveActionHistoryAction.DEADLINE_POSTPONED ->
            changeText(
                R.string.corrective_action_history_deadline_postponed,
                changes.firstOrNull { it.field == CorrectiveActionHistoryField.DEADLINE },
                orgTimeOffset,
            )
        // REASSIGNED and DELEGATED both read the first RESPONSIBLE_POSITIONS change, differing
        // only in the title resource.
        CorrectiveActionHistoryAction.REASSIGNED ->
            changeText(
                R.string.corrective_action_history_reassigned,
                changes.firstOrNull { it.field == CorrectiveActionHistoryField.RESPONSIBLE_POSITIONS },
                orgTimeOffset,
            )
        CorrectiveActionHistoryAction.DELEGATED ->
            changeText(
                R.string.corrective_action_history_delegated,
                changes.firstOrNull { it.field == CorrectiveActionHistoryField.RESPONSIBLE_POSITIONS },
                orgTimeOffset,
            )
        CorrectiveActionHistoryAction.CANCELLED -> stringResource(
            if (isCascade) R.string.corrective_action_history_cancelled_cascade
            else R.string.corrective_action_history_cancelled,
        )
        CorrectiveActionHistoryAction.RESULT_CORRECTED -> stringResource(R.string.corrective_action_history_result_corrected)
        // A null childTitle is substituted as an empty string, so the format still resolves
        // without the child's name.
        CorrectiveActionHistoryAction.CHILD_ADDED ->
            stringResource(R.string.corrective_action_history_child_added, childTitle.orEmpty())
        CorrectiveActionHistoryAction.CHILD_DELETED ->
            stringResource(R.string.corrective_action_history_child_deleted, childTitle.orEmpty())
        CorrectiveActionHistoryAction.CHILDREN_CLOSED ->
            stringResource(R.string.corrective_action_history_children_closed)
        CorrectiveActionHistoryAction.UNKNOWN -> stringResource(R.string.corrective_action_history_unknown)
    }
    // Any non-null reason, even an empty one, switches to the wrapped format that combines base
    // text and reason.
    return reason?.let { stringResource(R.string.corrective_action_history_reason, base, it) } ?: base
}

/**
 * Returns the bare title when the change is missing or its new value is blank; otherwise fills a
 * title/old/new format, with "—" standing in for a blank old value.
 */
@Composable
private fun changeText(
    titleResId: Int,
    change: CorrectiveActionHistoryChange?,
    orgTimeOffset: Int,
): String {
    val title = stringResource(titleResId)
    if (change == null) return title
    val oldValueRaw = change.oldValue
    val newValueRaw = change.newValue
    val oldValue: String?
    val newValue: String?
    if (change.field == CorrectiveActionHistoryField.DEADLINE) {
        oldValue = oldValueRaw?.time?.formatInOrganizationZone(orgTimeOffset)
        newValue = newValueRaw?.time?.formatInOrganizationZone(orgTimeOffset)
    } else {
        oldValue = oldValueRaw?.positions?.titles()
        newValue = newValueRaw?.positions?.titles()
    }
    // Without a new value there is nothing meaningful to show, so even a known old value is
    // dropped. For example, old 10:00 and new null yields only the title.
    if (newValue.isNullOrBlank()) return title
    return stringResource(
        R.string.corrective_action_history_change,
        title,
        if (oldValue.isNullOrBlank()) "—" else oldValue,
        newValue,
    )
}

/**
 * Labels are deduplicated after mapping to resource ids, so several setting flags collapse into
 * one label. For example, REQUIRE_COMMENT plus FORBID_GALLERY gives a single settings entry.
 * Labels keep the order of first appearance in changes, and an empty change list yields the
 * generic edited text.
 */
@Composable
private fun CorrectiveActionHistoryEntry.editedText(): String {
    val titles = changes.map { titleResId(it.field) }.distinct().map { stringResource(it) }
    return if (titles.isEmpty()) stringResource(R.string.corrective_action_history_edited)
    else stringResource(R.string.corrective_action_history_edited_fields, titles.joinToString(", "))
}

/**
 * Several fields deliberately share one resource id; editedText relies on these ids being equal to
 * merge them.
 */
private fun titleResId(field: CorrectiveActionHistoryField): Int = when (field) {
    CorrectiveActionHistoryField.TITLE -> R.string.corrective_action_history_field_title
    CorrectiveActionHistoryField.TEXT -> R.string.corrective_action_history_field_text
    CorrectiveActionHistoryField.PRIORITY -> R.string.corrective_action_history_field_priority
    CorrectiveActionHistoryField.DEADLINE -> R.string.corrective_action_history_field_deadline
    CorrectiveActionHistoryField.RESPONSIBLE_POSITIONS -> R.string.corrective_action_history_field_responsible
    CorrectiveActionHistoryField.NOTIFICATION_POSITIONS -> R.string.corrective_action_history_field_notification
    // All five boolean behaviour flags are reported under one common settings label.
    CorrectiveActionHistoryField.REQUIRES_CONFIRMATION,
    CorrectiveActionHistoryField.ALLOW_DELEGATION,
    CorrectiveActionHistoryField.REQUIRE_COMMENT,
    CorrectiveActionHistoryField.REQUIRE_ATTACHMENTS,
    CorrectiveActionHistoryField.FORBID_GALLERY -> R.string.corrective_action_history_field_settings
    CorrectiveActionHistoryField.PHOTOS -> R.string.corrective_action_history_field_photos
    CorrectiveActionHistoryField.COMMENT -> R.string.corrective_action_history_field_result
    // Completion time and completion author are reported together as a single completed label.
    CorrectiveActionHistoryField.COMPLETED_AT,
    CorrectiveActionHistoryField.COMPLETED_BY -> R.string.corrective_action_history_field_completed
}
