/*
 * Runs the screen where a user fills in a logbook entry. It loads the form structure, or restores
 * a saved draft, and prefills stages and the current user's signatures. Field edits go through
 * onUpdateField, which signals a debounced flow; that flow recalculates formula fields through the
 * repository and caches each result with its inputs. Photos and signatures appear at once under
 * generated mobile ids and are then handed on for upload. A periodic job and the pause handler
 * save the form as a draft, which loadLogbook restores when the screen is recreated, and sendForm
 * saves and sends the entry before navigating.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import io.sentry.SentryLevel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageEntity
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.analytics.BreadcrumbsLogsType
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.PhotoFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.files.ImageModuleType
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookUnknownType
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookAdditions
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.ImageSource
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.SignatureFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.FormSendingStatus
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.DeleteLogbookEntryDraftUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.GetLogbookEntryBlanksByStatusUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.PrefillLogbookEntryFieldsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.SaveLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.misc.extensions.addDecimals
import ru.prilatia.quality.mobile.core.misc.extensions.launchPeriodicAsync
import ru.prilatia.quality.mobile.core.misc.formatToDecimalsString
import ru.prilatia.quality.mobile.core.misc.generateImageMobileId
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.AdditionalPhotosData
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.CommentData
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.FormulaCalculationCache
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.IncompleteEntryState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditDialogType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

/**
 * The initial state comes from navigation arguments. allow_update defaults to true when absent,
 * and the incomplete-entry data (entry id, entry type converted through TaskEntryType, stage id)
 * stays null for a new entry. Everything the screen shows later is a copy of this state, replaced
 * through viewState or setViewState.
 */
