/*
 * Converts task data between layers: Room TaskEntity rows become UsualTaskModel domain objects,
 * and API task structures become TaskEntity rows for storage or IncompleteTaskModel objects.
 * Nullable API fields are replaced with empty strings or false, so the results carry non-null
 * values. API dates are shifted from UTC into the organization time zone by convertUtcToTimeZone
 * before they are kept. The mapper holds no state.
 */
package ru.prilatia.quality.mobile.core.data.mappers.tasks

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.data.network.data.tasks.TasksResponse
import ru.prilatia.quality.mobile.core.data.room.tasks.TaskEntity
import ru.prilatia.quality.mobile.core.domain.tasks.models.IncompleteTaskModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskStatus
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskType
import ru.prilatia.quality.mobile.core.domain.tasks.models.UsualTaskModel
import ru.prilatia.quality.mobile.core.misc.convertUtcToTimeZone
import ru.prilatia.quality.mobile.core.misc.getTimeDifference

/**
 * Маппер для данных задач
 * */
class TasksMapper @Inject constructor() {

    /** Мапим TaskEntity в UsualTaskModel */
    fun mapToTaskModelList(taskEntityList: List<TaskEntity>): List<UsualTaskModel> {
        // Maps each entity one-to-one and keeps the list order, so an empty list gives an empty
        // list.
        return taskEntityList.map {
            // Type and status strings are resolved through their enums' fromValue, and the
            // entity's endDate becomes the model's date.
            UsualTaskModel(
                id = it.id,
                type = TaskType.fromValue(it.type),
                title = it.title,
                status = TaskStatus.fromValue(it.status),
                allDay = it.allDay,
                startDate = it.startDate,
                date = it.endDate,
                logbookId = it.logbookId,
                logbookTitle = it.logbookTitle
            )
        }
    }

    /** Мапим TaskResponse(API) в TaskEntity(ROOM) */
    fun mapTaskResponseToTaskEntity(
        userId: String,
        organizationTimeZone: Int,
        task: TasksResponse.GetTaskStructureResponse,
        taskType: TaskType
    ): TaskEntity {
        // The third convertUtcToTimeZone argument is true only when allDay is explicitly false. A
        // null allDay passes false, as true does, yet is stored as false. The type is stored as
        // taskType.name, and missing ids become empty strings.
        return TaskEntity(
            id = task.id.orEmpty(),
            userId = userId,
            type = taskType.name,
            title = task.title.orEmpty(),
            status = task.status.orEmpty(),
            allDay = task.allDay ?: false,
            startDate = convertUtcToTimeZone(task.startDate, organizationTimeZone, task.allDay == false)
                .orEmpty(),
            endDate = convertUtcToTimeZone(task.endDate, organizationTimeZone, task.allDay == false)
                .orEmpty(),
            logbookId = task.logbookId.orEmpty(),
            logbookTitle = task.logbookTitle.orEmpty(),

            )
    }

    /** Мапим TaskResponse(API) в IncompleteTaskModel(domain) */
    fun mapTaskResponseToIncompleteTaskModel(
        organizationTimeZone: Int,
        task: TasksResponse.GetIncompleteTaskStructureResponse
    ): IncompleteTaskModel {
        // timeDifference is computed from the raw UTC lastStageCreatedAt, not from the converted
        // date. A null value yields an empty string for both. A missing nextStageType goes to
        // TaskType.fromValue as an empty string.
        return IncompleteTaskModel(
            id = task.logbookEntryId.orEmpty(),
            logbookId = task.logbookId.orEmpty(),
            title = task.logbookTitle.orEmpty(),
            type = TaskType.fromValue(task.nextStageType ?: ""),
            date = convertUtcToTimeZone(task.lastStageCreatedAt, organizationTimeZone).orEmpty(),
            timeDifference = getTimeDifference(task.lastStageCreatedAt.orEmpty()),
            nextStageId = task.nextStageId.orEmpty()
        )
    }

}
