/*
 * Runs one of four jobs on a LogbookViewModel, picked by variant. Variant 0 refreshes
 * notifications from the current items and records the sync outcome in state. Variant 1 starts a
 * sync and then runs CoroutineLauncher on the main dispatcher. Variant 2 loads the next page while
 * holding owner.mutex, and any other variant clears notifications. Each job suspends at most once,
 * so the invoked flag alone tells a first entry from a resume.
 */
package unnamed

class ListRefresher(owner: LogbookViewModel, completion: Continuation<Any?>?, variant:Byte) : SuspendLambda(2,completion), Function2<Any?, Any?, Any?> {
    /**
     * Set just before the single suspending call, so the resumed invokeSuspend takes the path that
     * only checks the result.
     */
    private var invoked = false

    private val owner = owner
    private val variant = variant

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<*>?, scope) as ListRefresher).invokeSuspend(Unit)
    }

    /**
     * Variant values other than 0, 1 and 2 become 3, which runs the same branch as any unlisted
     * value.
     */
    override fun create(completion: Continuation<*>?, receiver: Any?): Continuation<Any?> {
        when (variant) {
    0.toByte() -> return ListRefresher(owner, completion as Continuation<Any?>?, 0.toByte())

    1.toByte() -> return ListRefresher(owner, completion as Continuation<Any?>?, 1.toByte())

    2.toByte() -> return ListRefresher(owner, completion as Continuation<Any?>?, 2.toByte())

    else -> return ListRefresher(owner, completion as Continuation<Any?>?, 3.toByte())
}
    }
    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant) {
    0.toByte() -> {
        val _state = owner.state
        val invoked = invoked
        if(!invoked)
            ResultKt.throwOnFailure(result)
        try {
            if(!invoked) {
                // A copy of the items is passed, so later state updates can't change the list
                // being counted.
                val firstOrNull = _state.value.items.toList()
                this.invoked = true
                if(owner.notifications.refreshAndCountNotifications(firstOrNull, this) === coroutine_suspended)
                return coroutine_suspended
                    }
            else {
                ResultKt.throwOnFailure(result)
            }
            _state.value = _state.value.copy(items = emptyList(), syncState = SyncSucceeded, message = null, isSynced = true)
            return Unit
        }
        catch (e:Throwable) {
            // Both syncState and error carry the same exception, and items are left as they were.
            _state.value = _state.value.copy(syncState = SyncFailed(e), error = FailureWrapper(e))
            return Unit
        }
    }
    1.toByte() -> {
        val invoked = invoked
        if(invoked)
        ResultKt.throwOnFailure(result)
        else {
            ResultKt.throwOnFailure(result)
            owner.startSync(false)
            this.invoked = true
            if(BuildersKt.withContext(Dispatchers.Main, CoroutineLauncher(owner, null, 0.toByte()), this) === coroutine_suspended)
            return coroutine_suspended
        }
            return Unit
    }
    2.toByte() -> {
        val _state = owner.state
        val _mutex = owner.mutex
        val invoked = invoked
        var count: Any? = null
        var failure: Throwable? = null
        if(!invoked) {
            ResultKt.throwOnFailure(result)
            // If another run holds the mutex, this one returns at once, so only one page load runs
            // at a time. The lock stays held across the IO suspension and is released after the
            // run resumes.
            if(!_mutex.tryLock())
                return Unit
            var started = false
            try {
                val pageState = _state.value.pageState
                if(pageState.status != PageLoading && !pageState.endReached) {
                    // The first notification's id is the only input to FetchLogbookImage. With no
                    // notifications, or a first one with a null id, nothing loads.
                    val id = _state.value.notifications.firstOrNull()?.id
                    if(id != null) {
                        _state.value = _state.value.copy(pageState = pageState.copy(status = PageLoading))
                        this.invoked = true
                        count = BuildersKt.withContext(Dispatchers.IO, FetchLogbookImage(owner, id, null, 0.toByte()), this)
                        if(count === coroutine_suspended)
                            return coroutine_suspended
                        started = true
                    }
                }
            }
            catch (e:Throwable) {
                failure = e
            }
            // No load was started, so the run unlocks and finishes without touching pageState.
            if(failure == null && !started) {
                if(_mutex.isLocked)
                    _mutex.unlock(null)
                return Unit
            }
        }
        else {
            try {
                ResultKt.throwOnFailure(result)
                count = result
            }
            catch (e:Throwable) {
                failure = e
            }
        }
        if(failure == null) {
            try {
                // A count of 20 keeps endReached false, while 7 or 0 sets it true. A count that
                // isn't a Number throws and is handled as a failure below.
                val intValue = (count as Number).toInt()
                // fewer results than a full page of 20 means nothing more is left to load
                val endReached = intValue == 0 || intValue < 20
                _state.value = _state.value.copy(pageState = _state.value.pageState.copy(status = PageLoaded, endReached = endReached))
            }
            catch (e:Throwable) {
                failure = e
            }
        }
        if(failure != null) {
            try {
                _state.value = _state.value.copy(pageState = _state.value.pageState.copy(status = PageError(failure)))
            }
            catch (e:Throwable) {
                // If even the error update throws, the lock is released before rethrowing.
                if(_mutex.isLocked)
                    _mutex.unlock(null)
                throw e
            }
        }
        if(_mutex.isLocked)
            _mutex.unlock(null)
        return Unit
    }
    else -> {
        val invoked = invoked
        if(invoked) {
            try {
                ResultKt.throwOnFailure(result)
            }
            catch (e:Throwable) {
                // failures while clearing are ignored
            }
        }
        else {
            // A failure passed in on the first entry is thrown outside the try, so only failures
            // from clearNotifications itself are ignored.
            ResultKt.throwOnFailure(result)
            try {
                this.invoked = true
                if(owner.notifications.clearNotifications(this) === coroutine_suspended)
                return coroutine_suspended
            }
            catch (e:Throwable) {
                // failures while clearing are ignored
            }
        }
            return Unit
    }
}
    }
}
