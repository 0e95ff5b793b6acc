/*
 * A suspend lambda for two notification calls on repository.remoteApi, chosen by resumeCase. Case
 * 0 asks for the unread count and returns the count from the response. The other case requests
 * notifications with EmptyParams.INSTANCE and returns the raw response. The invoke argument,
 * stored by create, is the user id used to build the token through NotificationRepository.bearer.
 */
package unnamed

import ru.prilatia.quality.mobile.core.data.network.data.notifications.GetUnreadNotificationsCountRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class UnreadNotificationsCountLambda(
    val repository: NotificationRepository,
    completion: Continuation<Any?>?,
    val resumeCase: Byte,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * This marks that the API call has been issued, so a resume only finishes with the delivered
     * result.
     */
    var invoked = false

    /**
     * This holds the user id from invoke until the first pass turns it into a token. It is set to
     * null before the call.
     */
    var argument: Any? = null

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as Continuation<*>, scope) as UnreadNotificationsCountLambda).invokeSuspend(Unit)

    /**
     * Any resumeCase other than 0 gives a case-1 copy, and both copies keep the invoke value as
     * argument.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        when (resumeCase.toInt()) {
            0 -> UnreadNotificationsCountLambda(repository, completion as Continuation<Any?>, 0)
            else -> UnreadNotificationsCountLambda(repository, completion as Continuation<Any?>, 1)
        }.also {
            it.argument = value
        }

    override fun invokeSuspend(result: Any?): Any? {
        // response starts as the delivered result, so the resume path returns what the suspended
        // call produced.
        var response = result
        when (resumeCase.toInt()) {
            0 -> {
                val userId = argument as String?
                when {
                    invoked -> {
                        if (!invoked) {
                            CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultHolder.check(result)
                    }

                    else -> {
                        ResultHolder.check(result)
                        val api = repository.remoteApi
                        val token = NotificationRepository.bearer(userId)
                        argument = null
                        invoked = true
                        // The count request passes false as its second argument.
                        response = api.getUnreadNotificationsCount(token, false, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Both an immediate response and a resumed one must be a
                // GetUnreadNotificationsCountRequest, and only its count is returned.
                return (response as GetUnreadNotificationsCountRequest).getCount()
            }

            else -> {
                val userId = argument as String?
                when {
                    invoked -> when {
                        invoked -> ResultHolder.check(result)
                        else -> {
                            CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                            response = null
                        }
                    }

                    else -> {
                        ResultHolder.check(result)
                        val api = repository.remoteApi
                        val token = NotificationRepository.bearer(userId)
                        argument = null
                        invoked = true
                        // The request goes out with the shared EmptyParams.INSTANCE body.
                        response = api.requestNotifications(token, EmptyParams.INSTANCE, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // The response is returned uncast, so callers get whatever requestNotifications
                // produced.
                return response
            }
        }
    }
}
