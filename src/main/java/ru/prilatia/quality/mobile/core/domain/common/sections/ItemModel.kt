/*
 * Sealed root that every task item shown in a section extends, so a when over its subclasses can
 * be exhaustive.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType

/**
 * Subclasses may narrow date; LogbookTaskModel makes it non-null.
 */
sealed class ItemModel(
    open val taskId: String,
    open val sectionType: String,
    open val title: String,
    open val itemType: TaskItemType,
    open val date: String? = "null",
    open val completionCriterias: String?,
    open val taskInfo:  List<TaskInfo>?
)
