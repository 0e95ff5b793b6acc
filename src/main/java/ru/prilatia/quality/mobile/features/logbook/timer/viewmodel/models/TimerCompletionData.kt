/*
 * Holds the current and newly chosen instants for a timer; both may be absent.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models

import java.time.Instant

data class TimerCompletionData(
    val currentDatetime: Instant? = null,
    val newDatetime: Instant? = null,
)
