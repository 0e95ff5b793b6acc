package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.analytics.BreadcrumbsLogsType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.FormSendingStatus
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.SaveLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditDialogType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logging.logE

internal class LogbookEditViewModel(
    private val saveLogbookFormState: SaveLogbookFormStateUseCase,
    private val sendNewImage: SendNewImageUseCase,
    private val sendLogbookForms: SendLogbookFormsUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    val logbookId: String,
    val autofillGroupId: String?
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>(
    initialState = LogbookEditViewState()
) {

    /**
     * lateinit, so every use must check isInitialized first.
     */
    private lateinit var formulaCalculationFlow: MutableSharedFlow<Unit>

    /**
     * Null when no periodic state save is scheduled.
     */
    private var saveStateTimerJob: Job? = null


    /**
     * Rebuilds every field's error list from scratch on each run, so earlier errors never linger.
     * Each validator returns a list, and these are flattened into one.
     */
    private fun validateForm() {
        setViewState(
            viewState.copy(
                form = viewState.form.copy(
                    fields = viewState.form.fields.map { field ->
                        if (field.structure.isDisabled) {
                            // No validation for disabled fields
                            field
                        } else {
                            when (field) {
                                is FieldsEditForm.TextField -> field.copy(
                                    errors = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten()
                                )

                                is FieldsEditForm.IntegerField -> field.copy(
                                    errors = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten()
                                )

                                is FieldsEditForm.DoubleField -> field.copy(
                                    errors = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten()
                                )

                                is FieldsEditForm.BooleanField -> field.copy(
                                    errors = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten()
                                )

                                is FieldsEditForm.PhotoField -> field.copy(
                                    errors = field.validators.map {
                                        // Photo fields are validated on the keys of imageIdsMap,
                                        // not on the images themselves.
                                        it.validate(field.imageIdsMap.keys.toList())
                                    }.flatten()
                                )

                                is FieldsEditForm.DatetimeField -> field.copy(
                                    errors = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten()
                                )

                                is FieldsEditForm.ListField -> field.copy(
                                    errors = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten()
                                )

                                // No validation for formula fields
                                is FieldsEditForm.FormulaField -> field

                                is FieldsEditForm.TimerField -> field.copy(
                                    errors = field.validators.map {
                                        // Timer fields are validated on notifyTimeValue rather
                                        // than on a plain value.
                                        it.validate(field.notifyTimeValue)
                                    }.flatten()
                                )

                                is FieldsEditForm.SignatureField -> field.copy(
                                    errors = field.validate()
                                )
                            }
                        }
                    }
                ),
                isSubmitEnabled = true
            )
        )
    }

    private fun sendForm() {
        // Stops the pending state-save job so it cannot write the form while it is being sent.
        saveStateTimerJob?.cancel()
        viewModelScope.launch(Dispatchers.IO) {
            // Saving the local state is best effort: sending goes on even if it fails
            try {
                setViewState(viewState.copy(isLoading = true))
                // Runs before sending, so the stored copy matches the form in the current view
                // state.
                saveLogbookFormState(
                    entryBlankId = viewState.logbookEntryBlankId,
                    logbookId = logbookId,
                    autofillGroupId = autofillGroupId,
                    form = viewState.form
                )
                // Only signatures whose original image is marked fromServer are saved again, with
                // the same id passed as both id and dbId.
                val signaturesWithoutId = viewState.loadedSignaturesState.signatureFieldContainers.filter {
                    it.originalImageData?.fromServer == true
                }
                signaturesWithoutId.forEach { signature ->
                    signature.originalImageData?.let {
                        sendNewImage.saveImage(
                            entryBlankId = viewState.logbookEntryBlankId,
                            image = it.byteArray,
                            id = it.id,
                            dbId = it.id
                        )
                    }
                }
            } catch (e: Throwable) {
                logE("LogbookEditViewModel", "Failed to save logbook state", e)
            }
            try {
                // Only the first emission of the sending flow is used. Later updates are ignored.
                val result = sendLogbookForms(
                    entryBlankIds = listOf(viewState.logbookEntryBlankId),
                    entryId = viewState.incompleteEntryState.logbookEntryId,
                    stageId = viewState.incompleteEntryState.stageId
                ).first()
                analyticsUseCase.sendBreadcrumbs(BreadcrumbsLogsType.CommonLog("Result after sending is: $result"))
                // The status dialog is shown for every returned status, not only Success, and
                // hasUnsavedChanges is cleared in each case.
                setViewState(
                    viewState.copy(
                        isLoading = false,
                        hasUnsavedChanges = false,
                        dialogState = DialogState(
                            type = LogbookEditDialogType.SENT_STATUS,
                            status = result.status
                        )
                    )
                )
                // Navigation and dropping the save timer happen only on Success. Any other status
                // leaves the user on this screen.
                if (result.status == FormSendingStatus.Success) {
                    saveStateTimerJob?.cancel()
                    saveStateTimerJob = null
                    navigateAfterFormSent()
                }
            } catch (e: Throwable) {
                analyticsUseCase.sendReport("Failed to send logbook, because: $e")
                logE("LogbookEditViewModel", "Failed to send form", e)
                setViewState(
                    viewState.copy(
                        isLoading = false
                    )
                )
            }
        }
    }

    private fun onUpdateField(updatedField: FieldsEditForm.Field, isTriggeredCalculation: Boolean = true) {
        setViewState(
            viewState.copy(
                form = viewState.form.copy(
                    fields = viewState.form.fields.map { field ->
                        when {
                            // Matching is by structure id only. With no match the form is
                            // unchanged, and every field sharing that id is replaced.
                            field.structure.id == updatedField.structure.id -> updatedField
                            else -> field
                        }
                    }
                )
            )
        )
        // tryEmit never suspends, so this signal may be dropped when the flow has no free buffer.
        // It is skipped entirely until the flow is set up and when isTriggeredCalculation is
        // false.
        if (::formulaCalculationFlow.isInitialized && isTriggeredCalculation) {
            formulaCalculationFlow.tryEmit(Unit)
        }
    }
}