class LogbookEditViewModel @Inject constructor(
    internal val logbookRepository: LogbookRepository,
    private val createLogbookForm: CreateLogbookFormUseCase,
    private val saveLogbookFormState: SaveLogbookFormStateUseCase,
    private val restoreLogbookFormState: RestoreLogbookFormStateUseCase,
    private val prefillLogbookEntryFieldsUseCase: PrefillLogbookEntryFieldsUseCase,
    private val getLogbookEntryBlanks: GetLogbookEntryBlanksByStatusUseCase,
    private val deleteLogbookEntryDraft: DeleteLogbookEntryDraftUseCase,
    internal val sendNewImage: SendNewImageUseCase,
    internal val getByteArrayFromScaledBitmapUseCase: GetByteArrayFromScaledBitmapUseCase,
    private val sendLogbookForms: SendLogbookFormsUseCase,
    private val logbookStructureCacheRepository: LogbookStructureCacheRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>(
    LogbookEditViewState(
        allowLogbookUpdate = savedStateHandle["allow_update"] ?: true,
        incompleteEntryState = IncompleteEntryState(
            logbookEntryId = savedStateHandle["logbookEntryId"],
            entryType = savedStateHandle.get<String>("logbookEntryType")
                ?.let { with(TaskEntryType) { it.toLogbookEntryType() } },
            stageId = savedStateHandle["logbookEntryStageId"],
        ),
    )
) {
    // APP_IS_TERMINATED_KEY and LAST_EDITED_PHOTO_FIELD_ID_KEY are SavedStateHandle keys, so their
    // values survive process recreation and are read back by the property initializers below.
    // addPhoto and navigateToImageViewer write the photo key as a string literal, so that literal
    // and the constant's value must stay identical.
    companion object {
        private const val TAG = "LogbookEditViewModel"
        private const val SAVE_STATE_TIMER_MILLIS = 10 * 1000L
        private const val APP_IS_TERMINATED_KEY = "APP_IS_TERMINATED_KEY"
        private const val LAST_EDITED_PHOTO_FIELD_ID_KEY = "LAST_EDITED_PHOTO_FIELD_ID_KEY"
        /**
         * Autosave interval used once loading ends. SAVE_STATE_REPEAT_DELAY_MILLIS supplies the
         * same 10 000 ms as both interval and initial delay when the screen resumes.
         */
        private const val LOGBOOK_EDIT_SCREEN_UPDATE_SAVE_STATE_TIMER_MILLIS = 10_000L
        private const val SAVE_STATE_REPEAT_DELAY_MILLIS = 10L * 1000L
    }

    // Handle to the periodic draft-saving job. It is null until loading ends and stays null for
    // incomplete entries. After a successful send it is set back to null, which also keeps
    // onResumed from restarting it.
    private var saveStateTimerJob: Job? = null

    // Navigation flag: when true, loadLogbook restores the stored draft instead of building a
    // fresh form.
    private var restoreSavedState: Boolean = savedStateHandle["restoreState"] ?: false

    /**
     * Флаг необходим для того, чтобы понять, открывался ли экран заполнения журнальной формы
     * или его вывели из "памяти".
     */
    private var appIsTerminated: Boolean = savedStateHandle[APP_IS_TERMINATED_KEY] ?: false
    // Photo field id saved before leaving for the camera or the image viewer. After the process is
    // recreated, it lets onPhotoLoadedFromCamera route camera shots to the right field even when
    // the state no longer holds a current photo field.
    private var savedLastEditedPhotoField: String? =
        savedStateHandle[LAST_EDITED_PHOTO_FIELD_ID_KEY]

    // Required navigation argument: the non-null assertion makes construction fail if logbookId is
    // missing. autofillGroupId is optional; when present, an empty form is accepted and formulas
    // with no input fields left can still be requested.
    val logbookId = savedStateHandle.get<String>("logbookId")!!
    val autofillGroupId: String? = savedStateHandle.get<String>("autofillGroupId")

    // Holds the last formula inputs and result for each formula field id. isFormulaCached reads it
    // so that an unchanged set of inputs does not cause another server request. It is written by
    // setFormulaFieldResult and, after a draft restore, by restoreFormulaFieldsCache.
    private val formulaCalculationCache = mutableMapOf<String, FormulaCalculationCache>()
    // Created only in subscribeToFormulaFlow when the form has formulas. onUpdateField checks
    // isInitialized before emitting, so forms without formulas never touch it.
    private lateinit var formulaCalculationFlow: MutableSharedFlow<Unit>

    // Loading must finish before subscribing, because subscribeToFormulaFlow decides from the
    // loaded form whether formulas exist. The subscription then suspends this coroutine for as
    // long as viewModelScope lives.
    init {
        viewModelScope.launch {
            loadLogbook()
            subscribeToFormulaFlow()
        }
    }


    // Maps each UI event to one handler. Most handlers only copy the view state or set a one-shot
    // viewAction, which the screen clears again with ActionInvoked.
    override fun obtainEvent(viewEvent: LogbookEditViewEvent) {
        when (viewEvent) {
            // События экрана заполнения формы

            is LogbookEditViewEvent.OnSendLogbookFormClicked -> onSendFormClick(viewEvent.allowCreateNewEntry)
            // Uses the repeatForm value stored by onSendFormClick to choose between reopening the
            // screen and going back.
            LogbookEditViewEvent.OnFormSent -> navigateAfterFormSent()
            LogbookEditViewEvent.OnCancelClicked -> showDialog(LogbookEditDialogType.LEAVE_LOGBOOK)
            is LogbookEditViewEvent.OnDismissDialogClicked -> closeDialog(viewEvent.needBackToMainScreen)
            LogbookEditViewEvent.OnLeaveScreenConfirmed -> onLeaveScreenConfirmed()

            LogbookEditViewEvent.OnLogbookViewClicked -> navigateToWebView()

            // Комментарий
            is LogbookEditViewEvent.OnCommentClicked -> handleCommentClick(viewEvent.fieldId, viewEvent.readOnly)
            is LogbookEditViewEvent.OnCommentTextChanged -> updateComment(viewEvent.text)
            // Clears only the text in the comment sheet. The form keeps its stored comment until
            // OnSaveCommentClicked copies the sheet text into it.
            LogbookEditViewEvent.OnDeleteCommentDataClicked -> updateComment("")
            LogbookEditViewEvent.OnSaveCommentClicked -> handleSaveCommentData()

            // Приложенные файлы

            is LogbookEditViewEvent.OnAddPhotoAdditionClicked ->
                handleAddPhotoAdditions(viewEvent.fieldId, viewEvent.readOnly)
            is LogbookEditViewEvent.OnSavePhotoAdditionsClicked -> handleSavePhotoAdditionsData()

            is LogbookEditViewEvent.OnDeleteAdditionalPhotosClicked ->
                viewState = viewState.copy(
                    additionalPhotosData = viewState.additionalPhotosData.copy(photosData = PhotosData()),
                )

            // Боттом шит
            is LogbookEditViewEvent.OnDismissBottomSheet ->
                viewState = viewState.copy(bottomSheetType = null, photoAddedFrom = PhotoAddedFrom.LOGBOOK_FIELD)

            // Фото
            is LogbookEditViewEvent.GetPhotosFromCamera -> {
                // Camera results go to the current photo field only when the flow started from a
                // logbook field. Any other source goes to the
                // additional photos field.
                val fieldId = when (viewState.photoAddedFrom) {
                    PhotoAddedFrom.LOGBOOK_FIELD -> viewState.loadedPhotosState.currentPhotoFieldId
                    else -> viewState.additionalPhotosData.fieldId
                }
                // For the logbook-field path, a null fieldId makes onPhotoLoadedFromCamera fall
                // back to the id kept in SavedStateHandle. The additional-photos path ignores this
                // argument and reads the sheet's field id itself.
                onPhotoLoadedFromCamera(fieldId)
            }
            is LogbookEditViewEvent.GetPhotosFromImageViewer -> getEditedPhotosFromImageViewer()
            is LogbookEditViewEvent.OnAddPhotoClicked -> addPhoto(viewEvent.fieldId, viewEvent.from)
            is LogbookEditViewEvent.OnCameraClicked -> navigateToCamera(viewEvent.fieldId, viewEvent.from)
            is LogbookEditViewEvent.OnPhotoClicked -> navigateToImageViewer(viewEvent.fieldId, viewEvent.photoIndex, viewEvent.from)
            is LogbookEditViewEvent.OnPhotoLoaded -> onPhotoLoadedFromMedia(viewEvent.from, viewEvent.fieldId, viewEvent.photoUris)
            is LogbookEditViewEvent.OnReloadPhotoClicked -> onReloadPhotoClicked(
                fieldId = viewEvent.fieldId,
                mobileImageId = viewEvent.photoId,
                addedFrom = viewEvent.from,
            )
            // Resets the flag set by validateForm, so the next validateForm call changes it from
            // false to true again.
            LogbookEditViewEvent.OnValidationFailed -> viewState = viewState.copy(isValidationTriggered = false)

            // Текстовые поля журнала

            is LogbookEditViewEvent.OnFieldUpdate -> onUpdateField(viewEvent.updateField)

            // Жизненный цикл
            LogbookEditViewEvent.ActionInvoked -> viewAction = null
            // Pausing saves a draft and cancels autosave. Resuming restarts autosave only if
            // pausing cancelled it.
            LogbookEditViewEvent.ScreenPaused -> onPaused()
            LogbookEditViewEvent.ScreenResumed -> onResumed()

            is LogbookEditViewEvent.OnFieldFocusChanged ->
                onFieldFocusChanged(field = viewEvent.field, isFocused = viewEvent.isFocused)

            is LogbookEditViewEvent.OnAddSignatureClicked -> {
                // The current signature field id is stored first, because onSignatureReceived
                // later reads it to find the cached bytes of the drawn signature.
                viewState = viewState.copy(loadedSignaturesState = viewState.loadedSignaturesState.copy(currentSignatureFieldId = viewEvent.fieldId))
                // The second argument is readOnly, so a new signature always opens editable.
                viewAction = LogbookEditViewAction.OpenSignatureScreen(fieldId = viewEvent.fieldId, false)
            }
            is LogbookEditViewEvent.OnSignatureClicked -> {
                viewState = viewState.copy(loadedSignaturesState = viewState.loadedSignaturesState.copy(currentSignatureFieldId = viewEvent.fieldId))

                // Bytes of the signature already shown for this field. The result is null when the
                // field has no container or no image yet.
                val signatureBytes = viewState.loadedSignaturesState.signatureFieldContainers
                    .find { it.fieldId == viewEvent.fieldId }
                    ?.originalImageData
                    ?.byteArray

                // Existing signature bytes are cached under the field id, the same id passed as
                // fieldId. If the field has no original image, nothing is cached.
                signatureBytes?.let { bytes ->
                    fieldPhotosCacheRepository.cacheByteArray(fieldId = viewEvent.fieldId, byteArray = bytes)
                }

                // A disabled field opens the signature screen read-only, so a signature from an
                // earlier stage can be viewed but not redrawn.
                viewAction = LogbookEditViewAction.OpenSignatureScreen(
                    fieldId = viewEvent.fieldId,
                    readOnly = viewEvent.isFieldDisabled,
                )
            }
            // Called when the signature screen returns. The drawn bytes are taken from the cache
            // under the current signature field id.
            LogbookEditViewEvent.GetSignatureImage -> onSignatureReceived()
        }
    }

    // Retries a photo that failed to load. It resolves the photo's backend id from the source the
    // photo was added from and fetches it again. Without a backend id there is nothing to fetch,
    // so the case is logged, reported to analytics at error level and left as it is.
    private fun onReloadPhotoClicked(fieldId: String, mobileImageId: String, addedFrom: PhotoAddedFrom) {
        val imageBackendId: String? = when (addedFrom) {
            PhotoAddedFrom.LOGBOOK_FIELD -> getFieldImageBackendId(fieldId = fieldId, mobileImageId = mobileImageId)
            PhotoAddedFrom.ADDITIONAL_PHOTO -> getAdditionalImageBackendId(mobileImageId = mobileImageId)
            PhotoAddedFrom.SIGNATURE -> getSignatureImageBackendId(fieldId = fieldId)
        }
        if (imageBackendId == null) {
            val message = "onReloadImage - backendId not found. " +
                "[fieldId: $fieldId, mobileImageId: $mobileImageId, addedFrom: $addedFrom]"
            logE("LogbookEditViewModel", message, null)
            analyticsUseCase.sendReport(
                message = message,
                sentryLevel = SentryLevel.ERROR,
            )
            return
        }
        getImageFromServer(
            fieldId = fieldId,
            mobileImageId = mobileImageId,
            backendImageId = imageBackendId,
            addedFrom = addedFrom,
        )
    }

    // Finds a photo field's backend id through the field's map from mobile id to backend id. An
    // empty backend id means the photo has no server copy, so it becomes null and the reload gives
    // up.
    private fun getFieldImageBackendId(fieldId: String, mobileImageId: String): String? =
        viewState.form.fields
            .filterIsInstance<FieldsEditForm.PhotoField>()
            .firstOrNull { it.structure.id == fieldId }
            ?.imageIdsMap
            ?.get(mobileImageId)
            ?.takeIf { it.isNotEmpty() }

    // Resolves the backend id of an additional photo. Example: with additionalPhotosIdsMap {m1:
    // ""} and stage photos [m1], the empty mapping is skipped and m1 itself is returned. With
    // neither a mapping nor a stage photo, the result is null.
    private fun getAdditionalImageBackendId(mobileImageId: String): String? {
        val imageBackendIdMap = viewState.form.additions.additionalPhotosIdsMap
        val mobileImageIds = viewState.form.fieldToStageAdditionsDataMap
            .values
            .flatMap { it.photos }

        // Without a mapped backend id, the image id itself is used if it belongs to a stage
        return imageBackendIdMap[mobileImageId].takeIf { it?.isNotEmpty() == true }
            ?: mobileImageIds.find { it == mobileImageId }
            ?.takeIf { it.isNotEmpty() }
    }

    // A signature field keeps a single backend id in its signature data, so no mobile image id is
    // needed for the lookup.
    private fun getSignatureImageBackendId(fieldId: String): String? =
        viewState.form.fields
            .filterIsInstance<FieldsEditForm.SignatureField>()
            .firstOrNull { it.structure.id == fieldId }
            ?.signatureData
            ?.backendImageId
            ?.takeIf { it.isNotEmpty() }

    // Both paths run on the IO dispatcher. A draft is restored when navigation asked for it, or
    // when the screen had been paused and its saved state was recreated, as recorded under
    // APP_IS_TERMINATED_KEY.
    private suspend fun loadLogbook() {
        withContext(Dispatchers.IO) {
            if (restoreSavedState || appIsTerminated) {
                restoreDraft()
            } else {
                loadLogbookForm()
            }
            // Runs after either path, so a restored draft with fields can also start autosave.
            checkLogbookFieldsIsValid()
        }
    }


    // Skipped entirely for a read-only view, which leaves isLoading untouched. Otherwise it builds
    // the form and publishes it on the main dispatcher. It then fills in the current user's
    // signature, runs formulas once and, for incomplete entries, starts loading images from
    // earlier stages. Any failure clears the loading flag and shows the CANT_GET_LOGBOOK dialog.
    private suspend fun loadLogbookForm() {
        if (viewState.showOnlyReadLogbookView.not()) {
            try {
                // Resolves to this class's private no-argument createLogbookForm, which picks
                // where the structure comes from. The injected use case of the same name is called
                // only with a structure argument.
                val logbookForm = createLogbookForm()
                withContext(Dispatchers.Main) {
                    // Example: with an autofill group, showLogbookPreFilled is true when the form
                    // has no fields or its last field is disabled; without an autofill group it is
                    // always false. needToBackupForm is true only for a new entry that the user
                    // may edit.
                    viewState =
                        viewState.copy(
                            isLoading = false,
                            showLogbookPreFilled = autofillGroupId != null && logbookForm.fields.let { it.isEmpty() || it.last().structure.isDisabled },
                            needToBackupForm = !viewState.incompleteEntryState.isIncompleteEntry && !logbookForm.logbookStructure.userCanOnlyReadLogbook,
                            form = logbookForm,
                        )
                }
                // Runs after the form is in the state, because the signature prefill updates
                // fields through onUpdateField, which works on that state.
                prefillSignaturesData(viewState.form)
                // This direct calculation pass is needed here. The debounced flow is not
                // subscribed until loading ends, so no edit signal could trigger it yet.
                if (viewState.hasFormulas) handleCalculationFormula()
                // Only incomplete entries carry images from earlier stages; a new entry has none
                // to fetch.
                if (viewState.incompleteEntryState.isIncompleteEntry) {
                    loadServerImages(logbookForm)
                }
            } catch (error: Throwable) {
                analyticsUseCase.sendReport("Can't get logbook. Error: ${error}")
                logE("LogbookEditViewModel", "Can't get logbook", error)
                viewState =
                    viewState.copy(
                        isLoading = false,
                        dialogState = DialogState(
                            type = LogbookEditDialogType.CANT_GET_LOGBOOK,
                        ),
                    )
            }
        }
    }

    // debounce(500) waits until edits pause for half a second. collectLatest cancels a calculation
    // still running when a newer signal arrives, so only the latest field values reach the server.
    // The one-slot buffer lets tryEmit succeed from non-suspending code; a signal sent while one
    // is already buffered can be dropped, and nothing is lost because every signal means the same
    // thing.
    private suspend fun subscribeToFormulaFlow() {
        if (viewState.hasFormulas) {
            formulaCalculationFlow = MutableSharedFlow(extraBufferCapacity = 1)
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
            // An existing entry id means a later stage is being filled, so the use case prefills
            // the form from that entry.
            prefillLogbookEntryFieldsUseCase(
                logbookStructure = logbookStructure,
                logbookEntryId = entryId,
            )
        } else {
            // This is the injected CreateLogbookFormUseCase, selected by the named
            // logbookStructure argument, and not the private method of the same name.
            createLogbookForm(logbookStructure = logbookStructure)
        }

    /**
     * Если в журнале есть неизвестные подписи,
     * заполняет данные и изображения текущим пользователем
     */
    private suspend fun prefillSignaturesData(form: LogbookEditForm) {
        // A field counts as unsigned only if the current user must sign it, it is still editable,
        // and it has no name, user id or image ids. If no field matches, the method returns before
        // any profile request.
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

        // The two-argument overload receives the selected fields and this view model on the main
        // dispatcher before the profile is fetched.
        withContext(Dispatchers.Main) {
            prefillSignaturesData(signatureFields, this@LogbookEditViewModel)
        }

        // Falls back to the cached profile when it can't be refreshed
        val user = try {
            userRepository.getProfile()
        } catch (error: Throwable) {
            logW("LogbookEditViewModel", "failed to refresh user profile", error)
            userRepository.listenProfileData().first()
        }
        // Without a signature file id, no signature is requested and the image falls back to an
        // empty array. cropSignatureByteArray cannot decode empty bytes and returns them
        // unchanged.
        val signatureFileId = user.signatureFileId
        val signatureBase64 = signatureFileId?.let { userRepository.getMySignature(it) }
        val image = signatureBase64?.let { cropSignatureByteArray(it) }
            ?: ByteArray(size = 0)

        withContext(Dispatchers.Main) {
            // Each field gets the user's name and id, with the signature file id as its mobile
            // image id. isTriggeredCalculation is false, so filling signatures does not signal the
            // formula flow.
            signatureFields.forEach { signatureField ->
                onUpdateField(
                    signatureField.copy(
                        signatureData = signatureField.signatureData.copy(
                            firstName = user.firstName,
                            lastName = user.lastName,
                            userId = user.id,
                            mobileImageId = signatureFileId,
                        )
                    ),
                    isTriggeredCalculation = false,
                )
                // The placeholder set above is replaced by the signature image (empty without one).
                updateSignatureData(signatureField.structure.id, "") {
                    PhotoData(id = signatureFileId.orEmpty(), byteArray = image, isLoading = false)
                }
            }
        }
    }


    /**
     * Заполнить списки рабочих контейнеров для фото по идентификаторам полей
     */
    private fun fillPhotoContainersIds(logbookStructure: LogbookStructure) {
        // Gives every photo field of the structure an empty container, replacing any earlier list.
        // A structure without photo fields leaves the state as it was.
        val fields = logbookStructure.fields
        val photoFieldIds = fields.filterIsInstance<PhotoFieldStructure>().map { it.id }
        if (photoFieldIds.isEmpty()) return

        val containers = photoFieldIds.map { PhotosFieldContainer(it) }
        viewState = viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(
                photosFieldContainers = containers
            )
        )
    }

    /**
     * Заполнить списки контейнеров подписей по идентификаторам полей
     */
    private fun fillSignaturesContainersIds(logbookStructure: LogbookStructure) {
        // Gives every signature field an empty container, each starting without an image.
        val fields = logbookStructure.fields
        val signatureFieldIds = fields.filterIsInstance<SignatureFieldStructure>().map { it.id }
        if (signatureFieldIds.isEmpty()) return

        val containers = signatureFieldIds.map { SignatureFieldContainer(it) }
        viewState = viewState.copy(
            loadedSignaturesState = viewState.loadedSignaturesState.copy(
                signatureFieldContainers = containers
            )
        )
    }

    /**
     * Отрисовать для media полей изображения, пришедшие с сервера
     */
    private fun loadServerImages(logbookForm: LogbookEditForm) {
        // Only disabled fields are handled, because those hold earlier stages that are already
        // filled. Photo fields are mapped from field id to their mobile-to-backend id map with
        // blank backend ids removed. Signature fields need both a mobile and a backend id.
        val formFields = logbookForm.fields

        // Example: field f1 with {m1: b1, m2: ""} becomes f1 -> {m1: b1}. A field whose backend
        // ids are all blank is dropped.
        val photoFieldsImageIds = formFields
            .filterIsInstance<FieldsEditForm.PhotoField>()
            .filter { it.structure.isDisabled }
            .map { it.structure.id to it.imageIdsMap.filterValues { id -> id.isNotBlank() } }
            .filter { it.second.isNotEmpty() }
            .toMap()

        val signatureFieldsImageIds = formFields
            .filterIsInstance<FieldsEditForm.SignatureField>()
            .filter { it.structure.isDisabled }
            .filter { field ->
                val mobileImageId = field.signatureData.mobileImageId
                val backendImageId = field.signatureData.backendImageId
                !mobileImageId.isNullOrBlank() && !backendImageId.isNullOrBlank()
            }
            .associate {
                it.structure.id to Pair(
                    it.signatureData.mobileImageId!!,
                    it.signatureData.backendImageId!!
                )
            }

        val hasPhotoImages = photoFieldsImageIds.isNotEmpty()
        val hasSignatureImages = signatureFieldsImageIds.isNotEmpty()

        if (hasPhotoImages || hasSignatureImages) {
            if (hasPhotoImages) {
                // Each matching container gets one placeholder per mobile id, marked fromServer.
                // Every other photo container is emptied. The state is updated before the IO
                // loader is launched, so the loader finds placeholders to fill.
                val updatedContainers = viewState.loadedPhotosState.photosFieldContainers.map { container ->
                    val photoIdsMap = photoFieldsImageIds[container.fieldId]
                    if (photoIdsMap != null) {
                        container.copy(
                            attachedPhotosMiniatures = photoIdsMap.keys.map {
                                PhotoData(
                                    id = it,
                                    fromServer = true
                                )
                            }
                        )
                    } else container.copy(attachedPhotosMiniatures = emptyList())
                }

                viewState = viewState.copy(
                    loadedPhotosState = viewState.loadedPhotosState.copy(
                        photosFieldContainers = updatedContainers
                    )
                )

                // The loader runs on the IO dispatcher with the same field-to-ids map the
                // placeholders were built from.
                viewModelScope.launch(Dispatchers.IO) {
                    loadServerImages(this@LogbookEditViewModel, photoFieldsImageIds)
                }
            }
            if (hasSignatureImages) {
                // Signature containers without a matching field keep their current data, unlike
                // photo containers, which are emptied.
                val updatedContainers = viewState.loadedSignaturesState.signatureFieldContainers.map { container ->
                    val mobileImageId = signatureFieldsImageIds[container.fieldId]?.first
                    if (mobileImageId != null) {
                        container.copy(
                            originalImageData = PhotoData(
                                id = mobileImageId,
                                fromServer = true
                            )
                        )
                    } else container
                }
                viewState = viewState.copy(
                    loadedSignaturesState = viewState.loadedSignaturesState.copy(
                        signatureFieldContainers = updatedContainers
                    )
                )

                viewModelScope.launch(Dispatchers.IO) {
                    loadPrefilledSignatures(this@LogbookEditViewModel, signatureFieldsImageIds)
                }
            }
        }
    }

    // Each call launches its own IO coroutine in viewModelScope, so a download still running ends
    // when the view model is cleared.
    internal fun getImageFromServer(
        fieldId: String,
        mobileImageId: String,
        backendImageId: String,
        addedFrom: PhotoAddedFrom
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            ImageFromServerLoader(this@LogbookEditViewModel, addedFrom, fieldId, mobileImageId, backendImageId).load()
        }
    }

    /**
     * Загрузить дополнительные вложения к изображению
     */
    private fun loadPhotoAdditions(photoIdsMap: Map<String, String>) {
        // Tries the local database first and falls back to the server only when the database lacks
        // at least one photo. Example: for three photo ids with two stored locally, the whole map
        // of three is requested from the server.
        viewModelScope.launch(Dispatchers.IO) {

            val photoIds = photoIdsMap.keys.toList()
            var additionsLoadedFromDB = loadPhotoAdditionsFromDB(photoIds)

            if (!additionsLoadedFromDB) {
                loadPhotoAdditionsFromServer(photoIdsMap)
            }

        }
    }

    // All or nothing. The photos are updated only when every requested id has a stored image for
    // the current entry blank; otherwise the method returns false without touching the state.
    private suspend fun loadPhotoAdditionsFromDB(
        photoMobileIds: List<String>
    ): Boolean {
        // Загружаем дополнения из базы. Проверяем, что все приложения загрузились
        val logbookImages = logbookRepository.getLogbookImages(viewState.logbookEntryBlankId)

        val additionsFromDB = photoMobileIds.mapNotNull { photoId ->
            logbookImages.firstOrNull { it.mobileId == photoId }
        }

        if (additionsFromDB.size < photoMobileIds.size) return false

        additionsFromDB.forEach { imageAddition ->
            updateAdditionalPhotoData(imageAddition.mobileId) {
                it.copy(
                    byteArray = imageAddition.imageJpegBytes,
                    isLoading = false
                )
            }
        }
        return true
    }

    // Launches the server loader in a separate IO coroutine of viewModelScope, independent of the
    // coroutine that called it.
    private fun loadPhotoAdditionsFromServer(
        photoIdsMap: Map<String, String>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadPhotoAdditionsFromServer(this@LogbookEditViewModel, photoIdsMap)
        }
    }

    // Rewrites one photo in one photo field through editedPhotoData. If the lambda returns null,
    // the photo is removed, because the miniatures are rebuilt with mapNotNull. Unknown field or
    // photo ids leave the lists unchanged.
    internal fun updatePhotoData(
        fieldId: String,
        photoId: String,
        editedPhotoData: (PhotoData) -> PhotoData?
    ) {
        val updatedPhotoFieldContainers = viewState.loadedPhotosState.photosFieldContainers.map {
            if (it.fieldId == fieldId) {
                it.copy(
                    attachedPhotosMiniatures = it.attachedPhotosMiniatures.mapNotNull { photo ->
                        if (photo.id == photoId) {
                            editedPhotoData.invoke(photo)
                        } else photo
                    }
                )
            } else it
        }

        viewState = viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(photosFieldContainers = updatedPhotoFieldContainers)
        )
    }

    // Works like updatePhotoData for the photos in the additional-photos sheet: the lambda edits
    // the photo with the matching id, and a null return removes it.
    internal fun updateAdditionalPhotoData(
        photoId: String,
        editedPhotoData: (PhotoData) -> PhotoData?
    ) {
        val existingPhoto = viewState.additionalPhotosData.photosData.attachedPhotos
            .mapNotNull {
                if (it.id == photoId) {
                    editedPhotoData.invoke(it)
                } else it
            }

        viewState = viewState.copy(
            additionalPhotosData = viewState.additionalPhotosData.copy(
                photosData = viewState.additionalPhotosData.photosData.copy(
                    attachedPhotos = existingPhoto
                )
            )
        )
    }


    // region signatures
    internal fun updateSignatureData(
        fieldId: String?,
        imageId: String?,
        editedPhotoData: (PhotoData?) -> PhotoData?
    ) {
        // editedPhotoData is applied only when the field's current image id equals imageId, so a
        // callback for an image that has since been replaced does nothing. The cropped preview is
        // recomputed from the resulting bytes on every call for that field, and it becomes null
        // when there are no bytes.
        val oldState = viewState.loadedSignaturesState
        val newSignatureFieldContainers = viewState.loadedSignaturesState
            .signatureFieldContainers
            .map { field ->
                if (field.fieldId == fieldId) {

                    val newImageData =
                        if (field.originalImageData?.id == imageId) {
                            editedPhotoData(field.originalImageData)
                        } else {
                            field.originalImageData
                        }
                    val newMaskedData = newImageData?.byteArray?.let(::cropSignatureByteArray)
                    field.copy(
                        originalImageData = newImageData,
                        croppedImage = newMaskedData
                    )
                } else {
                    field
                }
            }

        viewState = viewState.copy(
            loadedSignaturesState = oldState.copy(
                signatureFieldContainers = newSignatureFieldContainers
            )
        )
    }
