/*
 * Declares one Retrofit GET on the absolute employee-positions URL that sends the caller's
 * Authorization header value and parses the reply as GetEmployeesResponse.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.GET
import retrofit2.http.Header

import ru.prilatia.quality.mobile.core.data.network.data.checklist.GetEmployeesResponse

interface EmployeeApi {

    @GET("https://app.inspect-service.example" + GET_EMPLOYEES)
    suspend fun getEmployees(
        @Header("Authorization") authToken: String,
    ): GetEmployeesResponse

    private companion object {
        const val GET_EMPLOYEES = "/api/v1/employee-positions"
    }
}
