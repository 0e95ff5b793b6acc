/*
 * Runs one of twelve short suspending bodies, picked by the byte label, each a one-shot state
 * machine over receiver. invoke builds a fresh instance through create for the same label and
 * receiver, then starts it with Unit. When a suspending call inside invokeSuspend returns
 * SuspendMarker.COROUTINE_SUSPENDED, the body returns that marker and is re-entered later with the
 * call's result. The started flag tells the two entries apart: false on the first run, and true on
 * resumption, when the result is only checked for failure. The last body emits the GoBackEvent
 * that EventHandler's fallback branch turns into a WebView back navigation.
 */
package unnamed

/**
 * Several suspend lambdas merged into one class; [label] selects which body runs.
 */
class SuspendStateMachine(
    @JvmField val receiver: Any?,
    completion: CoroutineContinuation?,
    @JvmField val label: Byte,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    /**
     * Set just before the first suspending call; an invokeSuspend with started true skips the
     * body's opening work and only rethrows a failed result. Nothing here resets it.
     */
    @JvmField
    var started: Boolean = false

    /**
     * scope is handed to create as its value, but create ignores it; the new instance runs instead
     * of this one, so each invocation has its own started flag.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return (create(continuation as CoroutineContinuation?, scope) as SuspendStateMachine).invokeSuspend(unit)
    }

    /**
     * Copies only receiver and label into a new instance bound to completion, casting receiver to
     * the type that label's body expects; labels above 10, and negative ones, map to the
     * WebBackController body under label 11.
     */
    override fun create(
        completion: CoroutineContinuation?,
        value: Any?,
    ): CoroutineContinuation = when (label) {
        0.toByte() -> SuspendStateMachine(receiver as SuspendingAction, completion, 0)
        1.toByte() -> SuspendStateMachine(receiver as ProcessorAdapter, completion, 1)
        2.toByte() -> SuspendStateMachine(receiver as TimeProvider, completion, 2)
        3.toByte() -> SuspendStateMachine(receiver as StateHolder, completion, 3)
        4.toByte() -> SuspendStateMachine(receiver as SourceAdapter, completion, 4)
        5.toByte() -> SuspendStateMachine(receiver as ViewState, completion, 5)
        6.toByte() -> SuspendStateMachine(receiver as FormSubmitter, completion, 6)
        7.toByte() -> SuspendStateMachine(receiver as StartupTask, completion, 7)
        8.toByte() -> SuspendStateMachine(receiver as SyncTask, completion, 8)
        9.toByte() -> SuspendStateMachine(receiver as List<*>, completion, 9)
        10.toByte() -> SuspendStateMachine(receiver as DelayedCloser, completion, 10)
        else -> SuspendStateMachine(receiver as WebBackController, completion, 11)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var result = result
        when (label) {
            0.toByte() -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // On resumption only the result is checked; the value perform returns is not used,
                // and the body returns Unit either way.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val action = receiver as SuspendingAction
                    started = true
                    val r = action.perform(this@SuspendStateMachine)
                    if (r === suspended) return suspended
                }
                return UnitValue.INSTANCE
            }
            1.toByte() -> {
                val unit = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (started) {
                    true -> ResultChecks.throwOnFailure(result)
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        val processor = receiver as ProcessorAdapter
                        started = true
                        // The scoped block runs inside a new scope, and this body suspends only if
                        // that call does.
                        val r = ScopeBuilders.runInScope(
                            ScopedBlock(processor, null, 17),
                            this@SuspendStateMachine
                        )
                        if (r === suspended) return suspended
                    }
                }
                return unit
            }
            2.toByte() -> {
                val manager = receiver as TimeProvider
                val unit = UnitValue.INSTANCE
                when (started) {
                    true -> ResultChecks.throwOnFailure(result)
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        val selected: AnnotatedText? =
                            if (!TextRanges.isCollapsed(manager.currentValue().selection) && manager.canEdit()) {
                                val selectedText = TextValueHelpers.selectedText(manager.currentValue())
                                val before = TextValueHelpers.textBeforeSelection(
                                    manager.currentValue(),
                                    manager.currentValue().annotatedText.text.length
                                )
                                val after = TextValueHelpers.textAfterSelection(
                                    manager.currentValue(),
                                    manager.currentValue().annotatedText.text.length
                                )
                                // The new text is the part before the selection followed by the
                                // part after it, with the cursor collapsed at the old selection
                                // start; for example, selecting "world" (6..11) in "hello world"
                                // leaves "hello " with the cursor at 6, and "world" is copied.
                                val builder = AnnotatedTextBuilder(before)
                                builder.append(after)
                                val combined = builder.build()
                                val start = TextRanges.start(manager.currentValue().selection)
                                val newValue = TimeProvider.createValue(
                                    combined,
                                    TextRangeFactory.create(
                                        start,
                                        start
                                    )
                                )
                                // The edited value is pushed through valueChangeCallback, handles
                                // are hidden and the editor is marked modified, all before the
                                // clipboard write.
                                manager.valueChangeCallback.accept(newValue)
                                manager.setHandleState(HandleState.None)
                                manager.editor.modified = true
                                selectedText
                            } else {
                                null
                            }
                        selected ?: return unit
                        val clipboard = manager.clipboard
                        // Without a clipboard the selected text is still removed, but nothing is
                        // copied.
                        if (clipboard != null) {
                            val clip = ClipHelpers.toClipContent(selected)
                            started = true
                            (clipboard as AndroidClipboard).setContent(clip)
                        }
                    }
                }
                return unit
            }
            3.toByte() -> {
                val unit = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (started) {
                    true -> ResultChecks.throwOnFailure(result)
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        val holder = receiver as StateHolder
                        started = true
                        val ref = ValueRef()
                        // The result of collect is not checked: this body always returns the
                        // suspension marker here, so it completes only through a later resumption.
                        EventFlow.collect(
                            holder.source.events,
                            FlowCollectorLambda(
                                ref,
                                holder,
                                9
                            ),
                            this@SuspendStateMachine
                        )
                        return suspended
                    }
                }
                return unit
            }
            4.toByte() -> {
                when (started) {
                    true -> ResultChecks.throwOnFailure(result)
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        val source: SuspendingSource = receiver as SourceAdapter
                        started = true
                        // Whatever await returns, including the suspension marker, is returned
                        // directly; on resumption, result holds the awaited value and is returned
                        // as is after the failure check.
                        result = source.await(this@SuspendStateMachine)
                    }
                }
                return result
            }
            5.toByte() -> {
                val viewState = receiver as ViewState
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (started) {
                    true -> {
                        ResultChecks.throwOnFailure(result)
                        result = UnitValue.INSTANCE
                    }
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        val ref = ResultRef()
                        val events = viewState.eventSource.events
                        val collector = FlowCollectorLambda(ref, viewState, 15)
                        started = true
                        // As in the collecting body above, the marker is returned without checking
                        // what collect produced.
                        EventFlow.collect(
                            events,
                            collector,
                            this@SuspendStateMachine
                        )
                        return suspended
                    }
                }
                return result
            }
            6.toByte() -> {
                val submitter = receiver as FormSubmitter
                val state = submitter.state
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // error holds a failure from the submit call, from a resumed result or from
                // sendEffect; it decides whether the success effect is sent and which error is
                // shown.
                var error: Throwable? = null
                when (started) {
                    true -> try {
                        ResultChecks.throwOnFailure(result)
                    } catch (th: Throwable) {
                        error = th
                    }
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val repository = submitter.repository
                            // Each field is read from a fresh state.value; if task, details,
                            // title, note or code is missing, the !! below throws
                            // NullPointerException, which is caught here and reported as
                            // UNKNOWN_ERROR.
                            val taskId = (state.value as SettingsState).task?.id
                            val details = (state.value as SettingsState).task?.details
                            val title = (state.value as SettingsState).title
                            val note = (state.value as SettingsState).note
                            val code = (state.value as SettingsState).code

                            started = true
                            val r = (repository as FormRepository).submit(
                                taskId!!, details!!, title!!, note!!, code!!, this@SuspendStateMachine
                            )
                            if (r === suspended) return suspended
                        } catch (th: Throwable) {
                            error = th
                        }
                    }
                }
                // SubmitDone is sent only after a submit that completed without error.
                if (error == null) {
                    try {
                        submitter.sendEffect(SubmitDone.INSTANCE)
                    } catch (th: Throwable) {
                        error = th
                    }
                }
                // On failure, the state is first copied with false, then copied again with a
                // SubmitError chosen by exception type: IoWrapperException gives
                // NO_INTERNET_CONNECTION, EarlyStageFillingException gives
                // CANT_EARLY_STAGE_FILLING, and anything else gives UNKNOWN_ERROR.
                if (error != null) {
                    state.updateState(
                        null,
                        SettingsState.copyWith(state.value as SettingsState, null, null, null, null, false, null, 14335)
                    )
                    state.updateState(
                        null,
                        when (error) {
                            is IoWrapperException -> {
                                SettingsState.copyWith(state.value as SettingsState, null, null, null, SubmitError.NO_INTERNET_CONNECTION, false, null, 15359)
                            }
                            is EarlyStageFillingException -> {
                                SettingsState.copyWith(state.value as SettingsState, null, null, null, SubmitError.CANT_EARLY_STAGE_FILLING, false, null, 15359)
                            }
                            else -> {
                                SettingsState.copyWith(state.value as SettingsState, null, null, null, SubmitError.UNKNOWN_ERROR, false, null, 15359)
                            }
                        }
                    )
                }
                return UnitValue.INSTANCE
            }
            7.toByte() -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (started) {
                    true -> ResultChecks.throwOnFailure(result)
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        val task = receiver as StartupTask
                        started = true
                        if (task.run(this@SuspendStateMachine) === suspended) return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            8.toByte() -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (started) {
                    true -> ResultChecks.throwOnFailure(result)
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        val task = receiver as SyncTask
                        started = true
                        if (task.run(this@SuspendStateMachine) === suspended) return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            9.toByte() -> {
                when (started) {
                    true -> ResultChecks.throwOnFailure(result)
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        val wrappers = receiver as List<*>
                        // Each RequestItem's payload becomes one effect, in list order; an element
                        // that is not a RequestItem makes the cast throw ClassCastException.
                        val effects = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(wrappers, 10))
                        for (next in wrappers) {
                            val item = next as RequestItem
                            effects.add(EffectFactory.create(item.payload()))
                        }
                        // The batch receives a copy of the effects list, false and the default
                        // context; whatever execute returns, marker or final value, becomes this
                        // body's result.
                        val request = BatchRequest(ArrayList(effects), false, ContextProvider.defaultContext())
                        started = true
                        result = BatchRunner.execute(request, this@SuspendStateMachine)
                    }
                }
                return result
            }
            10.toByte() -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (started) {
                    true -> ResultChecks.throwOnFailure(result)
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        started = true
                        // Waits 1000 ms before attempting to close; on resumption, control goes
                        // straight to the check below.
                        if (Delays.delay(1000L, this@SuspendStateMachine) === suspended) return suspended
                    }
                }
                val closer = receiver as DelayedCloser
                // The check and the flag update happen together under closer.lock: if it is
                // already closed or activeCount is not zero, nothing happens; otherwise pending is
                // cleared and closed is set, so only one run passes this point. The resource's
                // close then runs after the lock is released.
                synchronized(closer.lock) {
                    if (closer.closed || closer.activeCount != 0) return UnitValue.INSTANCE
                    closer.pending = null
                    closer.closed = true
                }
                ((receiver as DelayedCloser).handle as ClosableResource).close()
                return UnitValue.INSTANCE
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (started) {
                    true -> ResultChecks.throwOnFailure(result)
                    false -> {
                        ResultChecks.throwOnFailure(result)
                        // Emits the shared GoBackEvent.INSTANCE; EventHandler's fallback branch
                        // reacts to it by calling WebView.goBack.
                        val events = (receiver as WebBackController).events
                        val event = GoBackEvent.INSTANCE
                        started = true
                        if (events.emit(event, this@SuspendStateMachine) === suspended) return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
