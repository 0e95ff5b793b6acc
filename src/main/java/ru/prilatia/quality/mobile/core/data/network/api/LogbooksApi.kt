/*
 * Declares Retrofit suspend calls for logbooks: listing them, loading one logbook's structure,
 * reading an entry's prefill fields, posting entries, completing or postponing timer fields and
 * listing incomplete entries. Each URL is the host joined at compile time to a path constant from
 * the companion, and Retrofit fills each {brace} from the @Path argument of the same name. Every
 * call sends the caller's Authorization value exactly as passed. Calls that return Unit ignore the
 * response body, and a non-2xx status reaches the caller as a thrown HttpException.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostLogbookEntryRequest
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostPostponeDurationRequest
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.EntryPreFillFieldsResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.IncompleteEntriesResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.list.GetLogbooksResponse

interface LogbooksApi {

    /**
     * Null query arguments are left out of the URL, but fullMode is always sent, so
     * getLogbooks(token, fullMode = true) yields only ?full_mode=true.
     */
    @GET("https://app.service.example" + GET_LOGBOOKS)
    suspend fun getLogbooks(
        @Header("Authorization") authToken: String,
        @Query("filter.search") query: String? = null,
        @Query("full_mode") fullMode: Boolean,
        @Query("last_id") lastId: String? = null,
        @Query("limit") limit: Int? = null
    ): GetLogbooksResponse

    /**
     * A null entry id or autofill group id leaves its parameter out of the URL.
     */
    @GET("https://app.service.example" + GET_LOGBOOK_STRUCTURE)
    suspend fun getLogbookStructure(
        @Path("logbookId") logbookId: String,
        @Query("logbook_entry_id") logbookEntryId: String?,
        @Query("autofill_group_id") autofillGroupId: String?,
        @Header("Authorization") authToken: String,
    ): GetLogbookStructureResponse

    /**
     * Both ids are non-null path segments, so this always addresses one entry under one logbook.
     */
    @GET("https://app.service.example" + GET_LOGBOOK_ENTRY_PREFILL_FIELDS)
    suspend fun getLogbookEntryPreFillFields(
        @Path("logbookId") logbookId: String,
        @Path("logbookEntryId") logbookEntryId: String,
        @Header("Authorization") authToken: String,
    ): EntryPreFillFieldsResponse

    /**
     * A null idempotencyKey leaves out the Idempotency-Key header entirely. Because the return
     * type is Unit, success is only the absence of an exception.
     */
    @POST("https://app.service.example" + POST_LOGBOOK_ENTRY)
    suspend fun postLogbookEntry(
        @Path("logbookId") logbookId: String,
        @Header("Authorization") authToken: String,
        @Header("Idempotency-Key") idempotencyKey: String?,
        @Body postLogbookEntryRequest: PostLogbookEntryRequest,
    )

    @POST("https://app.service.example" + POST_COMPLETE_TIMER_TASK)
    suspend fun completeTimerTask(
        @Header("Authorization") authToken: String,
        @Path("logbook_id") logbookId: String,
        @Path("entry_id") entryId: String,
        @Path("field_id") timerFieldId: String,
    )

    /**
     * This uses the same path parameters as completeTimerTask against the postpone path, and the
     * duration travels in the JSON body, not the URL.
     */
    @POST("https://app.service.example" + POST_POSTPONE_TIMER_TASK)
    suspend fun postponeTimerTask(
        @Header("Authorization") authToken: String,
        @Path("logbook_id") logbookId: String,
        @Path("entry_id") entryId: String,
        @Path("field_id") timerFieldId: String,
        @Body postPostponeDurationRequest: PostPostponeDurationRequest,
    )

    /**
     * The only input is the logbook id, and the server's reply is decoded into
     * IncompleteEntriesResponse.
     */
    @GET("https://app.service.example" + GET_LOGBOOK_ENTRIES_INCOMPLETE)
    suspend fun getLogbookIncompleteEntries(
        @Path("logbookId") logbookId: String,
        @Header("Authorization") authToken: String,
    ): IncompleteEntriesResponse

    /**
     * The paths are const so they can be concatenated inside annotation arguments, and private
     * keeps them off the interface's surface.
     */
    private companion object {
        const val GET_LOGBOOKS = "/api/v1/logbooks"
        const val GET_LOGBOOK_STRUCTURE = "/api/v1/logbooks/{logbookId}"
        const val GET_LOGBOOK_ENTRY_PREFILL_FIELDS = "/api/v1/logbooks/{logbookId}/entries/{logbookEntryId}"
        const val POST_LOGBOOK_ENTRY = "/api/v1/logbooks/{logbookId}/entries"
        /**
         * For example, logbook L, entry E and field F give
         * /api/v1/logbooks/L/entries/E/timer/F/complete.
         */
        const val POST_COMPLETE_TIMER_TASK = "/api/v1/logbooks/{logbook_id}/entries/{entry_id}/timer/{field_id}/complete"
        const val POST_POSTPONE_TIMER_TASK = "/api/v1/logbooks/{logbook_id}/entries/{entry_id}/timer/{field_id}/postpone"
        const val GET_LOGBOOK_ENTRIES_INCOMPLETE = "/api/v1/logbooks/{logbookId}/incomplete-entries"
    }
}
