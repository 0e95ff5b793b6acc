/*
 * Immutable snapshot of the corrective action form screen: form data, employee options, photos,
 * dialog, snackbar and validation flags. The defaults describe an empty, editable form that is not
 * loading and shows no dialog or snackbar.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData

data class CorrectiveActionViewState(
  val snackBarState: SnackBarState? = null,
  val dialogState: CorrectiveActionDialogState? = null,
  val validationTriggered: Boolean = false,
  val showFieldsErrors: Boolean = false,
  val haveData: Boolean = false,
  val readOnly: Boolean = false,
  val correctiveActionData: CorrectiveActionData = CorrectiveActionData(),
  val responsibleEmployeePositions: List<ListOptionData> = emptyList(),
  val notifyEmployeePositions: List<ListOptionData> = emptyList(),
  val photosData: PhotosData = PhotosData(),
  val hasErrorFields: List<CorrectiveActionFieldType> = emptyList(),
  val isLoading: Boolean = false,
  val cachedData: CorrectiveActionData = CorrectiveActionData()
) {
  /**
   * Null when no field is flagged; otherwise the first entry, so [DUE_DATE, NOTIFY_EMPLOYEES]
   * gives DUE_DATE. Because copy() calls the constructor, this is recomputed and follows
   * hasErrorFields.
   */
  val firstErrorFieldType = hasErrorFields.firstOrNull()
}
