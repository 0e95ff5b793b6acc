/*
 * Queries main tasks three ways: a short timer-task list, a page of tasks for one section, and a
 * count for a section. getTasks and getTasksCount take the same section and filter arguments, so a
 * count can be requested for exactly the filters used for a list.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

import ru.prilatia.quality.mobile.core.data.network.data.tasks.MainTasksResponse
import ru.prilatia.quality.mobile.core.data.network.data.tasks.TasksCountResponse

interface TaskApi {

    @GET("https://app.service.example" + GET_TIMER_TASKS_SHORT)
    suspend fun getTimerTasksShort(@Header("Authorization") authToken: String): MainTasksResponse

    /**
     * mainTaskSectionType fills {taskType}. Each list element becomes its own repeated parameter,
     * so modules = [a, b] gives ?modules=a&modules=b. limit and cursor have no defaults, so
     * callers must pass them, and null leaves either one out.
     */
    @GET("https://app.service.example" + GET_TASKS_REQUEST_V3)
    suspend fun getTasks(
        @Header("Authorization") authToken: String,
        @Path("taskType") mainTaskSectionType: String,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String?,
        @Query("modules") modules: List<String>? = null,
        @Query("template_ids") templateIds: List<String>? = null,
        @Query("search") search: String? = null,
    ): MainTasksResponse

    /**
     * With the same arguments as getTasks, minus limit and cursor, this returns only a total
     * rather than items.
     */
    @GET("https://app.service.example" + GET_TASKS_COUNT_V3)
    suspend fun getTasksCount(
        @Header("Authorization") authToken: String,
        @Path("taskType") mainTaskSectionType: String,
        @Query("modules") modules: List<String>? = null,
        @Query("template_ids") templateIds: List<String>? = null,
        @Query("search") search: String? = null,
    ): TasksCountResponse

    companion object {
        const val GET_TIMER_TASKS_SHORT = "/api/v3/tasks/main/timer/short"
        const val GET_TASKS_REQUEST_V3 = "/api/v3/tasks/main/{taskType}"
        const val GET_TASKS_COUNT_V3 = "/api/v3/tasks/main/{taskType}/count"
    }
}
