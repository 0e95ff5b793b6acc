/*
 * Carries a task item plus logbook references, module type, formatted deadline, timer action and
 * timer field id.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModuleType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType

/**
 * Overridden properties go to ItemModel in its own parameter order, where completionCriterias
 * comes after date; the nullable logbook ids and time differences may be absent.
 */
data class TimerTaskModel(
    override val taskId: String,
    val logbookId: String?,
    val logbookEntryId: String?,
    val logbookStageEntryId: String?,
    val moduleType: TaskModuleType?,
    val logbookTitle: String,
    override val sectionType: String,
    override val completionCriterias: String?,
    override val title: String,
    override val itemType: TaskItemType,
    override val date: String,
    val formattedDeadlineDate: String,
    val createdAtTimeDifference: Int?,
    val wentOffTimeDifference: Int?,
    val action: TimerActionType?,
    val timerFieldId: String,
    override val taskInfo: List<TaskInfo>?,
) : ItemModel(taskId, sectionType, title, itemType, date, completionCriterias, taskInfo)
