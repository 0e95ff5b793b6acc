/*
 * Data model for a photo field that fills in every FieldStructure property and adds a
 * canUseGallery flag; only stageId has a default, null.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class PhotoFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null,
    val canUseGallery: Boolean,
) : FieldStructure()
