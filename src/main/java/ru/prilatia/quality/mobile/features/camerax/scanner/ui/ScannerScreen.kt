/*
 * Hosts the scanner screen: it feeds the view model's state to the camera view, shows an error or
 * info dialog when the state carries one, and carries out one-off navigation actions. User input
 * and camera results travel one way, from callbacks into view model events, and results come back
 * as state or actions. Each dialog's dismiss tells the view model whether the screen should close
 * afterwards. After an action arrives, the composable first reports it as invoked and then
 * performs the matching navigation.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.ScannerViewModel
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewAction
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewEvent
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewState
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.navigation.navigateToChecklistTasksBranchingScreen
import ru.prilatia.quality.mobile.features.dashboard.library.navigation.navigateToLibrary
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.LogbookEntriesEntryPoint
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.navigateToLogbookEntriesCommonListScreen

/**
 * Gets its view model from Hilt by default, so callers normally pass only the navigation
 * controller.
 */
@Composable
fun ScannerRoute(
    navController: NavController,
    viewModel: ScannerViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so state updates are not applied while the screen is below
    // the started state.
    val viewStates by viewModel.viewStates().collectAsStateWithLifecycle()

    // The view does no logic of its own: flash, cancel, scanned codes and camera-start errors each
    // become one view model event.
    ScannerView(
        modifier = Modifier.testTag("ScannerScreenTestTags.Root"),
        state = viewStates,
        onFlashClick = { viewModel.obtainEvent(event = ScannerViewEvent.OnFlashClicked) },
        onCancel = { viewModel.obtainEvent(event = ScannerViewEvent.OnCancelButtonClicked) },
        onQrCodeScanned = { viewModel.obtainEvent(event = ScannerViewEvent.OnQrCodeScanned(code = it)) },
        onInitCameraError = { viewModel.obtainEvent(event = ScannerViewEvent.OnInitCameraErrorCaught(error = it)) },
    )

    // A null dialog type means no dialog is shown; the dialog is drawn over the scanner rather
    // than replacing it.
    viewStates.dialogType?.let { dialogType ->
        when (dialogType) {
            // Dismissing this dialog passes false, so the screen is not asked to close.
            ScannerViewState.ScannerDialogType.BACK_CAMERA_NOT_FOUND -> {
                OneButtonDialog(
                    stringResource(R.string.scanner_attention_title),
                    stringResource(R.string.scanner_error_no_available_back_camera),
                    onDismiss = {
                        viewModel.obtainEvent(
                            event = ScannerViewEvent.OnDismissDialogClicked(
                                needCloseScannerScreenAfterDialogDismiss = false,
                            ),
                        )
                    },
                )
            }

            // With no camera at all, dismissal passes true, asking the view model to close the
            // scanner screen.
            ScannerViewState.ScannerDialogType.NO_AVAILABLE_CAMERA -> {
                OneButtonDialog(
                    stringResource(R.string.scanner_error_title),
                    stringResource(R.string.scanner_error_no_available_camera),
                    onDismiss = {
                        viewModel.obtainEvent(
                            event = ScannerViewEvent.OnDismissDialogClicked(
                                needCloseScannerScreenAfterDialogDismiss = true,
                            ),
                        )
                    },
                )
            }

            // Unknown errors are treated like a missing camera: dismissal asks for the screen to
            // close.
            ScannerViewState.ScannerDialogType.UNKNOWN_ERROR -> {
                OneButtonDialog(
                    stringResource(R.string.scanner_error_title),
                    stringResource(R.string.scanner_unknown_error),
                    onDismiss = {
                        viewModel.obtainEvent(
                            event = ScannerViewEvent.OnDismissDialogClicked(
                                needCloseScannerScreenAfterDialogDismiss = true,
                            ),
                        )
                    },
                )
            }

            // An unsuitable code passes false on dismiss, so the scanner screen is not asked to
            // close.
            ScannerViewState.ScannerDialogType.INAPPROPRIATE_QR_CODE -> {
                OneButtonDialog(
                    stringResource(R.string.main_unknown_qr_title),
                    stringResource(R.string.main_unknown_qr_description),
                    onDismiss = {
                        viewModel.obtainEvent(
                            event = ScannerViewEvent.OnDismissDialogClicked(
                                needCloseScannerScreenAfterDialogDismiss = false,
                            ),
                        )
                    },
                )
            }
        }
    }

    // Starts from null, so nothing is navigated until the view model emits an action.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(null)

    // Keyed on the action value, the effect runs again only when a different action value is
    // collected.
    LaunchedEffect(key1 = viewAction) {
        viewAction?.let {
            // Reports the action as handled to the view model before navigating.
            viewModel.obtainEvent(event = ScannerViewEvent.ActionInvoked)
            when (it) {
                is ScannerViewAction.OpenEntriesCommonListScreen -> navController.navigateToLogbookEntriesCommonListScreen(
                    logbookId = it.logbookId,
                    autofillGroupId = it.autofillGroupId,
                    allowUpdate = true,
                    entryPoint = LogbookEntriesEntryPoint.SCANNER,
                )

                is ScannerViewAction.OpenChecklistTasksScreen -> navController.navigateToChecklistTasksBranchingScreen(
                    templateId = it.checklistId,
                    autofillGroupId = it.autofillGroupId,
                )

                // Navigates up one level from the scanner.
                ScannerViewAction.Back -> navController.navigateUp()

                is ScannerViewAction.OpenDocument -> {
                    // The library opens with the back stack popped up to the graph's start
                    // destination. The start destination itself stays because the pop is not
                    // inclusive.
                    navController.navigateToLibrary(
                        documentId = it.documentId,
                        navOptions = navOptions {
                            // Built per call from the current graph, so it follows whatever start
                            // destination the graph has at that moment.
                            popUpTo(id = navController.graph.findStartDestination().id)
                        },
                    )
                }
            }
        }
    }
}
