/*
 * Orders elements by their FieldStructure position. Every element must be a FieldStructure, or the
 * cast throws ClassCastException.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlin.comparisons.compareValues

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldStructure

private class FieldPositionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as FieldStructure).position,
        (b as FieldStructure).position
    )
}
