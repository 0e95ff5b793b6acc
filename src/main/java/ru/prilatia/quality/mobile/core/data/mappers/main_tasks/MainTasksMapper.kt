package ru.prilatia.quality.mobile.core.data.mappers.main_tasks

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.data.network.data.tasks.MainTasksResponse
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType.Companion.toValue
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.CorrectiveActionTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.TaskFieldType
import ru.prilatia.quality.mobile.core.domain.common.sections.TaskInfo
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.UsualTaskModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.LogbookTaskStatus
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType.Companion.toValue
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModuleType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType
import ru.prilatia.quality.mobile.core.misc.convertUtcToTimeZone
import ru.prilatia.quality.mobile.core.misc.getTimeDifference

/**
 * Every module maps to its own model; an unknown module string, or a known module whose payload is
 * absent, yields null.
 */
class MainTasksMapper @Inject constructor() {

    /**
     * Both section overloads reduce the enum to its string value, so one private mapping serves
     * both section types.
     */
    fun mapToItemModel(
        section: MainTaskSectionType,
        organizationTimeZone: Int,
        item: MainTasksResponse.Item
    ) = mapToItemModel(section.toValue(), organizationTimeZone, item)

    fun mapToItemModel(
        section: ChecklistTaskSectionType,
        organizationTimeZone: Int,
        item: MainTasksResponse.Item
    ) = mapToItemModel(section.toValue(), organizationTimeZone, item)

