/*
 * Brings the entry whose name matches holder.key fully into view in a pager and then runs
 * callback. It finds the entry's position in entries.items and calls scrollToIndex only when that
 * position isn't among the visible items. It then scrolls by however far the item's end still lies
 * past the viewport end. The state field records which scroll the run is suspended in, and index
 * carries the position across the suspension. Once a key is present, callback runs on every
 * finish: when the entry is missing, when the scrolls succeed and when either scroll throws.
 */
package unnamed

class ItemRemover(holder: IsZeroLambdaHolder, entries: EntryList, pager: PagerController, callback: Callback, completion: Continuation<Any?>?) : SuspendLambda(2,completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run, 1 while suspended in scrollToIndex, 2 while suspended in scrollBy;
     * any other value reaches the illegal-state branch.
     */
    private var state: Byte = 0
    private var index: Int = 0

    private val holder = holder
    private val entries = entries
    private val pager = pager
    private val callback = callback

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<*>?, scope) as ItemRemover).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>?, receiver: Any?): Continuation<Any?> {
        return ItemRemover(holder, entries, pager, callback, completion as Continuation<Any?>?)
    }
    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val index: Int
        when(state) {

            0.toByte()->{
                ResultKt.throwOnFailure(result)
                // A null key ends the run without calling callback.
                val l = holder.key
                        ?: return Unit
                // index3 counts positions over all items, but only a VsItem whose name equals the
                // key matches. For items [header, VsItem "a", VsItem "k"] and key "k" it stops at
                // 2, and with no match it becomes -1.
                var index3 = 0
                val iterator = entries.items.iterator()
                while(true) {
                    if(!iterator.hasNext()) {
                        index3 = -1
                        break
                    }
                    val next = iterator.next()
                    if(next is VsItem && next.entry.details().name() == l) {
                        break
                    }
                    ++index3
                }
                if(index3 < 0) {
                    callback.invoke()
                    return Unit
                }
                index = index3
                try {
                    // jump to the item only when it isn't laid out yet
                    if(pager.layoutInfo().visibleItems.none { it.index == index }) {
                        this.index = index
                        this.state = 1
                        if(PagerController.scrollToIndex(pager, index, this) === coroutine_suspended)
                            return coroutine_suspended
                    }
                }
                catch(x1:Throwable) {
                    // Callback runs before the exception is rethrown, so a failing scroll still
                    // reaches it.
                    callback.invoke()
                    throw x1
                }
            }
            1.toByte()->{
                index = this.index
                try {
                    ResultKt.throwOnFailure(result)
                }
                catch (e:Throwable) {
                    callback.invoke()
                    throw e
                }
            }
            2.toByte()->{
                try {
                    ResultKt.throwOnFailure(result)
                }
                catch(e:Throwable) {
                    callback.invoke()
                    throw e
                }
                callback.invoke()
                return Unit
            }
            else->{
                CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached from state 0 when no jump was needed or scrollToIndex finished without
        // suspending, and from state 1 after it resumed.
        try {
            var index2 = 0
            val next = pager.layoutInfo().visibleItems.firstOrNull { it.index == index }
            if (next != null)
                // For offset 900, size 300 and viewportEnd 1000 the item's end sticks out by 200,
                // so the pager scrolls by 200. An item still missing from the visible list leaves
                // 0, and no scroll happens.
                index2 = next.offset + next.size - pager.layoutInfo().viewportEnd
            // scroll further when the item's end lies past the viewport
            if (index2 > 0) {
                this.index = index
                this.state = 2
                if(OrRetry.scrollBy(pager, index2, AnimationSpecs.springSpec(0.0f, 0.0f, null, 7), this) === coroutine_suspended)
                    return coroutine_suspended
            }
        }
        catch (e:Throwable) {
            callback.invoke()
            throw e
        }
        callback.invoke()
        return Unit
    }
}
