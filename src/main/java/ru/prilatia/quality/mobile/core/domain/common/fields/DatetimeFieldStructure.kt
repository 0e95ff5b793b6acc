/*
 * Immutable datetime field model that adds an onlyDate flag to the common attributes; stageId is
 * null when omitted.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class DatetimeFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null,
    val onlyDate: Boolean,
) : FieldStructure()
