package ru.prilatia.quality.mobile.core.domain.common.fields

/**
 * Not a data class, so options with equal id and name are still unequal.
 */
class ListOptionStructure(
    /**
     * ID варианта в списке
     */
    val id: String,

    /**
     * Название варианта в списке
     */
    val name: String,

    /**
     * Порядок сортировки в списке
     */
    val sortOrder: Long
)
