/*
 * Runs one of two suspending jobs chosen by variant, with target cast to the type that variant
 * expects. Variant 0 loads a TvItem's items, takes the FormResult at position and returns what its
 * resolve produces, or null when position is past the end. Variant 1 runs FetchAction on the
 * repository's dispatcher for the card at position. On the main dispatcher it then hands the view
 * model a copy of its cards with that position removed. The state field counts suspensions, so a
 * resumed run skips the steps already done.
 */
package unnamed

class ListItemFetcher(target: Any, position: Int, completion: Continuation<Any?>?, variant:Byte) : SuspendLambda(2,completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run, 1 after the first suspending call (loadItems or FetchAction), 2
     * after the second (resolve or withContext).
     */
    private var state: Byte = 0

    private val target = target
    private val position = position
    private val variant = variant

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        when (variant) {
            0.toByte() -> return (create(p2 as Continuation<*>?, scope) as ListItemFetcher).invokeSuspend(Unit)

            else -> return (create(p2 as Continuation<*>?, scope) as ListItemFetcher).invokeSuspend(Unit)
        }
    }

    /**
     * A target of the wrong type for its variant fails here with a ClassCastException.
     */
    override fun create(completion: Continuation<*>?, receiver: Any?): Continuation<Any?> {
        when (variant) {
            0.toByte() -> return ListItemFetcher(target as TvItem, position, completion as Continuation<Any?>?, 0.toByte())

            else -> return ListItemFetcher(target as ImageViewerViewModel, position, completion as Continuation<Any?>?, 1.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0.toByte() -> {
                val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // The local result lets a list returned without suspending reach the indexing step
                // directly, just as a resumed value does.
                var result: Any? = result
                when(this.state) {
                    0.toByte()->{
                ResultKt.throwOnFailure(result)
                this.state = 1
                if((target as TvItem).loadItems(this).also { result = it } === coroutine_suspended)
                return coroutine_suspended
            }
                    1.toByte()->{
                ResultKt.throwOnFailure(result)
            }
                    2.toByte()->{
                ResultKt.throwOnFailure(result)
                return result
            }
                    else->{
                CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
                    }
                val useCase2 = result as List<*>
                // For a list of 3 items, position 3 returns null, while position 1 resolves the
                // second element.
                if(position >= useCase2.size)
                return null
                val item = useCase2[position] as FormResult
                this.state = 2
                if(item.resolve(this).also { result = it } === coroutine_suspended)
                return coroutine_suspended
                return result
            }

            else -> {
                val cardItem: ImageViewerViewModel = target as ImageViewerViewModel
                val _state = cardItem.state
                val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when(this.state) {
                    0.toByte()->{
                ResultKt.throwOnFailure(result)
                // The card is read before any suspension, so a position outside the list throws
                // here.
                val cardItem2 = _state.value.cards[position]
                val positionIndex = cardItem.repositoryProvider
                this.state = 1
                val repository = (positionIndex.instance as RepositoryHolder).repository
                // Only the completion of FetchAction matters: its value is checked for failure and
                // then dropped.
                if(CoroutineRunner.runWith(this, FetchAction(repository, cardItem2.id, null, 6.toByte()), repository.dispatcher) === coroutine_suspended)
                return coroutine_suspended
            }
                    1.toByte()->{
                ResultKt.throwOnFailure(result)
            }
                    2.toByte()->{
                ResultKt.throwOnFailure(result)
                return Unit
            }
                    else->{
                CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
                    }
                // The cards are read again after the fetch resumes and then copied, so removeAt
                // never changes the list held in the state.
                val useCase2 = _state.value.cards
                val arr = ArrayList(useCase2)
                arr.removeAt(position)
                this.state = 2
                if(BuildersKt.withContext(Dispatchers.Main, ListItemFetcherAction(cardItem, arr, null, 20.toByte()), this) === coroutine_suspended)
                return coroutine_suspended
            }
        }

        return Unit
    }
}
