/*
 * Holds one option of a list field, with its id, name and sortOrder.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class ChecklistListOptionStructure(
    val id: String,
    val name: String,
    val sortOrder: Long,
)
