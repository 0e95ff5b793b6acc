/*
 * Sealed base for field models, so `when` over subclasses can be exhaustive; subclasses may narrow
 * the nullable description to String.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

sealed class FieldStructure {
    abstract val id: String
    abstract val name: String
    abstract val type: FieldType
    abstract val required: Boolean
    abstract val position: Long
    abstract val description: String?
    abstract val stageId: String?
    abstract val isDisabled: Boolean
}
