package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageEntity
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditDialogType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState

internal class LogbookEditViewModel(
    internal val logbookRepository: LogbookRepository,
    private val userRepository: UserRepository,
    private val autofillGroupId: String?,
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>(LogbookEditViewState()) {

    private suspend fun updateDraftSignatureFields() {
        // first() takes the current profile once instead of keeping the listener open.
        val myAccount = userRepository.listenProfileData().first()
        val signatureFileId = myAccount.signatureFileId
        val selfSignatureData = signatureFileId?.let { mobileId ->
            userRepository.getMySignature(mobileId)
        }

        // The user's own signature is offered next to the draft's images so signature fields can refer to it
        val images = logbookRepository.getLogbookImages(viewState.logbookEntryBlankId).toMutableList().apply {
            // Added only when the signature bytes are non-empty.
            if (selfSignatureData?.isNotEmpty() == true && signatureFileId != null) {
                add(LogbookImageEntity(signatureFileId, signatureFileId, "", selfSignatureData))
            }
        }
        // associateBy keeps the last entry for a repeated mobileId, so the appended own signature
        // wins over a draft image with the same id.
        val imagesById = images.associateBy { it.mobileId }

        val pairs = viewState.form.fields
            .filterIsInstance<FieldsEditForm.SignatureField>()
            .filterNot { it.structure.isDisabled() }
            .filter { it.signatureData.mobileImageId != null }
            .associate { field ->
                val mobileImageId = field.signatureData.mobileImageId!!
                // A field whose image is not found still gets PhotoData, with an empty byte array.
                val imageBytes = imagesById[field.signatureData.mobileImageId]?.imageJpegBytes ?: ByteArray(0)
                field.structure.id to PhotoData(mobileImageId, imageBytes, isLoading = false)
            }

        // The key is the field's structure id and the value is the PhotoData, despite the names.
        pairs.forEach { (fileId, imageJpegBytes) ->
            val croppedImage = cropSignatureByteArray(imageJpegBytes.byteArray)
            // Cropping runs on the caller's dispatcher; only the state write moves to Main.
            withContext(Dispatchers.Main) {
                viewState = viewState.copy(
                    loadedSignaturesState = viewState.loadedSignaturesState.copy(
                        signatureFieldContainers = viewState.loadedSignaturesState.signatureFieldContainers.map { container ->
                            if (container.fieldId != fileId) container
                            else container.copy(
                                imageJpegByteArray = imageJpegBytes,
                                croppedImage = croppedImage,
                            )
                        },
                    ),
                )
            }
        }
    }

    private fun checkLogbookFieldsIsValid() {
        // An empty form is treated as an empty logbook only when there is no autofill group;
        // otherwise saving starts at once and repeats every 10 s.
        if (viewState.form.fields.isEmpty() && autofillGroupId == null) {
            viewState = viewState.copy(
                isLoading = false,
                dialogState = DialogState(
                    type = LogbookEditDialogType.LOGBOOK_IS_EMPTY,
                ),
            )
        } else {
            startSaveStateTimerJob(
                repeatMillis = LOGBOOK_EDIT_SCREEN_UPDATE_SAVE_STATE_TIMER_MILLIS,
                delayMillis = 0L,
            )
        }
    }

    /**
     * Each formula runs in its own coroutine on the IO dispatcher, and withContext returns only
     * after all of them have finished.
     */
    private suspend fun handleCalculationFormula() = withContext(SupervisorJob() + Dispatchers.IO) {
        viewState.formulaFieldIdToCalculateFieldsMap.forEach { (formulaId, calculatedFieldIds) ->
            launch { processFormula(formulaId, calculatedFieldIds) }
        }
    }

    suspend fun processFormula(
        formulaId: String,
        calculatedFieldIds: List<String>?,
    ) {
        val formulaField = viewState.form.fields
            .find { it.structure.id == formulaId && !it.structure.isDisabled() } as? FieldsEditForm.FormulaField
            ?: return

        // A null list marks a formula with no input fields.
        if (calculatedFieldIds == null) {
            handleConstantFormula(formulaField)
            return
        }

        val formulaCalculatedFields = calculatedFieldIds.mapNotNull { id ->
            viewState.form.fields.find { field -> field.structure.id == id }
        }

        // With an autofill group, the formula is still evaluated even when none of its fields are
        // found.
        if (formulaCalculatedFields.isEmpty() && autofillGroupId == null) return

        val currentInputs = buildInputValuesMap(formulaCalculatedFields)
        // Any blank input clears the formula instead of requesting a result.
        if (currentInputs.values.any { it.isNullOrBlank() }) {
            resetFormulaField(formulaField, currentInputs)
            return
        }

        // The same inputs as the cached ones need no new request.
        if (isFormulaCached(formulaId, currentInputs)) return

        requestFormulaResult(formulaField, formulaCalculatedFields, currentInputs)
    }

    private suspend fun handleConstantFormula(formulaWithoutFields: FieldsEditForm.FormulaField) {
        val existingValue = formulaWithoutFields.value
        // A constant formula is requested only while it has no value.
        if (!existingValue.isNullOrBlank()) return

        requestFormulaResult(formulaWithoutFields, emptyList(), null)
    }

    companion object {
        private const val LOGBOOK_EDIT_SCREEN_UPDATE_SAVE_STATE_TIMER_MILLIS = 10_000L
    }
}
