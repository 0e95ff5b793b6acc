/*
 * Pairs an employee's full name with the positions they hold.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

data class EmployeeShort(
    val fullName: String,
    val positions: List<EmployeePosition>
)
