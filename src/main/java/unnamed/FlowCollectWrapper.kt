/*
 * Collects the upstream through a CollectLambda around the given collector, passing 15 when
 * variant is zero and 16 otherwise.
 */
package unnamed

class FlowCollectWrapper(
    private val upstream: FlowBuilder,
    private val variant: Byte,
) : SuspendFlowSource {
    override suspend fun collect(collector: CoroutineCallback<*>) {
        val mappedCollector = if (variant.toInt() == 0) {
            CollectLambda(collector, 15)
        } else {
            CollectLambda(collector, 16)
        }
        upstream.collect(mappedCollector)
    }
}
