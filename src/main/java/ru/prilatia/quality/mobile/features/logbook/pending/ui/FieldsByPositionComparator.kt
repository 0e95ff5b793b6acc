/*
 * Orders form fields by their structure position, casting both arguments to FieldsEditForm.Field,
 * so any other element type throws ClassCastException.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

class FieldsByPositionComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val field1 = o1 as FieldsEditForm.Field
        val field2 = o2 as FieldsEditForm.Field
        return compareValues(field1.structure.position, field2.structure.position)
    }
}