// endregion signatures

// region comments
    private fun updateComment(text: String) {
        // Changes only the draft text held in the sheet's CommentData.
        viewState = viewState.copy(
            commentData = viewState.commentData.copy(commentText = text)
        )
    }

    // Copies the sheet text into the form-level comment in form.additions and closes the sheet in
    // the same state update.
    private fun handleSaveCommentData() {
        viewState =
            viewState.copy(
                form = viewState.form.copy(
                    additions = viewState.form.additions.copy(
                        comment = viewState.commentData.commentText
                    )
                ),
                bottomSheetType = null
            )
    }

    // A null fieldId opens the comment of the whole entry. A field id shows the comment stored for
    // that field in fieldToStageAdditionsDataMap, or an empty text if there is none. readOnly is
    // passed to the sheet unchanged.
    private fun handleCommentClick(fieldId: String?, readOnly: Boolean) {
        val additionsData =
            if (fieldId == null) {
                viewState.form.additions
            } else {
                val fieldData = viewState.form.fieldToStageAdditionsDataMap[fieldId]
                LogbookAdditions(comment = fieldData?.comment)
            }

        viewState =
            viewState.copy(
                bottomSheetType = BottomSheetType.ADD_COMMENT,
                commentData =
                    CommentData(
                        commentText = additionsData.comment.orEmpty(),
                        readOnly = readOnly
                    )
            )
    }
