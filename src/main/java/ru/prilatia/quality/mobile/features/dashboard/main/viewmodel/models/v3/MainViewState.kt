package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3

import java.util.EnumSet
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType

data class MainViewState(
    val logbookEntryDraft: LogbookEntryBlank? = null,
    val savedLogbookStateProcessed: Boolean = false,
    val notificationsPermissionProcessed: Boolean = false,
    val showPendingLogbookEntries: Boolean = false,
    val tasksState: TasksState = TasksState(),
    val allTimersState: AllTimersState = AllTimersState(),
    val snackBarState: SnackBarState? = null,
    val dialogState: DialogState? = null,
    val logbookDialogState: LogbookDialogState? = null,
    val unreadNotificationsCount: Int = 0,
    val organizationTimeZoneOffset: Int = 0,
    val userHasNoRightsForFillStage: Boolean? = null,
    /**
     * True while a logbook is loaded to open a task or a timer.
     */
    val isLoading: Boolean = false,
) {
    /**
     * Any one of these permissions lets the user open a signature stage.
     */
    val validPermissions: EnumSet<PermissionType> = EnumSet.of(
        PermissionType.MOBILE_LIST,
        PermissionType.READ_QR,
        PermissionType.WRITE_QR,
    )
}
