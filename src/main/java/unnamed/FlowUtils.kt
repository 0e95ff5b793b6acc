package unnamed

import kotlin.coroutines.coroutineContext

@JvmField
var stateHolder: StateHolder? = null

@JvmField
val flowLock = Any()

// Stores pendingValue in the slot only while its index still equals slotIndex,
// then advances the index (and the received count when asked to).
fun tryAcquireSlot(slot: MutableRange, slotIndex: Int, pendingValue: ImmutableItems, addReceivedCount: Boolean): Boolean {
    synchronized(flowLock) {
        val current = slot.index
        // A changed index means another writer committed first, so nothing is stored and the
        // caller must reread.
        if (current != slotIndex) return false
        slot.pendingValue = pendingValue
        if (addReceivedCount) slot.receivedCount++
        slot.index = current + 1
        return true
    }
}

/**
 * NoValue.MARKER separates an empty source from one whose first emitted value is null.
 */
suspend fun EmissionSource.firstValue(): Any? {
    val none = NoValue.MARKER
    val result = ValueRef()
    result.value = none
    val collector = FirstValueCollector(result, 0)
    try {
        collect(collector)
    } catch (abort: AbortCollectException) {
        // Only the abort raised by this collector ends the collection normally.
        if (abort.owner !== collector) throw abort
        ContextChecks.ensureActive(coroutineContext)
    }
    val value = result.value
    if (value !== none) return value
    ElementErrors.noSuchElement("Expected at least one element")
    return null
}

suspend fun EmissionSource.firstMatching(predicate: suspend (Any?) -> Boolean): Any? {
    val none = NoValue.MARKER
    val result = ValueRef()
    result.value = none
    val collector = MatchCollector(predicate, result, 5)
    try {
        collect(collector)
    } catch (abort: AbortCollectException) {
        // Only the abort raised by this collector ends the collection normally.
        if (abort.owner !== collector) throw abort
        ContextChecks.ensureActive(coroutineContext)
    }
    val value = result.value
    if (value !== none) return value
    ElementErrors.noSuchElement("Expected at least one element matching the predicate")
    return null
}

/**
 * No marker is set here, so whatever the collector left in result is returned, even when nothing
 * was emitted.
 */
suspend fun EmissionSource.firstValueOrNull(): Any? {
    val result = ValueRef()
    val collector = FirstValueCollector(result, 1)
    try {
        collect(collector)
    } catch (abort: AbortCollectException) {
        // Only the abort raised by this collector ends the collection normally.
        if (abort.owner !== collector) throw abort
        ContextChecks.ensureActive(coroutineContext)
    }
    return result.value
}

internal fun RecordOwner.slot(): MutableRange {
    return RecordAccess.read(record, this) as MutableRange
}

internal fun RecordOwner.slotCount(): Int {
    val slot = record
    return (RecordAccess.current(slot) as MutableRange).receivedCount
}

// Applies block to a builder of the current items and commits the result,
// starting over when another writer changed the slot in between.
fun RecordOwner.mutateItems(block: (ItemsBuilder) -> Boolean): Boolean {
    while (true) {
        val index: Int
        val items: ImmutableItems?
        synchronized(flowLock) {
            val current = RecordAccess.current(record) as MutableRange
            index = current.index
            items = current.pendingValue
        }
        val builder = items!!.builder()
        val result = block(builder)
        val updated = builder.build()
        // An unchanged build skips the write, so the block's result returns without touching the
        // record.
        if (updated != items) {
            val revision: Revision
            val acquired: Boolean
            synchronized(RecordAccess.lock) {
                revision = RecordAccess.currentRevision()
                acquired = tryAcquireSlot(RecordAccess.writable(record, this, revision) as MutableRange, index, updated, true)
            }
            RecordAccess.notifyWrite(revision, this)
            // Losing the race discards this build and reruns block on fresh items, so block may
            // run more than once.
            if (!acquired) continue
        }
        return result
    }
}

/**
 * Valid indices run from 0 to size minus 1; with size 0 every index fails.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        Fail.indexOutOfBounds("index ($index) is out of bound of [0, $size)")
    }
}
