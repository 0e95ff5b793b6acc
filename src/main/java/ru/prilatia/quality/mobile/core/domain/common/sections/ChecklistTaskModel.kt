/*
 * Models a checklist task item: the shared task fields pass unchanged to ItemModel, and the id is
 * kept here.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType

/**
 * The class and its id are open so subclasses can extend it, and itemType defaults to CHECKLIST.
 */
open class ChecklistTaskModel(
    override val taskId: String,
    override val sectionType: String,
    override val title: String,
    override val itemType: TaskItemType = TaskItemType.CHECKLIST,
    override val date: String?,
    override val completionCriterias: String?,
    override val taskInfo: List<TaskInfo>?,
    open val id: String,
) : ItemModel(
    taskId,
    sectionType,
    title,
    itemType,
    date,
    completionCriterias,
    taskInfo
)
