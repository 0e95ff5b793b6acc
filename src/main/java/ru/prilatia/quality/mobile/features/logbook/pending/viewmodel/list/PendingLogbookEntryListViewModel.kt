/*
 * Shows logbook entry blanks that are pending or in error as a sorted list, and sends them in a
 * batch. At creation it subscribes to PENDING and ERROR blanks and combines them with the errors
 * recorded during the latest send. Each blank becomes a row whose status comes from both sources.
 * onSendEntriesClick clears those errors and sends every row not in critical error, updating a
 * progress state on each result. Failures go back into the error flow and so re-tag rows, while
 * the cancel, close and error handlers reset parts of the single UI state.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.common.result.Result
import ru.prilatia.quality.mobile.core.domain.common.result.asResult
import ru.prilatia.quality.mobile.core.domain.logbook.errors.OutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.FormSendingStatus
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.ListenLogbookEntryBlanksByStatusUseCase
import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.EntriesSendingState
import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.PendingLogbookEntryUI
import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.PendingLogbookEntryUI.SendingStatus
import ru.prilatia.quality.mobile.features.logging.logE

@HiltViewModel
class PendingLogbookEntryListViewModel @Inject constructor(
    private val listenLogbookEntryBlanks: ListenLogbookEntryBlanksByStatusUseCase,
    private val sendLogbookForms: SendLogbookFormsUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(PendingLogbookEntryListUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Every assignment replaces the whole state with a copy built from the value read just before,
     * so all changes flow through _uiState to collectors of uiState.
     */
    private var state: PendingLogbookEntryListUiState
        get() = _uiState.value
        set(value) {
            _uiState.update { value }
        }
    /**
     * Holds the scope of the latest send so onCancelEntriesSending and onCleared can stop it; each
     * send click assigns a new scope here.
     */
    var sendEntriesScope: CoroutineScope? = null

    /**
     * Errors recorded during the current send, one per failed blank id; because it is combined
     * with the blank list, any change here recomputes every row's status.
     */
    private val sendingErrorListFlow = MutableStateFlow(emptyList<SendingError>())

    init {
        viewModelScope.launch {
            try {
                // combine emits with the latest value of both flows whenever either one changes,
                // so rows refresh both on database updates and on new sending errors.
                listenLogbookEntryBlanks(
                    statusList = listOf(LogbookEntryBlank.Status.PENDING, LogbookEntryBlank.Status.ERROR)
                ).combine(sendingErrorListFlow) { blankList, sendingErrorList ->
                    blankList.map {
                        PendingLogbookEntryUI(
                            logbookEntryBlankId = it.id,
                            logbookName = it.formState?.logbookStructure?.title.orEmpty(),
                            pendingRequestCreatedTimestamp = it.pendingRequestCreatedTimestamp ?: 0,
                            sendingStatus = getSendingStatus(it, sendingErrorList)
                        )
                    }
                }.collect {
                    // Sorts oldest request first; a blank without a timestamp was mapped to 0 and
                    // therefore sorts to the top.
                    state = state.copy(pendingLogbookEntryList = it.sortedBy { e -> e.pendingRequestCreatedTimestamp })
                }
            } catch (e: Throwable) {
                // Cancellation of viewModelScope is rethrown so it is not logged or reported as a
                // failure.
                if (e is CancellationException) throw e
                logE(TAG, "Failed to get pendingLogbookEntryList", e)
                analyticsUseCase.sendReport("Failed to get pendingLogbookEntryList. Error: $e")
                // The collection has ended at this point, so the list stops updating until a new
                // ViewModel is created.
                state = state.copy(error = e)
            }
        }
    }

    /**
     * A blank already in ERROR status is critical regardless of recorded errors. Otherwise the
     * first recorded error with the same id decides: OutdatedAutofillError gives
     * OUTDATED_AUTOFILL_ERROR, any other error, even null, gives ERROR, and no record gives NONE.
     */
    private fun getSendingStatus(logbookEntryBlank: LogbookEntryBlank, sendingErrorList: List<SendingError>): SendingStatus {
        if (logbookEntryBlank.status == LogbookEntryBlank.Status.ERROR) return SendingStatus.CRITICAL_ERROR
        val sendingError = sendingErrorList.find { it.logbookEntryBlankId == logbookEntryBlank.id }
        return when {
            sendingError == null -> SendingStatus.NONE
            sendingError.error is OutdatedAutofillError -> SendingStatus.OUTDATED_AUTOFILL_ERROR
            else -> SendingStatus.ERROR
        }

    }

    fun onSendEntriesClick() {
        sendingErrorListFlow.update { emptyList() }

        val pendingLogbookEntryList = state.pendingLogbookEntryList
        val entriesToSendIds = pendingLogbookEntryList
            .filter { it.sendingStatus != SendingStatus.CRITICAL_ERROR }
            .map { it.logbookEntryBlankId }
        // When the list is empty or every row is critical, nothing is sent and no progress state
        // appears.
        if (entriesToSendIds.isEmpty()) return

        // Both counters are captured by the collector below. With 4 entries to send, the number
        // reads 1 while loading and then 2, 3, 4, 5 after each result.
        var currentSendingEntryNumber = 1
        var errorsWhileSending = 0

        // This scope runs on the main thread and is independent of viewModelScope, so it stops
        // only through an explicit cancel.
        sendEntriesScope = CoroutineScope(Dispatchers.Main).also {
            it.launch {
                // flowOn moves the upstream sending work to the IO dispatcher, while collection
                // and state updates stay on Main.
                sendLogbookForms(entriesToSendIds, null, null)
                    .asResult()
                    .flowOn(Dispatchers.IO)
                    .collect {
                        when (it) {
                            is Result.Loading -> {
                                // totalEntries counts every row, including critical ones, while
                                // totalEntriesSending counts only those sent. For example, 5 rows with 1
                                // critical give total 5 and pending 4.
                                state = state.copy(
                                    entriesSendingState = EntriesSendingState(
                                        totalEntries = pendingLogbookEntryList.size,
                                        totalEntriesSending = entriesToSendIds.size,
                                        currentSendingEntryNumber = currentSendingEntryNumber,
                                        errorsWhileSending = errorsWhileSending
                                    )
                                )
                            }

                            is Result.Error -> {
                                // A flow-level error closes the progress dialog by clearing
                                // entriesSendingState and exposes the exception through the error
                                // field.
                                logE(TAG, "Failed to send entries", it.exception)
                                state = state.copy(
                                    error = it.exception,
                                    entriesSendingState = null
                                )
                            }

                            is Result.Success -> {
                                currentSendingEntryNumber++
                                val sendingResult = it.data
                                // Any status other than Success counts as a failure. Only Pending
                                // and Error carry an error, and other statuses record null, which
                                // getSendingStatus still maps to ERROR.
                                if (sendingResult.status != FormSendingStatus.Success) {
                                    errorsWhileSending++
                                    val error = when (val status = sendingResult.status) {
                                        is FormSendingStatus.Pending -> status.error
                                        is FormSendingStatus.Error -> status.error
                                        else -> null
                                    }
                                    // Appending here triggers the combine in init, so the failed
                                    // row is re-tagged while sending continues.
                                    sendingErrorListFlow.update { list ->
                                        list.plus(SendingError(sendingResult.logbookEntryBlankId, error))
                                    }
                                }
                                state = state.copy(
                                    entriesSendingState = EntriesSendingState(
                                        totalEntries = pendingLogbookEntryList.size,
                                        totalEntriesSending = entriesToSendIds.size,
                                        currentSendingEntryNumber = currentSendingEntryNumber,
                                        errorsWhileSending = errorsWhileSending
                                    )
                                )
                            }

                        }
                    }
            }
        }
    }

    fun onCancelEntriesSending() {
        // Errors recorded before cancellation stay in sendingErrorListFlow, so rows keep their
        // error tags after the dialog closes.
        sendEntriesScope?.cancel(CancellationException("Canceled by user"))
        state = state.copy(entriesSendingState = null)
    }

    fun onCloseSendingDialogAfterFinish() {
        // Only the progress dialog is dismissed; recorded sending errors stay until the next send
        // click clears them.
        state = state.copy(entriesSendingState = null)
    }

    fun onErrorShown() {
        state = state.copy(error = null)
    }

    override fun onCleared() {
        super.onCleared()
        // The send scope is not tied to viewModelScope, so it must be cancelled here or it would
        // keep sending after the ViewModel is gone.
        sendEntriesScope?.cancel()
    }

    /**
     * Links a failed blank id to the error its status carried, or to null when the status carried
     * none.
     */
    private data class SendingError(
        val logbookEntryBlankId: String,
        val error: Throwable?
    )

    companion object {
        private const val TAG = "PendingLogbookEntryListViewModel"
    }
}
