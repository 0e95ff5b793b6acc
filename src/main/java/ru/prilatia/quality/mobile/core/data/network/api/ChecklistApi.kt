/*
 * Declares Retrofit calls that read checklist templates, checks and corrective actions, create and
 * update checks, complete checks and corrective actions, and fetch changed check values. Every URL
 * is absolute, and each {id} segment is filled from the @Path("id") argument, so argument order
 * does not change the request. Every call takes the caller's Authorization header value, and a
 * non-2xx reply surfaces as an HttpException from the suspend call.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.CompleteCheckRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.PostCheckDataRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.PostCheckRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.response.CreateCheckResultResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.response.GetAllTemplatesResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.CorrectiveActionExecutionRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.GetFieldCorrectiveActionResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetCheckDataResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetCheckValuesForSyncResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetChecklistTemplateResponse

interface ChecklistApi {

    /**
     * This GET uses the same path that postCheckData patches, so changing GET_CHECK_DATA moves
     * both calls.
     */
    @GET("https://app.inspect-service.example" + GET_CHECK_DATA)
    suspend fun getCheckData(
        @Path("id") checkId: String,
        @Header("Authorization") authToken: String,
    ): GetCheckDataResponse

    /**
     * A null version or autofillGroupId drops that query parameter, so a call with both null
     * requests the template by its id alone.
     */
    @GET("https://app.inspect-service.example" + GET_CHECKLIST_TEMPLATE_BY_ID)
    suspend fun getChecklistTemplateStructure(
        @Path("id") templateId: String,
        @Query("version") templateVersion: Int?,
        @Query("autofill_group_id") autofillGroupId: String?,
        @Header("Authorization") authToken: String,
    ): GetChecklistTemplateResponse

    @GET("https://app.inspect-service.example" + GET_CHECKLIST_TEMPLATES)
    suspend fun getChecklistTemplates(
        @Header("Authorization") authToken: String,
    ): GetAllTemplatesResponse

    @GET("https://app.inspect-service.example" + GET_CORRECTIVE_ACTION)
    suspend fun getCorrectiveActionStructure(
        @Path("id") actionId: String,
        @Header("Authorization") authToken: String,
    ): GetFieldCorrectiveActionResponse

    @POST("https://app.inspect-service.example" + POST_CHECK_COMPLETION)
    suspend fun postCheckCompletion(
        @Path("id") checkId: String,
        @Header("Authorization") authToken: String,
        @Body completeCheckRequest: CompleteCheckRequest,
    )

    /**
     * Here autofillGroupId is non-null, so autofill_group_id is always sent, unlike the optional
     * one on getChecklistTemplateStructure.
     */
    @PATCH("https://app.inspect-service.example" + GET_CHECK_DATA)
    suspend fun postCheckData(
        @Path("id") checkId: String,
        @Query("autofill_group_id") autofillGroupId: String,
        @Header("Authorization") authToken: String,
        @Body postCheckDataRequest: PostCheckDataRequest,
    )

    /**
     * The path extends GET_CORRECTIVE_ACTION with a complete segment, so the same action id is
     * used for both the read and the execution.
     */
    @POST("https://app.inspect-service.example" + POST_CORRECTIVE_ACTION_EXECUTION)
    suspend fun postCorrectiveActionExecutionRequest(
        @Header("Authorization") authToken: String,
        @Path("id") actionId: String,
        @Body correctiveActionExecutionRequest: CorrectiveActionExecutionRequest,
    )

    /**
     * This is the only call that posts to the bare checks collection path; the other check calls
     * add an id segment.
     */
    @POST("https://app.inspect-service.example" + POST_NEW_CHECK)
    suspend fun postCreateCheckRequest(
        @Header("Authorization") authToken: String,
        @Body postCreateCheckRequest: PostCheckRequest,
    ): CreateCheckResultResponse

    /**
     * The date goes into If-Modified-Since exactly as passed, so the caller must format it; HTTP
     * defines this header's value as an HTTP-date.
     */
    @GET("https://app.inspect-service.example" + GET_SYNC_NEW_VALUES_AT_DATE)
    suspend fun syncCheckValues(
        @Header("Authorization") authToken: String,
        @Header("If-Modified-Since") date: String,
        @Path("id") checkId: String
    ): GetCheckValuesForSyncResponse

    /**
     * These must be const vals because annotation arguments, including the concatenated URLs
     * above, must be compile-time constants.
     */
    private companion object {
        const val GET_CHECKLIST_TEMPLATES = "/api/v1/checklist/templates"
        const val GET_CHECKLIST_TEMPLATE_BY_ID = "/api/v1/checklist/templates/{id}"
        const val GET_CHECK_DATA = "/api/v1/checklist/checks/{id}"
        const val GET_CORRECTIVE_ACTION = "/api/v1/checklist/corrective-actions/{id}"
        const val GET_SYNC_NEW_VALUES_AT_DATE = "/api/v1/checklist/checks/{id}/values"
        const val POST_CHECK_COMPLETION = "/api/v1/checklist/checks/{id}/complete"
        const val POST_CORRECTIVE_ACTION_EXECUTION = "/api/v1/checklist/corrective-actions/{id}/complete"
        const val POST_NEW_CHECK = "/api/v1/checklist/checks"
    }
}
