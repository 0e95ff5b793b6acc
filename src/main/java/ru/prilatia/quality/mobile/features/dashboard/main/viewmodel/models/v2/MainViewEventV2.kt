/*
 * Sealed set of user and lifecycle events for the main dashboard screen, so a handler can match
 * every case in an exhaustive when. Events without arguments are singleton objects. Those carrying
 * a task item, dialog type, section key or permission result are classes.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v2

import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel

sealed class MainViewEventV2 {
    object OnProfileClicked : MainViewEventV2()
    object OnNotificationsClicked : MainViewEventV2()
    object OnPendingLogbookEntriesClicked : MainViewEventV2()
    object OnScannerButtonClicked : MainViewEventV2()
    object OnRestoreLogbookConfirm : MainViewEventV2()
    object OnRestoreLogbookCancel : MainViewEventV2()
    object OpenLogbookEditScreen : MainViewEventV2()
    object ActionInvoked : MainViewEventV2()
    object ScreenResumed: MainViewEventV2()
    object ScreenPaused : MainViewEventV2()
    
    data class DialogShown(val type: MainDialogTypeV2?) : MainViewEventV2()
    data class OnTaskClicked(val taskModel: ItemModel) : MainViewEventV2()
    data class OnExpandStageInfoClicked(val taskModel: ItemModel) : MainViewEventV2()
    data class OnTaskSectionClicked(val taskType: String) : MainViewEventV2()

    /**
     * Unlike the notification event below, this is a plain class, so two instances with the same
     * flag are not equal.
     */
    class CameraPermissionRequested(val isGranted: Boolean) : MainViewEventV2()
    data class NotificationPermissionRequested(val isGranted: Boolean) : MainViewEventV2()
}
