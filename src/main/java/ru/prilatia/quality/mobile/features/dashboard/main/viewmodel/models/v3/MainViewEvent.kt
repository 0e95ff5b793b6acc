/*
 * Defines the closed set of user actions and lifecycle signals the main dashboard screen can emit.
 * Actions with no data are singleton objects, and actions that need context are classes carrying
 * it, such as a section type, a permission result or the task model involved.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3

import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel

/**
 * Because the class is sealed, a `when` over it can list every subtype without an else branch. A
 * new subtype then makes such exhaustive `when` expressions fail to compile until they handle it.
 */
sealed class MainViewEvent {
    object ScreenStarted : MainViewEvent()
    object ScreenStopped : MainViewEvent()
    object OnNotificationsClicked : MainViewEvent()
    object OnProfileClicked : MainViewEvent()
    object OnPendingLogbookEntriesClicked : MainViewEvent()
    object OpenLogbookEditScreen : MainViewEvent()
    object OnRestoreLogbookConfirm : MainViewEvent()
    object OnRestoreLogbookCancel : MainViewEvent()
    object OnShowAllTimerTasksClicked : MainViewEvent()
    object OnNextAllTimersPage : MainViewEvent()
    data class OnNextSectionPageLoaded(
        val sectionType: String
    ) : MainViewEvent()

    object ActionInvoked : MainViewEvent()
    object OnScannerButtonClicked : MainViewEvent()
    /**
     * The type is nullable, so a null value is a valid payload here.
     */
    data class DialogShown(
        val type: MainDialogType?
    ) : MainViewEvent()

    class CameraPermissionRequested(
        val isGranted: Boolean
    ) : MainViewEvent()

    data class NotificationPermissionRequested(
        val isGranted: Boolean
    ) : MainViewEvent()

    /**
     * Carries the whole timer task model, not only an identifier.
     */
    data class OnCompleteTimerTaskButtonClicked(
        val timerTaskModel: TimerTaskModel
    ) : MainViewEvent()

    data class OnPostponeTimerTaskButtonClicked(
        val timerTaskModel: TimerTaskModel
    ) : MainViewEvent()

    data class OnTaskSectionClicked(
        val taskType: String,
    ) : MainViewEvent()

    data class OnExpandStageInfoClicked(
        val taskModel: ItemModel,
    ) : MainViewEvent()

    data class OnTaskClicked(
        val taskModel: ItemModel,
    ) : MainViewEvent()
}
