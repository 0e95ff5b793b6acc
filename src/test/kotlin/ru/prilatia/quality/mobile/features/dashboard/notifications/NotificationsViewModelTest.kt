package ru.prilatia.quality.mobile.features.dashboard.notifications

import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.notifications.models.EmployeeType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewAction
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewEvent
import ru.prilatia.quality.mobile.features.dashboard.unused

@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {

    private fun notification(type: NotificationType, employeeType: EmployeeType = EmployeeType.RESPONSIBLE) =
        NotificationModel(
            id = type.name, type = type, userId = "u", title = "t", text = "x",
            notificationCreatedAt = Instant.EPOCH, isRead = false, logbookId = null, entryId = null,
            nextStageId = null, isCompleted = false, checkId = "check-1", correctiveActionId = "action-1",
            employeeType = employeeType, extendedInfo = null, taskId = null, timerFieldId = null,
        )

    @Test
    fun `a click opens the screen of the notification type`() {
        val viewModel = NotificationsViewModel(
            unused(), unused(), unused(), UserDataStore(ApplicationProvider.getApplicationContext()),
        )
        fun click(notification: NotificationModel): NotificationViewAction? {
            viewModel.obtainEvent(NotificationViewEvent.ActionInvoked)
            viewModel.obtainEvent(NotificationViewEvent.OnNotificationClicked(notification))
            return viewModel.viewAction
        }

        assertEquals(
            NotificationViewAction.OpenChecklistEditScreen("check-1"),
            click(notification(NotificationType.CHECK_RECORD)),
        )
        assertEquals(
            NotificationViewAction.OpenChecklistEditScreen("check-1"),
            click(notification(NotificationType.CHECK)),
        )
        assertEquals(
            NotificationViewAction.OpenShowCorrectiveActionScreen("action-1"),
            click(notification(NotificationType.CORRECTIVE_ACTION_CREATED)),
        )
        // A check opens only for the responsible employee; timers open from their buttons.
        assertNull(click(notification(NotificationType.CHECK, EmployeeType.SUPERVISOR)))
        assertNull(click(notification(NotificationType.LOGBOOK_TIMER)))
    }
}
