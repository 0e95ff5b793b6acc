/*
 * Closed set of scanner inputs: a camera init failure with its cause, cancel and flash taps, a
 * scanned code string, dialog dismissal, and a bare ActionInvoked signal.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models

sealed class ScannerViewEvent {

    object ActionInvoked : ScannerViewEvent()

    data class OnInitCameraErrorCaught(val error: Throwable) : ScannerViewEvent()
    object OnCancelButtonClicked : ScannerViewEvent()
    object OnFlashClicked : ScannerViewEvent()
    data class OnQrCodeScanned(val code: String) : ScannerViewEvent()
    data class OnDismissDialogClicked(val needCloseScannerScreenAfterDialogDismiss: Boolean) : ScannerViewEvent()
}
