/*
 * Works out how a notification row looks from the notification's type and its isCritical and
 * isCompleted flags. It picks the title icon and its tint, plus the text and icon of a secondary
 * "blue view" label. Each public property is a getter that runs a private `when` over the type
 * each time it is read, so nothing is cached and the wrapped model is the only state. Each `when`
 * is an expression with no else branch, so adding a type means extending all four mappings. A null
 * result means there is no resource for that case.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.Red
import ru.prilatia.quality.mobile.core.theme.YellowWarning

/**
 * Equality and hashing come only from notification, because the derived values are getters and not
 * constructor properties.
 */
internal data class NotificationData(val notification: NotificationModel) {

    val titleIconId: Int?
        get() = getTitleIconIdByType()

    val titleIconColor: Color
        get() = getTitleIconColorByType()

    val blueViewTextId: Int?
        get() = getBlueViewTextIdByType()

    val blueViewIconId: Int?
        get() = getBlueViewIconIdByType()

    @DrawableRes
    private fun getTitleIconIdByType(): Int? {
        return when (notification.type) {
            NotificationType.LOGBOOK_SIGNATURE -> R.drawable.ic_pen_24
            NotificationType.LOGBOOK_RECORD -> R.drawable.ic_hour_glass_24
            NotificationType.TODAY -> R.drawable.ic_clock_24
            NotificationType.OVERDUE -> R.drawable.ic_clock_24
            // Only critical controls get an icon. A non-critical CONTROL returns null here but is
            // still tinted Red below.
            NotificationType.CONTROL -> if (notification.isCritical) R.drawable.ic_warning_circle_16 else null
            NotificationType.LOGBOOK_STAGE_TIMER -> R.drawable.ic_timer_24

            NotificationType.CHECK_RECORD -> R.drawable.ic_hour_glass_24
            NotificationType.CHECK_SIGNATURE -> R.drawable.ic_pen_24
            NotificationType.CHECK_OVERDUE -> R.drawable.ic_clock_24
            NotificationType.CHECK -> R.drawable.ic_clock_24
            NotificationType.CHECK_CONTROL -> if (notification.isCritical) R.drawable.ic_warning_circle_16 else null
            NotificationType.CHECK_TIMER -> R.drawable.ic_timer_24
            NotificationType.CHECK_STAGE_TIMER -> R.drawable.ic_timer_24

            NotificationType.LOGBOOK_TIMER -> R.drawable.ic_timer_24
            NotificationType.CORRECTIVE_ACTION_OVERDUE -> R.drawable.ic_clock_24
            NotificationType.CORRECTIVE_ACTION_COMPETED -> R.drawable.ic_clock_24
            NotificationType.CORRECTIVE_ACTION_CREATED -> R.drawable.ic_clock_24
            NotificationType.CHECK_NOTIFY_FOR_EXECUTE -> R.drawable.ic_clock_24
        }
    }

    /**
     * Timer, record and signature types are Black, due or informational types are YellowWarning,
     * and overdue or control types are Red. The tint does not depend on isCritical or isCompleted.
     */
    private fun getTitleIconColorByType(): Color = when (notification.type) {
        NotificationType.LOGBOOK_SIGNATURE,
        NotificationType.LOGBOOK_RECORD,
        NotificationType.LOGBOOK_TIMER,
        NotificationType.LOGBOOK_STAGE_TIMER,
        NotificationType.CHECK_RECORD,
        NotificationType.CHECK_SIGNATURE,
        NotificationType.CHECK_TIMER,
        NotificationType.CHECK_STAGE_TIMER -> Black

        NotificationType.TODAY,
        NotificationType.CORRECTIVE_ACTION_COMPETED,
        NotificationType.CORRECTIVE_ACTION_CREATED,
        NotificationType.CHECK_NOTIFY_FOR_EXECUTE,
        NotificationType.CHECK -> YellowWarning

        NotificationType.OVERDUE,
        NotificationType.CHECK_OVERDUE,
        NotificationType.CORRECTIVE_ACTION_OVERDUE,
        NotificationType.CHECK_CONTROL,
        NotificationType.CONTROL -> Red
    }

