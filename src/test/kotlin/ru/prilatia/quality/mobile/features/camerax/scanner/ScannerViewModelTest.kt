/*
 * Feeds scanned strings to a fresh ScannerViewModel and checks the navigation action and view
 * state that result. Links under the app's base URL become document, logbook or checklist actions
 * and leave the scanner stopped in the caught state. A code from another host sets no action and
 * raises the inappropriate-code dialog, and dismissing that dialog resets the state.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.ScannerViewModel
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewAction
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewEvent
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewState
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewState.ScannerDialogType
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewState.ScannerState

@RunWith(RobolectricTestRunner::class)
class ScannerViewModelTest {

    /**
     * Each call builds a new view model, so nothing from an earlier scan carries over. The scan is
     * the only event sent before the asserts.
     */
    private fun scan(code: String) = ScannerViewModel().apply {
        obtainEvent(ScannerViewEvent.OnQrCodeScanned(code))
    }

    @Test
    fun ownLinksOpenTheirDocumentLogbookOrChecklist() {
        val base = Constants.BASE_URL
        // A checklist link without a query gives null as its second argument. The logbook link
        // passes its autofill-group-id value, g1, as the second argument.
        val cases = mapOf(
            "$base/mobile/document/d1" to ScannerViewAction.OpenDocument("d1"),
            "$base/mobile/logbook/l1/edit?autofill-group-id=g1" to
                ScannerViewAction.OpenEntriesCommonListScreen("l1", "g1"),
            "$base/mobile/checklist/c1/edit" to ScannerViewAction.OpenChecklistTasksScreen("c1", null),
        )
        // The scanned link is also the assertion message, so a failing case names the link that
        // broke.
        cases.forEach { (code, action) ->
            val vm = scan(code)
            assertEquals(code, action, vm.viewAction)
            // Every recognised link leaves the same state: scanning disabled and the scanner
            // marked as caught.
            assertEquals(code, ScannerViewState(isScanningEnabled = false, scannerState = ScannerState.Caught), vm.viewState)
        }
    }

    @Test
    fun aLogbookLinkWhoseQueryNamesDocumentsStillOpensTheLogbook() {
        // The query value looks like a document reference, yet the path decides the action. The
        // value is passed through unchanged as the group id.
        val vm = scan("${Constants.BASE_URL}/mobile/logbook/l1/edit?autofill-group-id=document-7")
        assertEquals(ScannerViewAction.OpenEntriesCommonListScreen("l1", "document-7"), vm.viewAction)
    }

    @Test
    fun aForeignCodeIsReportedAndScanningResumesAfterTheDialog() {
        val vm = scan("https://elsewhere.example/mobile/document/d1")
        assertNull(vm.viewAction)
        assertEquals(
            ScannerViewState(false, ScannerState.Error, false, ScannerDialogType.INAPPROPRIATE_QR_CODE),
            vm.viewState,
        )
        // Dismissing without closing the screen returns the whole state to the default
        // ScannerViewState.
        vm.obtainEvent(ScannerViewEvent.OnDismissDialogClicked(needCloseScannerScreenAfterDialogDismiss = false))
        assertEquals(ScannerViewState(), vm.viewState)
    }
}
