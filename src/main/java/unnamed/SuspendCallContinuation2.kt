/*
 * Wraps a Transform block as a two-argument suspend lambda whose receiver is a CoroutineScope when
 * `variant` is 2 and a ContextDelegate otherwise. `invoke` builds a fresh instance through
 * `create` and starts it. On first entry, `invokeSuspend` runs the block, in variant 2 only when
 * the scope carries a JobCompletion element. On resumption it returns the result after rethrowing
 * any failure.
 */
package unnamed

class SuspendCallContinuation2(
    val variant: Byte,
    completion: Continuation?,
    val block: Transform
) : SuspendLambda(2, completion), TwoArgContent {
    
    /**
     * Separates first entry from resumption after the block suspended.
     */
    var started: Boolean = false
    var receiver: Any? = null
    
    /**
     * Defaults the variant to 2, the scope-checking path.
     */
    constructor(block: Transform, completion: Continuation?) : this(2, completion, block)

    override fun invoke(first: Any?, second: Any?): Any? {
        return if (variant.toInt() == 2) {
            val scope = first as CoroutineScope
            create(second as Continuation, scope).invokeSuspend(Unit)
        } else {
            val delegate = first as ContextDelegate
            create(second as Continuation, delegate).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation, value: Any?): SuspendCallContinuation2 {
        // A new instance per call keeps `started` and `receiver` from being shared between runs.
        return SuspendCallContinuation2(variant, completion, block).apply {
            receiver = value
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return if (variant.toInt() == 2) {
            if (started) {
                ResultChecker.throwOnFailure(result)
                result
            } else {
                ResultChecker.throwOnFailure(result)
                val scope = receiver as CoroutineScope
                
                // The block may only run inside a transaction context.
                if (scope.coroutineContext[JobCompletion.Key] != null) {
                    // Set before invoking so a resumed call returns the result instead of running
                    // the block again.
                    started = true
                    block.invoke(this)
                } else {
                    CoroutineErrors.reportError("Expected a TransactionElement in the CoroutineContext but none was found.")
                    null
                }
            }
        } else {
            if (started) {
                ResultChecker.throwOnFailure(result)
                result
            } else {
                ResultChecker.throwOnFailure(result)
                val delegate = receiver as ContextDelegate
                started = true
                block.invoke(this)
            }
        }
    }
}
