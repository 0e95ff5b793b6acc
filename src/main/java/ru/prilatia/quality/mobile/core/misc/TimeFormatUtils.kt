/*
 * Converts between ISO-8601 strings, Instants, zoned times and Compose date and time picker
 * states, and renders dates, timestamps and durations as text. Parsing goes through
 * ZonedDateTime.parse or Instant.parse, and most parse failures are logged and turned into null
 * (or 0 in getTimeDifference) instead of being thrown. The formatters below are built once and
 * reused by the format extensions. The composable helpers split a duration into days, hours and
 * minutes and join plural string resources. The comparison helpers test whether two Instants are
 * more than a day, week, month or year apart.
 */
package ru.prilatia.quality.mobile.core.misc

import android.os.Build
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * The literal GMT suffix is correct only because both users of this pattern pair it with Locale.US
 * and a UTC or GMT zone, which also keeps day and month names in English.
 */
private const val RFC1123_PATTERN = "EEE, dd MMM yyyy HH:mm:ss 'GMT'"
/**
 * Z is a quoted literal, not taken from the value's offset, so the stamp is a true UTC time only
 * when the formatted value is already at UTC.
 */
const val TIMESTAMP_FORMAT_MILLIS_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val DATE_FORMAT = "dd.MM.yy"
const val DATE_TIME_FORMAT = "dd.MM.yy HH:mm"
/**
 * Captured once when the file's top-level values are initialised, so getLocalDate,
 * getHoursFromInstant and getMinutesFromInstant keep using that zone even if the device zone
 * changes later. Functions that call ZoneId.systemDefault() themselves pick up such a change.
 */
private val systemTZ = ZoneId.systemDefault()
private val timestampFormatterMillisUtc = DateTimeFormatter.ofPattern(TIMESTAMP_FORMAT_MILLIS_UTC)
private val dateFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
/**
 * Despite its name this formatter carries the date-and-time pattern, and timerRemainingTime also
 * uses it to parse non-ISO deadlines.
 */
private val timeFormatter = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT)

fun ZonedDateTime.formatTimestampUtc(): String = format(timestampFormatterMillisUtc)

fun ZonedDateTime.formatDate(): String = format(dateFormatter)

fun ZonedDateTime.formatDateTime(): String = format(timeFormatter)

fun convertUtcToTimeZone(
    dateString: String?,
    hoursOffset: Int = 0,
    hasTime: Boolean = true,
    needFormat: Boolean = true,
): String? {
    // For an input at 17:17Z with hoursOffset 3, the same instant becomes 20:17 and is formatted
    // as DATE_TIME_FORMAT, or as DATE_FORMAT alone when hasTime is false. A null input yields null
    // without logging. A parse error, or an offset outside what ZoneOffset.ofHours accepts, is
    // caught, logged and yields null.
    return try {
        dateString?.let {
            val time =
                ZonedDateTime.parse(dateString).withZoneSameInstant(ZoneOffset.ofHours(hoursOffset))
            when (needFormat) {
                true -> {
                    when (hasTime) {
                        true -> time.formatDateTime()
                        false -> time.formatDate()
                    }
                }

                false -> time.format(timestampFormatterMillisUtc).toString()
            }
        }
    } catch (e: Throwable) {
        logE(
            throwable = e,
            message = "Failed to convert Utc to timeZone. Probably your received 'dateString' doesn't match the ISO 8601 format -> \"2024-04-23T17:17:49.989267Z\"",
            tag = "TimeFormatUtils"
        )
        null
    }
}

/**
 * Same parse and shift as convertUtcToTimeZone but returns the ZonedDateTime unformatted; it
 * catches Exception rather than Throwable.
 */
fun getDateByOrganizationTimeZone(dateString: String?, hoursOffset: Int = 0): ZonedDateTime? {
    return try {
        dateString?.let {
            ZonedDateTime
                .parse(dateString)
                .withZoneSameInstant(ZoneOffset.ofHours(hoursOffset))
        }
    } catch (exception: Exception) {
        logE(
            throwable = exception,
            message = "Failed to get date by organization TimeZone.",
            tag = "TimeFormatUtils"
        )
        null
    }
}

/**
 * The result is positive when the server time lies in the past. ChronoUnit.between truncates
 * partial minutes, so 90 seconds gives 1. An unparseable string gives 0, after tryParse has
 * already logged it.
 */
fun getTimeDifference(serverTimeUtc: String): Int {
    val serverTimeInstant = serverTimeUtc.tryParse() ?: return 0
    val nowUtcInstant = Instant.now()
    return ChronoUnit.MINUTES.between(serverTimeInstant, nowUtcInstant).toInt()
}

