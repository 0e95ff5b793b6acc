/*
 * Sends the signature field's id and its isDisabled flag to the click callback. The field is cast
 * on each click, so a non-signature field throws.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

internal class LogbookSignatureClick(private val onSignatureClick: (String, Boolean) -> Unit,
    private val field: FieldsEditForm.Field) : Function0<Unit> {
  override fun invoke() {
    onSignatureClick(( this.field as FieldsEditForm.SignatureField).structure.id,
        ( this.field as FieldsEditForm.SignatureField).structure.isDisabled)
  }
}
