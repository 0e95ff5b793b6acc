/*
 * Carries only the common FieldStructure properties and adds no settings of its own; stageId
 * defaults to null when it is not passed.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class IntegerFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null
) : FieldStructure()