@Composable
fun formatTimeDifference(minutesDifference: Int): String {
    // Each branch shows one more than the whole units passed. For example, 0 minutes reads as 1
    // minute, 60 minutes as 2 hours, 1439 minutes as 24 hours and 1440 minutes as 2 days. The
    // tasks_plural_addition suffix is appended in every branch.
    return when {
        minutesDifference < 60 -> {
            pluralStringResource(
                id = R.plurals.minutes_count,
                count = minutesDifference + 1,
                minutesDifference + 1,
            ) + stringResource(R.string.tasks_plural_addition)
        }

        minutesDifference < 1440 -> {
            pluralStringResource(
                id = R.plurals.hours_count,
                count = (minutesDifference / 60) + 1,
                (minutesDifference / 60) + 1,
            ) + stringResource(R.string.tasks_plural_addition)
        }

        else -> {
            pluralStringResource(
                id = R.plurals.days_count,
                count = (minutesDifference / 1440) + 1,
                (minutesDifference / 1440) + 1,
            ) + stringResource(R.string.tasks_plural_addition)
        }
    }
}

@Composable
fun timerRemainingTime(
    deadline: String?,
    isIso: Boolean = false,
    isRemaining: Boolean = false,
): String? {
    // The literal text "null" in any letter case is treated like a missing deadline.
    if (
        deadline.isNullOrBlank() ||
        deadline.equals("null", ignoreCase = true)
    ) return null

    val formatter = remember { timeFormatter }
    val zone = ZoneId.systemDefault()

    // isIso picks the ISO parsers. Otherwise the deadline must match dd.MM.yy HH:mm in the system
    // zone, and an unparseable value yields null.
    val endInstant = parseDeadlineToInstant(deadline, isIso, formatter, zone) ?: return null
    val now = Instant.now()

    val duration = Duration.between(now, endInstant)

    // A deadline that has already passed comes back as the raw input string, not as a duration.
    if (duration.isZero || duration.isNegative) return deadline

    if (duration < Duration.ofMinutes(1)) {
        return stringResource(R.string.main_task_time_remaining_less_minute)
    }

    // Rounds up to whole minutes, so 61 seconds becomes 2 and exactly 60 seconds stays 1.
    val totalMinutes =
        (duration.toMillis() + 60_000 - 1) / 60_000

    // For 1 day 2 h 5 min 1 s, totalMinutes is 1566, which splits into 1 day, 126 % 60 … rather
    // (1566 % 1440) / 60 = 2 hours and 1566 % 60 = 6 minutes.
    val daysLeft = totalMinutes / (24 * 60)
    val hoursLeft = (totalMinutes % (24 * 60)) / 60
    val minutesLeft = totalMinutes % 60

    val parts = mutableListOf<String>()

    // Zero components are skipped, so exactly 48 hours renders as the days part alone.
    if (daysLeft > 0) {
        parts.add(
            pluralStringResource(
                id = R.plurals.days_count,
                count = daysLeft.toInt(),
                daysLeft.toInt()
            )
        )
    }

    if (hoursLeft > 0) {
        parts.add(
            pluralStringResource(
                id = R.plurals.hours_count,
                count = hoursLeft.toInt(),
                hoursLeft.toInt()
            )
        )
    }

    if (minutesLeft > 0) {
        // Only the minutes part has a separate plural set for the remaining-time wording.
        if (isRemaining) {
            parts.add(
                pluralStringResource(
                    id = R.plurals.minutes_count_remaining,
                    count = minutesLeft.toInt(),
                    minutesLeft.toInt()
                )
            )
        } else {
            parts.add(
                pluralStringResource(
                    id = R.plurals.minutes_count,
                    count = minutesLeft.toInt(),
                    minutesLeft.toInt()
                )
            )
        }
    }

    return parts.joinToString(" ").ifBlank { null }
}

private fun parseDeadlineToInstant(
    value: String,
    isIso: Boolean,
    customFormatter: DateTimeFormatter,
    zone: ZoneId,
): Instant? {
    return when {
        isIso -> {
            // Tries three parsers in turn: Instant.parse for Z-suffixed text, then ISO_DATE_TIME
            // with an explicit offset, then an ISO local date-time placed in the given zone. The
            // first one that succeeds wins, and null is returned when all three fail.
            runCatching { Instant.parse(value) }
                .getOrElse {
                    runCatching {
                        OffsetDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME).toInstant()
                    }.getOrElse {
                        runCatching {
                            LocalDateTime
                                .parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                                .atZone(zone)
                                .toInstant()
                        }.getOrNull()
                    }
                }
        }

        else -> {
            runCatching {
                LocalDateTime
                    .parse(value, customFormatter)
                    .atZone(zone)
                    .toInstant()
            }.getOrNull()
        }
    }
}

