/*
 * Turns raw task items from the main tasks response into typed domain task models for display
 * sections. The two public overloads take either a main-task or a checklist-task section enum,
 * turn it into its string value and pass it to one private mapper, which dispatches on the item's
 * module string. Each module reads its own payload sub-object. If that object is absent, or the
 * module is not one of the six handled, the result is null, so callers get nullable models. Dates
 * are shifted into the organization's time zone, and failed conversions become empty strings.
 */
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

class MainTasksMapper @Inject constructor() {

    /**
     * The section value comes from MainTaskSectionType. The return type is inferred as nullable
     * from the shared mapper.
     */
    fun mapToItemModel(
        section: MainTaskSectionType,
        organizationTimeZone: Int,
        item: MainTasksResponse.Item
    ) = mapToItemModel(section.toValue(), organizationTimeZone, item)

    /**
     * This follows the same path for checklist sections. The two overloads differ only in whose
     * toValue supplies the section string.
     */
    fun mapToItemModel(
        section: ChecklistTaskSectionType,
        organizationTimeZone: Int,
        item: MainTasksResponse.Item
    ) = mapToItemModel(section.toValue(), organizationTimeZone, item)

    /**
     * Each branch builds a different ItemModel subtype. Some branches ignore the section argument
     * and derive the section from the item itself.
     */
    private fun mapToItemModel(
        section: String,
        organizationTimeZone: Int,
        item: MainTasksResponse.Item
    ): ItemModel? {
        // Both converted dates are computed before the module is known, so branches that do not
        // need them simply leave them unused. A null or unconvertible timestamp turns into an
        // empty string.
        val due = convertUtcToTimeZone(item.endDate, organizationTimeZone) ?: ""
        val startDate = convertUtcToTimeZone(item.startDate, organizationTimeZone) ?: ""
        // Module names must match exactly. Any other value, including a different letter case,
        // falls through to the else branch and yields null.
        return when (item.module) {
            "timer" -> {
                // A timer item without its timer payload maps to null. The same stage-to-TaskInfo
                // conversion also appears in the logbook_stage and checklist_stage branches, so a
                // change to how fields are mapped must be made in all three copies.
                val timerPayload = item.payload?.timer
                if (timerPayload != null) {
                    // A null stageInfo leaves taskInfo null rather than an empty list; the two time
                    // differences are measured from the raw start and end timestamps.
                    TimerTaskModel(
                        taskId = item.id,
                        logbookId = timerPayload.logbookId,
                        logbookEntryId = timerPayload.logbookEntryId,
                        logbookStageEntryId = timerPayload.nextStageId,
                        moduleType = TaskModuleType.fromValue(item.module),
                        logbookTitle = timerPayload.logbookTitle,
                        sectionType = section,
                        completionCriterias = null,
                        title = item.title,
                        itemType = TaskItemType.LOGBOOK,
                        date = item.endDate ?: "",
                        formattedDeadlineDate = due,
                        createdAtTimeDifference = item.startDate?.let(::getTimeDifference),
                        wentOffTimeDifference = item.endDate?.let(::getTimeDifference),
                        action = TimerActionType.fromValue(timerPayload.action),
                        timerFieldId = timerPayload.timerFieldId,
                        taskInfo = timerPayload.stageInfo?.map { stage ->
                            TaskInfo(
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
                // Logbook tasks need the logbook payload, and the section argument passed in is
                // not used for them.
                val requiredField = item.payload?.logbook
                if (requiredField != null) {
                    val taskSectionType = LogbookTaskStatus.fromValue(item.status)?.let { status ->
                        when (status) {
                            LogbookTaskStatus.DONE -> null
                            LogbookTaskStatus.TODO -> MainTaskSectionType.TODAY.toValue()
                            LogbookTaskStatus.OVERDUE -> MainTaskSectionType.OVERDUE.toValue()
                        }
                    } ?: ""
                    // Only the first criterion is shown. For fieldName Temp with data names Cold
                    // and Frozen, this gives "Temp: Cold, Frozen". An empty criteria list leaves
                    // the value null.
                    val requiredValue = requiredField.completionCriterias.firstOrNull()?.let { criteria ->
                        "${criteria.fieldName}: ${criteria.requiredValue.dataList.joinToString { it.name }}"
                    }
                    // In this branch date and startDate are converted again, passing the negation
                    // of isAllDay as the third argument, instead of reusing the precomputed due
                    // and startDate. status repeats the fromValue lookup and can be null for an
                    // unknown status.
                    UsualTaskModel(
                        taskId = item.id,
                        logbookId = requiredField.logbookId,
                        title = item.title,
                        itemType = TaskItemType.LOGBOOK,
                        sectionType = taskSectionType,
                        date = convertUtcToTimeZone(item.endDate, organizationTimeZone, !item.isAllDay) ?: "",
                        completionCriterias = requiredValue,
                        taskInfo = null,
                        logbookTitle = requiredField.logbookTitle,
                        status = LogbookTaskStatus.fromValue(item.status),
                        allDay = item.isAllDay,
                        startDate = convertUtcToTimeZone(item.startDate, organizationTimeZone, !item.isAllDay) ?: ""
                    )
                } else {
                    null
                }
            }

            "corrective_action" -> {
                // Corrective actions read actionId and checkTitle from their payload, while taskId
                // still comes from item.id.
                val correctiveActionField = item.payload?.correctiveAction
                if (correctiveActionField != null) {
                    // Corrective actions keep the caller's section; only the converted end date
                    // is shown.
                    CorrectiveActionTaskModel(
                        actionId = correctiveActionField.actionId,
                        sectionType = section,
                        taskId = item.id,
                        title = item.title,
                        itemType = TaskItemType.CORRECTIVE_ACTION,
                        date = due,
                        completionCriterias = null,
                        taskInfo = null,
                        checkName = correctiveActionField.checkTitle
                    )
                } else {
                    null
                }
            }

            "logbook_stage" -> {
                // date takes the converted start date. entryId comes from the payload, not from
                // the task id.
                val logbookStageField = item.payload?.logbookStage
                // title and logbookId come from the stage payload rather than from the item. The
                // caller's section is not used, and timeDifference is measured from the raw start
                // timestamp.
                if (logbookStageField != null) {
                    // Incomplete stages are grouped by the type of their next stage
                    IncompleteTaskModel(
                        entryId = logbookStageField.logbookEntryId,
                        sectionType = logbookStageField.nextStageType,
                        title = logbookStageField.logbookTitle,
                        itemType = TaskItemType.LOGBOOK,
                        logbookId = logbookStageField.logbookId,
                        date = startDate,
                        completionCriterias = null,
                        taskInfo = logbookStageField.stageInfo?.map { stage ->
                            TaskInfo(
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
                        timeDifference = item.startDate?.let(::getTimeDifference),
                        nextStageId = logbookStageField.nextStageId,
                        taskId = item.id,
                    )
                } else {
                    null
                }
            }

            "checklist" -> {
                // Checklist tasks keep the caller's section and show the converted end date, as
                // corrective actions do.
                val checklistField = item.payload?.checklist
                if (checklistField != null) {
                    // id is filled with the payload's checkId.
                    ChecklistTaskModel(
                        title = item.title,
                        taskId = item.id,
                        sectionType = section,
                        date = due,
                        completionCriterias = null,
                        taskInfo = null,
                        id = checklistField.checkId,
                        itemType = TaskItemType.CHECKLIST
                    )
                } else {
                    null
                }
            }

            "checklist_stage" -> {
                // Checklist stages keep the caller's section and carry nextStageType in its own
                // field, unlike logbook stages, where the next stage type becomes the section.
                val checkListStage = item.payload?.checklistStage
                if (checkListStage != null) {
                    // The converted start date goes into date, and a null stageInfo leaves
                    // taskInfo null.
                    IncompleteChecklistTaskModel(
                        taskId = item.id,
                        sectionType = section,
                        nextStageType = checkListStage.nextStageType,
                        date = startDate,
                        completionCriterias = null,
                        taskInfo = checkListStage.stageInfo?.map { stage ->
                            TaskInfo(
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
                        id = checkListStage.checkId,
                        timeDifference = item.startDate?.let(::getTimeDifference),
                        nextStageId = checkListStage.nextStageId,
                        title = item.title,
                        itemType = TaskItemType.CHECKLIST,
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
