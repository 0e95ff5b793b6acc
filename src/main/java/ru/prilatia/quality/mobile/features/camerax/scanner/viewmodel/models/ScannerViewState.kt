/*
 * Immutable snapshot of scanner UI state; the defaults describe a fresh screen with scanning on,
 * flash off, state Init and a null dialogType meaning no dialog.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models

data class ScannerViewState(
    val isScanningEnabled: Boolean = true,
    val scannerState: ScannerState = ScannerState.Init,
    val isFlashEnabled: Boolean = false,
    val dialogType: ScannerDialogType? = null
) {

    enum class ScannerState {
        Init,
        Caught,
        Error
    }

    enum class ScannerDialogType {
        INAPPROPRIATE_QR_CODE,
        NO_AVAILABLE_CAMERA,
        BACK_CAMERA_NOT_FOUND,
        UNKNOWN_ERROR
    }
}
