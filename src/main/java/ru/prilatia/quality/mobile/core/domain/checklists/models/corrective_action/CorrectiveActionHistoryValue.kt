/*
 * Holds an optional instant together with an optional list of employee positions, both defaulting
 * to null.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

import java.time.Instant

data class CorrectiveActionHistoryValue(
    val time: Instant? = null,
    val positions: List<EmployeePosition>? = null
)
