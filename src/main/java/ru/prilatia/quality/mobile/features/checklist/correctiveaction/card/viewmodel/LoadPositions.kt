/*
 * Returns every employee from employeeRepository as the positions list; no filtering or sorting
 * happens here.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.employees.models.EmployeeModel

internal suspend fun CorrectiveActionCardViewModel.loadPositions(): List<EmployeeModel> =
    employeeRepository.getAllEmployees()
