/*
 * Closed set of events for the logbook edit screen: payload-carrying ones are data classes
 * compared by value, and payload-free ones are singleton objects. Because the class is sealed, a
 * `when` over it can be exhaustive without an else branch, so a new subtype must be handled
 * wherever such a `when` exists.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

import android.net.Uri
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

/**
 * События viewModel
 */
sealed class LogbookEditViewEvent{

    data class OnSendLogbookFormClicked(val allowCreateNewEntry: Boolean): LogbookEditViewEvent()

    data class OnCommentTextChanged(val text: String): LogbookEditViewEvent()

    /**
     * A payload-free event is a single shared instance, so a `when` branch or equality check
     * matches it by identity, not by fields.
     */
    object OnSaveCommentClicked: LogbookEditViewEvent()

    object OnDeleteCommentDataClicked: LogbookEditViewEvent()

    object OnSavePhotoAdditionsClicked: LogbookEditViewEvent()

    data class OnFieldUpdate(val updateField: FieldsEditForm.Field): LogbookEditViewEvent()

    data class OnFieldFocusChanged(val field: FieldsEditForm.Field, val isFocused: Boolean): LogbookEditViewEvent()

    /**
     * Unlike the camera, photo and signature events, the field id is nullable here and in
     * OnCommentClicked, so handlers must cope with a missing id.
     */
    data class OnAddPhotoAdditionClicked(val fieldId: String?, val readOnly: Boolean): LogbookEditViewEvent()

    object OnDeleteAdditionalPhotosClicked: LogbookEditViewEvent()

    data class OnCommentClicked(val fieldId: String?, val readOnly: Boolean): LogbookEditViewEvent()

    data class OnDismissDialogClicked(val needBackToMainScreen: Boolean): LogbookEditViewEvent()

    object OnFormSent: LogbookEditViewEvent()

    data class OnCameraClicked(val fieldId: String, val from: PhotoAddedFrom): LogbookEditViewEvent()

    /**
     * Identifies the photo by its position, while OnReloadPhotoClicked identifies it by a string
     * id.
     */
    data class OnPhotoClicked(val fieldId: String, val photoIndex: Int, val from: PhotoAddedFrom): LogbookEditViewEvent()

    data class OnReloadPhotoClicked(val fieldId: String, val photoId: String, val from: PhotoAddedFrom): LogbookEditViewEvent()

    data class OnSignatureClicked(val fieldId: String, val isFieldDisabled: Boolean): LogbookEditViewEvent()

    data class OnAddPhotoClicked(val fieldId: String, val from: PhotoAddedFrom): LogbookEditViewEvent()
    data class OnAddSignatureClicked(val fieldId: String): LogbookEditViewEvent()
    /**
     * Delivers several Uris in one event, and the list type does not rule out an empty list.
     */
    data class OnPhotoLoaded(val fieldId: String, val photoUris: List<Uri>, val from: PhotoAddedFrom): LogbookEditViewEvent()

    object ActionInvoked: LogbookEditViewEvent()

    object OnCancelClicked: LogbookEditViewEvent()

    object OnLogbookViewClicked: LogbookEditViewEvent()

    object ScreenResumed: LogbookEditViewEvent()

    object ScreenPaused: LogbookEditViewEvent()

    object GetPhotosFromImageViewer: LogbookEditViewEvent()

    object GetPhotosFromCamera: LogbookEditViewEvent()

    object GetSignatureImage: LogbookEditViewEvent()

    object OnDismissBottomSheet: LogbookEditViewEvent()

    object OnLeaveScreenConfirmed : LogbookEditViewEvent()

    object OnValidationFailed : LogbookEditViewEvent()
}
