/*
 * Works as a one-shot coroutine body that calls host.perform() on its first run and then completes
 * with Unit. A later resume only rethrows a failure carried in the result. invoke makes a fresh
 * instance through create and runs it at once.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResumeContinuation4(val host: Host, completion: LambdaContinuation?, val variant: Byte) :
    SuspendLambdaBase(2, completion), BinaryFunction {
    var started = false

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val target = scope as CoroutineScope2
        val continuation = completion as LambdaContinuation
        return (this.create(continuation, target) as ResumeContinuation4).invokeSuspend(Unit)
    }

    /**
     * The value argument is ignored. Variant 0 is kept, and any other variant becomes 1 in the new
     * instance.
     */
    override fun create(completion: LambdaContinuation, value: Any?): LambdaContinuation {
        return if (variant == 0.toByte()) {
            ResumeContinuation4(host, completion, 0.toByte())
        } else {
            ResumeContinuation4(host, completion, 1.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val wasStarted = started
        if (wasStarted) {
            if (!wasStarted) {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // started is set before perform runs, so a resume takes the other branch and does not
            // call perform again.
            started = true
            host.perform()
            if (Unit == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
