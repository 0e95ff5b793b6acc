/*
 * Holds corrective-action input; every field defaults to blank, empty or null, so the no-argument
 * constructor gives an empty form.
 */
package ru.prilatia.quality.mobile.features.checklist.edit

import java.time.Instant

data class CorrectiveActionData(
    val name: String = "",
    val dueDate: Instant? = null,
    val responsibleEmployeesIds: List<String> = emptyList(),
    val correctiveActionText: String = "",
    val notifyEmployeesIds: List<String> = emptyList(),
    val photoIds: List<String> = emptyList()
)
