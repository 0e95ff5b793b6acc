/*
 * Holds one ordinary logbook task. The eight shared fields go up to the LogbookTaskModel
 * constructor, while the logbook title, status, all-day flag and start date exist only here.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.LogbookTaskStatus
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType

/**
 * As a data class, its equals, hashCode and copy cover all twelve constructor properties,
 * including the overridden ones.
 */
data class UsualTaskModel(
    override val taskId: String,
    override val logbookId: String,
    override val title: String,
    override val itemType: TaskItemType,
    override val sectionType: String,
    override val date: String,
    override val completionCriterias: String?,
    override val taskInfo: List<TaskInfo>?,
    val logbookTitle: String,
    val status: LogbookTaskStatus,
    val allDay: Boolean,
    val startDate: String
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