    private fun mapToItemModel(
        section: String,
        organizationTimeZone: Int,
        item: MainTasksResponse.Item
    ): ItemModel? {
        // Computed once for the modules that keep the caller's section; missing or unconvertible
        // dates become empty strings.
        val due = item.endDate.convertUtcToTimeZone(organizationTimeZone) ?: ""
        val startDate = item.startDate.convertUtcToTimeZone(organizationTimeZone) ?: ""
        // Module names are matched exactly; any other value maps to null.
        return when (item.module) {
            "timer" -> {
                val timerPayload = item.payload?.timer
                if (timerPayload != null) {
                    // A null stageInfo leaves fields null rather than an empty list; runTime and
                    // stopTime are measured from the raw start and end timestamps.
                    TimerTaskModel(
                        taskId = item.id,
                        logbookId = timerPayload.logbookId,
                        entryId = timerPayload.logbookEntryId,
                        stageId = timerPayload.nextStageId,
                        moduleType = TaskModuleType.fromValue(item.module),
                        logbookTitle = timerPayload.logbookTitle,
                        section = section,
                        recurrence = null,
                        taskTitle = item.title,
                        taskType = TaskItemType.LOGBOOK,
                        dueTitle = item.endDate ?: "",
                        dueDate = due,
                        runTime = item.startDate?.getTimeDifference(),
                        stopTime = item.endDate?.getTimeDifference(),
                        timerAction = TimerActionType.fromValue(timerPayload.action),
                        timerFieldId = timerPayload.timerFieldId,
                        fields = timerPayload.stageInfo?.map { stage ->
                            TaskInfo(
                                isEvent = false,
                                stageTitle = stage.stageTitle,
                                fields = stage.fields.map { field ->
                                    TaskInfo.FieldInfo(
                                        name = field.name,
                                        type = TaskFieldType.fromValue(field.type),
                                        value = field.value
                                    )
                                }
                            )
                        }
                    )
                } else {
                    null
                }
            }

            "logbook" -> {
                val requiredField = item.payload?.logbook
                if (requiredField != null) {
                    val taskSectionType = LogbookTaskStatus.fromValue(item.status)?.let { status ->
                        when (status) {
                            LogbookTaskStatus.DONE -> null
                            LogbookTaskStatus.TODO -> MainTaskSectionType.TODAY.toValue()
                            LogbookTaskStatus.OVERDUE -> MainTaskSectionType.OVERDUE.toValue()
                        }
                    } ?: ""
                    // Only the first completion criterion is shown. For example, field "Temp" with
                    // values A and B gives "Temp: A, B", using joinToString's default ", ". No
                    // criteria gives null.
                    val requiredValue = requiredField.completionCriterias.firstOrNull()?.let { criteria ->
                        "${criteria.fieldName}: ${criteria.requiredValue.dataList.joinToString { it.name }}"
                    }
                    // Unlike the other modules, both dates here are converted with the extra flag
                    // set to !allDay, so all-day tasks pass false.
                    UsualTaskModel(
                        taskId = item.id,
                        logbookId = requiredField.logbookId,
                        taskTitle = item.title,
                        taskType = TaskItemType.LOGBOOK,
                        section = taskSectionType,
                        dueDate = item.endDate.convertUtcToTimeZone(organizationTimeZone, !item.allDay) ?: "",
                        requiredValue = requiredValue,
                        recurrence = null,
                        logbookTitle = requiredField.logbookTitle,
                        status = LogbookTaskStatus.fromValue(item.status),
                        isAllDay = item.allDay,
                        startDate = item.startDate.convertUtcToTimeZone(organizationTimeZone, !item.allDay) ?: ""
                    )
                } else {
                    null
                }
            }

            "corrective_action" -> {
                val correctiveActionField = item.payload?.correctiveAction
                if (correctiveActionField != null) {
                    // Corrective actions keep the caller's section; dueTitle stays null and only
                    // the converted end date is shown.
                    CorrectiveActionTaskModel(
                        actionId = correctiveActionField.actionId,
                        section = section,
                        taskId = item.id,
                        taskTitle = item.title,
                        taskType = TaskItemType.CORRECTIVE_ACTION,
                        dueTitle = null,
                        dueDate = due,
                        recurrence = null,
                        checkTitle = correctiveActionField.checkTitle
                    )
                } else {
                    null
                }
            }

            "logbook_stage" -> {
                // dueTitle takes the converted start date and dueDate stays null. entryId comes
                // from the payload, not from the task id.
                val logbookStageField = item.payload?.logbookStage
                if (logbookStageField != null) {
                    // Incomplete stages are grouped by the type of their next stage
                    IncompleteTaskModel(
                        entryId = logbookStageField.logbookEntryId,
                        nextStageType = logbookStageField.nextStageType,
                        taskTitle = logbookStageField.logbookTitle,
                        taskType = TaskItemType.LOGBOOK,
                        logbookId = logbookStageField.logbookId,
                        dueTitle = startDate,
                        dueDate = null,
                        events = logbookStageField.stageInfo?.map { stage ->
                            TaskInfo(
                                isEvent = false,
                                stageTitle = stage.stageTitle,
                                fields = stage.fields.map { field ->
                                    TaskInfo.FieldInfo(
                                        name = field.name,
                                        type = TaskFieldType.fromValue(field.type),
                                        value = field.value
                                    )
                                }
                            )
                        },
                        timeAgo = item.startDate?.getTimeDifference(),
                        stageId = logbookStageField.nextStageId,
                        taskId = item.id,
                    )
                } else {
                    null
                }
            }

            "checklist" -> {
                val checklistField = item.payload?.checklist
                if (checklistField != null) {
                    // goalCheckTitle is filled with the payload's checkId, not a title field.
                    ChecklistTaskModel(
                        taskTitle = item.title,
                        taskId = item.id,
                        section = section,
                        dueTitle = null,
                        dueDate = due,
                        recurrence = null,
                        goalCheckTitle = checklistField.checkId,
                        taskType = TaskItemType.CHECKLIST
                    )
                } else {
                    null
                }
            }

            "checklist_stage" -> {
                val checkListStage = item.payload?.checklistStage
                if (checkListStage != null) {
                    // Here entryId is the task id itself, and the next stage type also serves as
                    // stageTitle. The converted start date goes into dueDate, and a null stageInfo
                    // leaves events null.
                    IncompleteChecklistTaskModel(
                        entryId = item.id,
                        nextStageType = checkListStage.nextStageType,
                        dueDate = startDate,
                        dueTitle = null,
                        events = checkListStage.stageInfo?.map { stage ->
                            TaskInfo(
                                isEvent = false,
                                stageTitle = stage.stageTitle,
                                fields = stage.fields.map { field ->
                                    TaskInfo.FieldInfo(
                                        name = field.name,
                                        type = TaskFieldType.fromValue(field.type),
                                        value = field.value
                                    )
                                }
                            )
                        },
                        goalCheckTitle = checkListStage.checkId,
                        timeAgo = item.startDate?.getTimeDifference(),
                        stageId = checkListStage.nextStageId,
                        taskTitle = item.title,
                        taskType = TaskItemType.CHECKLIST,
                        stageTitle = checkListStage.nextStageType,
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
