/*
 * Declares the closed set of user actions on a pending logbook entry screen; because the hierarchy
 * is sealed, a when over these events can be exhaustive.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models

sealed class PendingLogbookEntryViewEvent {

    object OnCommentClick : PendingLogbookEntryViewEvent()

    object OnDismissBottomSheet : PendingLogbookEntryViewEvent()

    /**
     * Carries both the field id and the photo's position in that field, so one event type serves
     * every photo field.
     */
    data class OnPhotoClicked(
        val fieldId: String,
        val photoIndex: Int,
    ) : PendingLogbookEntryViewEvent()

    /**
     * Unlike OnPhotoClicked, it has no field id, only an index.
     */
    data class OnAdditionPhotoClicked(val photoIndex: Int) : PendingLogbookEntryViewEvent()

    object OnAddPhotoAdditionClicked : PendingLogbookEntryViewEvent()

    object OnSharePhotoClicked : PendingLogbookEntryViewEvent()

    data class OnSignatureClicked(
        val fieldId: String,
    ) : PendingLogbookEntryViewEvent()

    object OnDeleteClicked : PendingLogbookEntryViewEvent()

    object OnCancelDeletionClicked : PendingLogbookEntryViewEvent()

    object OnConfirmDeletionClicked : PendingLogbookEntryViewEvent()

    object OnCancelClicked : PendingLogbookEntryViewEvent()

    object ActionInvoked : PendingLogbookEntryViewEvent()
}
