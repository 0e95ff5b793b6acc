/*
 * A click handler for adding photos to a field. It sends the field's structure id and always
 * passes true as the second argument.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

internal class LogbookPhotoAdditionClick(private val onAddPhotoAdditionClick: (String, Boolean) -> Unit,
    private val field: FieldsEditForm.Field) : Function0<Unit> {
  override fun invoke() {
    onAddPhotoAdditionClick(this.field.structure.id, true)
  }
}
