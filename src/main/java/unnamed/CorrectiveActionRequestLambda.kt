/*
 * One suspend lambda carries four checklist corrective-action requests, and resumeCase picks which
 * one runs: 0 reassigns an action, 1 posts field values for a formula result, 2 assigns an action,
 * and any other value saves an action result with photo ids. Invoke calls create, which copies the
 * captured fields into a new instance bound to the completion and stores the invoke argument in
 * argument. invokeSuspend reads that argument as the token. The first pass builds the request,
 * clears argument, sets invoked and calls the API. A suspended call later resumes into the same
 * method, which returns Unit, or the formula result in case 1.
 */
package unnamed

import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.AssignCorrectiveActionRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.PhotoIdRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.SaveCorrectiveActionResultRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.request.PostFieldsForChecklistFormulaRequest
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.FieldValueRequest
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDatetimeValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDoubleValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookFormulaValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookIntValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.ValueEntry
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.FormulaResultResponse
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CorrectiveActionRequestLambda(
    val service: TemplateRepositoryImpl,
    val checklistId: String,
    val actionId: String,
    val values: List<*>?,
    completion: Continuation<Any?>?,
    val resumeCase: Byte,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * The secondary constructor takes values before actionId and forwards them to the primary in
     * its own order. Because values is a list and actionId a string, create's two argument orders
     * produce the same fields.
     */
    constructor(
        service: TemplateRepositoryImpl,
        checklistId: String,
        values: List<*>?,
        actionId: String,
        completion: Continuation<Any?>?,
        resumeCase: Byte,
    ) : this(service, checklistId, actionId, values, completion, resumeCase)

    /**
     * This is false on the first pass and true once the API call has been issued, so a resume does
     * not send the request again.
     */
    var invoked = false

    /**
     * This holds the invoke argument from create until the first pass reads it as the token. It is
     * set to null before the call, so the suspended instance no longer keeps it.
     */
    var argument: Any? = null

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as Continuation<*>, scope) as CorrectiveActionRequestLambda).invokeSuspend(Unit)

    /**
     * Cases 0 to 2 keep their number, and any other resumeCase becomes 3. For example, a copy made
     * from resumeCase 7 runs the photo-save branch.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        when (resumeCase.toInt()) {
            0 -> CorrectiveActionRequestLambda(
                service,
                checklistId,
                values,
                actionId,
                completion as Continuation<Any?>,
                0,
            )

            1 -> CorrectiveActionRequestLambda(
                service,
                checklistId,
                actionId,
                values,
                completion as Continuation<Any?>,
                1,
            )

            2 -> CorrectiveActionRequestLambda(
                service,
                checklistId,
                values,
                actionId,
                completion as Continuation<Any?>,
                2,
            )

            else -> CorrectiveActionRequestLambda(
                service,
                checklistId,
                actionId,
                values,
                completion as Continuation<Any?>,
                3,
            )
        }.also {
            // The value stored here is the scope argument given to invoke, which every branch
            // casts to String? as the token.
            it.argument = value
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (resumeCase.toInt()) {
            0 -> {
                // On a resume, argument is already null, but the token is only used on the first
                // pass.
                val token = argument as String?
                when {
                    invoked -> {
                        when {
                            invoked -> ResultHolder.check(result)
                            else -> {
                                CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                    }

                    else -> {
                        ResultHolder.check(result)
                        val api = service.templateApi
                        // Cases 0 and 2 build the same request from values and actionId and differ
                        // only in the endpoint they call.
                        val request = AssignCorrectiveActionRequest(values, actionId)
                        argument = null
                        invoked = true
                        // The token goes to templateApi as is, while case 1 wraps it with
                        // withBearer first.
                        if (api.reassignCorrectiveAction(token, checklistId, request, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Unit is returned both when the call completes at once and after a resume.
                return Unit
            }

            // Sends the field values to the server and returns the calculated formula result.
            1 -> {
                val token = argument as String?
                val response: Any?
                when {
                    invoked -> {
                        if (!invoked) {
                            CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultHolder.check(result)
                        // On resume, the result delivered to the continuation is the
                        // calculateFormula response, and it is unwrapped below like an immediate
                        // response.
                        response = result
                    }

                    else -> {
                        ResultHolder.check(result)
                        val api = service.formulaApi
                        // Only this branch passes the token through withBearer, because it calls
                        // formulaApi instead of templateApi.
                        val bearer = TemplateRepositoryImpl.withBearer(token)
                        // In this case values must be a non-null list of FormulaField. A null list
                        // fails the cast.
                        val fields = values as List<FormulaField>
                        // The capacity comes from SizeHints, with 10 as its fallback.
                        val list = ArrayList<ValueEntry>(SizeHints.sizeOrDefault(fields, 10))
                        for (field in fields) {
                            val type = field.info.type
                            var typeName = FieldTypeNames.of(type)
                            val fieldId = field.info.id
                            // A field whose type has no name from FieldTypeNames is sent with an
                            // empty type name instead of null.
                            if (typeName == null) {
                                typeName = ""
                            }
                            // Each known subtype puts its value in a different slot of
                            // FieldValueRequest and passes its own trailing constant. A field with
                            // a null value still produces a request whose value object holds null.
                            val request: FieldValueRequest? = when (field) {
                                is IntFormulaField -> {
                                    val raw = field.value
                                    // An Int value is widened to Long, so 5 is sent as 5L.
                                    val number = if (raw != null) raw.toLong() else null
                                    val value = LogbookIntValue(number)
                                    FieldValueRequest(null, value, null, null, null, null, null, null, null, null, 1021)
                                }

                                is DoubleFormulaField -> {
                                    val raw = field.value
                                    val number = if (raw != null) raw.toDouble() else null
                                    val value = LogbookDoubleValue(number)
                                    FieldValueRequest(null, null, value, null, null, null, null, null, null, null, 1019)
                                }

                                is DateTimeFormulaField -> {
                                    val instant: Instant? = field.value
                                    // The instant is placed in the UTC zone before it is formatted
                                    // with DateFormats.apiFormatter, so the text does not depend
                                    // on the device zone. A null instant gives null text.
                                    val time: ZonedDateTime? = instant?.atZone(ZoneId.of("UTC"))
                                    val text: String? = time?.format(DateFormats.apiFormatter)
                                    val value = LogbookDatetimeValue(text)
                                    FieldValueRequest(null, null, null, null, value, null, null, null, null, null, 1007)
                                }

                                is FormulaResultField -> {
                                    // A formula result field sends its value as a Double inside
                                    // LogbookFormulaValue.
                                    val raw = field.value
                                    val number = if (raw != null) raw.toDouble() else null
                                    val value = LogbookFormulaValue(number)
                                    FieldValueRequest(null, null, null, null, null, null, null, value, null, null, 895)
                                }

                                else -> null
                            }
                            // Fields of unknown subtype still add an entry, with a null request,
                            // so the list has one entry per field. For example, three fields with
                            // one unknown give three entries.
                            list.add(ValueEntry(fieldId, typeName, request))
                        }
                        // The request pairs checklistId and actionId with the entries in field
                        // order.
                        val request = PostFieldsForChecklistFormulaRequest(checklistId, actionId, list)
                        argument = null
                        invoked = true
                        response = api.calculateFormula(bearer, request, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // The response must be a FormulaResultResponse, and only its result value is
                // returned to the caller.
                return (response as FormulaResultResponse).getResult()
            }

            2 -> {
                val token = argument as String?
                when {
                    invoked -> {
                        when {
                            invoked -> ResultHolder.check(result)
                            else -> {
                                CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                    }

                    else -> {
                        ResultHolder.check(result)
                        val api = service.templateApi
                        val request = AssignCorrectiveActionRequest(values, actionId)
                        argument = null
                        invoked = true
                        // Apart from the endpoint, this is the same flow as case 0.
                        if (api.assignCorrectiveAction(token, checklistId, request, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            else -> {
                val token = argument as String?
                when {
                    invoked -> {
                        when {
                            invoked -> ResultHolder.check(result)
                            else -> {
                                CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                    }

                    else -> {
                        ResultHolder.check(result)
                        val api = service.templateApi
                        val photos: SaveCorrectiveActionResultRequest.Photos?
                        if (values != null) {
                            // Each photo id string is wrapped in its own PhotoIdRequest, in list
                            // order. An empty list sends an empty Photos, while a null values
                            // sends no Photos object.
                            val list = ArrayList<PhotoIdRequest>(SizeHints.sizeOrDefault(values, 10))
                            for (photoId in values as List<String>) {
                                list.add(PhotoIdRequest(photoId))
                            }
                            photos = SaveCorrectiveActionResultRequest.Photos(list)
                        } else {
                            photos = null
                        }
                        // Only actionId and the optional photos are sent in the body, and the
                        // checklist id is passed to the call separately.
                        val request = SaveCorrectiveActionResultRequest(actionId, photos)
                        argument = null
                        invoked = true
                        if (api.saveCorrectiveActionResult(token, checklistId, request, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // As in cases 0 and 2, the save response is not returned and the lambda completes
                // with Unit.
                return Unit
            }
        }
    }
}
