/*
 * Runs thirteen different suspending tasks through one continuation class, with the kind byte
 * picking the task and arg holding the object it acts on. A call to m casts its receiver and
 * continuation, builds a fresh instance through s with the same arg and kind, and drives it with
 * w, which dispatches to the matching private body. Each body is a small state machine. It stores
 * its resume point in state before a call that may return the suspended marker, and returns that
 * marker when the call does. A later w with the call's result re-enters at the saved label. A
 * label outside a body's range calls to.k with the resume-before-invoke message and returns null.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.time.Instant
import ru.prilatia.quality.mobile.app.QualityCheckApplication

/**
 * Coroutine body shared by several launched tasks: [kind] selects the task,
 * [state] holds the point at which it resumes and [arg] is the object it works on.
 */
class SuspendTaskContinuation(
    val arg: Any?,
    completion: pc1<*>?,
    val kind: Byte,
) : om6(2, completion), fu2 {

    /**
     * Resume label of the running body. It is set just before each call that may suspend, so the
     * next w continues after that call. Instances built by s start at 0.
     */
    var state: Byte = 0

    /**
     * Never runs a body on this instance: s makes a new one carrying the same arg and kind, and
     * that copy takes the first step.
     */
    override fun m(receiver: Any?, continuation: Any?): Any? {
        // The scope only reaches s as its value parameter, which s does not read.
        val scope = receiver as ge1
        val completion = continuation as pc1<*>
        // For kind 7 the first step's own return value is dropped, and m hands back the suspended
        // marker whatever that step returned.
        if (kind.toInt() == 7) {
            (s(completion, scope) as SuspendTaskContinuation).w(b67.a)
            return he1.COROUTINE_SUSPENDED
        }
        return (s(completion, scope) as SuspendTaskContinuation).w(b67.a)
    }

    /**
     * Any kind outside 0..11, including negative bytes, reaches invokeSuspendLogbookTimer.
     */
    override fun w(result: Any?): Any? = when (kind.toInt()) {
        0 -> invokeSuspendAuth(result)
        1 -> invokeSuspendDelay(result)
        2 -> invokeSuspendLogbookLoader(result)
        3 -> invokeSuspendCategory(result)
        4 -> invokeSuspendPaging(result)
        5 -> invokeSuspendLogbookEdit(result)
        6 -> invokeSuspendTemplateRefs(result)
        7 -> invokeSuspendTimer(result)
        8 -> invokeSuspendLogbookViewModel(result)
        9 -> invokeSuspendPendingEntries(result)
        10 -> refreshSession(result)
        11 -> invokeSuspendPointer(result)
        else -> invokeSuspendLogbookTimer(result)
    }

    /**
     * Each branch casts arg to the type its body later casts to, so a wrong arg type fails here
     * with ClassCastException before any step runs. The else branch always builds kind 12.
     */
    override fun s(completion: pc1<*>, value: Any?): pc1<*> = when (kind.toInt()) {
        0 -> SuspendTaskContinuation(arg as AuthViewModel, completion, 0)
        1 -> SuspendTaskContinuation(arg as RefreshController, completion, 1)
        2 -> SuspendTaskContinuation(arg as LoaderViewModel, completion, 2)
        3 -> SuspendTaskContinuation(arg as ChecklistViewModel, completion, 3)
        4 -> SuspendTaskContinuation(arg as PagingViewModel, completion, 4)
        5 -> SuspendTaskContinuation(arg as LogbookEditViewModel, completion, 5)
        6 -> SuspendTaskContinuation(arg as StoppableGroup, completion, 6)
        7 -> SuspendTaskContinuation(arg as y64, completion, 7)
        8 -> SuspendTaskContinuation(arg as LogbookFlowViewModel, completion, 8)
        9 -> SuspendTaskContinuation(arg as PendingEntriesViewModel, completion, 9)
        10 -> SuspendTaskContinuation(arg as QualityCheckApplication, completion, 10)
        11 -> SuspendTaskContinuation(arg as vm6, completion, 11)
        else -> SuspendTaskContinuation(arg as LogbookTimerViewModel, completion, 12)
    }

    /**
     * Label 0 starts the task, label 1 resumes with the Boolean from pt8.b over the mapped user
     * flow, and label 2 resumes after refreshLogbookStructuresUseCase. A false Boolean ends the
     * task without refreshing.
     */
    private fun refreshSession(result: Any?): Any? {
        val application = arg as QualityCheckApplication
        val label = state.toInt()
        val suspended: Any = he1.COROUTINE_SUSPENDED
        var value = result
        if (label == 0) {
            jm8.d(value)
        } else if (label != 1 && label != 2) {
            to.k("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Failures of the refresh are ignored.
        try {
            if (label == 2) {
                jm8.d(value)
                return b67.a
            }
            if (label == 1) {
                jm8.d(value)
            } else {
                val userRepository: UserRepository = application.userRepository
                // Any other UserRepository implementation makes this cast throw, and the
                // surrounding catch swallows it, so the task then just returns b67.a.
                val userFlow = (userRepository as UserRepositoryImpl).dataSource.userFlow
                val mappedFlow = MappedFlow(userFlow, 1)
                // The label is set before the call, so a suspension resumes at label 1 with the
                // Boolean as result.
                state = 1
                value = pt8.b(mappedFlow, this)
                if (value === suspended) return suspended
            }
            // value is the Boolean either returned directly by pt8.b or delivered as result when
            // resuming at label 1.
            if (!(value as Boolean)) return b67.a
            val refreshLogbookStructuresUseCase = application.refreshLogbookStructuresUseCase
            state = 2
            // If invoke completes without suspending, the body falls through to the same return
            // used after a resume at label 2.
            if (refreshLogbookStructuresUseCase.invoke(this) === suspended) return suspended
        } catch (e: Throwable) {
        }
        return b67.a
    }

    /**
     * Labels 1 and 2 resume after remembering the username for the first or second category
     * ordinal, and label 3 resumes after signIn.
     */
    private fun invokeSuspendAuth(result: Any?): Any? {
        val viewModel = arg as AuthViewModel
        val userRepository = viewModel.userRepository
        val uiState = viewModel.uiState
        val suspended: Any = he1.COROUTINE_SUSPENDED
        val label = state.toInt()
        when (label) {
            0 -> {
                jm8.d(result)
                // Writes uiState before any suspending call, with the fourth copy argument set to
                // true. Every catch below writes false there again.
                uiState.n(null, AuthState.copy(uiState.value as AuthState, null, null, null, true, null, false, null, false, false, false, null, 4087))
                val category = (uiState.value as AuthState).category
                // A null category skips remembering the username and goes straight to signIn. An
                // ordinal other than 0 or 1 calls dq1.b and returns null.
                if (category != null) {
                    when (category.ordinal) {
                        0 -> {
                            val username = (uiState.value as AuthState).username
                            state = 1
                            if ((userRepository as UserRepositoryImpl).rememberPrimaryLogin(username, this) === suspended) return suspended
                        }
                        1 -> {
                            val username = (uiState.value as AuthState).username
                            state = 2
                            if ((userRepository as UserRepositoryImpl).rememberSecondaryLogin(username, this) === suspended) return suspended
                        }
                        else -> {
                            dq1.b()
                            return null
                        }
                    }
                }
            }
            // Both save labels continue to the same signIn step.
            1, 2 -> jm8.d(result)
            3 -> {}
            else -> {
                to.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only signIn sits inside the try, so failures while remembering the username propagate
        // instead of updating uiState.
        try {
            if (label == 3) {
                jm8.d(result)
            } else {
                val authService = viewModel.authService
                val username = (uiState.value as AuthState).username
                val password = (uiState.value as AuthState).password
                state = 3
                if (authService.signIn(username, password, this) === suspended) return suspended
            }
        } catch (e: LoginFailureException) {
            // LoginFailureException sets the eighth copy argument. LoginErrorException sets the
            // sixth and passes e.details as the seventh. Any other throwable is stored as the
            // fifth.
            uiState.n(null, AuthState.copy(uiState.value as AuthState, null, null, null, false, null, false, null, true, false, false, null, 3959))
        } catch (e: LoginErrorException) {
            uiState.n(null, AuthState.copy(uiState.value as AuthState, null, null, null, false, null, true, e.details, false, false, false, null, 3991))
        } catch (e: Throwable) {
            uiState.n(null, AuthState.copy(uiState.value as AuthState, null, null, null, false, e, false, null, false, false, false, null, 4071))
        }
        // Reached when signIn completes at once, on a resume at label 3, or after any of the
        // caught failures.
        return b67.a
    }

    /**
     * Refreshes the controller's source at label 0, then calls ki8.c with 2000L at label 2. Label
     * 1 resumes after the refresh.
     */
    private fun invokeSuspendDelay(result: Any?): Any? {
        val suspended: Any = he1.COROUTINE_SUSPENDED
        when (state.toInt()) {
            0 -> {
                jm8.d(result)
                // Any source that is not a RefreshableSource makes this cast throw
                // ClassCastException, and nothing here catches it.
                val source: Refreshable = (arg as RefreshController).source as RefreshableSource
                state = 1
                if (source.refresh(this) === suspended) return suspended
            }
            1 -> jm8.d(result)
            2 -> {
                jm8.d(result)
                return b67.a
            }
            else -> {
                to.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        state = 2
        // Returns b67.a when ki8.c completes at once, otherwise the suspended marker, to be
        // resumed at label 2.
        if (ki8.c(2000L, this) !== suspended) return b67.a
        return suspended
    }

    /**
     * Label 0 runs LoaderTask through ob9.f with zt1.Y. Once that step completes, LoaderJob is
     * started through ob9.e on the view model's scope. When observeUpdates is set, the body then
     * collects a newly created events object into LoaderEventCollector.
     */
    private fun invokeSuspendLogbookLoader(result: Any?): Any? {
        val unit: Any = b67.a
        val viewModel = arg as LoaderViewModel
        val suspended: Any = he1.COROUTINE_SUSPENDED
        when (state.toInt()) {
            0 -> {
                jm8.d(result)
                state = 1
                val loaded = ob9.f(zt1.Y, LoaderTask(viewModel, null, 3), this)
                if (loaded === suspended) return suspended
            }
            1 -> jm8.d(result)
            2 -> {
                jm8.d(result)
                return unit
            }
            else -> {
                to.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val scope = fg7.a(viewModel)
        // The return value of ob9.e is ignored, so the body goes on to the observe step without
        // awaiting it.
        ob9.e(scope, zt1.Y, null, LoaderJob(viewModel, null, 5), 2)
        // The label becomes 2 even when observeUpdates is false; in that case the body returns
        // b67.a without suspending.
        state = 2
        if ((viewModel.uiState.value as LoaderState).observeUpdates) {
            val events = l86.b(0, 1, null, 5)
            // The new events object replaces any earlier one on the view model before collection
            // starts.
            viewModel.updateEvents = events
            val sharedEvents = gt8.b(events)
            if ((sharedEvents as na1).a(LoaderEventCollector(viewModel, 1), this) === suspended) return suspended
        }
        return unit
    }

    /**
     * Reads qrAccess.isAllowed through pt8.b. A value other than true, including null, stores
     * CHECKLIST_QR_CODE_NO_ACCESS and stops; true goes on to startQrScan at label 2.
     */
    private fun invokeSuspendCategory(result: Any?): Any? {
        val viewModel = arg as ChecklistViewModel
        val suspended: Any = he1.COROUTINE_SUSPENDED
        val hasAccess: Any?
        when (state.toInt()) {
            0 -> {
                jm8.d(result)
                val accessFlow = viewModel.qrAccess.isAllowed
                state = 1
                hasAccess = pt8.b(accessFlow, this)
                if (hasAccess === suspended) return suspended
            }
            1 -> {
                jm8.d(result)
                hasAccess = result
            }
            2 -> {
                jm8.d(result)
                return b67.a
            }
            else -> {
                to.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (hasAccess != true) {
            val uiState = viewModel.uiState
            // Repeats with the latest uiState.value until l returns true for that value paired
            // with its copy.
            while (true) {
                val current = uiState.value
                if (uiState.l(current, ChecklistState.copy(current as ChecklistState, null, false, false, ChecklistError.CHECKLIST_QR_CODE_NO_ACCESS, 47))) break
            }
            return b67.a
        }
        state = 2
        // Returns b67.a when startQrScan completes at once, otherwise the suspended marker.
        if (viewModel.startQrScan(this) !== suspended) return b67.a
        return suspended
    }

    /**
     * Label 1 resumes with the value read from provider.flow, and label 2 resumes after
     * collection.
     */
    private fun invokeSuspendPaging(result: Any?): Any? {
        val viewModel = arg as PagingViewModel
        val suspended: Any = he1.COROUTINE_SUSPENDED
        val label = state.toInt()
        if (label == 0) {
            jm8.d(result)
        } else if (label != 1 && label != 2) {
            to.k("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Failures while collecting are ignored.
        try {
            if (label == 2) {
                jm8.d(result)
                return b67.a
            }
            val flowValue: Any?
            if (label == 1) {
                jm8.d(result)
                flowValue = result
            } else {
                val provider = viewModel.flowProvider
                state = 1
                flowValue = provider.flow
                if (flowValue === suspended) return suspended
            }
            // A value that is not a yl2 throws here, and the catch below swallows it. ys8.c is
            // given zt1.Y, and its result is collected into PagingCollector.
            val flow = ys8.c(flowValue as yl2, zt1.Y)
            state = 2
            if (flow.a(PagingCollector(viewModel, 0), this) === suspended) return suspended
        } catch (e: Throwable) {
        }
        return b67.a
    }

    /**
     * Obtains the logbook from getLogbook, or from the suspending loadLogbook at label 1 when
     * loadRemotely is set. It then updates the edit state and calls openLogbook at label 2. Every
     * failure ends as an ErrorMessage in uiState.
     */
    private fun invokeSuspendLogbookEdit(result: Any?): Any? {
        val viewModel = arg as LogbookEditViewModel
        val entryId = viewModel.entryId
        val logbookRepository = viewModel.logbookRepository
        val uiState = viewModel.uiState
        val suspended: Any = he1.COROUTINE_SUSPENDED
        val label = state.toInt()
        if (label == 0) {
            jm8.d(result)
        } else if (label != 1 && label != 2) {
            to.k("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            if (label == 2) {
                jm8.d(result)
                return b67.a
            }
            val logbook: Logbook?
            if (label == 1) {
                jm8.d(result)
                logbook = result as Logbook?
            } else {
                // A null logbookId throws LogbookIdEmptyException, which the catch turns into
                // LOGBOOK_ID_IS_EMPTY.
                val logbookId = (uiState.value as LogbookEditState).logbookId ?: throw LogbookIdEmptyException(2)
                if (!viewModel.loadRemotely) {
                    logbook = (logbookRepository as LogbookRepositoryImpl).getLogbook(logbookId, entryId)
                } else {
                    state = 1
                    val loaded = (logbookRepository as LogbookRepositoryImpl).loadLogbook(logbookId, entryId, null, this)
                    if (loaded === suspended) return suspended
                    logbook = loaded as Logbook?
                }
            }
            // A null logbook from either source throws DerivativeNotFoundException, reported as
            // LOGBOOK_NOT_FOUND.
            if (logbook == null) throw DerivativeNotFoundException(3)
            val current = uiState.value as LogbookEditState
            val hasStages = logbook.hasStages
            // isEditable and hasStages are written before openLogbook runs. If openLogbook then
            // fails, the catch overwrites both with false.
            uiState.n(null, LogbookEditState.copy(current, logbook.isEditable, hasStages, null, false, false, null, null, null, null, 1017))
            state = 2
            if (viewModel.openLogbook(logbook, this) === suspended) return suspended
        } catch (e: Throwable) {
            // Only the listed types get a specific error type; anything else becomes
            // UNKNOWN_ERROR.
            val message = when (e) {
                is LogbookIdEmptyException -> ErrorMessage(ErrorType.LOGBOOK_ID_IS_EMPTY)
                is DerivativeNotFoundException -> ErrorMessage(ErrorType.LOGBOOK_NOT_FOUND)
                is UnknownLogbookTypeException -> ErrorMessage(ErrorType.LOGBOOK_UNKNOWN_TYPE)
                is StagesUnavailableOfflineException -> ErrorMessage(ErrorType.NO_INTERNET_EXCEPTION_LOGBOOK_WITH_STAGES)
                else -> ErrorMessage(ErrorType.UNKNOWN_ERROR)
            }
            uiState.n(null, LogbookEditState.copy(uiState.value as LogbookEditState, false, false, null, false, false, message, null, null, null, 927))
        }
        return b67.a
    }

    /**
     * Calls stop on group.first and then on group.second, skipping whichever is null. Label 1
     * continues with second, and label 2 returns.
     */
    private fun invokeSuspendTemplateRefs(result: Any?): Any? {
        val unit: Any = b67.a
        val group = arg as StoppableGroup
        val suspended: Any = he1.COROUTINE_SUSPENDED
        when (state.toInt()) {
            0 -> {
                jm8.d(result)
                val first = group.first
                if (first != null) {
                    state = 1
                    first.stop()
                    if (unit === suspended) return suspended
                }
            }
            1 -> jm8.d(result)
            2 -> {
                jm8.d(result)
                return unit
            }
            else -> {
                to.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val second = group.second
        if (second != null) {
            state = 2
            second.stop()
            if (unit === suspended) return suspended
        }
        return unit
    }

    /**
     * Label 1 resumes after a call to o on node.J0 and skips the first such call. Label 2 resumes
     * after the xd9 call and first runs d on node.E0 when it is set. The loop leaves only by
     * break, when a call returns the suspended marker.
     */
    private fun invokeSuspendTimer(result: Any?): Any? {
        val node = arg as y64
        val suspended: Any = he1.COROUTINE_SUSPENDED
        // Keeps a resume at label 1 from calling o a second time before the loop starts.
        var skipReceive = false
        when (state.toInt()) {
            0 -> jm8.d(result)
            1 -> {
                jm8.d(result)
                skipReceive = true
            }
            2 -> {
                jm8.d(result)
                val magnifier = node.E0
                if (magnifier != null) {
                    (magnifier as q95).d()
                }
            }
            else -> {
                to.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (!skipReceive) {
            val channel = node.J0
            if (channel != null) {
                state = 1
                if (channel.o(this) === suspended) return suspended
            }
        }
        while (true) {
            if (node.E0 != null) {
                val frameCallback = jy3(18)
                state = 2
                // A break here leaves the body with the suspended marker and label 2 saved.
                if (xd9.a(n()).a(uw2(frameCallback, 1), this) === suspended) break
                val magnifier = node.E0
                if (magnifier != null) {
                    (magnifier as q95).d()
                }
            }
            val channel = node.J0
            if (channel != null) {
                state = 1
                // A break here leaves with label 1 saved, so the next resume skips straight into
                // the loop.
                if (channel.o(this) === suspended) break
            }
        }
        return suspended
    }

    /**
     * Follows the same steps as invokeSuspendPaging, but collects into LogbookFlowCollector with 1
     * instead of PagingCollector with 0.
     */
    private fun invokeSuspendLogbookViewModel(result: Any?): Any? {
        val viewModel = arg as LogbookFlowViewModel
        val suspended: Any = he1.COROUTINE_SUSPENDED
        val label = state.toInt()
        if (label == 0) {
            jm8.d(result)
        } else if (label != 1 && label != 2) {
            to.k("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Failures while collecting are ignored.
        try {
            if (label == 2) {
                jm8.d(result)
                return b67.a
            }
            val flowValue: Any?
            if (label == 1) {
                jm8.d(result)
                flowValue = result
            } else {
                val provider = viewModel.flowProvider
                state = 1
                flowValue = provider.flow
                if (flowValue === suspended) return suspended
            }
            val flow = ys8.c(flowValue as yl2, zt1.Y)
            state = 2
            if (flow.a(LogbookFlowCollector(viewModel, 1), this) === suspended) return suspended
        } catch (e: Throwable) {
        }
        return b67.a
    }

    /**
     * Observes entries whose status is PENDING or ERROR, then combines that flow with the view
     * model's filters through na7.a, feeding PendingEntriesCollector. Label 1 resumes with the
     * observed flow, and label 2 resumes after the combined collection.
     */
    private fun invokeSuspendPendingEntries(result: Any?): Any? {
        val unit: Any = b67.a
        val viewModel = arg as PendingEntriesViewModel
        val suspended: Any = he1.COROUTINE_SUSPENDED
        val label = state.toInt()
        if (label == 0) {
            jm8.d(result)
        } else if (label != 1 && label != 2) {
            to.k("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            if (label == 2) {
                jm8.d(result)
                return unit
            }
            val pendingFlow: Any?
            if (label == 1) {
                jm8.d(result)
                pendingFlow = result
            } else {
                val entryRepository = viewModel.entryRepository
                // Both statuses go into one call, so a single observed flow covers the two kinds
                // of entries.
                val statuses = k21.j(arrayOf(EntryStatus.PENDING, EntryStatus.ERROR))
                state = 1
                pendingFlow = entryRepository.observeByStatus(statuses, this)
                if (pendingFlow === suspended) return suspended
            }
            val flow = pendingFlow as yl2
            val filters = viewModel.filters
            val transform = PendingEntriesTransform(viewModel, null)
            val collector = PendingEntriesCollector(viewModel, 12)
            state = 2
            // The entries flow is placed first and filters second in the array handed to na7.a.
            val flows = arrayOf<yl2>(flow, filters)
            val combined = na7.a(this, collector, xb.j0, tm2(transform, null, 1), flows)
            if (combined === suspended) return suspended
        } catch (e: Throwable) {
            // Unlike the paging and flow bodies, failures here are logged with the view model's
            // tag and stored in state as the second copy argument.
            AppLog.error(viewModel.tag, "Failed to get pendingLogbookEntryList. Error: $" + e)
            viewModel.updateState(PendingEntriesState.copy(viewModel.currentState(), null, e, null, 5))
        }
        return unit
    }

    /**
     * Calls the node's v0 handler with the node itself. The label is set straight to 2, and labels
     * 1 and 2 resume to the same end.
     */
    private fun invokeSuspendPointer(result: Any?): Any? {
        val node = arg as vm6
        val suspended: Any = he1.COROUTINE_SUSPENDED
        when (state.toInt()) {
            0 -> {
                jm8.d(result)
                val handler: PointerInputEventHandler = node.v0
                state = 2
                if (handler.invoke(node, this) === suspended) return suspended
            }
            1, 2 -> jm8.d(result)
            else -> {
                to.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return b67.a
    }

    /**
     * Runs in two phases, each with its own try. Labels 0 to 2 obtain the logbook and run
     * CreateStructureTask; labels 3 and 4 obtain the entry and run TimerStartTask. A failure in
     * the first phase is reported and cleared, and the second phase still runs.
     */
    private fun invokeSuspendLogbookTimer(result: Any?): Any? {
        val noInternet = TimerError.NO_INTERNET_CONNECTION
        // Starts as the default fields, which go into TimerConfig in phase one. Phase two replaces
        // them with the entry's fields when an entry is found.
        var fields: List<*> = TimerDefaults.defaultFields
        val viewModel = arg as LogbookTimerViewModel
        val suspended: Any = he1.COROUTINE_SUSPENDED
        val label = state.toInt()
        if (label == 0) {
            jm8.d(result)
        } else if (label !in 1..4) {
            to.k("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Creates the logbook structure used by the timer.
        if (label <= 2) {
            try {
                // A resume at label 2 comes after CreateStructureTask and moves straight on to
                // phase two.
                if (label == 2) {
                    jm8.d(result)
                } else {
                    val logbook: Logbook
                    if (label == 1) {
                        jm8.d(result)
                        logbook = result as Logbook
                    } else {
                        val structureCache = viewModel.structureCache
                        val logbookId = (viewModel.uiState.value as LogbookTimerState).logbookId!!
                        val cached = structureCache.findLogbook(logbookId)
                        // The cached logbook is cleared after the lookup whether or not
                        // findLogbook returned one.
                        structureCache.cachedLogbook = null
                        if (cached != null) {
                            logbook = cached
                        } else {
                            val logbookRepository = viewModel.logbookRepository
                            val id = (viewModel.uiState.value as LogbookTimerState).logbookId!!
                            val reference = (viewModel.uiState.value as LogbookTimerState).entryReference
                            // The entry id is sent only when entryReference is non-null and qi6.A
                            // returns false for it. For example, a null reference sends null. It
                            // goes in the third argument of loadLogbook, whereas the edit body
                            // uses the second.
                            val entryId = if (reference != null && !qi6.A(reference)) {
                                (viewModel.uiState.value as LogbookTimerState).entryId
                            } else {
                                null
                            }
                            state = 1
                            val loaded = (logbookRepository as LogbookRepositoryImpl).loadLogbook(id, null, entryId, this)
                            if (loaded === suspended) return suspended
                            logbook = loaded as Logbook
                        }
                    }
                    // When no TimerItem matches timerItemId, the non-null assertion throws
                    // NullPointerException, which the catch reports as CANT_GET_LOGBOOK.
                    val item = logbook.items.firstOrNull {
                        it is TimerItem && it.id == (viewModel.uiState.value as LogbookTimerState).timerItemId
                    }!!
                    val timerItem = item as TimerItem
                    val unit = w42.MINUTES
                    val options = k21.i(TimerOption.defaultOption)
                    // Builds the config from the timer item, the string "5" with w42.MINUTES, the
                    // default option and the current fields.
                    val config = TimerConfig(timerItem, null, "5", unit, null, null, null, options, fields)
                    val task = CreateStructureTask(viewModel, logbook, item, config, null, 10)
                    state = 2
                    if (ob9.f(s74.a, task, this) === suspended) return suspended
                }
            } catch (e: Throwable) {
                // Logs with the LogbookTimerViewModel tag, then writes NO_INTERNET_CONNECTION or
                // CANT_GET_LOGBOOK. A second write right after sets that argument back to null, so
                // the error is in uiState only between the two calls.
                io.sentry.android.core.z1.c("LogbookTimerViewModel", "Failed to create logbook structure. " + e)
                val current = viewModel.uiState.value as LogbookTimerState
                val failedState = if (e is NoInternetException) {
                    LogbookTimerState.copy(current, null, null, null, noInternet, false, null, 15359)
                } else {
                    LogbookTimerState.copy(current, null, null, null, TimerError.CANT_GET_LOGBOOK, false, null, 15359)
                }
                viewModel.uiState.n(null, failedState)
                val resetState = LogbookTimerState.copy(viewModel.uiState.value as LogbookTimerState, null, null, null, null, false, null, 14335)
                viewModel.uiState.n(null, resetState)
            }
        }
        // Phase two runs whether phase one succeeded or its catch handled a failure.
        try {
            if (label == 4) {
                jm8.d(result)
                return b67.a
            }
            val entry: LogbookEntry?
            if (label == 3) {
                jm8.d(result)
                entry = result as LogbookEntry?
            } else {
                val entryCache = viewModel.entryCache
                val entryId = (viewModel.uiState.value as LogbookTimerState).entryId!!
                val entries = entryCache.entries
                // The cached entry is removed from the map in every case. It is used only when its
                // fields are non-null and non-empty; otherwise loadEntry runs at label 3.
                val cachedEntry = entries[entryId] as LogbookEntry?
                entries.remove(entryId)
                val cachedFields = cachedEntry?.fields
                if (cachedFields != null && !cachedFields.isEmpty()) {
                    entry = cachedEntry
                } else {
                    val logbookRepository = viewModel.logbookRepository
                    val logbookId = (viewModel.uiState.value as LogbookTimerState).logbookId!!
                    val id = (viewModel.uiState.value as LogbookTimerState).entryId!!
                    state = 3
                    val loaded = (logbookRepository as LogbookRepositoryImpl).loadEntry(logbookId, id, this)
                    if (loaded === suspended) return suspended
                    entry = loaded as LogbookEntry?
                }
            }
            // A null entry keeps the default fields, so the TIMER field is then searched for among
            // those.
            if (entry != null) {
                fields = entry.fields
            }
            val timerField = fields.firstOrNull { (it as EntryField).type() == FieldType.TIMER }
            val timerEntryField = timerField as? TimerEntryField
            // Text that Instant.parse rejects becomes null instead of reaching the outer catch, so
            // the state update below still happens.
            val startedAt: Instant? = if (timerEntryField != null) {
                try {
                    Instant.parse(timerEntryField.startedAt)
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            val updated = LogbookTimerState.copy(
                viewModel.uiState.value as LogbookTimerState, null, null, null, null, false,
                TimerState.copy((viewModel.uiState.value as LogbookTimerState).timer, startedAt, null, 2), 8191
            )
            viewModel.uiState.n(null, updated)
            state = 4
            // TimerStartTask runs through ob9.f only after uiState holds the parsed start. A
            // resume at label 4 returns b67.a.
            if (ob9.f(s74.a, TimerStartTask(viewModel, null, 18), this) === suspended) return suspended
        } catch (e: Throwable) {
            // Unlike phase one, this catch leaves the error in place, either
            // NO_INTERNET_CONNECTION or UNKNOWN_ERROR.
            val current = viewModel.uiState.value as LogbookTimerState
            val failedState = if (e is NoInternetException) {
                LogbookTimerState.copy(current, null, null, null, noInternet, false, null, 15359)
            } else {
                LogbookTimerState.copy(current, null, null, null, TimerError.UNKNOWN_ERROR, false, null, 15359)
            }
            viewModel.uiState.n(null, failedState)
        }
        return b67.a
    }
}
