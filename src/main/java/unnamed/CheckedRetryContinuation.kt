/*
 * Runs one unit of work against a CameraPipeline as a resumable suspend lambda. It first asks the
 * pipeline to check, and if that check is false it waits for the session's task runner to go idle.
 * It then executes in IMMEDIATE mode through a SuspendCallContinuation2 wrapper, checks again, and
 * runs the task runner if the second check is false. The lambda returns the result of execute. At
 * each suspension it stores its resume label and the locals it still needs in fields, and
 * invokeSuspend rebuilds them from those fields on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * session supplies the task runner that is awaited and run; policy and kind are only passed on to
 * the SuspendCallContinuation2 wrapper.
 */
class CheckedRetryContinuation(
    private val session: CameraSession,
    completion: Continuation<*>?,
    private val policy: Transform,
    private val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CameraPipeline, Continuation<Any?>, Any?> {
    /**
     * Holds the execute mode across the first check and the idle wait, and is cleared to null
     * before execute because no later step reads it.
     */
    private var mode: TransactionMode? = null
    /**
     * Resume point: 0 on the first run, and 1 to 4 after suspending at the first check, the idle
     * wait, execute and the second check.
     */
    private var label: Byte = 0
    /**
     * Holds the pipeline given to create and keeps it across suspensions. While the second check
     * is pending it holds the execute result instead.
     */
    private var value: Any? = null

    /**
     * Builds a new instance bound to p2 and starts it with a Unit result, so each call gets its
     * own fields.
     */
    override fun invoke(p1: CameraPipeline, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as CheckedRetryContinuation).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CheckedRetryContinuation(session, completion, policy, kind).also { it.value = value }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var selectedMode: TransactionMode? = TransactionMode.IMMEDIATE
        lateinit var pipeline: CameraPipeline
        var outcome: Any? = null
        var saved: Any? = null
        // Step reached so far: 1 first check done, 2 tasks awaited, 3 work executed, 4 final check done.
        var step: Int
        // Each branch rethrows any failure carried in result, restores the locals its label needs,
        // and sets step so that the shared steps below continue from the right place.
        when (label.toInt()) {
            0 -> {
                result.getOrThrow()
                pipeline = value as CameraPipeline
                value = pipeline
                mode = selectedMode
                label = 1
                outcome = pipeline.check(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                step = 1
            }
            1 -> {
                selectedMode = mode
                pipeline = value as CameraPipeline
                outcome = result.getOrThrow()
                step = 1
            }
            2 -> {
                selectedMode = mode
                pipeline = value as CameraPipeline
                result.getOrThrow()
                step = 2
            }
            3 -> {
                pipeline = value as CameraPipeline
                outcome = result.getOrThrow()
                step = 3
            }
            4 -> {
                saved = value
                outcome = result.getOrThrow()
                step = 4
            }
            5 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (step == 1) {
            // A false first check means waiting for the task runner to be idle before executing. A
            // true one goes straight to execute.
            if (!(outcome as Boolean)) {
                val runner = session.taskRunner()
                value = pipeline
                mode = selectedMode
                label = 2
                if (runner.awaitIdle(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            step = 2
        }
        if (step == 2) {
            val wrapper = SuspendCallContinuation2(kind, null, policy)
            value = pipeline
            mode = null
            label = 3
            outcome = pipeline.execute(selectedMode, wrapper, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            step = 3
        }
        if (step == 3) {
            // The execute result is stored in value so that, if the second check suspends, the
            // label 4 branch can recover it as saved.
            value = outcome
            label = 4
            val condition = pipeline.check(this)
            if (condition === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            saved = outcome
            outcome = condition
        }
        // Example: if execute returns X and the second check gives false, the task runner is run
        // and X is still returned.
        if (!(outcome as Boolean)) {
            session.taskRunner().run()
        }
        return saved
    }
}
