// Stand-in for the app's backend (no server can be had): field values as the server keeps them,
// read from and written to the wire shapes of the app's DTOs (checklist and logbook flavours).
package qcheck.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

private val ISO_MILLIS: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

internal fun iso(instant: Instant): String = ISO_MILLIS.format(instant)

internal fun parseInstant(text: String?): Instant? {
    if (text.isNullOrBlank()) return null
    return runCatching { Instant.parse(text) }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(text).toInstant() }.getOrNull()
        ?: runCatching { ZonedDateTime.parse(text).toInstant() }.getOrNull()
}

data class ListOption(val id: String, val name: String)

data class SignatureValue(val userId: String?, val firstName: String?, val lastName: String?, val fileId: String?)

/** A timer duration; exactly the units the app sends (minutes, hours, days, weeks, months). */
data class TimerDuration(
    val minutes: Int? = null,
    val hours: Int? = null,
    val days: Int? = null,
    val weeks: Int? = null,
    val months: Int? = null,
) {
    fun toDuration(): Duration = Duration.ofMinutes(
        (minutes ?: 0) + 60L * (hours ?: 0) + 1440L * (days ?: 0) + 10080L * (weeks ?: 0) + 43200L * (months ?: 0)
    )

    fun isEmpty() = listOf(minutes, hours, days, weeks, months).all { it == null || it == 0 }

    fun json(): JsonObject = obj("minutes" to minutes, "hours" to hours, "days" to days, "weeks" to weeks, "months" to months)

    companion object {
        fun read(o: JsonObject?): TimerDuration? = o?.let {
            TimerDuration(
                it.num("minutes")?.toInt(), it.num("hours")?.toInt(), it.num("days")?.toInt(),
                it.num("weeks")?.toInt(), it.num("months")?.toInt(),
            )
        }
    }
}

