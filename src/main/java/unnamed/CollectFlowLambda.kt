/*
 * A two-argument suspend lambda that collects a flow read from the owner's pager state into an
 * ItemsCollector set up with first, count and filter. Each invoke builds a fresh copy bound to the
 * caller's continuation and runs it. The first pass starts the collection. If collection suspends,
 * the later resume returns Unit without collecting again.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CollectFlowLambda(
    val owner: PagerController,
    val first: Int,
    val count: Int,
    val filter: FilterState,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * This is false until collection starts and decides whether invokeSuspend is a first pass or a
     * resume.
     */
    var resumed = false

    /**
     * The scope goes to create, which ignores it, so the copy starts with resumed false.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as Continuation<*>, scope) as CollectFlowLambda).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        CollectFlowLambda(
            owner,
            first,
            count,
            filter,
            completion as Continuation<Any?>,
        )

    override fun invokeSuspend(result: Any?): Any? {
        when {
            resumed -> when {
                resumed -> ResultHolder.check(result)
                else -> {
                    CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            else -> {
                ResultHolder.check(result)
                val controller = owner
                val flow = CollectionSizes.flowOf(PagerStateReader(controller, 0))
                val collector = ItemsCollector(first, count, filter)
                // This is set before collect so that a resume after suspension takes the resume
                // branch instead of building and collecting a second flow.
                resumed = true
                if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }
}
