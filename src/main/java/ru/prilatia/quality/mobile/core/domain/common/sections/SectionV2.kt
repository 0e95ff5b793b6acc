package ru.prilatia.quality.mobile.core.domain.common.sections

/**
 *  Класс, описывающий секцию списка заданий
 */
open class SectionV2<T : ItemModel>(
    val type: String,
    open val items: List<T>,
    open val textId: Int,
    open val iconId: Int,
    open val isExpanded: Boolean = true
)