@Composable
fun formatRemainingTime(
    deadlineIso: String?,
    separator: String = ", "
): String? {
    // Unlike timerRemainingTime, the "null" text check here is case-sensitive.
    if (deadlineIso.isNullOrBlank() || deadlineIso == "null") return null
    val endInstant = deadlineIso.tryParse() ?: return null
    val now = Instant.now()
    // A past deadline is clamped to zero and so returns null.
    val duration = Duration.between(now, endInstant).coerceAtLeast(Duration.ZERO)
    if (duration.isZero) return null

    val durSec = duration.seconds
    // Uses whole seconds only. A remaining 0.5 s gives 0 seconds, so totalMinutes is 0, no parts
    // are added and the blank result becomes null. 1 to 59 seconds gives 1 minute, and 61 seconds
    // gives 2.
    val totalMinutes = if (durSec in 1..59) 1 else (durSec + 59) / 60 // ceil

    val days = totalMinutes / (24L * 60L)
    val hours = (totalMinutes % (24L * 60L)) / 60L
    val minutes = totalMinutes % 60L

    val parts = mutableListOf<String>()
    if (days > 0) {
        parts.add(
            pluralStringResource(
                R.plurals.days_count,
                days.toInt(),
                days.toInt()
            )
        )
    }
    if (hours > 0) {
        parts.add(
            pluralStringResource(
                R.plurals.hours_count,
                hours.toInt(),
                hours.toInt()
            )
        )
    }
    if (minutes > 0) {
        parts.add(
            pluralStringResource(
                R.plurals.minutes_count,
                minutes.toInt(),
                minutes.toInt()
            )
        )
    }

    return parts.joinToString(separator).takeIf { it.isNotBlank() }
}

@Composable
fun formatRetryAfterSeconds(
    retryAfterSeconds: Int?,
    separator: String = ", "
): String? {
    // Null, zero or negative input shows nothing.
    if (retryAfterSeconds == null || retryAfterSeconds <= 0) return null

    // Rounds up to whole minutes. 61 seconds gives 2 minutes, 3600 gives 1 hour, and 3601 gives 61
    // minutes, which renders as 1 hour and 1 minute.
    val totalMinutes = (retryAfterSeconds + 59) / 60

    val days = totalMinutes / (24 * 60)
    val hours = (totalMinutes % (24 * 60)) / 60
    val minutes = totalMinutes % 60

    val parts = mutableListOf<String>()

    if (days > 0) {
        parts += pluralStringResource(
            id = R.plurals.days_count,
            count = days,
            days
        )
    }

    if (hours > 0) {
        parts += pluralStringResource(
            id = R.plurals.hours_count,
            count = hours,
            hours
        )
    }

    if (minutes > 0) {
        parts += pluralStringResource(
            id = R.plurals.minutes_count,
            count = minutes,
            minutes
        )
    }

    return parts.joinToString(separator).takeIf { it.isNotBlank() }
}

fun instantToString(applyOffset: Boolean, instantDate: Instant?, onlyDate: Boolean): String? {
    // applyOffset chooses the current device zone; otherwise the result is shown in UTC.
    val zoneId = if (applyOffset) ZoneId.systemDefault() else ZoneOffset.UTC
    return instantDate?.atZone(zoneId)?.run {
        if (onlyDate) formatDate() else formatDateTime()
    }
}

fun extractHourAndMinuteUtc(instant: Instant): Pair<Int, Int> {
    // Reads hour and minute at UTC, unlike getHoursFromInstant and getMinutesFromInstant, which
    // use systemTZ.
    val utcTime = instant.atOffset(ZoneOffset.UTC)
    return utcTime.hour to utcTime.minute
}

fun getDatetimeInstant(
    datePickerState: DatePickerState,
    timePickerState: TimePickerState
): Instant? {
    val localTimeZone = ZoneId.systemDefault()
    // The picker's UTC millis give the calendar date, which is combined with the picked hour and
    // minute in the local zone.
    datePickerState.selectedDateMillis?.let { utcTime ->
        return Instant.ofEpochMilli(utcTime)
            .atZone(ZoneOffset.UTC)
            .toLocalDate()
            .atTime(timePickerState.hour, timePickerState.minute)
            .atZone(localTimeZone)
            .toInstant()
    }
    // Without a selected date the result is null whatever the time picker holds.
    return null
}