    @StringRes
    private fun getBlueViewTextIdByType(): Int? = when (notification.type) {
        // isCompleted is nullable, and `== true` treats null as not completed. So a signature with
        // null isCompleted gets the signing title.
        NotificationType.LOGBOOK_SIGNATURE, NotificationType.CHECK_SIGNATURE -> if (notification.isCompleted == true) {
            R.string.notifications_status_done
        } else {
            R.string.logbooks_signing_title
        }

        NotificationType.LOGBOOK_RECORD, NotificationType.CHECK_RECORD -> if (notification.isCompleted == true) {
            R.string.notifications_status_done
        } else {
            R.string.logbooks_recording_title
        }

        NotificationType.TODAY -> R.string.logbooks_filling_title

        NotificationType.OVERDUE, NotificationType.CONTROL -> R.string.logbooks_looking_title

        // This branch tests `== false`, so null isCompleted gives no text. The icon lookup tests
        // `== true`, so the same null-flag CHECK item still gets the pencil icon.
        NotificationType.CHECK_OVERDUE, NotificationType.CHECK, NotificationType.CHECK_NOTIFY_FOR_EXECUTE -> if (notification.isCompleted == false) {
            R.string.logbooks_filling_title
        } else {
            null
        }

        // The same split applies here: with null isCompleted the text is null, but the icon lookup
        // returns the eye icon.
        NotificationType.CORRECTIVE_ACTION_OVERDUE, NotificationType.CORRECTIVE_ACTION_CREATED -> if (notification.isCompleted == false) {
            R.string.logbooks_looking_title
        } else {
            null
        }

        NotificationType.CORRECTIVE_ACTION_COMPETED, NotificationType.CHECK_CONTROL -> null

        // Timers get text only once completed. The icon lookup returns null for them in every
        // case, so a completed timer shows the done text without an icon.
        NotificationType.LOGBOOK_STAGE_TIMER, NotificationType.CHECK_TIMER, NotificationType.LOGBOOK_TIMER, NotificationType.CHECK_STAGE_TIMER -> if (notification.isCompleted == true) {
            R.string.notifications_status_done
        } else {
            null
        }
    }

    @DrawableRes
    private fun getBlueViewIconIdByType(): Int? = when (notification.type) {
        // Uses the same grouping as the text lookup. Null means no icon.
        NotificationType.LOGBOOK_SIGNATURE, NotificationType.CHECK_SIGNATURE -> if (notification.isCompleted == true) {
            null
        } else {
            R.drawable.ic_pen_24
        }

        NotificationType.LOGBOOK_RECORD, NotificationType.CHECK_RECORD -> if (notification.isCompleted == true) {
            null
        } else {
            R.drawable.ic_pencil_16
        }

        // TODAY always returns the pencil, whatever isCompleted is, matching its unconditional
        // filling text.
        NotificationType.TODAY -> R.drawable.ic_pencil_16

        NotificationType.OVERDUE, NotificationType.CONTROL -> R.drawable.ic_eye_16

        NotificationType.CHECK_OVERDUE, NotificationType.CHECK, NotificationType.CHECK_NOTIFY_FOR_EXECUTE -> if (notification.isCompleted == true) {
            null
        } else {
            R.drawable.ic_pencil_16
        }

        NotificationType.CORRECTIVE_ACTION_OVERDUE, NotificationType.CORRECTIVE_ACTION_CREATED -> if (notification.isCompleted == true) {
            null
        } else {
            R.drawable.ic_eye_16
        }

        // Every type listed here returns null, whatever its flags.
        NotificationType.CORRECTIVE_ACTION_COMPETED, NotificationType.CHECK_CONTROL, NotificationType.LOGBOOK_STAGE_TIMER, NotificationType.CHECK_TIMER, NotificationType.LOGBOOK_TIMER, NotificationType.CHECK_STAGE_TIMER -> null
    }
}
