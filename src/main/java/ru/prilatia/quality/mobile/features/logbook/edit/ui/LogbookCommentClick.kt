/*
 * A no-argument click handler that forwards the bound field's structure id to the comment
 * callback, always passing true.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

internal class LogbookCommentClick(private val onCommentClick: (String, Boolean) -> Unit,
    private val field: FieldsEditForm.Field) : Function0<Unit> {
  override fun invoke() {
    onCommentClick(this.field.structure.id, true)
  }
}
