/*
 * Reduces a server duration to one unit and one number by taking the first non-zero field,
 * smallest unit first.
 */
package ru.prilatia.quality.mobile.core.domain.timer

import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetCheckDataResponse

/**
 * Checks run from minutes to weeks, and the first non-zero field sets the type. A duration with
 * hours 2 and days 1 gives HOURS.
 */
fun durationToType(duration: GetCheckDataResponse.TimerResponse.Duration?): DurationTimeType? {
    return when {
        duration == null -> null
        duration.minutes != 0 -> DurationTimeType.MINUTES
        duration.hours != 0 -> DurationTimeType.HOURS
        duration.days != 0 -> DurationTimeType.DAYS
        duration.weeks != 0 -> DurationTimeType.WEEKS
        else -> null
    }
}

/**
 * Uses the same order as durationToType, with months checked last. Hours 2 and days 1 gives 2.
 */
fun durationToValue(duration: GetCheckDataResponse.TimerResponse.Duration?): Int? {
    return when {
        duration == null -> null
        duration.minutes != 0 -> duration.minutes
        duration.hours != 0 -> duration.hours
        duration.days != 0 -> duration.days
        duration.weeks != 0 -> duration.weeks
        duration.months != 0 -> duration.months
        else -> null
    }
}
