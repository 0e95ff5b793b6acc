/*
 * Defines the Gson-mapped JSON body for posting a logbook entry: typed values plus version,
 * timestamps and optional autofill-group, entry and stage ids. Each value wraps its payload in a
 * per-type object keyed "value".
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Property logbookEntryStageId is written under the camelCase key stageId, unlike the snake_case
 * keys; timestamps are passed as strings with no formatting applied here.
 */
data class PostLogbookEntryRequest(
    @SerializedName("values") val values: List<LogbookValueEntry>,
    @SerializedName("autofill_group_id") val autofillGroupId: String?,
    @SerializedName("logbook_version") val logbookVersion: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("sent_at") val sentAt: String,
    @SerializedName("logbook_entry_id") val logbookEntryId: String?,
    @SerializedName("stageId") val logbookEntryStageId: String?
) {

    data class LogbookValueEntry(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String,
        @SerializedName("value") val value: LogbookValue
    )

    /**
     * Every slot defaults to null, so a caller can fill just the slot for its type; under Gson's
     * default settings, null slots are omitted.
     */
    data class LogbookValue(
        @SerializedName("text") val text: LogbookTextValue? = null,
        @SerializedName("int") val int: LogbookIntValue? = null,
        @SerializedName("double") val double: LogbookDoubleValue? = null,
        @SerializedName("bool") val bool: LogbookBooleanValue? = null,
        @SerializedName("datetime") val datetime: LogbookDatetimeValue? = null,
        @SerializedName("photo") val photo: LogbookPhotoValue? = null,
        @SerializedName("list") val list: LogbookListValue? = null
    )

    data class LogbookTextValue(
        @SerializedName("value") val value: String?
    )

    /**
     * Integers are held as Long, so values beyond the 32-bit Int range still fit.
     */
    data class LogbookIntValue(
        @SerializedName("value") val value: Long?
    )

    data class LogbookDoubleValue(
        @SerializedName("value") val value: Double?
    )

    data class LogbookBooleanValue(
        @SerializedName("value") val value: Boolean?
    )

    data class LogbookDatetimeValue(
        @SerializedName("value") val value: String?
    )

    data class LogbookPhotoValue(
        @SerializedName("value") val value: String?
    )

    data class LogbookListValue(
        @SerializedName("value") val value: List<LogbookListValueOption>?
    )

    data class LogbookListValueOption(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String
    )
}
