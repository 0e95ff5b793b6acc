/*
 * Adds a multiple flag and a non-null list of ListOptionStructure entries, each with id, name and
 * sortOrder, to the common FieldStructure properties.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class ListFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null,
    val multiple: Boolean,
    val options: List<ListOptionStructure>
) : FieldStructure()
