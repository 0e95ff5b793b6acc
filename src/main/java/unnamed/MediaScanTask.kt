/*
 * Runs one of three coroutine bodies, chosen by kind. Kind 0 counts the attachments already in the
 * chat's messages, loads media on the IO dispatcher and attaches the resulting images to the view
 * model. Kind 1 collects one source out of an array into a channel that several tasks share, and
 * the last task to finish closes it. Any other kind scrolls a list to the item for a year and
 * month. create builds a fresh instance with the same kind and fields for each new completion, and
 * invoke runs that copy's body.
 */
package unnamed

import android.content.ContentResolver
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by three tasks; [kind] selects which one runs.
 */
class MediaScanTask : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Only the first constructor sets 0. create passes 1 or 2 to the general constructor, and any
     * value other than 0 or 1 takes the scroll branch.
     */
    val kind: Byte
    val target: Any?
    val index: Int
    /**
     * Its meaning depends on kind: the content resolver for 0, the shared AtomicInteger counter
     * for 1, or the year range otherwise.
     */
    val firstArg: Any?
    val secondArg: Any?

    constructor(
        state: SpeechChatViewModel,
        resolver: ContentResolver,
        list: List<*>,
        index: Int,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.kind = 0
        this.target = state
        this.firstArg = resolver
        this.secondArg = list
        this.index = index
    }

    constructor(
        target: Any?,
        index: Int,
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.index = index
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    @Throws(Throwable::class)
    override suspend fun invokeSuspend(result: Any?): Any? {
        when (this.kind.toInt()) {
            0 -> {
                val state = this.target as SpeechChatViewModel
                val resolver = this.firstArg as ContentResolver
                val list = this.secondArg as List<*>
                // The total counts attachments across every current message and goes to
                // MediaLoadTask along with the list, index and resolver.
                var total = 0
                for (message in state.state.value.messages) {
                    total += message.attachments.size
                }

                // The load runs on the IO dispatcher, and its result is read as a pair of values
                // for attachImages.
                val n = withContext(
                    Dispatchers.IO,
                    MediaLoadTask(total, list, this.index, resolver, null)
                ) as Attachments
                state.attachImages(n.first, n.second)
                return Unit
            }

            1 -> {
                val counter = this.firstArg as AtomicInteger
                val channel = this.secondArg as ResultChannel
                try {
                    // Each task collects only its own slot in the array and gives the collector
                    // that same index.
                    val source = (this.target as Array<ValueSource>)[this.index]
                    source.collect(IndexedCollector(channel, this.index))
                } finally {
                    // The last finished source closes the shared channel
                    if (counter.decrementAndGet() == 0) {
                        channel.close(null)
                    }
                }
                return Unit
            }

            else -> {
                // For example, a range starting at 2020 with index 2022 and month 3 gives (2022 -
                // 2020) * 12 + 3 - 1 = 26.
                val listState = this.target as ListScrollState
                // Twelve items per year, months counted from 1
                val itemIndex =
                    (this.index - (this.firstArg as YearRange).start) * 12 + (this.secondArg as CalendarMonth).month - 1
                listState.scrollTo(itemIndex)
                return Unit
            }
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (this.kind.toInt()) {
            0 -> MediaScanTask(
                this.target as SpeechChatViewModel,
                this.firstArg as ContentResolver,
                this.secondArg as List<*>,
                this.index,
                completion
            )

            1 -> MediaScanTask(
                this.target as Array<*>,
                this.index,
                this.firstArg as AtomicInteger,
                this.secondArg as ResultChannel,
                completion,
                1
            )

            else -> MediaScanTask(
                this.target as ListScrollState,
                this.index,
                this.firstArg as YearRange,
                this.secondArg as CalendarMonth,
                completion,
                2
            )
        }
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // Each run works on a new copy made by create, so this instance only serves as a template.
        val task = this.create(continuation, coroutineScope) as MediaScanTask
        val body: suspend () -> Any? = { task.invokeSuspend(Unit) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
