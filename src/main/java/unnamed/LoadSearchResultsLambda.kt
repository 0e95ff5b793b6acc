/*
 * A two-argument suspend lambda that asks the owner's pager manager to load with the captured ids,
 * filters, tags, range, sort and timeout. It then awaits the returned value as a MessageKey and
 * returns the awaited value. When the await suspends, the resume returns the delivered result
 * directly.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LoadSearchResultsLambda(
    val owner: SessionStore,
    completion: Continuation<Any?>?,
    val ids: List<*>?,
    val filters: List<*>?,
    val tags: List<*>?,
    val range: RangeOption?,
    val sort: SortOption?,
    val timeoutMillis: Long,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    var resumed = false

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as Continuation<*>, scope) as LoadSearchResultsLambda).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        LoadSearchResultsLambda(
            owner,
            completion as Continuation<Any?>,
            ids,
            filters,
            tags,
            range,
            sort,
            timeoutMillis,
        )

    override fun invokeSuspend(result: Any?): Any? {
        when {
            resumed -> when {
                resumed -> {
                    ResultHolder.check(result)
                    // The value delivered on resume is the awaited result itself, so it is
                    // returned unchanged.
                    return result
                }

                else -> {
                    CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            else -> ResultHolder.check(result)
        }
        val manager = owner.pagerManager()
        val deferred = manager.load(ids, filters, tags, range, sort, timeoutMillis)
        // This is set before awaiting, so a resume does not start a second load.
        resumed = true
        // The load result must be a MessageKey, or this cast throws.
        val recovered = (deferred as MessageKey).await(this)
        if (recovered === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return recovered
    }
}
