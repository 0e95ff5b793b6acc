/*
 * Suspending contract that returns employee models, directly or after a refresh.
 */
package ru.prilatia.quality.mobile.core.domain.employees

import ru.prilatia.quality.mobile.core.domain.employees.models.EmployeeModel

interface EmployeeRepository {
    suspend fun getAllEmployees(): List<EmployeeModel>
    suspend fun refreshEmployees(): List<EmployeeModel>
}
