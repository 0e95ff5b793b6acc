/*
 * Holds the JSON body of a task-list reply, which Gson fills by matching each @SerializedName key
 * to a property; today and overdue tasks share one item shape, while incomplete entries use a
 * second shape built around a logbook entry and its next stage. Any key missing from the JSON
 * leaves its property null, so callers must handle null lists and null fields.
 */
package ru.prilatia.quality.mobile.core.data.network.data.tasks

import com.google.gson.annotations.SerializedName

data class TasksResponse(
    @SerializedName("todos")
    val todayTasks: List<GetTaskStructureResponse>? = null,
    @SerializedName("overdues")
    val overdueTasks: List<GetTaskStructureResponse>? = null,
    @SerializedName("incompleted")
    val incompleteTasks: List<GetIncompleteTaskStructureResponse>? = null,

    ) {
    /**
     * Dates and status stay raw strings, and nothing here parses or checks them.
     */
    data class GetTaskStructureResponse(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("all_day")
        val allDay: Boolean? = null,
        @SerializedName("start_date")
        val startDate: String? = null,
        @SerializedName("end_date")
        val endDate: String? = null,
        @SerializedName("logbook_id")
        val logbookId: String? = null,
        @SerializedName("logbook_title")
        val logbookTitle: String? = null,
    )

    /**
     * Unlike the other item shape, this one has no task id or title, only logbook and stage
     * references.
     */
    data class GetIncompleteTaskStructureResponse(
        @SerializedName("logbook_id")
        val logbookId: String? = null,
        @SerializedName("logbook_title")
        val logbookTitle: String? = null,
        @SerializedName("logbook_entry_id")
        val logbookEntryId: String? = null,
        @SerializedName("last_stage_created_at")
        val lastStageCreatedAt: String? = null,
        @SerializedName("next_stage_id")
        val nextStageId: String? = null,
        @SerializedName("next_stage_type")
        val nextStageType: String? = null,

        )
}
