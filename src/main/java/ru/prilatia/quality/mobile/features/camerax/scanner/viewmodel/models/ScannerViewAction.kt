/*
 * Closed set of scanner screen outcomes: going back, or opening a checklist, a logbook's entry
 * list or a document by its id.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models

sealed class ScannerViewAction {

    object Back : ScannerViewAction()

    data class OpenChecklistTasksScreen(val checklistId: String, val autofillGroupId: String?) : ScannerViewAction()
    data class OpenEntriesCommonListScreen(val logbookId: String, val autofillGroupId: String?) : ScannerViewAction()
    data class OpenDocument(val documentId: String) : ScannerViewAction()
}
