/*
 * Holds a photo checklist field: the shared ChecklistFieldStructure properties plus a
 * canUseGallery flag.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

/**
 * Unlike the list and text structures, it has no weightData.
 */
data class ChecklistPhotoFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    val canUseGallery: Boolean,
) : ChecklistFieldStructure()
