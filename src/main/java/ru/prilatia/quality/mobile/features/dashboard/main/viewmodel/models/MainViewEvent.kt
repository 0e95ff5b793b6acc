/*
 * Defines the closed set of screen inputs: lifecycle changes, a camera permission result, dialog
 * display, refresh, clicks, recognized QR text and restore-logbook confirm or cancel. Events
 * without payload are singleton objects, so they compare by identity.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskType

sealed class MainViewEvent {

    object ScreenResumed : MainViewEvent()

    object ScreenPaused : MainViewEvent()

    /**
     * Plain class, not data class, so two instances with equal wasGranted are not equal.
     */
    class CameraPermissionRequested(
        val wasGranted: Boolean,
    ) : MainViewEvent()

    object DialogShown : MainViewEvent()

    object PullToRefreshInvoked: MainViewEvent()

    object OnScannerButtonClicked : MainViewEvent()

    object OnPendingLogbookEntriesClicked : MainViewEvent()

    data class OnTaskSectionClicked(
        val taskType: TaskType,
    ) : MainViewEvent()

    data class OnQrRecognized(
        val qrData: String,
    ) : MainViewEvent()

    data class OnTaskClicked(val taskModel: TaskModel): MainViewEvent()

    object OnRestoreLogbookConfirm : MainViewEvent()

    object OnRestoreLogbookCancel : MainViewEvent()

    object ActionInvoked : MainViewEvent()
}
