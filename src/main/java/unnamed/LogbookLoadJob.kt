/*
 * Loads, maps and syncs logbook data through a set of independent suspend steps that receive every
 * collaborator as a parameter, since the class holds no fields. Two steps fetch from the
 * repository and write results into a view model's observable uiState or current logbook,
 * switching to the main dispatcher only for UI callbacks. Other steps turn a prefill response into
 * an EntryStructure, chain preference migrations, fan out item syncs, and take an exclusive
 * mutation slot before running a block under a mutex. Ordering rules live inside each step.
 */
package unnamed

import android.content.SharedPreferences
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.TimerResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueDateTimeResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.EntryPreFillFieldsResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.LogbookFillStageValuesResponse

class LogbookLoadJob {

    /**
     * Starts one async per item in the receiver scope and awaits them all, so a failure in any
     * sync makes awaitAll throw and the finish callback is skipped. onSyncFinished runs on the
     * main dispatcher, and only when state.notifyOnFinish is set.
     */
    suspend fun CoroutineScope.runCase0(
        items: ArrayList<SyncItem>,
        owner: SyncCoordinator,
        state: SyncOptions,
        target: SyncTarget,
        logbookId: String,
    ) {
        // Processes all items in parallel and waits for every one of them
        items.map { item -> async { owner.syncItem(item, state, target, logbookId) } }.awaitAll()
        if (!state.notifyOnFinish) {
            return
        }
        withContext(Dispatchers.Main) { owner.onSyncFinished(target) }
    }

