/*
 * Models a logbook task that is still incomplete. It adds a time difference, a next stage id and
 * an entry id, and passes the shared logbook fields unchanged to LogbookTaskModel.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * inherited overrides; itemType becomes LOGBOOK when omitted.
 */
data class IncompleteTaskModel(
    override val taskId: String,
    override val sectionType: String,
    override val title: String,
    override val itemType: TaskItemType = TaskItemType.LOGBOOK,
    override val logbookId: String,
    override val date: String,
    override val completionCriterias: String?,
    override val taskInfo: List<TaskInfo>?,
    val timeDifference: Int?,
    val nextStageId: String,
    val entryId: String
) : LogbookTaskModel(
    taskId = taskId,
    logbookId = logbookId,
    sectionType = sectionType,
    title = title,
    itemType = itemType,
    date = date,
    completionCriterias = completionCriterias,
    taskInfo = taskInfo
)
