/*
 * Adds a logbook id to the common item fields and forwards the rest to ItemModel.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType

/**
 * Overrides date as a non-null String, so every logbook task has a date; being open, it can be
 * extended, as IncompleteTaskModel does.
 */
open class LogbookTaskModel(
    override val taskId: String,
    open val logbookId: String,
    override val sectionType: String,
    override val title: String,
    override val itemType: TaskItemType,
    override val date: String,
    override val completionCriterias: String?,
    override val taskInfo: List<TaskInfo>?
) : ItemModel(
    taskId = taskId,
    sectionType = sectionType,
    title = title,
    itemType = itemType,
    date = date,
    completionCriterias = completionCriterias,
    taskInfo = taskInfo
)
