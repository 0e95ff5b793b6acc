/*
 * Immutable numeric field model that adds a decimalPlaces count to the common attributes; stageId
 * is null when omitted.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class DoubleFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null,
    val decimalPlaces: Int,
) : FieldStructure()
