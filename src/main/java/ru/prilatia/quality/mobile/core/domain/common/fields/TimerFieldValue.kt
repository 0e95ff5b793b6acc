/*
 * Holds start and end instants, plus a completion instant that may be null.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

import java.time.Instant

data class TimerFieldValue(
    val start: Instant,
    val end: Instant,
    val completed: Instant?,
)