fun getLocalDate(datePickerState: DatePickerState, timePickerState: TimePickerState): Instant? {
    // The selected millis are read as a UTC midnight, those wall-clock fields are reinterpreted in
    // systemTZ, and the picked hours and minutes are then added as elapsed time. On a day with a
    // daylight-saving change, this can land on a different wall-clock time than the atTime
    // approach in getDatetimeInstant.
    return datePickerState.selectedDateMillis?.let { utcTime ->
        ZonedDateTime.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(utcTime), ZoneId.of("UTC")), systemTZ)
            .plusHours(timePickerState.hour.toLong())
            .plusMinutes(timePickerState.minute.toLong())
            .toInstant()
    }
}

fun getHoursFromInstant(instant: Instant): Int = instant.atZone(systemTZ).hour

fun getMinutesFromInstant(instant: Instant): Int = instant.atZone(systemTZ).minute

fun getUtcPlus24h(): String {
    // Adds exactly 24 hours to the instant. The formatter gets the UTC zone so that the literal Z
    // matches the value.
    val instantPlus1Day = Instant.now().plus(1, ChronoUnit.DAYS)
    return timestampFormatterMillisUtc
        .withZone(ZoneOffset.UTC)
        .format(instantPlus1Day)
}

fun Instant.formatIfModifiedSince(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        DateTimeFormatter.ofPattern(RFC1123_PATTERN)
            .withLocale(Locale.US)
            .withZone(ZoneOffset.UTC)
            .format(this)
    } else {
        Date(this.toEpochMilli()).formatIfModifiedSince()
    }

fun Date.formatIfModifiedSince(): String =
    SimpleDateFormat(RFC1123_PATTERN, Locale.US)
        .also { it.timeZone = TimeZone.getTimeZone("GMT") }.format(this)

fun isIsoUtcFormat(value: String): Boolean {
    // Returns true only when ISO_INSTANT parses the whole string and an Instant can be built from
    // it. A parse failure prints the stack trace and returns false.
    return try {
        val formatter = DateTimeFormatter.ISO_INSTANT
        val parsed = formatter.parse(value)
        Instant.from(parsed)
        true
    } catch (e: DateTimeParseException) {
        e.printStackTrace()
        false
    }
}

fun String.tryParse(): Instant? {
    // Used by getTimeDifference and formatRemainingTime. Any failure is logged and turned into
    // null.
    return try {
        Instant.parse(this)
    } catch (e: Throwable) {
        logE(throwable = e, message = "Failed to parse string to Instant", tag = "TimeFormatUtils")
        null
    }
}

fun isMoreThanYear(start: Instant, end: Instant, zone: ZoneId = ZoneId.systemDefault()): Boolean {
    // Adds one calendar year in the given zone, so day 29 of February maps to day 28 a year later.
    // An end exactly at the threshold is not more than a year.
    val startZoned = start.atZone(zone)
    val threshold = startZoned.plusYears(1).toInstant()
    return end > threshold
}

fun isMoreThanDay(start: Instant, end: Instant): Boolean =
    Duration.between(start, end).abs() > Duration.ofDays(1)

fun isMoreThanWeek(start: Instant, end: Instant): Boolean =
    Duration.between(start, end).abs() > Duration.ofDays(7)

fun isMoreThanMonth(
    start: Instant,
    end: Instant,
    zone: ZoneId = ZoneId.systemDefault(),
): Boolean {
    // Unlike the day and week checks, this is directional: only an end strictly after start plus
    // one month counts.
    val startPlusMonthGoStyle = addMonthGoStyle(start, zone)
    return end > startPlusMonthGoStyle
}

fun addMonthGoStyle(instant: Instant, zone: ZoneId): Instant {
    val startZoned = instant.atZone(zone)

    val originalDay = startZoned.dayOfMonth

    // Goes to day 1, adds a month, then adds back the original day minus one, so overflow spills
    // into the following month instead of clamping. Day 31 followed by a 28-day month lands on day
    // 3 of the month after that. The time of day is kept.
    val startPlusOneMonth = startZoned
        .withDayOfMonth(1)
        .plusMonths(1)
        .plusDays((originalDay - 1).toLong())
        .toInstant()

    return startPlusOneMonth
}

/**
 * Same parse as tryParse but fails silently, without logging.
 */
inline fun String.toInstantOrNull(): Instant? = runCatching {
    Instant.parse(this)
}.getOrNull()
