/*
 * Immutable screen state that is replaced on every change. capturedPhotos holds encoded bytes, or
 * null while a capture is processed, and isLimitExceeded is true exactly when availablePhotosCount
 * is zero.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState

data class CameraViewState(
    val capturedPhotos: List<ByteArray?> = emptyList(),
    val availablePhotosCount: Int = 0,
    val snackBarState: SnackBarState? = null,
    val dialogState: DialogState? = null,
    val photoIndexForDeletion: Int = 0,
) {
    val isLimitExceeded: Boolean = availablePhotosCount == 0

}
