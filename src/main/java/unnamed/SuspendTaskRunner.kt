/*
 * Runs one of many unrelated suspend bodies from the single invoke entry point, where the when
 * over taskIndex sends the values 0 to 16 to their own bodies and every other value to the last
 * branch. Some bodies are written inline and others live in private helpers that invoke calls
 * directly. Each body casts the captured fields and the invoke argument to the types it needs, so
 * a runner built with the wrong index or field order fails with ClassCastException at its first
 * cast. The bodies share no state with each other, only the state held by the objects they
 * receive, such as view-model state flows that they rewrite with copy. Every branch returns Unit
 * except fetchUserProfile, which returns a UserProfile, and the last branch, which returns
 * whatever rn7.a returns.
 */
package unnamed

import android.os.Build
import android.util.Log
import androidx.compose.foundation.MutatePriority
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePainter.State.Error
import coil3.compose.AsyncImagePainter.State.Success
import coil3.compose.asPainter
import coil3.request.ErrorResult
import coil3.request.SuccessResult
import java.io.File
import java.time.Instant
import kotlin.concurrent.withLock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Holds the bodies of several unrelated coroutine tasks. [taskIndex] selects the body, the captured
 * values are kept in [firstArg], [secondArg] and [thirdArg], and the value the task is started with
 * is passed to [invoke].
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskRunner(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val taskIndex: Byte,
) {
    /**
     * Leaves firstArg null, so only bodies that never read firstArg may be built this way.
     */
    constructor(secondArg: Any?, thirdArg: Any?, taskIndex: Byte) : this(null, secondArg, thirdArg, taskIndex)

    /**
     * Leaves firstArg and secondArg null; only thirdArg and the invoke argument are available to
     * the body.
     */
    constructor(thirdArg: Any?, taskIndex: Byte) : this(null, null, thirdArg, taskIndex)

    /**
     * The password is stored before the refresh call, so it stays stored even when the refresh
     * fails. Any Throwable from refresh is rethrown as ConflictException, and the collector emits
     * only after a refresh that returned normally.
     */
    private suspend fun refreshSession(arg: Any?): Any? {
        val email = thirdArg as String
        val observer = secondArg as LoginRequest
        val collector = arg as FlowCollector<Unit>
        observer.authRepository.setPassword(observer.email, email, observer.password)
        try {
            observer.api.refresh(observer.email, email)
        } catch (e: Throwable) {
            throw ConflictException(null, null, null)
        }
        collector.emit(Unit)
        return Unit
    }

    /**
     * The finally calls g on owner.x0 even when the call on owner.w0 or the a call on thirdArg
     * throws; each of the two g calls is skipped when its field is null.
     */
    private suspend fun runWithHooks(): Any? {
        val owner = secondArg as kr6
        try {
            owner.w0?.g()
            (thirdArg as er6).a(owner)
        } finally {
            owner.x0?.g()
        }
        return Unit
    }

    /**
     * When connection.c() is true, it returns at once without taking the lock. Otherwise it holds
     * lock e from computing the changes until the connection.e call has finished.
     */
    private suspend fun syncObservedTables(arg: Any?): Any? {
        val connection = arg as e45
        if (connection.c()) {
            return Unit
        }
        val tracker = thirdArg as d27
        val tableStates = tracker.h as ku4
        val lock = tableStates.e
        // The lock is taken outside both try blocks. The catch below unlocks only when computing
        // the changes fails, and the later finally unlocks on the normal path, so each path
        // unlocks exactly once.
        lock.lock()
        // Collects the per-table changes since the last sync, or null when nothing changed.
        val ops: Array<ju4>? = try {
            tableStates.f = true
            tableStates.a.withLock {
                // Nothing is compared unless d is set, and d is cleared here, so a second call
                // with no new set of d returns null.
                if (tableStates.d) {
                    tableStates.d = false
                    val length = tableStates.b.size
                    var changed = false
                    // Example: b = [2, 0, 1] and c = [true, true, false] give observed values
                    // [true, false, true], so the result is [NO_OP, REMOVE, ADD], c becomes [true,
                    // false, true], and changed is true.
                    val result = Array(length) { i ->
                        val observed = tableStates.b[i] > 0L
                        val current = tableStates.c
                        if (observed != current[i]) {
                            current[i] = observed
                            changed = true
                            if (observed) ju4.ADD else ju4.REMOVE
                        } else {
                            ju4.NO_OP
                        }
                    }
                    // When every entry already matched c, null is returned and no call is made on
                    // the connection.
                    if (changed) result else null
                } else {
                    null
                }
            }
        } catch (t: Throwable) {
            lock.unlock()
            throw t
        }
        try {
            if (ops != null && ops.isNotEmpty()) {
                connection.e(j07.IMMEDIATE, c27(ops, tracker, connection, null))
            }
        } finally {
            // f is cleared even when the connection call throws, because this finally runs before
            // the exception leaves.
            tableStates.f = false
            lock.unlock()
        }
        return Unit
    }

    private suspend fun awaitResult(): Any? {
        val source = firstArg as k87
        // The map and the q81 value both come from the captured fields, and l0 is called on the
        // value that p returns; no result is passed back.
        val deferred = source.p(secondArg as Map<*, *>, thirdArg as q81)
        deferred.l0()
        return Unit
    }

    /**
     * Two requests are made one after the other, each with the same formatted token. A failure in
     * either one ends the method with no profile.
     */
    private suspend fun fetchUserProfile(arg: Any?): Any? {
        val repository = thirdArg as AuthRepositoryImpl
        val token = arg as String
        val response = repository.authApi.getProfile(AuthRepositoryImpl.formatToken(token))
        val signatureResponse = repository.signatureApi.getMySignature(AuthRepositoryImpl.formatToken(token))
        val id = response.id
        val lastName = response.lastName
        val firstName = response.firstName
        val middleName = response.middleName
        // When the signature response, its signature or the image is null, the profile's signature
        // is null.
        val signature = signatureResponse?.signature?.image
        val phone = response.phone
        // A null positions list becomes an empty list, never null.
        val positions = response.positions?.map { EmployeePosition(it.id, it.name) } ?: emptyList()
        val organizationName = response.organization.name
        // A missing role level defaults to 3 and a missing role name defaults to an empty string.
        val roleLevel = response.organization.role.level ?: 3
        val roleName = response.organization.role.name ?: ""
        // Only these three exact tags are mapped. For example "uz-Cyrl-UZ" gives UZBEK_CYRILLIC,
        // while "en-US" or null gives a null language.
        val language = when (response.language) {
            "ru-RU" -> AppLanguage.RUSSIAN
            "uz-UZ" -> AppLanguage.UZBEK_LATIN
            "uz-Cyrl-UZ" -> AppLanguage.UZBEK_CYRILLIC
            else -> null
        }
        // The arguments are positional and not in the order they were read: phone follows
        // middleName, and roleName comes before roleLevel, so this list must match the UserProfile
        // constructor's parameter order.
        return UserProfile(
            id,
            lastName,
            firstName,
            middleName,
            phone,
            positions,
            organizationName,
            roleName,
            roleLevel,
            signature,
            language,
        )
    }

    /**
     * A missing entity and a null formState both throw. The catch turns either case into a
     * FailureEvent, and the finally always clears isLoading.
     */
    private suspend fun restoreLogbookEntry(): Any? {
        val viewModel = thirdArg as LogbookEntryViewModel
        val id = viewModel.logbookEntryId
        val state = viewModel.state
        try {
            val logbookEntryBlankEntity = viewModel.blankRepository.getBlank(id)
            val formState = logbookEntryBlankEntity?.formState
                ?: throw IllegalStateException("formState is null")
            val mapped = viewModel.formMapper.toBlank(formState)
            // Fields are normalized before saving, so the saved blank and the blank put in state
            // are the same normalized copy.
            val logbookEntryBlank = mapped.copy(fields = LogbookEntryViewModel.normalizeFields(mapped.fields))
            // State is only updated after the save returns, so a failed save leaves the old blank
            // in state and sets an error event.
            viewModel.saveLogbookEntryBlank(logbookEntryBlank, id)
            val value = state.value
            val errors = logbookEntryBlankEntity.errors
            // isError depends only on the ERROR status, and hasErrors is true when the stored
            // error list has any entries.
            state.value = value.copy(
                isError = logbookEntryBlankEntity.status == BlankStatus.ERROR,
                hasErrors = errors.isNotEmpty(),
                errors = errors,
                blank = logbookEntryBlank,
            )
        } catch (e: Throwable) {
            viewModel.logger.error("Failed to restore logbookEntryBlank, error: $e")
            state.value = state.value.copy(error = FailureEvent(e))
        } finally {
            // state.value is read again here, so clearing isLoading keeps whatever the try or
            // catch block set just before.
            state.value = state.value.copy(isLoading = false)
        }
        return Unit
    }

    suspend operator fun invoke(arg: Any?): Any? {
        // The byte is widened with its sign, so a negative taskIndex also reaches the last branch.
        return when (taskIndex.toInt()) {
            0 -> {
                val input = thirdArg as AsyncImagePainter.Input
                val painter = secondArg as AsyncImagePainter
                val previewHandler = painter.previewHandler
                // With a preview handler, the request is updated with true and the handler
                // produces the state. Without one, the request is executed and its result is
                // turned into a Success or Error state.
                val state = if (previewHandler != null) {
                    val request = painter.updateRequest(input.request, true)
                    previewHandler.handle(input.imageLoader, request)
                } else {
                    val request = painter.updateRequest(input.request, false)
                    when (val result = input.imageLoader.execute(request)) {
                        is SuccessResult -> Success(result.image.asPainter(result.request.context), result)
                        is ErrorResult -> Error(result.image?.asPainter(result.request.context), result)
                    }
                }
                // Both paths end here, so the painter gets exactly one new state per run. An Error
                // state may carry a null painter when the result has no image.
                painter.updateState(state)
                Unit
            }

            1 -> {
                val pressed = secondArg as MutableStateFlow<Boolean>
                val target = thirdArg as pz6
                try {
                    // pressed is set before c is called, and the finally runs even when c throws
                    // or is cancelled.
                    pressed.value = true
                    target.c(MutatePriority.PreventUserInput)
                } finally {
                    // Collecting a StateFlow never completes normally, so when b() is true this
                    // branch ends only by cancellation or an exception from the collector.
                    if (target.b()) {
                        pressed.collectLatest(s60(target, null, 1))
                    }
                }
                Unit
            }

            2 -> {
                val backend = thirdArg as oe0
                // Only the reading of g is guarded by the lock on f. The loop below runs outside
                // that lock over the value read here.
                val cameras = synchronized(backend.f) {
                    backend.g
                }
                for (camera in cameras) {
                    Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $camera")
                    // A failed wait is logged, and the loop goes on to the next camera; it does
                    // not stop the shutdown.
                    if (!(camera as af0).a()) {
                        io.sentry.android.core.z1.e("CXCP", "Failed to await closure from $camera!")
                    }
                }
                Log.d("CXCP", "Camera2Backend#shutdownAsync: Closing all cameras (if any)")
                // Completing an already completed CompletableDeferred has no effect, so repeated
                // shutdowns do not fail at this step.
                val manager = backend.d
                (manager.a.a.h as CompletableDeferred<Unit>).complete(Unit)
                val request = er5()
                val closed = request.a
                // When the request cannot be queued, its deferred is completed here, so the await
                // below does not wait for a request that was never sent.
                if (manager.e.e.trySend(request).isFailure) {
                    io.sentry.android.core.z1.c("CXCP", "Camera close all request failed!")
                    closed.complete(Unit)
                }
                closed.await()
                Unit
            }

            3 -> {
                val viewModel = thirdArg as CheckViewModel
                val state = viewModel.state
                try {
                    // A null checkId throws CheckNotFoundException, which the catch maps to
                    // CHECK_NOT_FOUND.
                    val checkId = viewModel.checkId ?: throw CheckNotFoundException(null, null)
                    val check = viewModel.checkRepository.getCheck(checkId)
                    // loadedAt is set as soon as the check is fetched, before the template is
                    // loaded.
                    viewModel.loadedAt = Instant.now().toEpochMilli()
                    val template = viewModel.loadTemplate(check)
                    val content = viewModel.checkMapper.map(template, check)
                    withContext(Dispatchers.Main, CheckContentTask(viewModel, check, content, null, 3))
                    viewModel.showItems(content.items)
                    // Answers are restored only when the check already has some; an empty list
                    // skips this call.
                    if (check.answers.isNotEmpty()) {
                        viewModel.restoreAnswers(content)
                    }
                    if (state.value.isAutofillEnabled) {
                        withContext(x59.b() + Dispatchers.IO, g0(viewModel, null, 10))
                    }
                    // These two lines are reached only when every step above succeeded.
                    viewModel.isLoading = false
                    viewModel.scheduleAutosave(5000L)
                } catch (e: Throwable) {
                    // For example, a NoInternetException from any step gives NO_INTERNET, and any
                    // exception type not listed here gives UNKNOWN.
                    val loadError = when (e) {
                        is CheckNotFoundException -> CheckLoadError.CHECK_NOT_FOUND
                        is TemplateNotFoundException -> CheckLoadError.TEMPLATE_NOT_FOUND
                        is TemplateSchemaNotFoundException -> CheckLoadError.TEMPLATE_SCHEMA_NOT_FOUND
                        is NoInternetException -> CheckLoadError.NO_INTERNET
                        is OutdatedAutofillException -> CheckLoadError.TEMPLATE_OUTDATED_AUTOFILL
                        else -> CheckLoadError.UNKNOWN
                    }
                    // The failure path closes any open dialog at the same time as it sets the
                    // error event.
                    state.value = state.value.copy(dialog = null, error = LoadErrorEvent(loadError))
                }
                Unit
            }

            4 -> {
                val step = secondArg as Step
                val viewModel = firstArg as StepViewModel
                // Any pending job is allowed to finish before the current result is read.
                viewModel.pendingJob?.join()
                val result = viewModel.currentResult()
                if (viewModel.isClosed) {
                    return Unit
                }
                // A null result counts as saved and moves on. A step without SAVE_RESULT counts as
                // not saved and takes the error path. Otherwise the outcome of saveResult decides.
                val saved = if (result == null) {
                    true
                } else if (!step.actions.contains(StepAction.SAVE_RESULT)) {
                    false
                } else {
                    viewModel.saveResult(step.id, result)
                }
                val state = viewModel.state
                // This clears the view model's own flag, while the isSaving value in state is
                // cleared only in the failure copy below.
                viewModel.isSaving = false
                if (!saved) {
                    // isClosed is checked again because saveResult may suspend, and the view model
                    // may have closed in the meantime.
                    if (!viewModel.isClosed) {
                        val value = state.value
                        val card = viewModel.state.value.card
                        state.value = value.copy(
                            card = card?.copy(status = SyncStatus.ERROR),
                            isSaving = false,
                            error = FailureEvent(SaveResultException(null, null)),
                        )
                    }
                } else {
                    // Only a saved result moves to the target taken from thirdArg.
                    viewModel.moveTo(thirdArg as StepTarget, false, StepTask(viewModel, step, null, 1))
                }
                Unit
            }

            5 -> {
                val visible = thirdArg as xj4
                val owner = firstArg as ri1
                // The block runs only when owner.k is true while the stored value is false. For
                // example, a stored false with k true runs it once; the stored value then becomes
                // true, so the next call with k still true skips it.
                if (owner.k && !(visible.value as Boolean)) {
                    xd9.a(coroutineContext).a(se1(13))
                    (secondArg as fa0).a(null)
                }
                visible.value = owner.k
                Unit
            }

            6 -> {
                val dataStore = thirdArg as aq1
                val collector = arg as FlowCollector<Any?>
                // The current value is read in the coroutine context of dataStore.c before
                // anything is emitted. For a vo1 its b is emitted first, a tl5 rethrows its b, and
                // a dj2 ends the flow without emitting anything.
                val current = withContext(dataStore.c.coroutineContext, rp1(dataStore, null, 1))
                when (current) {
                    is vo1 -> collector.emit(current.b)
                    is l57 -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    is tl5 -> throw current.b
                    is dj2 -> return Unit
                }
                // The chain of update flows is built only after the first value was emitted, and
                // current is passed into it.
                val stateFlow = dataStore.h.X as MutableStateFlow<*>
                val source = lm2(stateFlow, t7(dataStore, null, 10))
                val filtered = b40(source, s7(2, null, 4), 2)
                val updates = lm2(filtered, g0(current, null, 18), 1)
                val wrapped = na1(updates, 1)
                val result = jm2(wrapped, mp1(dataStore, null), 0)
                collector.emitAll(result)
                Unit
            }

            7 -> {
                val viewModel = thirdArg as LogbookViewModel
                val logger = viewModel.logger
                val state = viewModel.state
                try {
                    // The inner catch swallows save and upload failures, so the sending below
                    // always runs; only cancellation is passed on.
                    try {
                        state.value = state.value.copy(isLoading = true)
                        viewModel.logbookRepository.saveLogbook(
                            state.value.entryId,
                            viewModel.senderName,
                            viewModel.senderPosition,
                            state.value.form,
                        )
                        // Only attachments whose file is present and still pending are uploaded;
                        // the file's name is passed as both name arguments.
                        val pending = state.value.attachments.items.filter {
                            val file = it.file
                            file != null && file.isPending
                        }
                        for (attachment in pending) {
                            val file = attachment.file
                            if (file != null) {
                                viewModel.attachmentRepository.upload(
                                    viewModel.state.value.entryId,
                                    file.bytes,
                                    file.name,
                                    file.name,
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        // A failed save or upload does not stop the sending below.
                        if (e is CancellationException) throw e
                    }
                    val sendingService = viewModel.sendingService
                    // The recipient list holds only the current entry id.
                    val recipients = listOf(state.value.entryId)
                    val senderId = state.value.sender.id
                    val senderToken = state.value.sender.token
                    val sendFlow = na1(LogbookSendTask(recipients, sendingService, senderId, senderToken, null), 5)
                    // first() takes the first value and stops the flow. A flow that ends without a
                    // value throws NoSuchElementException, which the outer catch logs.
                    val sendResult = sendFlow.first()
                    val message = "Result after sending is: $sendResult"
                    val breadcrumb = io.sentry.f()
                    breadcrumb.j0 = "debug"
                    breadcrumb.Z = message
                    breadcrumb.n0 = io.sentry.t5.DEBUG
                    io.sentry.u4.c().g(breadcrumb)
                    // The status message is shown for every send status, not only for success.
                    state.value = state.value.copy(
                        isLoading = false,
                        dialog = null,
                        statusMessage = StatusMessage(MessageType.SENT_STATUS, sendResult.status),
                    )
                    // Only a SUCCESS status cancels the autosave job and clears it, so a later
                    // send does not cancel it again.
                    if (sendResult.status == SendStatus.SUCCESS) {
                        viewModel.autoSaveJob?.cancel(null)
                        viewModel.autoSaveJob = null
                        viewModel.onLogbookSent()
                    }
                } catch (e: Throwable) {
                    // Cancellation is passed on. Any other failure while sending is logged, and
                    // loading is cleared without a status message.
                    if (e is CancellationException) throw e
                    logger.error("Failed to send logbook, because: $e")
                    state.value = state.value.copy(isLoading = false)
                }
                Unit
            }

            8 -> {
                val viewModel = secondArg as ReminderViewModel
                val request = thirdArg as ReminderRequest
                // runCatching turns a scheduling failure into a failed Result instead of throwing,
                // so the task on the main dispatcher receives either outcome.
                val result = runCatching {
                    viewModel.reminderRepository.schedule(ReminderType.TIMER, 20, request.targetId)
                }
                withContext(Dispatchers.Main, ReminderResultTask(result, viewModel, null, 3))
                Unit
            }

            9 -> {
                val scope = arg as ProducerScope<Unit>
                val file = thirdArg as File
                val listener = di4(file, scope, 0)
                // A file with no parent directory makes this line throw NullPointerException.
                val parentFile = file.parentFile!!
                // The canonical path is used as the key, so different spellings of the same
                // directory share one observer.
                val path = parentFile.canonicalFile.path
                // Directory observers are shared per path; the first listener starts watching.
                synchronized(ei4.b) {
                    val observer = ei4.c.getOrPut(path) { ei4(path) } as ei4
                    observer.a.add(listener)
                    // Watching starts only when the set grows to one listener; later listeners for
                    // the same path join the running observer.
                    if (observer.a.size == 1) {
                        observer.startWatching()
                    }
                }
                val disposeListener = wz2(path, listener, 1)
                // One Unit is sent right away, so collectors get a first signal before any change.
                scope.send(Unit)
                // Suspends until the channel is closed, then runs the block built from
                // disposeListener for this path and listener.
                scope.awaitClose(bm(disposeListener, 2))
                Unit
            }

            10 -> restoreLogbookEntry()

            11 -> refreshSession(arg)

            12 -> {
                // join returns once the job is finished, whether it completed, failed or was
                // cancelled, and only then does the block run with the given scope.
                val scope = arg as CoroutineScope
                (secondArg as Job).join()
                (thirdArg as suspend (CoroutineScope) -> Any?).invoke(scope)
                Unit
            }

            13 -> runWithHooks()

            14 -> syncObservedTables(arg)

            15 -> awaitResult()

            16 -> fetchUserProfile(arg)

            else -> {
                val worker = secondArg as fu3
                val wrapper = firstArg as qn7
                val workSpec = wrapper.a
                // The extra step on the executor's dispatcher runs only when workSpec.q is set and
                // the device runs an API level below 31.
                if (workSpec.q && Build.VERSION.SDK_INT < 31) {
                    val executor = wrapper.d.j0 as d13
                    withContext(
                        executor.asCoroutineDispatcher(),
                        yo0(worker, workSpec, thirdArg as jm7, wrapper.b, null, 19),
                    )
                }
                // Logging and the start call happen in all cases, after the extra step above when
                // it ran; the value of rn7.a is the result of invoke.
                i54.g().b(rn7.a, "Starting work for " + workSpec.c)
                rn7.a(worker.b(), worker)
            }
        }
    }
}
