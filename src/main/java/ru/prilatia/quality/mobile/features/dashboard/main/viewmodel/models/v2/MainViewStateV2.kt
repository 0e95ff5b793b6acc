/*
 * Immutable snapshot of the main dashboard screen: logbook draft and restore flags, tasks,
 * permission results, snackbar, dialogs and unread notification count, changed by copying with new
 * fields.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v2

import java.util.EnumSet

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType

data class MainViewStateV2(
    val logbookEntryDraft: LogbookEntryBlank? = null,
    val savedLogbookStateProcessed: Boolean = false,
    val showPendingLogbookEntries: Boolean = false,
    val tasksState: TasksStateV2 = TasksStateV2(),
    val cameraPermissionWasGranted: Boolean = false,
    val snackBarState: SnackBarState? = null,
    val dialogState: DialogStateV2? = null,
    val openLogbookDialogState: LogbookDialogStateV2? = null,
    val checkLogbookPermissionsLoading: Boolean = false,
    val unreadNotificationsCount: Int = 0,
    val areNotificationsChecked: Boolean = false
) {
    /**
     * Computed once at construction, so each copy that changes refresh or permission loading gets
     * a fresh value.
     */
    val isLoading = tasksState.isRefreshing || checkLogbookPermissionsLoading

    /**
     * Declared in the body rather than the constructor, so it is excluded from equals, hashCode
     * and copy, and each instance builds its own set.
     */
    val validPermissions: EnumSet<PermissionType> = EnumSet.of(
        PermissionType.MOBILE_LIST,
        PermissionType.READ_QR,
        PermissionType.WRITE_QR,
    )
}
