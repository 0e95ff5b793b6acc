/*
 * Declares the Retrofit HTTP endpoints for checklist templates, checks and corrective actions,
 * each written as a Kotlin suspend function seen from Java. The trailing Continuation parameter is
 * how Retrofit recognizes a suspend call, and the Object return carries either the decoded body or
 * the coroutine suspension marker. Every endpoint takes the finished Authorization header value
 * from the caller, so token handling happens before these calls. Every annotation holds an
 * absolute URL, which Retrofit uses as given instead of resolving it against the configured base
 * URL. Endpoints typed with Unit discard the response body, so callers only learn success or
 * failure.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.CompleteCheckRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.PostCheckDataRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.PostCheckRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.response.CreateCheckResultResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.response.GetAllTemplatesResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.AddCorrectiveActionCommentRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.AssignCorrectiveActionRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.CancelCorrectiveActionRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.CompleteCorrectiveActionRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.CorrectCorrectiveActionResultRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.CreateCorrectiveActionRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.PostponeCorrectiveActionRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.ReturnCorrectiveActionRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.SaveCorrectiveActionResultRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.UpdateCorrectiveActionRequest;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.CreateCorrectiveActionResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.GetCorrectiveActionResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.ListCorrectiveActionCommentsResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.ListCorrectiveActionHistoryResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetCheckDataResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetCheckValuesForSyncResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetChecklistTemplateResponse;

public interface ChecklistApi {

    /**
     * Takes no filter or paging parameters, so one call returns whatever template list the server
     * gives for this token.
     */
    @GET("https://api.service.example/api/v1/checklist/templates")
    Object getTemplates(
        @Header("Authorization") String authToken,
        Continuation<? super GetAllTemplatesResponse> continuation
    );

    /**
     * version and autofill_group_id are nullable query parameters, and Retrofit leaves out a query
     * parameter whose value is null. For example, id "a1" with version 3 and a null group requests
     * templates/a1?version=3. A null id instead fails while the request is being built.
     */
    @GET("https://api.service.example/api/v1/checklist/templates/{id}")
    Object getChecklistTemplate(
        @Path("id") String id,
        @Query("version") Integer version,
        @Query("autofill_group_id") String autofillGroupId,
        @Header("Authorization") String authToken,
        Continuation<? super GetChecklistTemplateResponse> continuation
    );

    /**
     * The id is URL-encoded into the path segment; a null id throws before any request is sent.
     */
    @GET("https://api.service.example/api/v1/checklist/checks/{id}")
    Object getCheckData(
        @Path("id") String checkId,
        @Header("Authorization") String authToken,
        Continuation<? super GetCheckDataResponse> continuation
    );

    /**
     * Unlike the corrective-action create call, this sends no Idempotency-Key, so a retry is an
     * ordinary second POST.
     */
    @POST("https://api.service.example/api/v1/checklist/checks")
    Object createCheckResult(
        @Header("Authorization") String authToken,
        @Body PostCheckRequest postCheckRequest,
        Continuation<? super CreateCheckResultResponse> continuation
    );

    /**
     * PATCH sends partial check data for an existing check; autofillGroupId is dropped from the
     * URL when null, like the same parameter on getChecklistTemplate.
     */
    @PATCH("https://api.service.example/api/v1/checklist/checks/{id}")
    Object updateCheck(
        @Path("id") String checkId,
        @Query("autofill_group_id") String autofillGroupId,
        @Header("Authorization") String authToken,
        @Body PostCheckDataRequest request,
        Continuation<? super Unit> continuation
    );

    /**
     * Posts the completion body to the check's complete sub-resource. Nothing here ties it to
     * updateCheck, so the caller sets the order of the two calls.
     */
    @POST("https://api.service.example/api/v1/checklist/checks/{id}/complete")
    Object completeCheck(
        @Path("id") String checkId,
        @Header("Authorization") String authToken,
        @Body CompleteCheckRequest request,
        Continuation<? super Unit> continuation
    );

    /**
     * Headers come before the path id here; Retrofit binds by annotation, not position, so only
     * the Continuation has to stay last. ifModifiedSince goes out as the standard HTTP conditional
     * header and is omitted when null, which makes the request unconditional.
     */
    @GET("https://api.service.example/api/v1/checklist/checks/{id}/values")
    Object getCheckValuesForSync(
        @Header("Authorization") String authToken,
        @Header("If-Modified-Since") String ifModifiedSince,
        @Path("id") String checkId,
        Continuation<? super GetCheckValuesForSyncResponse> continuation
    );



    // CORRECTIVE ACTIONS


    @POST("https://api.service.example/api/v1/checklist/corrective-actions")
    Object createCorrectiveAction(
        @Header("Authorization") String authToken,
        @Header("Idempotency-Key") String idempotencyKey,
        @Body CreateCorrectiveActionRequest createCorrectiveActionRequest,
        Continuation<? super CreateCorrectiveActionResponse> continuation
    );

    /**
     * PUT sends the whole UpdateCorrectiveActionRequest for this id, as opposed to the PATCH used
     * for the result sub-resource below.
     */
    @PUT("https://api.service.example/api/v1/checklist/corrective-actions/{id}")
    Object updateCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        @Body UpdateCorrectiveActionRequest updateCorrectiveActionRequest,
        Continuation<? super Unit> continuation
    );

    /**
     * Returns Unit, so a successful status is the only confirmation the caller gets.
     */
    @DELETE("https://api.service.example/api/v1/checklist/corrective-actions/{id}")
    Object deleteCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        Continuation<? super Unit> continuation
    );

    /**
     * History and comments are separate sub-resources under the same id, each with its own
     * response type, so showing all three takes three requests.
     */
    @GET("https://api.service.example/api/v1/checklist/corrective-actions/{id}")
    Object getCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        Continuation<? super GetCorrectiveActionResponse> continuation
    );

    /**
     * Read-only GET of the action's history entries; it shares the path id with
     * getCorrectiveAction.
     */
    @GET("https://api.service.example/api/v1/checklist/corrective-actions/{id}/history")
    Object listCorrectiveActionHistory(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        Continuation<? super ListCorrectiveActionHistoryResponse> continuation
    );

    /**
     * The only POST in this interface without a body: the path id alone identifies what is
     * accepted.
     */
    @POST("https://api.service.example/api/v1/checklist/corrective-actions/{id}/accept")
    Object acceptCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        Continuation<? super Unit> continuation
    );

    /**
     * Each state change below is a POST to its own sub-path under the same id, with its own
     * request body type.
     */
    @POST("https://api.service.example/api/v1/checklist/corrective-actions/{id}/return")
    Object returnCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        @Body ReturnCorrectiveActionRequest request,
        Continuation<? super Unit> continuation
    );

    @POST("https://api.service.example/api/v1/checklist/corrective-actions/{id}/complete")
    Object completeCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        @Body CompleteCorrectiveActionRequest request,
        Continuation<? super Unit> continuation
    );

    /**
     * PATCH on the result sub-resource allows repeated partial saves, while
     * correctCorrectiveActionResult POSTs to result/correct as a separate action.
     */
    @PATCH("https://api.service.example/api/v1/checklist/corrective-actions/{id}/result")
    Object saveCorrectiveActionResult(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        @Body SaveCorrectiveActionResultRequest request,
        Continuation<? super Unit> continuation
    );

    @POST("https://api.service.example/api/v1/checklist/corrective-actions/{id}/result/correct")
    Object correctCorrectiveActionResult(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        @Body CorrectCorrectiveActionResultRequest request,
        Continuation<? super Unit> continuation
    );

    /**
     * Postpone details travel in PostponeCorrectiveActionRequest; the response body is ignored.
     */
    @POST("https://api.service.example/api/v1/checklist/corrective-actions/{id}/postpone")
    Object postponeCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        @Body PostponeCorrectiveActionRequest request,
        Continuation<? super Unit> continuation
    );

    /**
     * reassign and delegate take the same AssignCorrectiveActionRequest type and differ only in
     * the sub-path they post to.
     */
    @POST("https://api.service.example/api/v1/checklist/corrective-actions/{id}/reassign")
    Object reassignCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        @Body AssignCorrectiveActionRequest request,
        Continuation<? super Unit> continuation
    );

    @POST("https://api.service.example/api/v1/checklist/corrective-actions/{id}/delegate")
    Object delegateCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        @Body AssignCorrectiveActionRequest request,
        Continuation<? super Unit> continuation
    );

    /**
     * Cancellation details travel in CancelCorrectiveActionRequest; only success or failure
     * reaches the caller.
     */
    @POST("https://api.service.example/api/v1/checklist/corrective-actions/{id}/cancel")
    Object cancelCorrectiveAction(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        @Body CancelCorrectiveActionRequest request,
        Continuation<? super Unit> continuation
    );

    /**
     * GET and POST share this comments path; the HTTP method alone decides whether comments are
     * listed or added.
     */
    @GET("https://api.service.example/api/v1/checklist/corrective-actions/{id}/comments")
    Object listCorrectiveActionComments(
        @Header("Authorization") String authToken,
        @Path("id") String id,
        Continuation<? super ListCorrectiveActionCommentsResponse> continuation
    );

    /**
     * Like createCorrectiveAction, this carries an Idempotency-Key header. By that header's usual
     * meaning, a retry of the same comment should reuse the same key.
     */
    @POST("https://api.service.example/api/v1/checklist/corrective-actions/{id}/comments")
    Object addCorrectiveActionComment(
        @Header("Authorization") String authToken,
        @Header("Idempotency-Key") String idempotencyKey,
        @Path("id") String id,
        @Body AddCorrectiveActionCommentRequest request,
        Continuation<? super Unit> continuation
    );
}
