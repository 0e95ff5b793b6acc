/*
 * Reloads a signature photo, tagged as PhotoAddedFrom.SIGNATURE, using the field id and the mobile
 * image id. When mobileImageId is null, an empty string is passed instead; the field must be a
 * SignatureField.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

internal class LogbookSignaturePhotoReload(private val onReloadPhotoClicked: (String, String,
    PhotoAddedFrom) -> Unit, private val field: FieldsEditForm.Field) : Function0<Unit> {
  override fun invoke() {
    onReloadPhotoClicked(( this.field as FieldsEditForm.SignatureField).structure.id,
        ( (this.field as FieldsEditForm.SignatureField).signatureData.mobileImageId ?:
        ""), PhotoAddedFrom.SIGNATURE)
  }
}