// endregion comments

    // region additional photos
    private fun handleAddPhotoAdditions(fieldId: String?, readOnly: Boolean) {
        // A null fieldId uses the entry's own additional photos. For a field, each stage photo id
        // is mapped to itself.
        val additionalPhotosData =
            if (fieldId == null) {
                viewState.form.additions
            } else {
                LogbookAdditions(
                    additionalPhotosIdsMap =
                        viewState.form.fieldToStageAdditionsDataMap[fieldId]?.photos
                            ?.associateWith { photoId -> photoId }.orEmpty()
                )
            }

        // The sheet data is reset, with only readOnly set, so photos from a previous opening are
        // dropped before new placeholders are added.
        viewState =
            viewState.copy(
                bottomSheetType = BottomSheetType.ADD_PHOTO,
                additionalPhotosData = AdditionalPhotosData(readOnly = readOnly)
            )
        if (additionalPhotosData.additionalPhotosIdsMap.isNotEmpty()) {
            // Show placeholders in loading state until the photos are fetched
            val loadingPhotos =
                additionalPhotosData.additionalPhotosIdsMap.map { (photoId, _) ->
                    PhotoData(id = photoId, isLoading = true)
                }
            viewState =
                viewState.copy(
                    additionalPhotosData = viewState.additionalPhotosData.copy(
                        photosData = PhotosData(loadingPhotos)
                    )
                )
            // The placeholders are already in the state when loading starts, so the database and
            // server loaders find photos with these ids to update.
            loadPhotoAdditions(additionalPhotosData.additionalPhotosIdsMap)
        }
    }

    // Stores the sheet's photos in the form as a map from mobile id to backend id. A photo without
    // a backend id in imageIdsMap yet is stored with an empty string. Example: photos p1 and p2
    // with imageIdsMap {p1: b1} give {p1: b1, p2: ""}.
    private fun handleSavePhotoAdditionsData() {
        val photosData = viewState.additionalPhotosData
        val mappedPhotos: Map<String, String> =
            photosData.photosData.attachedPhotos.associate { attachedPhoto ->
                attachedPhoto.id to photosData.imageIdsMap[attachedPhoto.id].orEmpty()
            }

        val oldForm = viewState.form

        viewState =
            viewState.copy(
                form =
                    oldForm.copy(
                        additions =
                            oldForm.additions.copy(
                                additionalPhotosIdsMap = mappedPhotos
                            )
                    ),
                bottomSheetType = null,
                additionalPhotosData = AdditionalPhotosData()
            )
    }
    // endregion additional photos

    // region SubmitData region
    private suspend fun createLogbookForm(): LogbookEditForm {
        // Picks where the structure comes from. When updates are allowed, the structure cache is
        // deleted and a fresh structure is requested for the entry id. An incomplete entry without
        // update permission reads it through consumeLogbookStructureCache. Otherwise the database
        // copy is used, with the network as fallback. A null from any branch throws
        // LogbookNotFound.
        val form =
            when {
                viewState.allowLogbookUpdate -> {
                    logbookStructureCacheRepository.deleteLogbookStructureCache()
                    logbookRepository.getLogbookStructure(
                        logbookId = logbookId,
                        autofillGroupId = autofillGroupId,
                        logbookEntryId = viewState.incompleteEntryState.logbookEntryId
                    )
                }

                viewState.incompleteEntryState.isIncompleteEntry -> {
                    logbookStructureCacheRepository.consumeLogbookStructureCache(logbookId)
                }

                else -> {
                    logbookStructureCacheRepository.deleteLogbookStructureCache()
                    logbookRepository.getLogbookStructureFromDb(
                        logbookId = logbookId,
                        autofillGroupId = autofillGroupId
                    ) ?: logbookRepository.getLogbookStructure(
                        logbookId = logbookId,
                        autofillGroupId = autofillGroupId,
                        logbookEntryId = null
                    )
                }
            } ?: throw LogbookNotFound()

        // Stage flags and the empty photo and signature containers are set on the main dispatcher
        // before the fields are built, so later photo and signature updates have containers to
        // write into.
        withContext(Dispatchers.Main) {
            viewState = viewState.copy(
                hasStages = form.hasStages,
                incompleteEntryState =
                    viewState.incompleteEntryState.copy(
                        userCanFillFirstStage = form.canFillFirstStage
                    )
            )
            fillPhotoContainersIds(form)
            fillSignaturesContainersIds(form)
        }
        // Fields are sorted by position before prefilling, so the form follows the order the
        // structure defines.
        val formSortedFields =
            form.copy(fields = form.fields.sortedBy { field -> field.position })
        return prefillStagesFieldsOrCreateEmptyLogbookForm(
            formSortedFields,
            entryId = viewState.incompleteEntryState.logbookEntryId
        )
    }

    // Restores the first stored draft. If none can be read, the method returns early and leaves
    // the state as it was. Otherwise the formula cache and containers are rebuilt from the
    // restored form before stored photos and signatures are filled in, because those updates need
    // the containers.
    private suspend fun restoreDraft() {
        analyticsUseCase.sendBreadcrumbs(
            BreadcrumbsLogsType.CommonLog("Restore logbook from state")
        )
        val restoredState = tryRestoreState() ?: return
        viewState = restoredState

        withContext(Dispatchers.Main) {
            restoreFormulaFieldsCache()
            fillPhotoContainersIds(viewState.form.logbookStructure)
            fillSignaturesContainersIds(viewState.form.logbookStructure)
        }
        updateDraftPhotoContainers()
        updateDraftSignatureFields()
    }
    // endregion SubmitData region


    private suspend fun tryRestoreState(): LogbookEditViewState? {
        // Reads the first DRAFT blank; a read failure is logged and treated as having no draft. A
        // draft that exists but cannot be turned back into a form yields a default
        // LogbookEditViewState instead of null, so restoreDraft still replaces the state with it.
        val savedLogbook = try {
            getLogbookEntryBlanks.invoke(
                listOf(LogbookEntryBlank.Status.DRAFT)
            ).firstOrNull()
        } catch (e: Throwable) {
            logE("LogbookEditViewModel", "Failed to get saved logbook state", e)
            null
        }

        val savedForm = savedLogbook?.formState ?: return null
        return try {
            val form = withContext(Dispatchers.IO) {
                restoreLogbookFormState(savedForm)
            }
            // needToBackupForm is true, so the restored draft keeps being saved when the screen
            // pauses.
            LogbookEditViewState(
                isLoading = false,
                form = form,
                logbookEntryBlankId = savedLogbook.id,
                needToBackupForm = true
            )
        } catch (e: Throwable) {
            logE(
                "LogbookEditViewModel",
                "Failed to restore form state for logbook: ${savedForm.logbookId}",
                e
            )
            LogbookEditViewState()
        }
    }

    // Seeds formulaCalculationCache from the restored values. processFormula can then skip a
    // formula whose inputs are unchanged and whose stored result is non-blank. Formulas without
    // input fields get an empty input map. A missing or non-formula field gives an empty result,
    // which isFormulaCached never treats as a hit.
    private fun restoreFormulaFieldsCache() {
        viewState.formulaFieldIdToCalculateFieldsMap.forEach { (formulaFieldId, calculateFieldIds) ->
            val inputValues = if (calculateFieldIds == null) {
                mapOf()
            } else {
                buildInputValuesMap(viewState.form.fields.filter { it.structure.id in calculateFieldIds })
            }
            val outputValue =
                viewState.form.fields.firstOrNull { it.structure.id == formulaFieldId }
                    ?.let { it as? FieldsEditForm.FormulaField }?.value
                    .orEmpty()
            formulaCalculationCache[formulaFieldId] =
                FormulaCalculationCache(
                    inputValues = inputValues,
                    result = outputValue
                )
        }
    }

    // Records where the photo comes from; for the additional sheet nothing more is needed. For a
    // field with a full container, the limit snackbar is shown and the previous current field is
    // kept. Otherwise the field id is stored in SavedStateHandle and as the current field, which
    // camera results use.
    private fun addPhoto(fieldId: String, from: PhotoAddedFrom) {
        viewState = viewState.copy(photoAddedFrom = from)
        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            return
        }

        val photosForField = getCurrentPhotoFieldContainer(fieldId) ?: return
        if (photosForField.isLimitExceeded) {
            viewState =
                viewState.copy(snackBarState = SnackBarState(AttachedPhotoLimitExceeded()))
            return
        }

        savedStateHandle["LAST_EDITED_PHOTO_FIELD_ID_KEY"] = fieldId
        viewState = viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(
                currentPhotoFieldId = fieldId
            )
        )
    }

    // For the additional sheet, the sheet closes before the camera opens, and
    // onPhotoLoadedFromCamera reopens it. Both paths pass the target's allAvailablePhotosCount to
    // the camera. An unknown field id opens nothing.
    private fun navigateToCamera(fieldId: String, from: PhotoAddedFrom) {
        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            viewState = viewState.copy(bottomSheetType = null)
            viewAction = LogbookEditViewAction.OpenCamera(
                viewState.additionalPhotosData.photosData.allAvailablePhotosCount
            )
            return
        }

        viewState.loadedPhotosState.photosFieldContainers.find { it.fieldId == fieldId }
            ?.let { photoField ->
                viewAction = LogbookEditViewAction.OpenCamera(photoField.allAvailablePhotosCount)
            }
    }

    // Gallery picks keep their URIs, and onPhotosReceived leaves their bytes empty.
    private fun onPhotoLoadedFromMedia(from: PhotoAddedFrom, fieldId: String, uris: List<Uri>) {
        val sources = uris.map(ImageSource::Gallery)
        onPhotosReceived(from, fieldId, sources)
    }

    // Runs on the IO dispatcher. Additional photos reopen the sheet and take the cached camera
    // shots. Field photos need a field id from the event, else from SavedStateHandle; with
    // neither, the run fails with AddPhotoError. Any failure, whatever its cause, is reported and
    // shown as the AddPhotoError snackbar.
    private fun onPhotoLoadedFromCamera(fieldId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                if (viewState.photoAddedFrom == PhotoAddedFrom.ADDITIONAL_PHOTO) {
                    viewState = viewState.copy(bottomSheetType = BottomSheetType.ADD_PHOTO)

                    val sources = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
                        .map { photo -> ImageSource.Camera(photo.byteArray) }

                    onPhotosReceived(
                        viewState.photoAddedFrom,
                        viewState.additionalPhotosData.fieldId,
                        sources
                    )
                    return@runCatching
                }

                val fieldId = fieldId
                    ?: savedLastEditedPhotoField
                    ?: throw AddPhotoError()

                val sources = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
                    .map { photo -> ImageSource.Camera(photo.byteArray) }

                onPhotosReceived(
                    viewState.photoAddedFrom,
                    fieldId,
                    sources
                )
            }.onFailure { throwable ->
                analyticsUseCase.sendReport("LogbookEditViewModel state was cleared. Last edited photo field id wasn't saved. Error: $throwable")
                viewState =
                    viewState.copy(snackBarState = SnackBarState(throwable = AddPhotoError()))
            }
        }
    }

    // Each picked image gets a fresh mobile id. Camera sources carry bytes and no URI; gallery
    // sources carry a URI and an empty byte array. The photos are added to the field or the sheet
    // at once, then passed with the same ids to sendPhotos on the IO dispatcher, so later updates
    // can match them by id.
    private fun onPhotosReceived(
        from: PhotoAddedFrom,
        fieldId: String,
        sources: List<ImageSource>
    ) {
        val pickedPhotos = sources.map { source ->
            PhotoData(
                id = generateImageMobileId(),
                byteArray = (source as? ImageSource.Camera)?.byteArray
                    ?: byteArrayOf(),
                uri = (source as? ImageSource.Gallery)?.uri
            )
        }
        if (from == PhotoAddedFrom.LOGBOOK_FIELD) {
            updatePhotoFieldContainers(fieldId = fieldId, pickedPhotos = pickedPhotos)
        } else {
            viewState = viewState.copy(
                additionalPhotosData = viewState.additionalPhotosData.copy(
                    photosData = viewState.additionalPhotosData.photosData.copy(
                        attachedPhotos = viewState.additionalPhotosData.photosData.attachedPhotos + pickedPhotos
                    )
                )
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            sendPhotos(this@LogbookEditViewModel, pickedPhotos, from, fieldId)
        }
    }

    // Sends all photos concurrently, one child coroutine each, and waits for all of them.
    // sendPhoto receives the shared flag. If the flag is set after joinAll, a single AddPhotoError
    // snackbar is shown, however many photos were involved.
    suspend fun sendPhotosAndFillIds(
        from: PhotoAddedFrom,
        fieldId: String,
        scaledPhotos: List<PhotoData>
    ) {
        val isError = Ref.BooleanRef()
        coroutineScope {
            scaledPhotos.map { photo ->
                launch {
                    sendPhoto(from, fieldId, photo, isError)
                }
            }.joinAll()
            if (isError.element) {
                viewState = viewState.copy(snackBarState = SnackBarState(AddPhotoError()))
            }
        }
    }

    private fun getCurrentPhotoFieldContainer(fieldId: String?): PhotosFieldContainer? =
        viewState.loadedPhotosState.photosFieldContainers.find { it.fieldId == fieldId }

    // Appends photos to one field's container without checking the limit; addPhoto performs that
    // check before photos are picked.
    fun updatePhotoFieldContainers(fieldId: String, pickedPhotos: List<PhotoData>) {
        setViewState(getViewState().copy(
            loadedPhotosState = getViewState().loadedPhotosState.copy(
                photosFieldContainers = getViewState().loadedPhotosState.photosFieldContainers
                    .map { photoFieldContainer ->
                        if (photoFieldContainer.fieldId == fieldId) {
                            photoFieldContainer.copy(
                                attachedPhotosMiniatures = photoFieldContainer.attachedPhotosMiniatures + pickedPhotos
                            )
                        } else {
                            photoFieldContainer
                        }
                    }
            )
        ))
    }

    // For the additional sheet, its photos are cached, any sheet error is cleared, and the viewer
    // opens with the sheet's readOnly flag. For a field, the field becomes current, but no viewer
    // opens while its photos are still being sent. The viewer is read-only when the field is
    // disabled; an unknown field gives an editable viewer.
    private fun navigateToImageViewer(fieldId: String, photoIndex: Int, from: PhotoAddedFrom) {
        setViewState(getViewState().copy(
            photoAddedFrom = from,
        ))

        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            fieldPhotosCacheRepository.cachePhotoFieldPhotos(getViewState().additionalPhotosData.photosData.attachedPhotos)
            setViewState(getViewState().copy(
                addAdditionalPhotoError = null
            ))
            setViewAction(LogbookEditViewAction.OpenImageViewer(
                photoIndex,
                onlyRead = getViewState().additionalPhotosData.readOnly
            ))
            return
        }

        savedStateHandle["LAST_EDITED_PHOTO_FIELD_ID_KEY"] = fieldId
        val loadedPhotoState = getViewState().loadedPhotosState.copy(
            currentPhotoFieldId = fieldId
        )
        setViewState(getViewState().copy(
            loadedPhotosState = loadedPhotoState
        ))

        if (loadedPhotoState.isCurrentFieldPhotoSending()) {
            return
        }

        // The photos are cached before the viewer action below, so the viewer finds them.
        getCurrentPhotoFieldContainer(fieldId)?.let { currentContainer ->
            fieldPhotosCacheRepository.cachePhotoFieldPhotos(currentContainer.attachedPhotosMiniatures)
        }

        setViewAction(LogbookEditViewAction.OpenImageViewer(
            currentPhotoIndex = photoIndex,
            onlyRead = getViewState().form.fields.firstOrNull { field ->
                field.structure.id == loadedPhotoState.currentPhotoFieldId
            }?.structure?.isDisabled == true,
        ))
    }

    // Takes the photos the viewer left in the cache on the IO dispatcher and applies them on the
    // main dispatcher through EditedPhotosUpdater.
    private fun getEditedPhotosFromImageViewer() {
        viewModelScope.launch(Dispatchers.IO) {
            val editedPhotos = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
            withContext(Dispatchers.Main) {
                EditedPhotosUpdater(this@LogbookEditViewModel, editedPhotos).update()
            }
        }
    }

    // Rebuilds draft photos from the images stored for the entry blank, keyed by mobile id. For
    // each photo field id, it collects ids from all fields with that id, skips blank ids and drops
    // ids with no stored image. Example: a field with ids m1 and m2 where only m1 is stored gets
    // one loaded photo, m1.
    private suspend fun updateDraftPhotoContainers() {
        val entryBlankId = getViewState().logbookEntryBlankId

        val cachedImages = logbookRepository.getLogbookImages(entryBlankId)
            .associateBy { it.mobileId }

        val photoFields = getViewState().form.fields.filterIsInstance<FieldsEditForm.PhotoField>()
        val imageIdsByField = photoFields
            .groupBy { field -> field.structure.id }

        val photosByFieldId = imageIdsByField.mapValues { (_, fields) ->
            fields
                .flatMap { field ->
                    field.imageIdsMap.keys
                }
                .filter { resId ->
                    resId.isNotBlank()
                }
                .mapNotNull { resId ->
                    val image = cachedImages[resId] ?: return@mapNotNull null
                    PhotoData(
                        id = resId,
                        byteArray = image.imageJpegBytes,
                        isLoading = false,
                    )
                }
        }

        withContext(Dispatchers.Main) {
            updateDraftPhotoContainers(photosByFieldId, this@LogbookEditViewModel)
        }
    }

    // Uses the cached profile without refreshing it. The user's own signature is added to the
    // draft images, so a field whose mobile image id equals the signature file id finds it. Only
    // enabled fields with a mobile image id are updated, each in its own main-thread state update.
    // A missing image gives empty bytes, which stay uncropped.
    private suspend fun updateDraftSignatureFields() {
        val myAccount = userRepository.listenProfileData().first()
        val signatureFileId = myAccount.signatureFileId
        val selfSignatureData = signatureFileId?.let { mobileId ->
            userRepository.getMySignature(mobileId)
        }

        // The user's own signature is offered next to the draft's images so signature fields can refer to it
        val images = logbookRepository.getLogbookImages(viewState.logbookEntryBlankId).toMutableList().apply {
            if (selfSignatureData?.isNotEmpty() == true && signatureFileId != null) {
                add(LogbookImageEntity(signatureFileId, signatureFileId, "", selfSignatureData))
            }
        }
        val imagesById = images.associateBy { it.mobileId }

        val pairs = viewState.form.fields
            .filterIsInstance<FieldsEditForm.SignatureField>()
            .filterNot { it.structure.isDisabled }
            .filter { it.signatureData.mobileImageId != null }
            .associate { field ->
                val mobileImageId = field.signatureData.mobileImageId!!
                val imageBytes = imagesById[field.signatureData.mobileImageId]?.imageJpegBytes ?: ByteArray(0)
                field.structure.id to PhotoData(mobileImageId, imageBytes, isLoading = false)
            }

        pairs.forEach { (fileId, imageJpegBytes) ->
            val croppedImage = cropSignatureByteArray(imageJpegBytes.byteArray)
            withContext(Dispatchers.Main) {
                viewState = viewState.copy(
                    loadedSignaturesState = viewState.loadedSignaturesState.copy(
                        signatureFieldContainers = viewState.loadedSignaturesState.signatureFieldContainers.map { container ->
                            if (container.fieldId != fileId) container
                            else container.copy(
                                originalImageData = imageJpegBytes,
                                croppedImage = croppedImage,
                            )
                        },
                    ),
                )
            }
        }
    }

    // An empty form is an error only without an autofill group. Otherwise autosave starts, asking
    // for a 10 000 ms repeat with no initial delay.
    private fun checkLogbookFieldsIsValid() {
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

    // Starts one child coroutine per formula field on the IO dispatcher. supervisorScope keeps a
    // failing child from cancelling the others, and the call returns only when all of them have
    // finished.
    private suspend fun handleCalculationFormula() = withContext(Dispatchers.IO) {
        supervisorScope {
            viewState.formulaFieldIdToCalculateFieldsMap.forEach { (formulaId, calculatedFieldIds) ->
                launch { processFormula(formulaId, calculatedFieldIds) }
            }
        }
    }

    // Decides for one formula whether to clear, keep or request its value. Disabled or non-formula
    // fields are skipped, and a null input list means a constant formula. Missing input fields are
    // dropped; if none are left and there is no autofill group, nothing happens. Example: inputs
    // {a: "2", b: null} reset the field, while {a: "2", b: "3"} equal to the cached inputs with a
    // non-blank result skip the request.
    suspend fun processFormula(
        formulaId: String,
        calculatedFieldIds: List<String>?,
    ) {
        val formulaField = viewState.form.fields
            .find { it.structure.id == formulaId && !it.structure.isDisabled } as? FieldsEditForm.FormulaField
            ?: return

        if (calculatedFieldIds == null) {
            handleConstantFormula(formulaField)
            return
        }

        val formulaCalculatedFields = calculatedFieldIds.mapNotNull { id ->
            viewState.form.fields.find { field -> field.structure.id == id }
        }

        if (formulaCalculatedFields.isEmpty() && autofillGroupId == null) return

        val currentInputs = buildInputValuesMap(formulaCalculatedFields)
        if (currentInputs.values.any { it.isNullOrBlank() }) {
            resetFormulaField(formulaField, currentInputs)
            return
        }

        if (isFormulaCached(formulaId, currentInputs)) return

        requestFormulaResult(formulaField, formulaCalculatedFields, currentInputs)
    }

    // A constant formula is requested only while it has no value; an existing non-blank value is
    // kept. Passing null inputs means the result is not written to formulaCalculationCache.
    private suspend fun handleConstantFormula(formulaWithoutFields: FieldsEditForm.FormulaField) {
        val existingValue = formulaWithoutFields.value
        if (!existingValue.isNullOrBlank()) return

        requestFormulaResult(formulaWithoutFields, emptyList(), null)
    }


    /**
     * Builds a map of input values for formula calculation from current form fields.
     * Integer, double, datetime and formula fields contribute their values; other fields map to null.
     *
     * @param fieldsForCalculation list of fields for formula calculation
     * @return map of field IDs to their input values (null if there is no value)
     */
    private fun buildInputValuesMap(fieldsForCalculation: List<FieldsEditForm.Field>): Map<String, String?> {
        // A DatetimeField value is turned into text with toString. Any other field type, such as a
        // text or list field, maps to null, which makes processFormula reset the formula.
        return fieldsForCalculation.associate { field ->
            field.structure.id to when (field) {
                is FieldsEditForm.IntegerField -> field.value
                is FieldsEditForm.DoubleField -> field.value
                is FieldsEditForm.DatetimeField -> field.value?.toString()
                is FieldsEditForm.FormulaField -> field.value
                else -> null
            }
        }
    }

    /**
     * Resets the formula field to initial state with null result.
     *
     * @param formulaField the formula field to reset
     * @param inputValues current input values map
     */
    private suspend fun resetFormulaField(
        formulaField: FieldsEditForm.FormulaField,
        inputValues: Map<String, String?>
    ) {
        // Runs on the main dispatcher because it writes view state. The empty result is cached
        // with these inputs, and isFormulaCached never treats an empty result as a hit.
        withContext(Dispatchers.Main) {
            setFormulaFieldResult(
                formulaField = formulaField,
                inputValues = inputValues,
                result = null,
                isLoading = false,
            )
        }
    }

    /**
     * Checks whether a non-blank formula calculation result is already cached for the given formula ID
     * and the exact same set of [inputValues].
     */
    private fun isFormulaCached(formulaId: String, inputValues: Map<String, String?>): Boolean {
        val cached = formulaCalculationCache[formulaId] ?: return false
        // Example: {a: "2"} cached with result "5" matches {a: "2"} but not {a: "3"}. A cached
        // empty result never matches.
        return cached.inputValues == inputValues && cached.result.isNotBlank()
    }

    /**
     * Executes a server-side formula calculation request and updates the form field with the result.
     * On error, resets the field result and logs the exception.
     *
     * @param formulaField the formula field to calculate
     * @param formulaCalculatedFields fields used as input for the formula calculation
     * @param currentInputs input values the result is cached for
     */
    private suspend fun requestFormulaResult(
        formulaField: FieldsEditForm.FormulaField,
        formulaCalculatedFields: List<FieldsEditForm.Field>,
        currentInputs: Map<String, String?>? = null
    ) {
        // The loading state is written before the request and caches an empty result with the
        // inputs. As a result, a repeat of the same inputs is not skipped while this request is
        // running or after it fails.
        try {
            // Switch to Main Thread context for modifying UI-related state properties
            withContext(Dispatchers.Main) {
                // Set result is null and state is loading
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = null,
                    isLoading = true,
                )
            }

            // The entry id is read from the state when the request is made; it is null for a new
            // entry.
            val logbookEntryId = viewState.incompleteEntryState.logbookEntryId

            val response = logbookRepository.getResultFromFormulaCalculation(
                logbookId = logbookId,
                logbookEntryId = logbookEntryId,
                autofillGroupId = autofillGroupId,
                formulaFieldId = formulaField.structure.id,
                fieldsForRequest = formulaCalculatedFields,
            )

            // The server value is formatted with the field's decimalPlaces, or 0 when the field
            // has no formula data.
            val calculatedResult = response.formatToDecimalsString(
                formulaField.structure.formulaData?.decimalPlaces ?: 0,
            )

            withContext(Dispatchers.Main) {
                // Set result from server and state is ready
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = calculatedResult,
                    isLoading = false,
                )
            }
        } catch (throwable: Throwable) {
            // An error is logged with the formula id, and the field is left with no value and not
            // loading.
            logE(
                tag = "LogbookEditViewModel",
                message = "Formula id: ${formulaField.structure.id} calculation failed",
                throwable = throwable,
            )

            withContext(Dispatchers.Main) {
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = null,
                    isLoading = false,
                )
            }
        }
    }

    /**
     * Updates the form field with the calculated result and caches it together with its input values.
     *
     * @param formulaField the formula field to update
     * @param inputValues the input values used for the calculation (null skips caching)
     * @param result the calculation result (null if no result yet)
     * @param isLoading whether the calculation is in progress
     */
    private fun setFormulaFieldResult(
        formulaField: FieldsEditForm.FormulaField,
        inputValues: Map<String, String?>?,
        result: String?,
        isLoading: Boolean,
        isTriggeredCalculation: Boolean = false,
    ) {
        // Null inputValues skip the cache write, which is the case for constant formulas. A null
        // result is cached as an empty string.
        inputValues?.let { currentInputValues ->
            formulaCalculationCache[formulaField.structure.id] = FormulaCalculationCache(
                inputValues = currentInputValues,
                result = result.orEmpty(),  // cache empty value when there is no result (null value)
            )
        }

        // isTriggeredCalculation defaults to false here, so writing a formula result does not
        // signal the formula flow again and cannot start a loop.
        onUpdateField(
            updatedField = formulaField.copy(
                value = result,
                isLoading = isLoading,
            ),
            isTriggeredCalculation = isTriggeredCalculation,
        )
    }

    /**
     * Handles the send form click: validates the form and, if no field has errors,
     * stores [allowCreateNewEntry] in the state and sends the form.
     *
     * @param allowCreateNewEntry whether creating a new entry is allowed upon successful send
     */
    private fun onSendFormClick(allowCreateNewEntry: Boolean) {
        // Validation first writes errorResIds into the state. The form is sent only when no field
        // ends up with an error; otherwise nothing more happens and isValidationTriggered stays
        // true.
        validateForm()

        if (viewState.form.fields.map { field -> field.errorResIds }.flatten().isEmpty()) {
            val nextViewState = viewState.copy(
                repeatForm = allowCreateNewEntry,
            )
            setViewState(nextViewState)

            sendForm()

            return
        }
    }

    // Each enabled field type checks its own value with its validators, and the nulls in each
    // validator's list are dropped. Disabled fields keep their previous errors. Photo fields are
    // checked on their mobile ids, timer fields on notifyTimeValue, and signature fields through
    // their own validate.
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
                                    errorResIds = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten().filterNotNull()
                                )

                                is FieldsEditForm.IntegerField -> field.copy(
                                    errorResIds = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten().filterNotNull()
                                )

                                is FieldsEditForm.DoubleField -> field.copy(
                                    errorResIds = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten().filterNotNull()
                                )

                                is FieldsEditForm.BooleanField -> field.copy(
                                    errorResIds = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten().filterNotNull()
                                )

                                is FieldsEditForm.PhotoField -> field.copy(
                                    errorResIds = field.validators.map {
                                        it.validate(field.imageIdsMap.keys.toList())
                                    }.flatten().filterNotNull()
                                )

                                is FieldsEditForm.DatetimeField -> field.copy(
                                    errorResIds = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten().filterNotNull()
                                )

                                is FieldsEditForm.ListField -> field.copy(
                                    errorResIds = field.validators.map {
                                        it.validate(field.value)
                                    }.flatten().filterNotNull()
                                )

                                // No validation for formula fields
                                is FieldsEditForm.FormulaField -> field

                                is FieldsEditForm.TimerField -> field.copy(
                                    errorResIds = field.validators.map {
                                        it.validate(field.notifyTimeValue)
                                    }.flatten().filterNotNull()
                                )

                                is FieldsEditForm.SignatureField -> field.copy(
                                    errorResIds = field.validate().filterNotNull()
                                )
                            }
                        }
                    }
                ),
                isValidationTriggered = true
            )
        )
    }

    // Autosave is cancelled first so it does not write while the form is being sent. On the IO
    // dispatcher, the form is saved and the images of server-loaded signatures are stored with
    // their id as both mobile and backend id. The first result of sendLogbookForms decides the
    // dialog; an exception only clears the loading flag.
    private fun sendForm() {
        saveStateTimerJob?.cancel()
        viewModelScope.launch(Dispatchers.IO) {
            // Saving the local state is best effort: sending goes on even if it fails
            try {
                setViewState(viewState.copy(isLoading = true))
                saveLogbookFormState(
                    logbookEntryBlankId = viewState.logbookEntryBlankId,
                    logbookId = logbookId,
                    autofillGroupId = autofillGroupId,
                    logbookForm = viewState.form
                )
                val signaturesWithoutId = viewState.loadedSignaturesState.signatureFieldContainers.filter {
                    it.originalImageData?.fromServer == true
                }
                signaturesWithoutId.forEach { signature ->
                    signature.originalImageData?.let {
                        sendNewImage.saveImage(
                            logbookEntryBlankId = viewState.logbookEntryBlankId,
                            jpgByteArray = it.byteArray,
                            mobileImageId = it.id,
                            backendImageId = it.id
                        )
                    }
                }
            } catch (e: Throwable) {
                logE("LogbookEditViewModel", "Failed to save logbook state", e)
            }
            try {
                val result = sendLogbookForms(
                    logbookEntryBlankIdList = listOf(viewState.logbookEntryBlankId),
                    logbookEntryId = viewState.incompleteEntryState.logbookEntryId,
                    stageId = viewState.incompleteEntryState.stageId
                ).first()
                analyticsUseCase.sendBreadcrumbs(BreadcrumbsLogsType.CommonLog("Result after sending is: $result"))
                // The status dialog is shown for every returned status, not only Success, and
                // needToBackupForm is cleared in each case.
                setViewState(
                    viewState.copy(
                        isLoading = false,
                        needToBackupForm = false,
                        dialogState = DialogState(
                            type = LogbookEditDialogType.SENT_STATUS,
                            formSentStatus = result.status
                        )
                    )
                )
                // The job reference is cleared as well as cancelled, so onResumed, which restarts
                // only an existing cancelled job, does not start autosave again.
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

    // Replaces the field that has the same structure id; if none matches, the fields are
    // unchanged. Unless told otherwise, it then signals the formula flow, but only once
    // subscribeToFormulaFlow has created it, so edits during loading or on forms without formulas
    // send nothing.
    private fun onUpdateField(updatedField: FieldsEditForm.Field, isTriggeredCalculation: Boolean = true) {
        setViewState(
            viewState.copy(
                form = viewState.form.copy(
                    fields = viewState.form.fields.map { field ->
                        when {
                            field.structure.id == updatedField.structure.id -> updatedField
                            else -> field
                        }
                    }
                )
            )
        )
        if (::formulaCalculationFlow.isInitialized && isTriggeredCalculation) {
            formulaCalculationFlow.tryEmit(Unit)
        }
    }

    // When a double field loses focus, its value is rewritten with addDecimals and the field's
    // decimalPlaces. Gaining focus or an empty value changes nothing. The rewrite also signals the
    // formula flow.
    private fun onFieldFocusChanged(field: FieldsEditForm.Field, isFocused: Boolean) {
        if (field is FieldsEditForm.DoubleField) {
            val value = field.value ?: return
            if (isFocused) return
            onUpdateField(updatedField = field.copy(value = value.addDecimals(field.structure.decimalPlaces)))
        }
    }

    // Logs the error under TAG and shows it in the snackbar.
    fun onError(error: Throwable) {
        logE(TAG, "onError called", error)
        viewState = viewState.copy(
            snackBarState = SnackBarState(throwable = error)
        )
    }

    // Runs in viewModelScope on the main dispatcher, so clearing the view model ends the delay
    // early.
    fun onAddPhotoModalError(error: Throwable) {
        logE(TAG, "onAddPhotoModalError called", error)
        // Show the photo error for a few seconds, then hide it again
        viewModelScope.launch(Dispatchers.Main) {
            viewState = viewState.copy(
                addAdditionalPhotoError = error
            )
            delay(3000L)
            viewState = viewState.copy(
                addAdditionalPhotoError = null
            )
        }
    }

    // Marks the screen as paused in SavedStateHandle, so a recreated view model restores the
    // draft. The save runs in a new CoroutineScope on the IO dispatcher, so it is not cancelled
    // with viewModelScope. Without needToBackupForm, the stored draft is deleted instead.
    private fun onPaused() {
        savedStateHandle[APP_IS_TERMINATED_KEY] = true
        viewState = viewState.copy(
            snackBarState = null,
        )
        saveStateTimerJob?.cancel()

        if (viewState.needToBackupForm) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    saveLogbookFormState.invoke(
                        logbookEntryBlankId = viewState.logbookEntryBlankId,
                        logbookId = logbookId,
                        autofillGroupId = autofillGroupId,
                        logbookForm = viewState.form
                    )
                } catch (e: Throwable) {
                    logE(TAG, "Failed to save logbook state", e)
                }
            }
        } else {
            clearSavedLogbookState()
        }
    }

    // Restarts autosave, with a 10 000 ms interval and initial delay, only if the job exists and
    // was cancelled, as onPaused does. A null job stays null.
    private fun onResumed() {
        if (saveStateTimerJob?.isCancelled == true) {
            startSaveStateTimerJob(
                repeatMillis = SAVE_STATE_REPEAT_DELAY_MILLIS,
                delayMillis = SAVE_STATE_REPEAT_DELAY_MILLIS
            )
        }
    }

    // When the form no longer needs backup, for example after a send or for an incomplete entry
    // loaded by loadLogbookForm, its draft is deleted as the view model is cleared. Otherwise the
    // draft is kept for a later restore.
    override fun onCleared() {
        saveStateTimerJob?.cancel()
        if (!viewState.needToBackupForm) {
            clearSavedLogbookState()
        }
        super.onCleared()
    }

    // Incomplete entries are never autosaved. Any running job is cancelled before a new one is
    // started, so restarts do not add a second job. The job runs in its own IO scope and saves the
    // form as it stands at each run; failures are only logged.
    private fun startSaveStateTimerJob(repeatMillis: Long, delayMillis: Long) {
        if (viewState.incompleteEntryState.isIncompleteEntry) return
        saveStateTimerJob?.cancel()
        saveStateTimerJob = CoroutineScope(Dispatchers.IO).launchPeriodicAsync(
            repeatMillis,
            delayMillis
        ) {
            try {
                saveLogbookFormState.invoke(
                    logbookEntryBlankId = viewState.logbookEntryBlankId,
                    logbookId = logbookId,
                    autofillGroupId = autofillGroupId,
                    logbookForm = viewState.form
                )
            } catch (e: Throwable) {
                logE(TAG, "Failed to save logbook state", e)
            }
        }
    }

    // Closes the leave dialog and goes back. onPaused and onCleared then keep or delete the draft
    // according to needToBackupForm.
    private fun onLeaveScreenConfirmed() {
        viewState = viewState.copy(
            isLoading = false,
            dialogState = null
        )
        viewAction = LogbookEditViewAction.Back
    }

    // Deletion runs in its own IO scope, so it is not cancelled with viewModelScope when called
    // from onCleared.
    private fun clearSavedLogbookState() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                deleteLogbookEntryDraft.invoke(viewState.logbookEntryBlankId)
            } catch (e: Throwable) {
                logE(TAG, "Failed to clear logbook state", e)
            }
        }
    }

    // repeatForm reopens the screen for a new entry. allowLogbookUpdate is passed as true only
    // when the sent entry was an incomplete entry.
    private fun navigateAfterFormSent() {
        viewAction = if (viewState.repeatForm) {
            LogbookEditViewAction.ReopenScreen(
                logbookId = logbookId,
                autofillGroupId = autofillGroupId,
                allowLogbookUpdate = viewState.incompleteEntryState.isIncompleteEntry
            )
        } else {
            LogbookEditViewAction.Back
        }
    }

    private fun navigateToWebView() {
        viewAction = LogbookEditViewAction.OpenWebView(
            appBarTitle = viewState.form.title,
            logbookId = viewState.form.id
        )
    }

    private fun showDialog(dialogType: LogbookEditDialogType) {
        viewState = viewState.copy(
            dialogState = DialogState(dialogType)
        )
    }

    // With needBackToMainScreen, the screen also navigates back after the dialog closes.
    private fun closeDialog(needBackToMainScreen: Boolean) {
        viewState = viewState.copy(
            dialogState = null
        )
        if (needBackToMainScreen) {
            viewAction = LogbookEditViewAction.Back
        }
    }


    // Consumes the drawn signature cached under the current signature field id. With bytes, a
    // cropped copy is made for display and a scaled copy for upload under a new mobile id. The
    // signature is shown at once, then sent, and the server id or the error is applied on the main
    // dispatcher. Without bytes or without a current field, receivedSignatureWithoutImage is
    // called.
    private fun onSignatureReceived() {
        viewModelScope.launch(Dispatchers.IO) {
            val stateInit = viewState.loadedSignaturesState
            var signatureByteArray: ByteArray? = null
            stateInit.currentSignatureFieldId?.let { signatureFieldId ->
                signatureByteArray = fieldPhotosCacheRepository.consumeByteArray(
                    fieldId = signatureFieldId
                )
            }
            val mobileId = generateImageMobileId()

            signatureByteArray?.let { byteArray ->
                val signatureByteArrayCropped = cropSignatureByteArray(byteArray)
                val scaledSignatureByteArray = getByteArrayFromScaledBitmapUseCase.invoke(
                    byteArray = byteArray
                )
                val signature = PhotoData(
                    id = mobileId,
                    byteArray = scaledSignatureByteArray,
                )
                withContext(Dispatchers.Main) {
                    receivedSignatureWithImage(
                        this@LogbookEditViewModel,
                        photoData = signature,
                        croppedSignature = signatureByteArrayCropped,
                    )
                }
                runCatching {
                    // needSave is false for incomplete entries, in line with those entries never
                    // keeping a local draft.
                    val serverId = sendNewImage(
                        moduleType = ImageModuleType.LOGBOOK,
                        logbookEntryBlankId = viewState.logbookEntryBlankId,
                        image = signature,
                        needSave = !viewState.incompleteEntryState.isIncompleteEntry,
                    )
                    withContext(Dispatchers.Main) {
                        receivedSignatureWithImageIds(
                            this@LogbookEditViewModel,
                            mobileImageId = mobileId,
                            backendImageId = serverId,
                            signatureByteArray = byteArray,
                            croppedSignature = signatureByteArrayCropped,
                        )
                    }
                }
                    .onFailure {
                        logE(TAG, "Failed to send signature to server: $it", it)
                        withContext(Dispatchers.Main) {
                            receivedSignatureError(
                                this@LogbookEditViewModel,
                                error = it,
                                mobileImageId = mobileId,
                            )
                        }
                    }
                return@launch
            }
            withContext(Dispatchers.Main) { receivedSignatureWithoutImage(this@LogbookEditViewModel) }
        }
    }

    // Crops a signature to the box around its ink plus padding. Example: a 400 x 200 image with
    // ink from x 100 to 250 and y 50 to 120, with padding 30, gives left 70, top 20, right 280 and
    // bottom 150, so a 211 x 131 crop. Images one pixel wide or high, and images with no ink, are
    // returned unchanged.
    private fun cropSignatureBitmap(
        src: Bitmap,
        paddingPx: Int = 30,
        whiteThreshold: Int = 200
    ): Bitmap {
        val w = src.width
        val h = src.height
        if (w <= 1 || h <= 1) return src

        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)

        var minX = w
        var minY = h
        var maxX = -1
        var maxY = -1

        // Transparent or near-white pixels count as background.
        fun isBackground(c: Int): Boolean {
            val a = Color.alpha(c)
            val r = Color.red(c)
            val g = Color.green(c)
            val b = Color.blue(c)
            return when {
                // Example with threshold 200: (210, 205, 230) is background and (199, 255, 255) is
                // ink. A fully transparent pixel is background whatever its colour.
                a == 0 -> true
                else -> r >= whiteThreshold && g >= whiteThreshold && b >= whiteThreshold
            }
        }

        for (y in 0 until h) {
            val row = y * w
            for (x in 0 until w) {
                val c = pixels[row + x]
                if (!isBackground(c)) {
                    if (x < minX) minX = x
                    if (y < minY) minY = y
                    if (x > maxX) maxX = x
                    if (y > maxY) maxY = y
                }
            }
        }

        // No ink pixel was found, so the bounds were never moved from their starting values.
        if (maxX < 0 || maxY < 0) {
            return src
        }

        // Padding is clamped to the image edges. right and bottom are inclusive, hence the + 1 in
        // the sizes.
        val left = max(0, minX - paddingPx)
        val top = max(0, minY - paddingPx)
        val right = min(w - 1, maxX + paddingPx)
        val bottom = min(h - 1, maxY + paddingPx)

        val cropW = right - left + 1
        val cropH = bottom - top + 1

        // When the crop covers the whole image, createBitmap can return src itself, which
        // cropSignatureByteArray checks by identity before recycling.
        return Bitmap.createBitmap(src, left, top, cropW, cropH)
    }

    // Encodes losslessly as PNG, so the quality value of 100 has no effect on the output.
    fun bitmapToPngByteArray(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    // Decodes in ARGB_8888 so getPixels sees full colour and alpha, crops, and re-encodes, by
    // default as PNG at quality 100. Bytes that cannot be decoded, such as an empty array, are
    // returned unchanged. The source bitmap is recycled separately only when the crop produced a
    // new bitmap, so the same bitmap is never recycled twice.
    private fun cropSignatureByteArray(
        srcBytes: ByteArray,
        paddingPx: Int = 30,
        whiteThreshold: Int = 200,
        outFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100,
    ): ByteArray {
        val opts = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val src = BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.size, opts)
            ?: return srcBytes

        val cropped = cropSignatureBitmap(
            src = src,
            paddingPx = paddingPx,
            whiteThreshold = whiteThreshold
        )

        val out = ByteArrayOutputStream()
        cropped.compress(outFormat, quality, out)

        if (cropped !== src) src.recycle()
        cropped.recycle()

        return out.toByteArray()
    }

}
