/*
 * Commands the logbook edit screen emits for navigation and screen changes, as a sealed set so a
 * `when` over them can cover every case without an else branch.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

sealed class LogbookEditViewAction {
    object Back : LogbookEditViewAction()
    data class OpenCamera(val allAvailablePhotosCount: Int) : LogbookEditViewAction()
    data class OpenImageViewer(val currentPhotoIndex: Int, val onlyRead: Boolean) :
        LogbookEditViewAction()

    data class OpenWebView(
        val appBarTitle: String,
        val logbookId: String,
    ) : LogbookEditViewAction()

    data class OpenSignatureScreen(val fieldId: String, val readOnly: Boolean) :
        LogbookEditViewAction()

    /**
     * Asks for the screen to be rebuilt for the given logbook; the autofill group id may be null.
     */
    data class ReopenScreen(
        val logbookId: String,
        val autofillGroupId: String?,
        val allowLogbookUpdate: Boolean
    ) : LogbookEditViewAction()
}
