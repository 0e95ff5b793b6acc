/*
 * Checks NotificationsViewModel routing: a click on a notification becomes a
 * NotificationViewAction chosen by notification type and employee type. A completed logbook timer
 * leads to its next stage when the stored profile holds one of that stage's positions. The first
 * test uses unused dependencies and a real UserDataStore. The second writes a position into the
 * stored profile and supplies a logbook structure through fake. It clears the positions again in
 * finally, so the stored profile doesn't carry the position into later tests.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications

import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.notifications.models.EmployeeType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewAction
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewEvent
import ru.prilatia.quality.mobile.features.dashboard.unused
import ru.prilatia.quality.mobile.testutil.fake

@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {

    /**
     * The id is the type name; checkId "check-1" and correctiveActionId "action-1" are the values
     * the expected actions carry, and employeeType defaults to RESPONSIBLE.
     */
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
        // ActionInvoked is sent before each click, and the null checks below, which follow clicks
        // that did produce actions, rely on it leaving no action behind.
        fun click(notification: NotificationModel): NotificationViewAction? {
            viewModel.obtainEvent(NotificationViewEvent.ActionInvoked)
            viewModel.obtainEvent(NotificationViewEvent.OnNotificationClicked(notification))
            return viewModel.viewAction
        }

        // CHECK_RECORD and CHECK both open the checklist editor with the checkId.
        assertEquals(
            NotificationViewAction.OpenChecklistEditScreen("check-1"),
            click(notification(NotificationType.CHECK_RECORD)),
        )
        assertEquals(
            NotificationViewAction.OpenChecklistEditScreen("check-1"),
            click(notification(NotificationType.CHECK)),
        )
        // A created corrective action opens with its correctiveActionId, not the checkId.
        assertEquals(
            NotificationViewAction.OpenShowCorrectiveActionScreen("action-1"),
            click(notification(NotificationType.CORRECTIVE_ACTION_CREATED)),
        )
        // A check opens only for the responsible employee; timers open from their buttons.
        assertNull(click(notification(NotificationType.CHECK, EmployeeType.SUPERVISOR)))
        assertNull(click(notification(NotificationType.LOGBOOK_TIMER)))
    }

    @Test
    fun `a completed timer opens the next stage for a user holding one of its positions`() = runBlocking {
        val store = UserDataStore(ApplicationProvider.getApplicationContext())
        // updateData is a suspend call, hence runBlocking; the profile's positions become just
        // "pos-cook".
        store.userProfile.updateData {
            it.toBuilder().clearPositions().addPositions(UserProfileProto.Positions.newBuilder().setId("pos-cook")).build()
        }
        try {
            // stage-2 lists "pos-chef" and "pos-cook", so the user's "pos-cook" qualifies for it.
            val structure = LogbookStructure(
                id = "logbook-1", version = 1, title = "Fridge", fields = emptyList(), hasStages = true,
                hasIncompleteStages = true, canFillFirstStage = true, permissions = emptyList(),
                stages = listOf(LogbookStructure.StageInfo("stage-2", listOf("pos-chef", "pos-cook"))),
            )
            val viewModel = NotificationsViewModel(
                unused(),
                fake<LogbookRepository>(),
                fake<LogbookStructureCacheRepository> { name, _ -> if (name == "getLogbookStructureCache") structure else null },
                store,
            )
            // logbookId matches the structure's id and nextStageId names its stage-2; the entry
            // and timer field ids are filled as well.
            val timer = notification(NotificationType.LOGBOOK_TIMER).copy(
                logbookId = "logbook-1", entryId = "entry-1", nextStageId = "stage-2", timerFieldId = "field-1",
            )

            // The assertion follows with no awaitMain, so the action has to be set by the time
            // this call returns.
            viewModel.completeLogbookTaskTimer(timer)

            assertEquals(NotificationViewAction.OpenLogbookStage(timer), viewModel.viewAction)
        } finally {
            // Runs even when an assertion fails, so the stored profile is not left holding
            // "pos-cook".
            store.userProfile.updateData { it.toBuilder().clearPositions().build() }
        }
    }
}
