/*
 * Holds the immutable UI state of the corrective-action execution form; as a data class it changes
 * only through copy(), which keeps the derived error flag in step.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.files.PhotosData

internal data class ExecuteCorrectiveActionViewState(
    val input: String = "",
    val validationTriggered: Boolean = false,
    val snackBarState: SnackBarState? = null,
    val isSending: Boolean = false,
    val dialogType: ExecuteCorrectiveActionDialogType? = null,
    val photosData: PhotosData = PhotosData(),
) {
    /**
     * Computed once per instance, so each copy() recomputes it; whitespace-only input such as "  "
     * counts as blank and gives true, whether or not validationTriggered is set.
     */
    val showTextAreaError = input.isBlank()
}
