/*
 * Turns a raw timer field string into a TimerFieldValue by decoding JSON with the injected Json
 * instance, then reading its timestamps as ISO-8601 instants with Instant.parse. Any failure is
 * logged and yields null instead of throwing. A bad completion time alone drops only that value.
 */
package ru.prilatia.quality.mobile.core.data.mappers

import java.time.Instant
import javax.inject.Inject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.prilatia.quality.mobile.core.domain.common.fields.TimerFieldValue
import ru.prilatia.quality.mobile.features.logging.logE

class TimerFieldValueParser @Inject constructor(private val serializationJson: Json) {

    fun parse(raw: String): TimerFieldValue? {
        // Input that does not begin with a brace after leading whitespace is not treated as JSON,
        // so it returns null without logging.
        if (!raw.trimStart().startsWith("{")) return null
        return try {
            val json = serializationJson.decodeFromString<TimerValueSerializable>(raw)
            // Start and end are required: a missing key or unparseable instant throws into the
            // catch below, so the whole value becomes null.
            TimerFieldValue(
                Instant.parse(json.startDatetime),
                Instant.parse(json.endDatetime),
                parseCompleted(json.completedDatetime),
            )
        } catch (e: Exception) {
            logE(TAG, "Failed to parse timer field value: $raw", e)
            null
        }
    }

    /**
     * Null or blank means not completed. A malformed value is logged and treated as absent, so the
     * start and end pair still parses.
     */
    private fun parseCompleted(value: String?): Instant? {
        if (value.isNullOrBlank()) return null
        return try {
            Instant.parse(value)
        } catch (e: Exception) {
            logE(TAG, "Failed to parse timer completed_datetime: $value", e)
            null
        }
    }

    @Serializable
    private data class TimerValueSerializable(
        @SerialName("start_datetime") val startDatetime: String,
        @SerialName("end_datetime") val endDatetime: String,
        @SerialName("completed_datetime") val completedDatetime: String? = null,
    )

    companion object {
        private const val TAG = "TimerFieldValueParser"
    }
}
