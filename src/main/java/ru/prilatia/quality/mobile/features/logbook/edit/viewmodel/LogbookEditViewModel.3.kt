package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookUnknownType
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.PrefillLogbookEntryFieldsUseCase
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditDialogType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

class LogbookEditViewModel(
    private val analyticsUseCase: AnalyticsUseCase,
    private val createLogbookForm: CreateLogbookFormUseCase,
    private val prefillLogbookEntryFieldsUseCase: PrefillLogbookEntryFieldsUseCase,
    private val userRepository: UserRepository,
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>() {

    private lateinit var formulaCalculationFlow: MutableSharedFlow<Unit>

    private suspend fun loadLogbookForm() {
        // In the read-only view no editable form is built, so nothing below runs.
        if (viewState.showOnlyReadLogbookView.not()) {
            try {
                val logbookForm = createLogbookForm()
                withContext(Dispatchers.Main) {
                    viewState =
                        viewState.copy(
                            isLoading = false,
                            isRequiredFieldsHighlight = autofillGroupId != null && logbookForm.fields.let { it.isEmpty() || it.last().structure.isDisabled },
                            allowEditLogbook = !viewState.incompleteEntryState.isIncompleteEntry && !logbookForm.logbookStructure.userCanOnlyReadLogbook,
                            form = logbookForm,
                        )
                }
                // This reads the form just stored in the view state, so the signature data is
                // written into the displayed fields.
                prefillSignaturesData(viewState.form)
                // Runs one calculation right away so formula values do not wait for the debounced
                // flow.
                if (viewState.hasFormulas) handleCalculationFormula()
                if (viewState.incompleteEntryState.isIncompleteEntry) {
                    loadServerImages(logbookForm)
                }
            } catch (error: Throwable) {
                // Any failure here ends loading and shows the "can't get logbook" dialog.
                analyticsUseCase.sendReport("Can't get logbook. Error: ${error}")
                logE("LogbookEditViewModel", "Can't get logbook", error)
                viewState =
                    viewState.copy(
                        isLoading = false,
                        openDialog = DialogState(
                            dialogType = LogbookEditDialogType.CANT_GET_LOGBOOK,
                        ),
                    )
            }
        }
    }

    private suspend fun subscribeToFormulaFlow() {
        if (viewState.hasFormulas) {
            // This is created only when the form has formulas; touching it otherwise throws
            // because it is lateinit. With one buffer slot, a trigger can be queued without
            // suspending.
            formulaCalculationFlow = MutableSharedFlow(extraBufferCapacity = 1)
            // Recalculates only after 500 ms with no new trigger, and collectLatest cancels a
            // calculation that is still running when a newer one arrives. This collection never
            // completes.
            formulaCalculationFlow.debounce(500).collectLatest {
                handleCalculationFormula()
            }
        }
    }

    /**
     * Заполняет поля журнала данными этапа, если передан entryId,
     * иначе создаёт пустую форму
     */
    @Throws(LogbookUnknownType::class)
    private suspend fun prefillStagesFieldsOrCreateEmptyLogbookForm(
        logbookStructure: LogbookStructure,
        entryId: String?,
    ): LogbookEditForm =
        if (entryId != null) {
            // Can throw LogbookUnknownType.
            prefillLogbookEntryFieldsUseCase(
                logbookStructure = logbookStructure,
                entryId = entryId,
            )
        } else {
            createLogbookForm(logbookStructure = logbookStructure)
        }

    /**
     * Если в журнале есть неизвестные подписи,
     * заполняет данные и изображения текущим пользователем
     */
    private suspend fun prefillSignaturesData(form: LogbookEditForm) {
        // Only enabled fields that this user must sign and that are still entirely empty: no name,
        // user id or image ids. If there are none, the method returns here.
        val signatureFields = form.fields
            .filterIsInstance<FieldsEditForm.SignatureField>()
            .filter { signatureField ->
                with(signatureField) {
                    structure.allowFillByAnyEmployee.not() &&
                        structure.isDisabled.not() &&
                        signatureData.firstName.isNullOrBlank() &&
                        signatureData.lastName.isNullOrBlank() &&
                        signatureData.userId.isNullOrBlank() &&
                        signatureData.mobileImageId.isNullOrBlank() &&
                        signatureData.backendImageId.isNullOrBlank()
                }
            }
            .takeIf { it.isNotEmpty() } ?: return

        withContext(Dispatchers.Main) {
            launchLoadSignatureImages(signatureFields)
        }

        // Falls back to the cached profile when it can't be refreshed
        val user = try {
            userRepository.getProfile()
        } catch (error: Throwable) {
            logW("LogbookEditViewModel", "failed to refresh user profile", error)
            // Suspends until the repository emits a profile.
            userRepository.listenProfileData().first()
        }
        val signatureFileId = user.signatureFileId
        val signatureBase64 = signatureFileId?.let { userRepository.getMySignature(it) }
        // A missing file id, missing signature or null crop result becomes an empty image.
        val image = signatureBase64?.let { cropSignatureByteArray(it) }
            ?: ByteArray(size = 0)

        // The fields belong to the displayed form, so they are changed on Main.
        withContext(Dispatchers.Main) {
            signatureFields.forEach { signatureField ->
                signatureField.apply {
                    signatureImage = image
                    signatureData.apply {
                        firstName = user.firstName
                        lastName = user.lastName
                        userId = user.userId
                        mobileImageId = signatureFileId
                    }
                }
            }

            // Without a stored signature image, the images are loaded again for these fields.
            if (signatureFileId == null || image.isEmpty()) {
                launchLoadSignatureImages(signatureFields)
            } else if (user.signatureDate == null && signatureBase64 == null) {
                userRepository.updateUser()
            }
        }
    }

}
