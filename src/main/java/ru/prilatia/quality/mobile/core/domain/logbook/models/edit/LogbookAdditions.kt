package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

/**
 * Доп информация для заполнения, т.е. фотки и коммент.
 */
data class LogbookAdditions(
    /**
     * Key - id is LocalImage
     * Value - id for editForm
     */
    val additionalPhotosIdsMap: Map<String, String> = emptyMap(),
    val comment: String? = null
)
