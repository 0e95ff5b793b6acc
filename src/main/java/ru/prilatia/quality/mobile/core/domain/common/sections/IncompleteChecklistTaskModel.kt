/*
 * Represents a checklist task that is not yet complete. It adds a time difference and the id and
 * type of the next stage to the inherited checklist fields.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType

/**
 * Overrides id and passes the same value to the parent. timeDifference may be null, while
 * nextStageId and nextStageType must be given.
 */
data class IncompleteChecklistTaskModel(
    override val taskId: String,
    override val sectionType: String,
    override val title: String,
    override val itemType: TaskItemType = TaskItemType.CHECKLIST,
    override val date: String?,
    override val completionCriterias: String?,
    override val taskInfo: List<TaskInfo>?,
    override val id: String,
    val timeDifference: Int?,
    val nextStageId: String,
    val nextStageType: String,
) : ChecklistTaskModel(
    taskId = taskId,
    sectionType = sectionType,
    title = title,
    itemType = itemType,
    date = date,
    completionCriterias = completionCriterias,
    taskInfo = taskInfo,
    id = id
)
