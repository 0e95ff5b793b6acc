/*
 * Wraps one of two unrelated jobs, and the constructor decides which: the repository form serves
 * loadEntries, and the priority/source/block form serves withLock. Each method force-unwraps the
 * fields that its own form sets, so calling the other method throws NullPointerException.
 * loadEntries fetches incomplete entries for the string argument, sends a bearer header built from
 * the token, and converts each entry. withLock ties a MutationRequest to the caller's Job,
 * registers it on the source, then holds the source lock while the block runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.GetIncompleteEntryStructureResponse

class EntryStructureLoader private constructor(
    private val service: LogbookRepository2?,
    private val priority: MutationPriority?,
    private val source: CaptureRequestSource?,
    private val block: (suspend (Any?) -> Any?)?,
    private val argument: Any?,
) {
    constructor(
        service: LogbookRepository2,
        argument: String,
    ) : this(service, null, null, null, argument)

    constructor(
        priority: MutationPriority,
        source: CaptureRequestSource,
        block: suspend (Any?) -> Any?,
        argument: Any?,
    ) : this(null, priority, source, block, argument)

    suspend fun loadEntries(token: String): List<BaseLogbookEntry> {
        val service = service!!
        val response = service.apiClient.getIncompleteEntries(
            argument as String,
            LogbookRepository2.bearerHeader(token),
        )
        return response.entries.map { entry -> entry.toBaseEntry(service.currentOffset()) }
    }

    // Runs the block under the source's lock while the request is registered as the current one.
    suspend fun withLock(scope: CoroutineScope): Any? {
        val source = source!!
        // The scope must carry a Job; otherwise this throws before anything is registered on the
        // source.
        val request = MutationRequest(priority!!, scope.coroutineContext[Job]!!)
        source.attach(request)
        val lock = source.lock
        lock.acquire()
        try {
            try {
                return block!!(argument)
            } finally {
                val current = source.currentRequest
                // Clears the request unless another one has replaced it meanwhile.
                while (!current.compareAndSet(request, null) && current.get() === request) {
                }
            }
        } finally {
            // Released in the outer finally so the lock is freed even when the block or the
            // clearing step throws.
            lock.release(null)
        }
    }
}

/**
 * An unknown stage type falls back to RECORD, and a null formatted date becomes an empty string.
 */
private fun GetIncompleteEntryStructureResponse.toBaseEntry(
    offset: Int,
): BaseLogbookEntry = BaseLogbookEntry(
    logbookEntryId = logbookEntryId,
    stage = ProfileActions.lookupType(nextStageType) ?: EntryStageType.RECORD,
    logbookTitle = logbookTitle,
    lastStageCreatedAt = DateUtils.formatWithOffset(
        offset,
        12,
        lastStageCreatedAt,
        false,
    ).orEmpty(),
    nextStageId = nextStageId,
)
