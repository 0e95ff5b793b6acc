package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.DeleteLogbookEntryDraftUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.SaveLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.misc.extensions.addDecimals
import ru.prilatia.quality.mobile.core.misc.extensions.launchPeriodicAsync
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditDialogType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logging.logE

class LogbookEditViewModel(
    private val saveLogbookFormState: SaveLogbookFormStateUseCase,
    private val deleteLogbookEntryDraft: DeleteLogbookEntryDraftUseCase,
    private val savedStateHandle: SavedStateHandle,
    val logbookId: String,
    val autofillGroupId: String,
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>() {

    private var saveStateTimerJob: Job? = null

    private fun onFieldFocusChanged(field: FieldsEditForm.Field, isFocused: Boolean) {
        if (field is FieldsEditForm.DoubleField) {
            // A null value is left alone. A focused field keeps the user's raw input.
            val value = field.value ?: return
            if (isFocused) return
            // Decimals are padded only when focus leaves the field.
            onUpdateField(field = field.copy(value = value.addDecimals(field.structure.decimalPlaces)))
        }
    }

    fun onError(error: Throwable) {
        logE(TAG, "onError called", error)
        viewState = viewState.copy(
            snackBarState = SnackBarState(error = error)
        )
    }

    fun onAddPhotoModalError(error: Throwable) {
        logE(TAG, "onAddPhotoModalError called", error)
        // Show the photo error for a few seconds, then hide it again
        viewModelScope.launch(Dispatchers.Main) {
            viewState = viewState.copy(
                addPhotoModalError = error
            )
            // A newer error shown within these 3 seconds is still hidden when this earlier timer
            // ends.
            delay(3000L)
            viewState = viewState.copy(
                addPhotoModalError = null
            )
        }
    }

    private fun onPaused() {
        // Set on every pause so the flag is kept in saved state if the process is killed while in
        // the background.
        savedStateHandle[APP_IS_TERMINATED_KEY] = true
        viewState = viewState.copy(
            snackBarState = null,
        )
        saveStateTimerJob?.cancel()

        if (viewState.needToBackupForm) {
            // A standalone IO scope, not viewModelScope, so the backup is not cancelled if the
            // ViewModel is cleared right after pausing.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The form is read when the coroutine runs, not when onPaused was called.
                    saveLogbookFormState.invoke(
                        blankId = viewState.logbookEntryBlankId,
                        logbookId = logbookId,
                        autofillGroupId = autofillGroupId,
                        formState = viewState.form
                    )
                } catch (e: Throwable) {
                    // Save failures are only logged; the screen keeps its in-memory state.
                    logE(TAG, "Failed to save logbook state", e)
                }
            }
        } else {
            clearSavedLogbookState()
        }
    }

    private fun onResumed() {
        // Restarts only a timer that was cancelled, e.g. by onPaused. If no timer exists yet,
        // nothing starts here.
        if (saveStateTimerJob?.isCancelled == true) {
            startSaveStateTimerJob(
                repeatMillis = SAVE_STATE_REPEAT_DELAY_MILLIS,
                delayMillis = SAVE_STATE_REPEAT_DELAY_MILLIS
            )
        }
    }

    override fun onCleared() {
        saveStateTimerJob?.cancel()
        // A form that needs backup keeps its draft; otherwise the stored draft is deleted.
        if (!viewState.needToBackupForm) {
            clearSavedLogbookState()
        }
        super.onCleared()
    }

    private fun startSaveStateTimerJob(repeatMillis: Long, delayMillis: Long) {
        // Incomplete entries never get periodic backups.
        if (viewState.incompleteEntryState.isIncompleteEntry) return
        // Cancels any previous timer so at most one periodic save runs.
        saveStateTimerJob?.cancel()
        saveStateTimerJob = CoroutineScope(Dispatchers.IO).launchPeriodicAsync(
            repeatMillis,
            delayMillis
        ) {
            try {
                saveLogbookFormState.invoke(
                    blankId = viewState.logbookEntryBlankId,
                    logbookId = logbookId,
                    autofillGroupId = autofillGroupId,
                    formState = viewState.form
                )
            } catch (e: Throwable) {
                logE(TAG, "Failed to save logbook state", e)
            }
        }
    }

    private fun onLeaveScreenConfirmed() {
        viewState = viewState.copy(
            isSending = false,
            dialogState = null
        )
        viewAction = LogbookEditViewAction.Back
    }

    private fun clearSavedLogbookState() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Failures are only logged, so a draft may stay stored.
                deleteLogbookEntryDraft.invoke(viewState.logbookEntryBlankId)
            } catch (e: Throwable) {
                logE(TAG, "Failed to clear logbook state", e)
            }
        }
    }

    private fun navigateAfterFormSent() {
        // With repeatForm the screen reopens for the same logbook and autofill group.
        viewAction = if (viewState.repeatForm) {
            LogbookEditViewAction.ReopenScreen(
                logbookId = logbookId,
                autofillGroupId = autofillGroupId,
                isIncompleteEntry = viewState.incompleteEntryState.isIncompleteEntry
            )
        } else {
            LogbookEditViewAction.Back
        }
    }

    private fun navigateToWebView() {
        viewAction = LogbookEditViewAction.OpenWebView(
            pageName = viewState.form.title,
            id = viewState.form.id
        )
    }

    private fun showDialog(dialogType: LogbookEditDialogType) {
        viewState = viewState.copy(
            dialogState = DialogState(dialogType)
        )
    }

    private fun closeDialog(needBackToMainScreen: Boolean) {
        viewState = viewState.copy(
            dialogState = null
        )
        if (needBackToMainScreen) {
            viewAction = LogbookEditViewAction.Back
        }
    }

    private companion object {
        private const val TAG = "LogbookEditViewModel"
        /**
         * 10 s, used as both the first delay and the repeat interval.
         */
        private const val SAVE_STATE_REPEAT_DELAY_MILLIS = 10L * 1000L
        private const val APP_IS_TERMINATED_KEY = "APP_IS_TERMINATED_KEY"
    }
}
