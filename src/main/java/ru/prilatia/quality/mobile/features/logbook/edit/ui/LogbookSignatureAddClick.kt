/*
 * Sends the signature field's structure id to the add-signature callback. A bound field that is
 * not a SignatureField throws ClassCastException when clicked.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

internal class LogbookSignatureAddClick(
    private val onAddSignatureClick: (String) -> Unit,
    private val field: FieldsEditForm.Field,
) : Function0<Unit> {
    override fun invoke(
    ) {
        onAddSignatureClick(
            (field as FieldsEditForm.SignatureField).structure.id
        )
    }
}
