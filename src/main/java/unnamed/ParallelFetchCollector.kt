package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ParallelFetchCollector(
    private val outer: AutofillTemplateViewModel,
) {
    suspend fun invoke(scope: CoroutineScope): Map<ActionType, Any?> {
        val entries = ActionType.entries
        val list = j21.O(ActionType.CORRECTIVE_ACTION, entries)
        // Start one fetch per action type in parallel on the IO dispatcher
        val arrayList = list.map { type ->
            SyncPair(type, scope.async(Dispatchers.IO, block = SuspendCase(outer, type, null, 22)))
        }
        // Await each fetch in order and collect the results by action type
        val results = arrayList.associate { s ->
            val key = s.key
            val smResultHandler = s.value
            // A failed fetch rethrows here and ends collection; later results are not awaited.
            val obj = smResultHandler.await()
            key to obj
        }
        // associate keeps list order; a repeated type keeps its last result.
        return results as Map<ActionType, Any?>
    }
}
