package ru.prilatia.quality.mobile.core.misc

import androidx.compose.runtime.Composable
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The time left until [deadline] ("1 day, 2 hours"), or, once it is overdue, how long ago it
 * passed ("3 hours ago").
 */
@Composable
fun relativeDeadlineText(deadline: Instant, isOverdue: Boolean): String {
    val remaining = if (isOverdue) null else formatRemainingTime(deadline.toString())
    return remaining ?: formatTimeDifference(
        ChronoUnit.MINUTES.between(deadline, Instant.now()).coerceAtLeast(0).toInt()
    )
}
