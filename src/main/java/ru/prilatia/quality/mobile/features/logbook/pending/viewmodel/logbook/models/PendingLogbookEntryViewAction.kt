/*
 * Sealed set of actions, so a when over it needs no else branch.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models

import android.net.Uri

sealed class PendingLogbookEntryViewAction {
    data class OpenPhotoSharing(val imagesUrisList: List<Uri>) : PendingLogbookEntryViewAction()
    /**
     * Carries no data, so one shared singleton instance serves.
     */
    object GoBack : PendingLogbookEntryViewAction()
    data class OpenSignatureScreen(val fieldId: String) : PendingLogbookEntryViewAction()
    data class OpenImageViewer(val currentPhotoIndex: Int) : PendingLogbookEntryViewAction()
}
