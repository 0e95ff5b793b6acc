/*
 * When enabled and given a name, resets itemStyle, finds the first entry with that name, asks the
 * pager to reveal it and then runs callback. With no match, callback runs without any reveal. When
 * disabled or given a null name, the run ends without callback. started marks that revealIndex
 * suspended, so the resume only checks its result and runs callback.
 */
package unnamed

class NameMatchLoader(enabled: Boolean, name: String?, itemStyle: ItemStyle, entries: EntryList, pager: PagerController, callback: Callback, completion: Continuation<Any?>?) : SuspendLambda(2,completion), Function2<Any?, Any?, Any?> {
    private var started: Boolean = false

    private val enabled = enabled
    private val name = name
    private val itemStyle = itemStyle
    private val entries = entries
    private val pager = pager
    private val callback = callback

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<*>?, scope) as NameMatchLoader).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>?, receiver: Any?): Continuation<Any?> {
        return NameMatchLoader(enabled, name, itemStyle, entries, pager, callback, completion as Continuation<Any?>?)
    }
    override fun invokeSuspend(result: Any?): Any? {
        val started = started
        if(!started) {
            ResultKt.throwOnFailure(result)
            if(enabled) {
                val name = name
                if(name != null) {
                    ItemStyle.reset(itemStyle)
                    var index = 0
                    val iterator = entries.items.iterator()
                    while(true) {
                        if(!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        // Every entry is cast to NamedEntry, so an entry of another type throws
                        // instead of being skipped.
                        if((iterator.next() as NamedEntry).details().name() == name) {
                            break
                        }
                        ++index
                    }
                    if(index != -1) {
                        this.started = true
                        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                        if(pager.revealIndex(index, this) === coroutine_suspended)
                            return coroutine_suspended
                    }
                    // Reached when no entry matched or when revealIndex finished without
                    // suspending.
                    callback.invoke()
                }
            }
            return Unit
        }
        if(!started) {
            CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // A failure from revealIndex is rethrown here, before callback is called.
        ResultKt.throwOnFailure(result)
        callback.invoke()
        return Unit
    }
}
