/*
 * Holds the immutable screen state for the notification list; the flags in the body are computed
 * once per instance from the constructor values, so each copy recomputes them.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models

import java.util.EnumSet
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

data class NotificationViewState(
  val notificationsList: List<NotificationModel> = listOf(),
  val notificationSelectedIdSet: Set<String> = setOf(),
  val refreshState: RefreshState = RefreshState.Init,

  val isEditMode: Boolean = false,
  val snackBarState: SnackBarState? = null,
  val dialogState: DialogState? = null,
  val logbookDialogState: LogbookDialogState? = null,

  val checkLogbookPermissionsLoading: Boolean = false,

  val lastId: String? = null,
  val pagination: Pagination = Pagination(),
  val needRefreshAfterDeletion: Boolean = false,
  val isAllExpanded: Boolean = true,
  val newNotificationsCount: Int = 0,

  val userHasNoRightsForFillStage: Boolean? = null,
) {

  val isRefreshing: Boolean = refreshState == RefreshState.Loading
  /**
   * True while either the logbook permission check or a refresh runs; for example,
   * checkLogbookPermissionsLoading false with refreshState Loading still gives true.
   */
  val isLoading: Boolean = checkLogbookPermissionsLoading || isRefreshing
  val isNotificationsEmpty: Boolean = notificationsList.isEmpty()
  /**
   * An empty selection set gives false.
   */
  val isNotificationsSelected: Boolean = notificationSelectedIdSet.isNotEmpty()

  /**
   * A fresh mutable EnumSet of these three permission types is built for each state instance, not
   * shared between copies.
   */
  val validPermissions: EnumSet<PermissionType> = EnumSet.of(
    PermissionType.MOBILE_LIST,
    PermissionType.READ_QR,
    PermissionType.WRITE_QR,
  )
}
