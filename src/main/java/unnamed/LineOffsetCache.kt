/*
 * Keeps one cached float and its int key, and works in one of two modes fixed by the constructor
 * used. With a Layout2 source, computeCachedOffset memoizes the last horizontal position looked up
 * for an offset. With a SuspendCallback source, accumulateAsync adds callback results into the
 * same cachedValue. Calling a method meant for the other source fails its cast.
 */
package unnamed

class LineOffsetCache {
    var cachedValue: Float = 0f
    var cachedKey: Int
    val source: Any

    constructor(source: Layout2) {
        this.source = source
        // -1 cannot match any key built from a non-negative offset, so the first lookup computes.
        cachedKey = -1
    }

    constructor(cachedKey: Int, source: SuspendCallback) {
        this.cachedKey = cachedKey
        this.source = source
    }

    /**
     * Example: offset 5, primary, not at a line boundary gives key 5*4+1 = 21. With cacheResult
     * false a hit is still returned but a miss is not stored.
     */
    fun computeCachedOffset(offset: Int, upstream: Boolean, cacheResult: Boolean, primary: Boolean): Float {
        val layout = source as Layout2
        val atLineBoundary = if (upstream) {
            val line = LineLookup.lineForOffset(layout.text, offset, upstream)
            val lineStart = layout.text.getLineStart(line)
            val lineEnd = layout.lineEnd(line)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }
        // The cache key keeps the offset in the high bits and the boundary/primary variant in the low two bits.
        val keyBase = offset shl 2
        val variantBits = if (primary) {
            if (atLineBoundary) 0 else 1
        } else {
            if (atLineBoundary) 2 else 3
        }
        val key = keyBase + variantBits
        if (cachedKey == key) {
            return cachedValue
        }
        var value: Float = if (primary) layout.offsetOf(offset, upstream) else layout.positionOf(offset, upstream)
        if (cacheResult) {
            cachedKey = key
            cachedValue = value
        }
        return value
    }

    /**
     * The callback's result must be a Number; it is added to cachedValue.
     */
    suspend fun accumulateAsync(value: Float): Any? {
        val delta = (source as SuspendCallback).invoke(value)
        cachedValue += (delta as Number).toFloat()
        return Unit
    }
}
