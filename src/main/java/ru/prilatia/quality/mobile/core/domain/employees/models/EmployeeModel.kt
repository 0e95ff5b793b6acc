/*
 * Immutable employee record holding an identifier and a role string.
 */
package ru.prilatia.quality.mobile.core.domain.employees.models

data class EmployeeModel(
    val id: String,
    val role: String,
)
