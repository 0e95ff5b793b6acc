/*
 * Turns screen events into state changes and one-off navigation actions for the scanner. A scanned
 * code must begin with Constants.BASE_URL and contain one of three section names followed by an id
 * segment. A match becomes an open action, and scanning stops. A mismatch stops scanning and opens
 * the inappropriate-code dialog. Dismissing a dialog either sends Back or turns scanning on again.
 * Camera start-up errors only choose which dialog is shown.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel

import android.net.Uri

import javax.inject.Inject

import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.ui.errors.BackCameraNotFound
import ru.prilatia.quality.mobile.core.ui.errors.NoAvailableCamera
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewAction
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewEvent
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewState
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewState.ScannerDialogType
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewState.ScannerState

/**
 * Path segment names are compared exactly, case included.
 */
private const val DOCUMENT = "document"
private const val LOGBOOK = "logbook"
private const val CHECKLIST = "checklist"
/**
 * Name of the query parameter read for logbook and checklist links; any value after the first is
 * ignored.
 */
private const val AUTOFILL_GROUP_ID = "autofill-group-id"

/**
 * Reads a scanned link of the app's own site: `.../document/{id}`, `.../logbook/{id}...` or
 * `.../checklist/{id}...`, the last two with an optional autofill-group-id query parameter. Any
 * other code is reported as inappropriate.
 */
class ScannerViewModel @Inject constructor() :
    BaseViewModel<ScannerViewState, ScannerViewAction, ScannerViewEvent>(ScannerViewState()) {

    /**
     * Each branch writes state or an action synchronously through the base class setters.
     */
    override fun obtainEvent(event: ScannerViewEvent) {
        when (event) {
            is ScannerViewEvent.OnQrCodeScanned -> handleQrCode(event.code)
            // Only flips the flag; the view turns the torch on or off when it sees the new state.
            ScannerViewEvent.OnFlashClicked ->
                viewState = viewState.copy(isFlashEnabled = !viewState.isFlashEnabled)

            // The screen must send ActionInvoked after it goes back, or the replayed action would
            // run again for a new collector.
            ScannerViewEvent.OnCancelButtonClicked -> viewAction = ScannerViewAction.Back
            // Clears the consumed action so the screen does not act on it again.
            ScannerViewEvent.ActionInvoked -> viewAction = null
            is ScannerViewEvent.OnDismissDialogClicked -> {
                // The dialog is cleared in both branches, whichever way the dismissal goes.
                viewState = viewState.copy(dialogType = null)
                if (event.needCloseScannerScreenAfterDialogDismiss) {
                    viewAction = ScannerViewAction.Back
                } else {
                    // Scanning starts again, so the user can try another code.
                    viewState = viewState.copy(
                        isScanningEnabled = true,
                        scannerState = ScannerState.Init,
                    )
                }
            }

            is ScannerViewEvent.OnInitCameraErrorCaught -> {
                // Only the dialog changes; isScanningEnabled and scannerState keep their values.
                viewState = viewState.copy(
                    dialogType = when (event.error) {
                        is BackCameraNotFound -> ScannerDialogType.BACK_CAMERA_NOT_FOUND
                        is NoAvailableCamera -> ScannerDialogType.NO_AVAILABLE_CAMERA
                        else -> ScannerDialogType.UNKNOWN_ERROR
                    },
                )
            }
        }
    }

    private fun handleQrCode(code: String) {
        // A plain prefix test on the raw text. A code whose text does not begin with BASE_URL
        // exactly is rejected before parsing.
        if (!code.startsWith(Constants.BASE_URL)) {
            showInappropriateQrCode()
            return
        }
        val uri = Uri.parse(code)
        // Takes the first segment that equals one of the three names. For example, in
        // /logbook/document/5 the section is logbook and the id becomes "document".
        val section = uri.pathSegments.firstOrNull { it == DOCUMENT || it == LOGBOOK || it == CHECKLIST }
        val action = when (section) {
            DOCUMENT ->
                uri.pathParam(DOCUMENT)?.let { ScannerViewAction.OpenDocument(documentId = it) }

            // getQueryParameters returns an empty list when the key is missing. For example,
            // .../logbook/42?autofill-group-id=a&autofill-group-id=b gives logbookId "42" and
            // autofillGroupId "a".
            LOGBOOK -> uri.pathParam(LOGBOOK)?.let {
                ScannerViewAction.OpenEntriesCommonListScreen(
                    logbookId = it,
                    autofillGroupId = uri.getQueryParameters(AUTOFILL_GROUP_ID).firstOrNull(),
                )
            }

            // Same shape as the logbook case, producing an action that opens the checklist tasks
            // screen.
            CHECKLIST -> uri.pathParam(CHECKLIST)?.let {
                ScannerViewAction.OpenChecklistTasksScreen(
                    checklistId = it,
                    autofillGroupId = uri.getQueryParameters(AUTOFILL_GROUP_ID).firstOrNull(),
                )
            }

            else -> {
                // No section name found in the path, so the code is reported as inappropriate.
                showInappropriateQrCode()
                return
            }
        }
        // A known link without its id is reported as inappropriate.
        if (action == null) {
            showInappropriateQrCode()
            return
        }
        // The action is set first and then scanning stops. Scanning stays off until a dialog
        // dismissal turns it back on.
        viewAction = action
        viewState = viewState.copy(isScanningEnabled = false, scannerState = ScannerState.Caught)
    }

    /**
     * Stops scanning, so codes the camera keeps seeing behind the dialog are dropped until it is
     * dismissed.
     */
    private fun showInappropriateQrCode() {
        viewState = viewState.copy(
            isScanningEnabled = false,
            scannerState = ScannerState.Error,
            dialogType = ScannerDialogType.INAPPROPRIATE_QR_CODE,
        )
    }

    /**
     * The path segment that follows [name], e.g. "42" for `.../logbook/42/edit`.
     */
    private fun Uri.pathParam(name: String): String? {
        // indexOf finds the first occurrence of the name. For .../logbook/42/edit the index is 0
        // and the result is "42". For a path ending in /logbook, getOrNull(1) gives null, so the
        // link is rejected.
        val index = pathSegments.indexOf(name)
        return if (index < 0) null else pathSegments.getOrNull(index + 1)
    }
}
