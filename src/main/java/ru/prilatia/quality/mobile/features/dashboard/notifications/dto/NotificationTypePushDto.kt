/*
 * Describes the "notification" kind of push message as plain data for kotlinx.serialization to
 * decode. The outer object carries a type string and a payload record. That record holds common
 * message fields plus an optional inner Payload of context-specific ids, flags and texts. Defaults
 * let keys that are missing decode without failing.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets this subtype's serial name, which kotlinx uses as the
 * discriminator value when decoding a polymorphic BaseNotificationPushDto.
 */
@Serializable
@SerialName("notification")
data class NotificationTypePushDto(
    val type: String,
    val payload: NotificationPushPayload
) : BaseNotificationPushDto() {
    /**
     * Every text field defaults to an empty string, so an absent key yields "" rather than a
     * missing-field error, while an absent inner payload becomes null.
     */
    @Serializable
    data class NotificationPushPayload(
        val id: String = "",
        @SerialName("user_id")
        val userId: String = "",
        val title: String = "",
        val body: String = "",
        val type: String = "",
        @SerialName("created_at")
        val createdAt: String = "",
        val payload: Payload? = null,
    ) {
        /**
         * Only task_id and field_id also carry Gson's SerializedName, so under Gson those two keys
         * map to the timer-prefixed properties, while the other snake_case keys map only through
         * kotlinx.
         */
        @Serializable
        data class Payload(
            @SerialName("task_id")
            @SerializedName("task_id")
            val timerTaskId: String? = null,
            @SerialName("field_id")
            @SerializedName("field_id")
            val timerFieldId: String? = null,
            val severity: String? = null,
            @SerialName("control_rule_triggered_at")
            val controlRuleTriggeredAt: String? = null,
            @SerialName("is_completed")
            val isCompleted: Boolean? = null,
            @SerialName("logbook_id")
            val logbookId: String? = null,
            @SerialName("logbook_title")
            val logbookTitle: String? = null,
            @SerialName("check_id")
            val checkId: String? = null,
            @SerialName("corrective_action_id")
            val correctiveActionId: String? = null,
            val employee: String? = null,
            @SerialName("logbook_entry_id")
            val logbookEntryId: String? = null,
            @SerialName("next_stage_id")
            val nextStageId: String? = null,
            @SerialName("next_stage_type")
            val nextStageType: String? = null,
            val system: String? = null,
            val values: String? = null,
            @SerialName("completion_criterias")
            val completionCriterias: String? = null,
        )
    }

    companion object {
        const val CRITICAL_SEVERITY = "critical"
    }
}
