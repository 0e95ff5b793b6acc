/*
 * Launches one coroutine with the timestamp value, then, once the source yields its boolean,
 * launches a second coroutine with that boolean.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchAndNotify(
    private val scope: CoroutineScope,
    private val listener: MutableState,
    private val callback: ButtonContentPadding,
) {
    suspend fun invoke(source: MutableDensityGate, timestamp: Timestamp) {
        val value = timestamp.value
        scope.launch(block = NotifyLambda(listener, value, callback, null, 2))
        // Suspends here; the job launched just above does not wait for this.
        val booleanValue = source.awaitCancelled()
        scope.launch(block = StateLoadJob(listener, booleanValue, callback, null))
    }
}
