/*
 * Launches SuspendLambdaTask coroutines in the caller's scope for every chapter in a map and
 * suspends until all of them finish. Keys must be chapter strings. With variant 0 the values are
 * uuid strings; otherwise each value is a nested map, and each of its entries gets its own task.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ChapterPagesJob(
    private val entries: Map<*, *>,
    private val repository: LogbookViewModel3,
    private val variant: Byte,
) {
    // Variant 0 starts one task per entry; any other variant starts one task per nested entry.
    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 0.toByte()) {
            val tasks = entries.map { (chapter, uuid) ->
                scope.async(
                    block = SuspendLambdaTask(repository, chapter as String, uuid as String, null, 16),
                )
            }
            tasks.awaitAll()
            return
        }
        val deferred = ArrayList<Deferred<Any?>>()
        for ((key, entry) in entries) {
            val chapter = key as String
            // A value that is not a map throws ClassCastException here, before this chapter gets
            // any task, while earlier chapters' tasks are already running.
            val pages = entry as Map<*, *>
            val tasks = pages.mapTo(ArrayList(pages.size)) { uuid ->
                scope.async(
                    block = SuspendLambdaTask(repository, chapter, uuid, null, 17),
                )
            }
            addAll(tasks, deferred)
        }
        deferred.awaitAll()
    }
}
