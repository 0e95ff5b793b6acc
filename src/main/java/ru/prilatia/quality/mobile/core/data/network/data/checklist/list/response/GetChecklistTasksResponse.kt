/*
 * Describes the JSON body of a task-list response so that Gson can map it onto Kotlin objects,
 * with each property bound to its JSON key by @SerializedName. The top level holds six task
 * groups, and each group is a list of Item entries. An Item carries its dates, status and module,
 * a Payload whose sub-objects are all optional, and the employees responsible for it. The classes
 * hold no logic and no shared state.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.list.response

import com.google.gson.annotations.SerializedName

/**
 * Each group is nullable, so a key missing from the JSON leaves that property null rather than an
 * empty list.
 */
data class GetChecklistTasksResponse(
  @SerializedName("signature")
  val signature: List<Item>?,
  @SerializedName("record")
  val record: List<Item>?,
  @SerializedName("in_progress")
  val inProgress: List<Item>?,
  @SerializedName("assign")
  val assign: List<Item>?,
  @SerializedName("corrective_action")
  val correctiveAction: List<Item>?,
  @SerializedName("overdue")
  val overdue: List<Item>?
) {

  /**
   * Only the start and end dates are nullable. Dates and status stay as raw strings, and nothing
   * here parses them.
   */
  data class Item(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("all_day")
    val allDay: Boolean,
    @SerializedName("status")
    val status: String,
    @SerializedName("status_updated_at")
    val statusUpdatedAt: String,
    @SerializedName("module")
    val module: String,
    @SerializedName("payload")
    val payload: Payload,
    @SerializedName("responsible_employees")
    val responsibleEmployees: List<ResponsibleEmployee>
  ) {

    /**
     * Every part defaults to null. A task's payload can fill any mix of these sub-objects, or none
     * of them, and the code does not decide which ones appear.
     */
    data class Payload(
      @SerializedName("logbook")
      val logbook: Logbook? = null,
      @SerializedName("logbook_stage")
      val logbookStage: LogbookStage? = null,
      @SerializedName("checklist")
      val checklist: Checklist? = null,
      @SerializedName("checklist_stage")
      val checklistStage: ChecklistStage? = null,
      @SerializedName("corrective_action")
      val correctiveAction: CorrectiveActionPayload? = null
    ) {

      data class Logbook(
        @SerializedName("logbook_id")
        val logbookId: String,
        @SerializedName("logbook_title")
        val logbookTitle: String
      )

      data class LogbookStage(
        @SerializedName("logbook_id")
        val logbookId: String,
        @SerializedName("logbook_title")
        val logbookTitle: String,
        @SerializedName("logbook_entry_id")
        val logbookEntryId: String,
        @SerializedName("next_stage_id")
        val nextStageId: String,
        @SerializedName("next_stage_type")
        val nextStageType: String
      )

      data class Checklist(
        @SerializedName("check_id")
        val checkId: String
      )

      /**
       * The JSON key "values" is read into stageInfo, so searching the code for the JSON name will
       * not find this property.
       */
      data class ChecklistStage(
        @SerializedName("check_id")
        val checkId: String,
        @SerializedName("next_stage_id")
        val nextStageId: String,
        @SerializedName("next_stage_type")
        val nextStageType: String,
        @SerializedName("values")
        val stageInfo: List<StageInfo>?
      )

      data class CorrectiveActionPayload(
        @SerializedName("action_id")
        val actionId: String,
        @SerializedName("check_id")
        val checkId: String,
        @SerializedName("check_title")
        val checkTitle: String
      )
    }

    /**
     * Groups the fields of one stage under its title, and is referenced only from ChecklistStage.
     */
    data class StageInfo(
      @SerializedName("stage_title")
      val stageTitle: String,
      @SerializedName("fields")
      val fields: List<FieldInfo>,
    ) {

      /**
       * Both the type and the value arrive as strings, and this class does no conversion on
       * either.
       */
      data class FieldInfo(
        @SerializedName("name")
        val name: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("value")
        val value: String
      )
    }

    /**
     * Holds only an identifier and a display title for each employee.
     */
    data class ResponsibleEmployee(
      @SerializedName("id")
      val id: String,
      @SerializedName("title")
      val title: String
    )
  }
}
