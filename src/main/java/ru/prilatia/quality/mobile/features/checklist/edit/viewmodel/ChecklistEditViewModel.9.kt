package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import androidx.lifecycle.viewModelScope
import io.sentry.SentryLevel
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckAlreadyCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckAlreadyStarted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNoRights
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ChecklistOutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.checklists.errors.PreviousCheckStageNotCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.TemplateNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.errors.TemplateVersionNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.checklists.usecase.CreateChecklistFormUseCase
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.misc.formatIfModifiedSince
import ru.prilatia.quality.mobile.core.misc.extensions.launchPeriodicAsync
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditDialogType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.SyncStatus
import ru.prilatia.quality.mobile.features.logging.logE

class ChecklistEditViewModel internal constructor(
    val checkId: String?,
    private val checklistRepository: ChecklistRepository,
    private val createChecklistFormUseCase: CreateChecklistFormUseCase,
    private val analyticsRepository: AnalyticsRepository,
    private val autofillGroupId: String? = null,
) : BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>() {
    val isDebouncingInput = MutableStateFlow(false) // Флаг, блокирующий синхронизацию данных, пока идет процесс "дребезжания"

    private var isDataFetching = false // Флаг, означающий, что идет процесс загрузки данных
    private var isDataSending = false // Флаг, означающий, что идет процесс отправки данных на сервер
    private var syncCheckDataTimerJob: Job? = null // фоновая синхронизация данных

    /**
     * выполняется при ошибке отправки фото
     */
    fun onAddPhotoModalError(error: Throwable) {
        logE(TAG, "onAddPhotoModalError called", error)
        viewModelScope.launch(Dispatchers.Main) {
            setViewState(viewState.copy(photoError = error))
            // The photo error stays in the state for 3 seconds and is then cleared.
            delay(3000L)
            setViewState(viewState.copy(photoError = null))
        }
    }

    /**
     * Синхронизация данных с сервером. Локальное состояние (данные) должны обновляться
     * раз в несколько секунд!
     * Если остановить эту корутину, то данные не будут обновляться
     * @param repeatMillis частота повторных вызовов
     * @param delayMillis опциональная задержка начального запуска
     */
    private fun startSyncCheckDataTimerJob(
        repeatMillis: Long,
        delayMillis: Long
    ) {
        // Cancelling the previous timer keeps at most one periodic sync running.
        syncCheckDataTimerJob?.cancel()

        // This scope is not viewModelScope, so the ViewModel does not stop it by itself; onPaused
        // and onCleared must cancel it explicitly or the timer keeps running after the screen is
        // gone.
        syncCheckDataTimerJob =
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launchPeriodicAsync(
                repeatMillis = repeatMillis,
                delayMillis = delayMillis
            ) {
                // An error in one tick is only logged and is not thrown out of the periodic block.
                try {
                    fetchCheckValuesIfNeeded() // подгружаем данные
                    // fetchCheckValuesIfNeeded only launches its request and returns at once, so
                    // this status is read before that fetch finishes. A retry send happens only
                    // after an earlier sync was marked FAILED.
                    if (viewState.lastSyncStatus == SyncStatus.FAILED) {
                        sendCheckValuesIfNeeded() // если предыдущая синхронизация завершилась ошибкой
                    }
                } catch (e: Throwable) {
                    logE(TAG, "", e)
                }
            }
    }

    private fun onResumed() {
        // This restarts sync only if a timer was started before and then cancelled. When no timer
        // exists, it does nothing. It polls every 5000 ms with no initial delay.
        syncCheckDataTimerJob?.let { timerJob ->
            if (timerJob.isCancelled) {
                startSyncCheckDataTimerJob(
                    repeatMillis = 5 * 1000L,
                    delayMillis = 0L
                )
            }
        }
    }

    private fun onPaused() {
        syncCheckDataTimerJob?.cancel()
    }

    override fun onCleared() {
        syncCheckDataTimerJob?.cancel()
        super.onCleared()
    }

    /**
     * Локальное состояние (данные) должны обновляться раз в несколько секунд!
     *
     * Функция просто отправлить состояние с сервер, не загружая с него данные.
     */
    private suspend fun sendCheckValuesIfNeeded() {
        // Skips while another send or fetch holds its flag. It also skips when the form equals
        // syncForm, the last form taken from the server, which means there are no local edits to
        // send.
        if (isDataSending || isDataFetching || viewState.syncForm == viewState.checklist) {
            // Если нет обновлений (данные на отправку, такие же, как полученные с отправки),
            // то ничего не делать
            return
        }
        try {
            isDataSending = true // добавляем замок

            checklistRepository.postChecklistData(
                checkId = checkId!!,
                form = viewState.checklist,
                autofillGroupId = autofillGroupId
            )

            // A successful call moves FAILED to COMPLETE and COMPLETE to INIT. So COMPLETE lasts
            // for one success after a failure, and the next success resets it to INIT.
            when (viewState.lastSyncStatus) {
                SyncStatus.INIT -> {/* Ничего не делать */
                }
                SyncStatus.FAILED ->
                    setViewState(
                        viewState.copy(
                            lastSyncStatus = SyncStatus.COMPLETE
                        )
                    )
                SyncStatus.COMPLETE ->
                    setViewState(
                        viewState.copy(
                            lastSyncStatus = SyncStatus.INIT
                        )
                    )
            }

            isDataSending = false // убираем замок
            // The next fetch sends this time as If-Modified-Since, so it asks only for changes
            // made after this send.
            syncTimeMillis = Instant.now().toEpochMilli()
        } catch (e: Throwable) {
            // Marking FAILED makes the next timer tick try to send again, and the dialog tells the
            // user why.
            analyticsRepository.sendReport(
                errorMessage = "Failed to sendCheckValuesIfNeeded. Error: $e",
                level = SentryLevel.INFO
            )

            // Произошла ошибка отправки
            setViewState(viewState.copy(lastSyncStatus = SyncStatus.FAILED))
            handlePatchDataErrors(e)
        } finally {
            isDataSending = false // убираем замок
        }
    }

    // region Received data Sync pattern
    // время последней синхронизации
    private var syncTimeMillis: Long = 0L

    /**
     * Локальные данные должны обновляться раз в несколько секунд!
     *
     * Функция получает значения вопросов с сервера если вызвана.
     * Вызывается из синхронизации. Если данные обновились с сервера - они также проставляются и UI
     */
    private fun fetchCheckValuesIfNeeded() {
        // если поле перестало "мигать"
        // Если идет процесс загрузки или отправки данных - каждые 5 секунд дергать сервер бессмысленно
        if (isDebouncingInput.value || isDataSending || isDataFetching) {
            return
        }

        // The request runs in viewModelScope on IO, so it is cancelled with the ViewModel, unlike
        // the timer job.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isDataFetching = true // ставим замок
                // syncTimeMillis starts at 0, so the first fetch asks for changes since the Unix
                // epoch, which means every value.
                val syncTimeInstant = Instant.ofEpochMilli(syncTimeMillis) // время последней синхронизации
                val ifModifiedSince = syncTimeInstant.formatIfModifiedSince()
                val answer = checklistRepository
                    .syncCheckValues(
                        id = checkId!!,
                        ifModifiedSince = ifModifiedSince
                    )

                when (viewState.lastSyncStatus) {
                    SyncStatus.INIT -> { /* Ничего не делать */ }
                    SyncStatus.FAILED ->
                        setViewState(
                            viewState.copy(
                                lastSyncStatus = SyncStatus.COMPLETE
                            )
                        )
                    SyncStatus.COMPLETE ->
                        setViewState(
                            viewState.copy(
                                lastSyncStatus = SyncStatus.INIT
                            )
                        )
                }

                // The merge gets the currently focused field id along with the server values.
                val updatedForm = createChecklistFormUseCase
                    .fillData (
                        oldForm = viewState.checklist,
                        updatedCheckValues = answer, // данные в ответе полученные с сервера на синхронизацию
                        currentFocusedFieldId = viewState.currentFocusedFieldId
                    )

                // Setting both fields to the same form makes sendCheckValuesIfNeeded skip until
                // the user edits something.
                setViewState(
                    viewState.copy(
                        checklist = updatedForm,
                        syncForm = updatedForm // Синхронизируем обновленную форму
                    )
                )
                // This is updated only on success. After a failed fetch, the next one reuses the
                // older time, so no changes are missed.
                syncTimeMillis = Instant.now().toEpochMilli() // обновляем время последней успешной синхронизации
            } catch (e: Throwable) {
                // FAILED also makes the next timer tick attempt a send.
                setViewState(viewState.copy(lastSyncStatus = SyncStatus.FAILED ))
                analyticsRepository.sendReport(
                    errorMessage = "Failed to fetchCheckValuesIfNeeded. Error: $e",
                    level = SentryLevel.INFO
                )
                logE(TAG, "method fetchCheckValuesIfNeeded failed", e)
            } finally {
                isDataFetching = false // убираем замок
            }
        }
    }
    // endregion

    // region Error handling
    /**
     * Функция по ошибке загрузки проверки показывает диалог с ошибкой.
     */
    private fun handleLoadingCheckErrors(error: Throwable) {
        // Loading errors that are not listed fall back to the UNKNOWN dialog.
        setViewState(
           viewState.copy(
               dialogHandlerState = DialogState(
                   dialogType = when (error) {
                       is CheckNotFound -> ChecklistEditDialogType.CHECK_NOT_FOUND
                       is TemplateNotFound -> ChecklistEditDialogType.TEMPLATE_NOT_FOUND
                       is TemplateVersionNotFound -> ChecklistEditDialogType.TEMPLATE_SCHEMA_NOT_FOUND
                       is NoInternetException -> ChecklistEditDialogType.NO_INTERNET
                       is ChecklistOutdatedAutofillError ->
                           ChecklistEditDialogType.TEMPLATE_OUTDATED_AUTOFILL
                       else -> ChecklistEditDialogType.UNKNOWN
                   }
               )
           )
        )
    }

    /**
     * Функция по ошибке отправки данных показывает диалог с ошибкой.
     */
    private fun handlePatchDataErrors(error: Throwable) {
        // ChecklistOutdatedAutofillError maps to OUTDATED_AUTOFILL_GROUP here, but to
        // TEMPLATE_OUTDATED_AUTOFILL when loading.
        setViewState(
            viewState.copy(
                dialogHandlerState = DialogState(
                    dialogType = when (error) {
                        is CheckNoRights -> ChecklistEditDialogType.USER_NO_RIGHTS
                        is CheckAlreadyCompleted -> ChecklistEditDialogType.CHECK_WAS_COMPLETED
                        is CheckAlreadyStarted -> ChecklistEditDialogType.CHECK_ALREADY_STARTED
                        is PreviousCheckStageNotCompleted ->
                            ChecklistEditDialogType.PREVIOUS_STAGE_NOT_COMPLETED
                        is ChecklistOutdatedAutofillError ->
                            ChecklistEditDialogType.OUTDATED_AUTOFILL_GROUP
                        else -> ChecklistEditDialogType.UNKNOWN
                    }
                )
            )
        )
    }
    // endregion

    companion object {
        private const val TAG = "ChecklistEditViewModel"
    }
}
