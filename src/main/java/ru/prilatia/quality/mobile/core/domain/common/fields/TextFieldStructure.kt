/*
 * Holds a text field's FieldStructure settings and derives a display label from them.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class TextFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null
) : FieldStructure() {
    /**
     * Recomputed on each read; the asterisk appears only for required, enabled fields: "Notes"
     * required and enabled gives "Notes*", disabled gives "Notes".
     */
    val displayName: String
        get() = name + if (required && !isDisabled) "*" else ""
}