    /**
     * Folds startingData through the migrations in list order, so each applicable migration
     * receives the previous one's output; with A and B both applicable the result is B(A(data)).
     * Cleanups are only queued, leaving the caller to decide when they run, and a migration that
     * declines adds none.
     */
    suspend fun runCase1(
        migrations: List<PreferencesMigration>,
        cleanUps: MutableList<suspend () -> Unit>,
        startingData: Any?,
    ): Any? {
        var data = startingData
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                // sharedPrefs is read here only for migrations that actually run.
                val prefs: SharedPreferences = migration.sharedPrefs.value
                data = migration.migrate(PreferencesView(prefs, migration.keySet), data)
            }
        }
        return data
    }

    /**
     * Fetches the logbook and its entry structure, stores both, then hands the first running timer
     * that has a limit to restoreTimer on the main dispatcher.
     */
    suspend fun runCase2(
        kb: LogbookEditViewModel,
        logbookId: String,
        accessId: String,
        autofillGroupId: String,
        dp: DataProfileResponse?,
    ) {
        try {
            val logbook = (kb.repository as LogbookRepository).getLogbook(logbookId, kb.organizationId, accessId)
            val structure = (kb.repository as LogbookRepository).getEntryStructure(logbookId, accessId)
            val fields: List<EntryField> = structure?.fields ?: emptyList()
            kb.currentLogbook.logbook = logbook
            // A null structure leaves any cached structure for accessId in place, while fields
            // falls back to empty so no timer is found.
            if (structure != null) {
                kb.structureCache.structures[accessId] = structure
            }
            // A timer that is still running and has a limit
            val runningTimer = fields.filter { it.type == FieldType.TIMER }.firstOrNull { field ->
                if ((field as? TimerField)?.stoppedAt != null) {
                    false
                } else {
                    (field as? TimerField)?.limit != null
                }
            }
            // Both lookups go by id and use safe casts, so a field of another class yields null
            // instead of throwing, and restoreTimer is still called with whatever was found.
            val timerField = fields.firstOrNull { it.id == runningTimer?.id } as? TimerField
            val logbookField = logbook.fields.firstOrNull { it.id == timerField?.id } as? LogbookTimerField
            withContext(Dispatchers.Main) {
                kb.restoreTimer(timerField, logbookField, accessId, autofillGroupId, dp, logbookId)
            }
        } catch (e: Throwable) {
            // Failures other than cancellation are shown through uiState: NoConnectionException
            // maps to NO_INTERNET_CONNECTION, anything else to UNKNOWN_ERROR, and errorDetails is
            // cleared.
            if (e !is CancellationException) {
                val errorType = if (e is NoConnectionException) ErrorType.NO_INTERNET_CONNECTION else ErrorType.UNKNOWN_ERROR
                kb.uiState.value = kb.uiState.value.copy(
                    error = ErrorEvent(errorType, false),
                    errorDetails = null,
                )
            }
        }
    }

    suspend fun runCase3(
        scrollState: ListScrollState,
        l: LogbookListViewState,
        pager: PagerController,
        progress: LoadingProgressState,
        offset: MutableValue<PackedOffset>,
        loading: MutableValue<Boolean>,
    ) {
        // Moves both the list and the pager to l.selectedIndex, then fills progress to 1.0, zeroes
        // the packed offset and switches loading on last.
        scrollToIndex(scrollState, l.selectedIndex)
        pager.scrollToPage(l.selectedIndex)
        progress.update(1.0f)
        offset.value = PackedOffset(0L)
        loading.value = true
    }

    /**
     * Searches logbooks on the server, passing null for a blank query; on a failure other than
     * cancellation it either records the error or, when offline, serves stored logbooks filtered
     * locally.
     */
    suspend fun runCase4(viewModel: LogbookSearchViewModel, logbookId: String) {
        val repository = viewModel.repository
        val uiState = viewModel.uiState
        val result = runCatching {
            (repository as LogbookRepository).searchLogbooks(logbookId.takeUnless { it.isBlank() })
        }
        result.onSuccess { list ->
            val value = uiState.value
            // A result shorter than 20 marks the end: 15 results set endReached to true, exactly
            // 20 leave it false.
            val endReached = list.size < 20
            uiState.value = value.copy(
                allLogbooks = list,
                logbooks = list,
                loadState = LoadState.Success,
                paging = Paging(PagingStatus.IDLE, endReached),
            )
        }
        val error = result.exceptionOrNull()
        // Success and cancellation both stop here, so a cancelled search leaves uiState untouched.
        if (error == null || error is CancellationException) {
            return
        }
        if (error !is NoConnectionException) {
            uiState.value = uiState.value.copy(
                loadState = LoadError(error),
                errorText = ErrorText(error),
            )
            return
        }
        // Offline: fall back to the stored logbooks and filter them locally
        val list = (repository as LogbookRepository).observeLogbooks().first()
        val state = LogbookSearchViewModel.currentState(viewModel)
        val paging = Paging(PagingStatus.IDLE)
        // The query is trimmed and matched case-insensitively against titles, so " log " keeps a
        // title "Daily Logbook"; a blank query keeps every stored logbook.
        val filtered = if (logbookId.isBlank()) {
            list
        } else {
            list.filter { it.title.contains(logbookId.trim(), ignoreCase = true) }
        }
        viewModel.uiState.value = state.copy(
            allLogbooks = list,
            logbooks = filtered,
            loadState = LoadState.Success,
            paging = paging,
        )
    }

    /**
     * Requests prefill fields for one entry stage, maps each response field to a typed field by
     * the ordinal of FieldType.fromValue, and attaches per-stage values.
     */
    suspend fun runCase5(
        repository: LogbookRepository,
        logbookId: String,
        stage: String,
        entryId: String,
    ): EntryStructure {
        val response: EntryPreFillFieldsResponse =
            repository.api.getEntryPreFillFields(logbookId, stage, LogbookRepository.toRequestId(entryId))
        val offsetHours = repository.getTimeZoneOffset()
        val id = response.data.id
        val fields = response.data.fields.map { field: GetLogbookStructureResponse.LogbookFillField ->
            val type = FieldType.fromValue(field.type)
            when (type.ordinal) {
                0 -> TextField(field.id, type, EntryFieldMapper.formatValue(field.value, type))
                1 -> NumberField(field.id, type, EntryFieldMapper.formatValue(field.value, type))
                2 -> CheckboxField(field.id, type, EntryFieldMapper.formatValue(field.value, type))
                3 -> SelectField(field.id, type, EntryFieldMapper.formatValue(field.value, type))
                4 -> MultiSelectField(field.id, type, EntryFieldMapper.formatValue(field.value, type))
                5 -> {
                    val value: ValueResponse = field.value
                    val dateTime = field.value.dateTime
                    val raw = dateTime?.value
                    // Converts the server time to the user's time zone offset
                    val time = if (raw != null) {
                        try {
                            // A 10:00 UTC instant with offsetHours 3 becomes 13:00 at +03:00; a
                            // value that fails to parse becomes null, so the field is built with a
                            // null date-time instead of failing the whole load.
                            ZonedDateTime.parse(raw).withZoneSameInstant(ZoneOffset.ofHours(offsetHours))
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    val formatted = time?.format(DateFormats.formatter)
                    val updated = value.copy(dateTime = ValueDateTimeResponse(formatted))
                    DateTimeField(field.id, type, EntryFieldMapper.formatValue(updated, type))
                }
                6 -> PhotoField(field.id, type, EntryFieldMapper.formatValue(field.value, type))
                7 -> FileField(field.id, type, EntryFieldMapper.formatValue(field.value, type))
                8 -> {
                    val fieldId = field.id
                    val value = EntryFieldMapper.formatValue(field.value, type)
                    val timer: TimerResponse? = field.value.timer
                    val startedAt = timer?.startedAt
                    val stoppedAt = field.value.timer?.stoppedAt
                    val hasLimit = field.value.timer?.limit != null
                    // TimerLimit is copied component by component only when both the timer and its
                    // limit are present, and hasLimit mirrors the same check.
                    val limit = if (field.value.timer != null && field.value.timer!!.limit != null) {
                        TimerLimit(
                            field.value.timer!!.limit!!.days,
                            field.value.timer!!.limit!!.hours,
                            field.value.timer!!.limit!!.minutes,
                            field.value.timer!!.limit!!.seconds,
                        )
                    } else {
                        null
                    }
                    TimerField(fieldId, type, value, startedAt, stoppedAt, hasLimit, limit)
                }
                9 -> SignatureField(field.id, type, EntryFieldMapper.formatValue(field.value, type))
                // Ordinal 10 is rejected with a LogbookDataException naming the raw type; any
                // other unmatched ordinal throws NoWhenBranchMatchedException.
                10 -> throw LogbookDataException("Unknown logbook field type: " + field.type, null)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val stageValues = response.data.stageValues.map { stageValue: LogbookFillStageValuesResponse ->
            val stageId = stageValue.stageId
            val values = stageValue.values
            // Only the first comment of each stage is kept, and its text becomes null when the
            // stage has no comments.
            val comment = stageValue.comments.firstOrNull()
            StageValues(stageId, comment?.text, values)
        }
        return EntryStructure(id, fields, stageValues)
    }

    /**
     * Claims lock.currentMutation for the caller's job, cancelling whichever mutation held it,
     * then runs transform under lock.mutex. It needs a Job in the coroutine context, because the
     * !! throws otherwise.
     */
    suspend fun CoroutineScope.runCase6(lock: MutationLock, transform: suspend () -> Any?): Any? {
        val job = coroutineContext[Job]!!
        val mutation = MutationHandle(job)
        val currentMutation: AtomicReference<MutationHandle?> = lock.currentMutation
        outer@ while (true) {
            val previous = currentMutation.get()
            if (previous != null) {
                val priority = MutationPriority.Default
                if (priority < priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // Retries the compare-and-set only while the slot still holds previous; if another
            // mutation replaced it, the outer loop rereads the slot and tries again.
            do {
                if (currentMutation.compareAndSet(previous, mutation)) {
                    if (previous != null) {
                        // The displaced job is cancelled only after this mutation has taken the
                        // slot, so for a given previous value just one caller wins and cancels it.
                        previous.job.cancel(InterruptedMutationException("Mutation interrupted"))
                    }
                    break@outer
                }
            } while (currentMutation.get() === previous)
        }
        val mutex = lock.mutex
        // The mutex is taken after the slot is claimed, so a newer caller can cancel the current
        // holder while it still waits for the mutex.
        mutex.lock()
        try {
            try {
                return transform()
            } finally {
                val reference: AtomicReference<MutationHandle?> = lock.currentMutation
                // Clears the slot only if it still holds this mutation, leaving in place any newer
                // one that took over; the loop ends once the compare-and-set succeeds or the slot
                // points elsewhere.
                while (!reference.compareAndSet(mutation, null) && reference.get() === mutation) {
                }
            }
        } finally {
            // The inner finally runs first, so the slot is released before the mutex is unlocked,
            // even when transform throws.
            mutex.unlock(null)
        }
    }
}
