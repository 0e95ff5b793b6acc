/*
 * Specializes SectionV2 for ItemModel lists and derives the base type string from a
 * MainTaskSectionType through toValue.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType.Companion.toValue

/**
 * Collapsed by default, unlike SectionV2, whose isExpanded defaults to true.
 */
data class MainTaskSectionV2(
    val mainTaskSectionType: MainTaskSectionType,
    override val textId: Int,
    override val iconId: Int,
    override val items: List<ItemModel>,
    override val isExpanded: Boolean = false
) : SectionV2<ItemModel>(
    type = mainTaskSectionType.toValue(),
    items = items,
    textId = textId,
    iconId = iconId,
    isExpanded = isExpanded
)
