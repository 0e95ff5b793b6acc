/*
 * Adapts a field-agnostic focus callback into a per-field Boolean listener that forwards the bound
 * field with each focus change.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

internal class LogbookFieldFocusChanged(
    private val onFocusChanged: (FieldsEditForm.Field, Boolean) -> Unit,
    private val field: FieldsEditForm.Field,
) : Function1<Boolean, Unit> {
    override fun invoke(
        it: Boolean,
    ) {
        onFocusChanged(
            field,
            it,
        )
    }
}
