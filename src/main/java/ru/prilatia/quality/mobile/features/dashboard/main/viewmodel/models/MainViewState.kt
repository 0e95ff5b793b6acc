/*
 * Holds the screen state as an immutable data class, so each update is a copy with changed fields.
 * Every constructor property has a default, so MainViewState() gives the starting state.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models

import java.util.EnumSet

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType

data class MainViewState(
    val logbookEntryDraft: LogbookEntryBlank? = null,
    val savedLogbookStateProcessed: Boolean = false,
    val showPendingLogbookEntries: Boolean = false,
    val tasksState: TasksState = TasksState(),
    val cameraPermissionWasGranted: Boolean = false,
    val snackBarState: SnackBarState? = null,
    val dialogState: DialogState? = null,
    val openLogbookDialogState: LogbookDialogState? = null,

    val checkLogbookPermissionsLoading: Boolean = false,

    /**
     * Флаг индикатора pull-to-refresh.
     */
    val isPullToRefreshIndicatorSpinning: Boolean = false,

    /**
     * По умолчанию обновлять список задач разрешено.
     */
    val allowUpdateTasks : Boolean = true
) {
    /**
     * Body property, so equals ignores it. Each constructor call, copy included, recomputes it as
     * tasksState.isRefreshing or checkLogbookPermissionsLoading.
     */
    val isLoading: Boolean = tasksState.isRefreshing || checkLogbookPermissionsLoading

    /**
     * Also outside equals; every instance builds a new EnumSet of the same three permission types.
     */
    val validPermissions: EnumSet<PermissionType> = EnumSet.of(
        PermissionType.MOBILE_LIST,
        PermissionType.READ_QR,
        PermissionType.WRITE_QR,
    )
}
