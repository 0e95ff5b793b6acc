/*
 * Collects a wrapped source into the given collector, and the byte kind picks how. Kinds 0, 1 and
 * 4 pass the source flow a wrapping collector, kind 2 runs a block inside a coroutine scope, and
 * kind 3 emits the source itself as one value. Kind 5 invokes a suspend block, and any other kind
 * combines an array of flows. Each branch casts the source to the type its kind expects, so a
 * mismatch fails with a ClassCastException.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope

/**
 * Объединённый класс потоков; `kind` выбирает способ сбора источника.
 */
class FlowWrapper(
    private val source: Any?,
    private val kind: Byte,
) : Flow2 {
    override suspend fun collect(collector: FlowCollector2) {
        when (kind.toInt()) {
            0 -> (source as SourceFlow).collect(CollectCollector(collector, 2))
            1 -> (source as SourceFlow).collect(CollectCollector(collector, 3))
            2 -> coroutineScope(SuspendBlock(source as ScopedFlowSource, collector, null, 0))
            3 -> collector.emit(source)
            4 -> (source as SharedSourceFlow).collect(CollectCollector(collector, 6))
            5 -> {
                // Блок работает с проверяющим сборщиком, который освобождается в любом случае.
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (source as suspend (Any?) -> Any?).invoke(checkedCollector)
                } finally {
                    checkedCollector.release()
                }
            }

            else -> {
                // Any kind outside 0 to 5 ends up here, negative bytes included, and the source
                // must be an array of flows.
                val flows = source as Array<Flow2>
                FlowCombiner.combine(collector, FlowArrayFactory(flows, 2), SuspendTransform(3, null, 2), flows)
            }
        }
    }
}
