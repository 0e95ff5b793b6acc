package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs one of the wrapper's suspend operations, chosen by the tag.
class StateLambda(
    val flow: FlowWrapper,
    val destination: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 8 and 15 reload, 10 and 13 sync, 12 and 14 clear; other values refresh.
        when (destination.toInt()) {
            8, 15 -> flow.reload()
            10, 13 -> flow.sync()
            12, 14 -> flow.clear()
            else -> flow.refresh()
        }
    }
}