/** One stored value of a field; which members are used depends on the field type. */
class FieldValue(
    var text: String? = null,
    var entityId: String? = null,
    /** int, double and formula values. */
    var number: Double? = null,
    var bool: Boolean? = null,
    var datetime: String? = null,
    var photos: List<String>? = null,
    var options: List<ListOption>? = null,
    var timerStart: Instant? = null,
    var timerEnd: Instant? = null,
    var timerCompleted: Instant? = null,
    var duration: TimerDuration? = null,
    var signature: SignatureValue? = null,
) {
    fun isEmpty(type: String): Boolean = when (type) {
        "text" -> text.isNullOrBlank()
        "int", "double", "formula" -> number == null
        "bool" -> bool == null
        "datetime" -> datetime == null
        "photo" -> photos.isNullOrEmpty()
        "list" -> options.isNullOrEmpty()
        "timer" -> timerStart == null && (duration == null || duration!!.isEmpty())
        "signature" -> signature?.fileId == null && signature?.userId == null
        else -> true
    }

    /** The value as a number for formulas; null when the field holds none. */
    fun numeric(): Double? = number ?: text?.trim()?.replace(',', '.')?.toDoubleOrNull()

    /** A short text of the value, as task and notification stage summaries show it. */
    fun display(type: String): String = when (type) {
        "int" -> number?.let { formatNumber(it, 0) } ?: ""
        "double", "formula" -> number?.let { formatNumber(it, -1) } ?: ""
        "bool" -> bool?.toString() ?: ""
        "datetime" -> datetime ?: ""
        "photo" -> photos?.joinToString(", ") ?: ""
        "list" -> options?.joinToString(", ") { it.name } ?: ""
        "timer" -> timerEnd?.let(::iso) ?: ""
        "signature" -> listOfNotNull(signature?.firstName, signature?.lastName).joinToString(" ")
        else -> text ?: ""
    }

    companion object {
        /** Reads the app's value object ({"text":{...}}, {"int":{...}}, ...) of either module. */
        fun fromWire(v: JsonObject?): FieldValue {
            val f = FieldValue()
            if (v == null) return f
            v.objOrNull("text")?.let { f.text = it.str("value"); f.entityId = it.str("entity_id") ?: it.str("entry_id") }
            (v.objOrNull("int") ?: v.objOrNull("double") ?: v.objOrNull("formula"))?.let { f.number = it.num("value") }
            v.objOrNull("bool")?.let { f.bool = it.bool("value") }
            v.objOrNull("datetime")?.let { d -> f.datetime = d.str("value")?.let { parseInstant(it)?.let(::iso) ?: it } }
            v.objOrNull("photo")?.let { p ->
                val raw = p.get("value")
                f.photos = when {
                    raw == null || raw.isJsonNull -> null
                    raw.isJsonArray -> raw.asJsonArray.mapNotNull { e ->
                        if (e.isJsonObject) e.asJsonObject.str("id") else e.takeIf { it.isJsonPrimitive }?.asString
                    }
                    else -> raw.asString.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                }
            }
            v.objOrNull("list")?.let { l -> f.options = l.objs("value").map { ListOption(it.str("id") ?: "", it.str("name") ?: "") } }
            v.objOrNull("timer")?.let { t ->
                f.duration = TimerDuration.read(t.objOrNull("duration"))
                f.timerStart = parseInstant(t.str("start_datetime") ?: t.str("value"))
            }
            v.objOrNull("signature")?.let { s ->
                f.signature = SignatureValue(s.str("user_id"), s.str("first_name"), s.str("last_name"), s.str("file_id") ?: s.str("id"))
            }
            return f
        }
    }

    private fun timerJson(): JsonObject = obj(
        "start_datetime" to timerStart?.let(::iso),
        "end_datetime" to timerEnd?.let(::iso),
        "completed_datetime" to timerCompleted?.let(::iso),
        "duration" to duration?.json(),
    )

    private fun photosJson() = photos?.map { mapOf("id" to it) }
    private fun optionsJson() = options?.map { mapOf("id" to it.id, "name" to it.name) }

    /** The checklist response shape (GetCheckDataResponse.CheckValueResponse). */
    fun toChecklistWire(type: String): JsonObject = when (type) {
        "text" -> obj("text" to obj("value" to text, "entity_id" to entityId))
        "int" -> obj("int" to obj("value" to number?.let { formatNumber(it, 0) }))
        "double" -> obj("double" to obj("value" to number))
        "formula" -> obj("formula" to obj("value" to number?.let { formatNumber(it, -1) }, "result" to number))
        "bool" -> obj("bool" to obj("value" to bool))
        "datetime" -> obj("datetime" to obj("value" to datetime))
        "photo" -> obj("photo" to obj("value" to photosJson()))
        "list" -> obj("list" to obj("value" to optionsJson()))
        "timer" -> obj("timer" to timerJson())
        else -> obj()
    }

    /** The logbook response shape (logbook.edit.response.ValueResponse). */
    fun toLogbookWire(type: String, entryId: String? = null): JsonObject = when (type) {
        "text" -> obj("text" to obj("value" to text, "entry_id" to entryId))
        "int" -> obj("int" to obj("value" to number?.let { formatNumber(it, 0) }))
        "double" -> obj("double" to obj("value" to number?.let { formatNumber(it, -1) }))
        "formula" -> obj("formula" to obj("value" to number?.let { formatNumber(it, -1) }, "result" to number))
        "bool" -> obj("bool" to obj("value" to bool))
        "datetime" -> obj("datetime" to obj("value" to datetime))
        "photo" -> obj("photo" to obj("value" to photosJson()))
        "list" -> obj("list" to obj("value" to optionsJson()))
        "timer" -> obj("timer" to timerJson())
        "signature" -> obj(
            "signature" to obj(
                "user_id" to signature?.userId, "first_name" to signature?.firstName,
                "last_name" to signature?.lastName, "file_id" to signature?.fileId,
            )
        )
        else -> obj()
    }
}

/** Formats a number; decimals < 0 keeps the shortest exact form ("4.5", "12"). */
internal fun formatNumber(x: Double, decimals: Int): String = when {
    decimals == 0 -> Math.round(x).toString()
    decimals > 0 -> java.math.BigDecimal(x).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString()
    x == Math.rint(x) && Math.abs(x) < 1e15 -> x.toLong().toString()
    else -> java.math.BigDecimal(x.toString()).stripTrailingZeros().toPlainString()
}

internal fun JsonElement?.asObjectOrNull(): JsonObject? = this?.takeIf { it.isJsonObject }?.asJsonObject
