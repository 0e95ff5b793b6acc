/*
 * An immutable pair of id and title; two values are equal only when both fields match.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

data class EmployeePosition(
    val id: String,
    val title: String,
)
