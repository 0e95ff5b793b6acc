/*
 * Passes leftover scroll deltas to the driver's target, converting to an axis value and applying
 * direction before and after the dispatch, and passes leftover fling velocity to the driver's
 * fling. It claims nothing while disabled or while the target is busy.
 */
package unnamed

// Hands leftover scroll and fling deltas to the driver while enabled.
class OffsetSampler(
    val collector: ScrollDriver,
    var useAlphaFactor: Boolean
) : ScrollConnection {

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (useAlphaFactor) {
            val collector = this.collector
            if (!collector.target.isBusy()) {
                return collector.toOffset(
                    collector.applyDirection(
                        collector.target.dispatchDelta(
                            collector.applyDirection(collector.toAxisValue(available))
                        )
                    )
                )
            }
        }
        return 0L
    }

    override suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        if (!useAlphaFactor) return FlingVelocity(0L)
        val collector = this.collector
        // With a fling already running nothing is subtracted, so all of the available velocity is
        // reported as consumed.
        val remaining = if (collector.flingInProgress) FlingVelocity(0L) else collector.fling(available)
        return available - remaining
    }
}
