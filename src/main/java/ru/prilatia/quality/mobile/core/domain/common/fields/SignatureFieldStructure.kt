/*
 * Holds a signature field's FieldStructure settings, with stageId defaulting to null when omitted
 * and an extra allowFillByAnyEmployee flag with no default.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class SignatureFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null,
    val allowFillByAnyEmployee: Boolean
) : FieldStructure()
