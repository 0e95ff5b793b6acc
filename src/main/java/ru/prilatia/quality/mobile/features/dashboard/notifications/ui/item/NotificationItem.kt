/*
 * Renders one dashboard notification as a Compose list row, with a tinted background, an optional
 * selection checkbox, a coloured title, body text, optional date and criteria lines, expandable
 * stage fields, timer action buttons and a hint line. NotificationItem reads everything from the
 * NotificationModel and the flags the caller passes in. It builds a remembered NotificationData
 * once per notification and hands it to TitleView and BlueTextWithIconView, which take their icon
 * and hint resource ids from it. Expansion is not held here but read from extendedInfo, so the
 * caller must update the model through the callbacks and recompose for the row to change.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui.item

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationFieldType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.misc.instantToString
import ru.prilatia.quality.mobile.core.misc.tryParse
import ru.prilatia.quality.mobile.core.theme.BackgroundLightBlue
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.Gray
import ru.prilatia.quality.mobile.core.theme.GrayText
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.theme.YellowWarning
import ru.prilatia.quality.mobile.core.ui.utils.AnimatedVisibilityAxis
import ru.prilatia.quality.mobile.core.ui.utils.QCAnimatedVisibility
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.SpannableTextsInRowView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * Stateless row. isLoading only disables the checkbox, and showDivider only draws the bottom line.
 * Each action goes out through a callback, and onItemClick is attached only to rows that are not
 * timer notifications.
 */
@Composable
fun NotificationItem(
    notification: NotificationModel,
    isEditMode: Boolean,
    isSelected: Boolean,
    isLoading: Boolean,
    showDivider: Boolean,
    onItemClick: () -> Unit,
    onExpandStageInfoClick: () -> Unit,
    onCompleteTaskClick: () -> Unit,
    onPostponeTaskClick: () -> Unit
) {
    val extendedInfo = notification.extendedInfo
    // This is a nullable flag that is null when extendedInfo is missing. It is always compared
    // with == true, so null counts as collapsed.
    val isExpanded = extendedInfo?.isExpandedInfo
    // Labels use this grey style and their values use headerStyle, which is the same style in
    // black, so each label and value pair differs only in colour.
    val defaultStyle = TextStyle(
        color = GrayText,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 18.sp,
    )
    val headerStyle = defaultStyle.copy(color = Black)
    // Keyed on the notification, so NotificationData is rebuilt only when a notification that is
    // not equal to the previous one is passed, not on every recomposition.
    val data = remember(notification) { NotificationData(notification) }
    // Unread rows get the light blue background and read rows white. Timer notifications get no
    // row click, so their only actions are the two buttons below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (!notification.isRead) BackgroundLightBlue else White)
            .then(
                if (!notification.isTimerNotification) Modifier.clickable(onClick = onItemClick)
                else Modifier
            )
            .testTag("NotificationsScreenTestTags.NotificationItem"),
        contentAlignment = Alignment.TopStart
    ) {
        // The content row takes all remaining width through weight(1f), which keeps the expand
        // arrow pinned to the end.
        Row(modifier = Modifier.fillMaxWidth(),) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(1f)
                    .padding(12.dp)
            ) {
                QCAnimatedVisibility(
                    isVisible = isEditMode,
                    animationAxis = AnimatedVisibilityAxis.Horizontal,
                ) {
                    // With onCheckedChange set to null the checkbox only shows isSelected.
                    // Selection can change only through the row click, which timer notifications
                    // lack.
                    Checkbox(
                        checked = isSelected,
                        enabled = !isLoading,
                        onCheckedChange = null,
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
                Column(modifier = Modifier.fillMaxWidth()) {
                    TitleView(
                        model = notification,
                        data = data,
                    )
                    VerticalSpacer(height = 8.dp)
                    Text(
                        text = notification.text,
                        style = defaultStyle,
                        modifier = Modifier.padding(end = 8.dp),
                    )
                    // If tryParse or the formatter yields null, the placeholder text is shown
                    // instead. A label "Due" with a date renders as "Due: " in grey followed by
                    // the formatted date in black.
                    extendedInfo?.dateData?.let { data ->
                        val date = data.date.tryParse()
                        val dateString = instantToString(true, date, false)
                            ?: stringResource(R.string.main_task_no_date_placeholder)
                        VerticalSpacer(6.dp)
                        SpannableTextsInRowView(data.text + ": ", dateString, defaultStyle, headerStyle, null)
                    }
                    // Criteria are shown whenever they are present, whether or not the row is
                    // expanded.
                    extendedInfo?.completionCriterias?.let {
                        VerticalSpacer(6.dp)
                        SpannableTextsInRowView(
                            stringResource(R.string.notifications_completion_criterias), it, defaultStyle, headerStyle, null)
                    }

                    // Stages are looped over even when collapsed but emit nothing unless
                    // isExpanded is true. A stage with a blank title still shows its fields, just
                    // without the title line.
                    extendedInfo?.stageInfo?.let { stages ->
                        for (stage in stages) {
                            if (isExpanded == true) {
                                if (stage.stageTitle.isNotBlank()) {
                                    VerticalSpacer(6.dp)
                                    SpannableTextsInRowView(
                                        stringResource(R.string.notifications_stage_title_info), stage.stageTitle, defaultStyle, headerStyle, null)
                                }
                                stage.fields.forEach {
                                    // DATETIME fields go through the same parse-and-format path as
                                    // the date line, falling back to the placeholder. Other field
                                    // types show their raw value.
                                    val value = if(it.type == NotificationFieldType.DATETIME) {
                                        val date = it.value.tryParse()
                                        instantToString(true, date, false)
                                            ?: stringResource(R.string.main_task_no_date_placeholder)
                                    } else it.value
                                    VerticalSpacer(6.dp)
                                    SpannableTextsInRowView("${it.name}: ", value,
                                        defaultStyle, headerStyle, null)
                                }
                            }
                        }
                    }

                    if (notification.isTimerNotification) {
                        // Providing Dp.Unspecified removes Material's enforced minimum touch size,
                        // so the two text buttons stack without extra padding around them.
                        CompositionLocalProvider(
                            LocalMinimumInteractiveComponentSize provides Dp.Unspecified
                        ) {
                            TimerNotificationButton(stringResource(R.string.logbooks_finish_task_title),
                                onCompleteTaskClick,
                            )
                            TimerNotificationButton(stringResource(R.string.postpone_task_text), onPostponeTaskClick)
                        }
                    }

                    // Both checks are needed. BlueTextWithIconView force-unwraps blueViewTextId
                    // and would throw if it were called with a null id.
                    if (!notification.hideBlueHint && data.blueViewTextId != null) {
                        BlueTextWithIconView(data)
                    }
                }
            }
            // The arrow appears only when there is at least one stage. The 50dp box gives a larger
            // tap area than the 16dp icon, and the icon turns 180 degrees while expanded.
            if (!extendedInfo?.stageInfo.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .clickable { onExpandStageInfoClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_dropdown_arrow_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .then(if (isExpanded == true) Modifier.rotate(180f) else Modifier)
                    )
                }
            }
        }
        // The divider is aligned to the bottom of the outer Box, so it is drawn over the row's
        // bottom edge rather than adding height below it.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                color = Gray
            )
        }
    }
}

