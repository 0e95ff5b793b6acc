/*
 * Represents a corrective action as a checklist task whose date is required rather than nullable,
 * and whose actionId becomes the inherited id.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType

/**
 * checkName is held only here. The parent receives actionId as its id, so a model with actionId
 * "a1" reports id "a1".
 */
data class CorrectiveActionTaskModel(
    override val taskId: String,
    override val sectionType: String,
    override val title: String,
    override val itemType: TaskItemType = TaskItemType.CHECKLIST,
    override val date: String,
    override val completionCriterias: String?,
    override val taskInfo: List<TaskInfo>?,
    val checkName: String,
    val actionId: String,
) : ChecklistTaskModel(
    taskId = taskId,
    sectionType = sectionType,
    title = title,
    itemType = itemType,
    date = date,
    completionCriterias = completionCriterias,
    taskInfo = taskInfo,
    id = actionId
)