@Composable
private fun TitleView(
    model: NotificationModel,
    data: NotificationData,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour comes from the notification type: overdue and control types are red, due or
        // action-pending types are yellow, and any other type is black. The variable is a var so
        // the critical check below can override it.
        var color = when (model.type) {
            NotificationType.OVERDUE,
            NotificationType.CORRECTIVE_ACTION_OVERDUE,
            NotificationType.CHECK_OVERDUE,
            NotificationType.CHECK_CONTROL-> {
                Color.Red
            }

            NotificationType.TODAY,
            NotificationType.CHECK,
            NotificationType.CORRECTIVE_ACTION_CREATED,
            NotificationType.CORRECTIVE_ACTION_COMPETED,
            NotificationType.CHECK_NOTIFY_FOR_EXECUTE-> {
                YellowWarning
            }

            else -> {
                Black
            }
        }
        // Critical overrides the type colour. A TODAY notification is normally yellow but is red
        // when isCritical is true.
        if(model.isCritical) {
            color = Color.Red
        }

        // The icon and its trailing spacer are emitted only when NotificationData supplies an icon
        // id.
        data.titleIconId?.let {
            TaskIconView(it, data.titleIconColor)
        }
        // weight(1f) lets a long title wrap inside the row instead of pushing the trailing spacer
        // out. Trimming drops leading and trailing whitespace from the model text.
        Text(
            text = model.title.trim(),
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
        HorizontalSpacer(width = 8.dp)
    }
}

/**
 * Emits the icon and an 8dp spacer as two siblings, so it must be called inside a Row for the
 * spacer to separate the icon from the title.
 */
@Composable
private fun TaskIconView(@DrawableRes itemIconId: Int, colorIcon: Color) {
    Icon(
        painter = painterResource(id = itemIconId),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = colorIcon
    )
    HorizontalSpacer(width = 8.dp)
}

/**
 * Precondition: data.blueViewTextId must be non-null. The icon is optional, and when present it is
 * followed by a 4dp gap. Both the icon and the text use the theme's primary colour.
 */
@Composable
private fun BlueTextWithIconView(
    data: NotificationData
) {
    VerticalSpacer(height = 8.dp)
    Row(verticalAlignment = Alignment.CenterVertically) {
        data.blueViewIconId?.let {
            Icon(
                imageVector = ImageVector.vectorResource(it),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(16.dp)
            )
            HorizontalSpacer(width = 4.dp)
        }
        Text(
            text = stringResource(data.blueViewTextId!!),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Container and content colours are all transparent, so the button shows no fill. The label is
 * still visible because its TextStyle sets the primary colour explicitly, and zero content padding
 * makes the button hug its text.
 */
@Composable
private fun TimerNotificationButton(
    text: String,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
