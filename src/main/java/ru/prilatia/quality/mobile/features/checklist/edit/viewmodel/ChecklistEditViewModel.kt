/*
 * Runs the screen where a check is filled in. It loads the check data and its template, builds an
 * editable form, and keeps that form in step with the server while the user edits. UI events enter
 * through obtainEvent, which replaces one immutable view state with updated copies. Field edits go
 * through onUpdateField, which signals two debounced flows: one posts the form and the other
 * recalculates formula fields on the server. After a successful load, a timer fetches server
 * changes every five seconds and merges them in, and the isDataSending and isDataFetching flags
 * make a send or fetch skip while another is running. The flows exist only once loadCheck has
 * finished, so the load must come first.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import io.sentry.SentryLevel
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckAlreadyCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckAlreadyStarted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNoRights
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ChecklistOutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.checklists.errors.PreviousCheckStageNotCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.TemplateNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.errors.TemplateVersionNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.CheckDataStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.ChecklistTemplateStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.CorrectiveActionDataCacheRepository
import ru.prilatia.quality.mobile.core.domain.checklists.usecase.CreateChecklistFormUseCase
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.BooleanField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.DatetimeField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.DoubleField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.FormulaField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.IntegerField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.ListField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.PhotoField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.SignatureField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.TextField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.TimerField
import ru.prilatia.quality.mobile.core.domain.common.fields.SectionType
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.ImageSource
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.misc.extensions.addDecimals
import ru.prilatia.quality.mobile.core.misc.extensions.launchPeriodicAsync
import ru.prilatia.quality.mobile.core.misc.formatIfModifiedSince
import ru.prilatia.quality.mobile.core.misc.formatToDecimalsString
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.ChecklistEditEntryPoint
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.AdditionalPhotosData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditDialogType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CommentData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.SyncStatus
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.buildFlatList
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.FormulaCalculationCache
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Used by the formula failure log; the other log calls pass TAG or the same text inline.
 */
private const val LOG_TAG = "ChecklistEditViewModel"

/**
 * Every server call goes through the repositories. Data passes to and from other screens through
 * cache and consume pairs: corrective action data, photos for the camera and the image viewer, and
 * a template left by the scanner. savedStateHandle supplies the navigation arguments and keeps the
 * last photo field id.
 */
class ChecklistEditViewModel @Inject constructor(
    private val checklistRepository: ChecklistRepository,
    private val createChecklistFormUseCase: CreateChecklistFormUseCase,
    private val correctiveActionDataCacheRepository: CorrectiveActionDataCacheRepository,
    private val getByteArrayFromScaledBitmapUseCase: GetByteArrayFromScaledBitmapUseCase,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    private val templateCacheRepository: ChecklistTemplateStructureCacheRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val sendNewImage: SendNewImageUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsRepository: AnalyticsRepository
) : BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>(
    CheckListEditViewState()
) {

    companion object {
        private const val TAG = "ChecklistEditViewModel"
        private const val SYNC_DATA_TIMER_MILLIS = 5000L
        /**
         * Key for the last photo field id in savedStateHandle. addPhoto and navigateToImageViewer
         * write the same text as a literal, and the constructor reads it into
         * savedLastEditedPhotoField.
         */
        private const val LAST_EDITED_PHOTO_FIELD_ID_KEY = "LAST_EDITED_PHOTO_FIELD_ID_KEY"
    }

    /**
     * Both flows stay null until assigned. Edits call them with ?., so nothing is signalled before
     * then (the first formula results arrive while the check is still loading).
     */
    private var fieldValueChangedFlow: MutableSharedFlow<Unit>? = null
    private var formulaCalculationFlow: MutableSharedFlow<Unit>? = null

    /**
     * Set while fetchCheckValuesIfNeeded waits for the server; sendCheckValuesIfNeeded and further
     * fetches skip while it is true.
     */
    private var isDataFetching = false
    /**
     * Set for the duration of any post of the form: periodic send, save and exit, or completion.
     * Fetches and other sends skip starting while it is true.
     */
    private var isDataSending = false
    /**
     * Epoch milliseconds of the last successful load, send or fetch. fetchCheckValuesIfNeeded
     * formats it as the If-Modified-Since time of its request.
     */
    private var syncTimeMillis = 0L
    /**
     * The periodic sync job. It runs in its own scope rather than viewModelScope, so it is
     * cancelled explicitly on pause, on clear, and before each save or completion.
     */
    private var syncCheckDataTimerJob: Job? = null

    /**
     * Navigation arguments are read once from the saved state. A null checkId makes loadCheck fail
     * with CheckNotFound. autofillGroupId is passed to every post and completion and to the
     * scanner template request.
     */
    val entryPoint: String? = savedStateHandle["entryPoint"]
    val checkId: String? = savedStateHandle["checkId"]
    val autofillGroupId: String? = savedStateHandle["autofillGroupId"]

    /**
     * Holds the value that was present when this instance was created, so a camera result after
     * recreation can still find its field. Later writes go to savedStateHandle only, not to this
     * variable.
     */
    private var savedLastEditedPhotoField: String? = savedStateHandle[LAST_EDITED_PHOTO_FIELD_ID_KEY]
    /**
     * For each formula field id, holds the last inputs (null stored as an empty string) and the
     * last result. processFormula skips the server call when the inputs are unchanged and the
     * stored result is not blank.
     */
    private val formulaCalculationCache = mutableMapOf<String, FormulaCalculationCache>()
    /**
     * True from the moment a field change is signalled until the debounced collector runs.
     * fetchCheckValuesIfNeeded skips while it is true, so server values are not merged over an
     * edit that has not been sent yet.
     */
    private val isDebouncingInput: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The entry point is stored before loading because getChecklistTemplate reads it to choose the
     * scanner's cached template. loadCheck is awaited inside the coroutine, so both subscriptions
     * start only once the form and hasFormulas are known. subscribeToFormulaFlow collects forever,
     * so it has to stay the last call.
     */
    init {
        setViewState(getViewState().copy(entryPoint = ChecklistEditEntryPoint.fromValue(entryPoint)))
        viewModelScope.launch {
            loadCheck()
            subscribeToFieldValueChangedFlow()
            subscribeToFormulaFlow()
        }
    }

    /**
     * Maps each UI event to a state change, a view action or a background call. Most branches
     * write the view state directly on the calling thread.
     */
    override fun obtainEvent(viewEvent: ChecklistEditViewEvent) {
        when (viewEvent) {
            ChecklistEditViewEvent.OnBackClicked -> back()

            is ChecklistEditViewEvent.PartitionInBottomSheetSelected -> setSelectedPartitionFromBottomSheet(
                stageId = viewEvent.stageId,
                partitionId = viewEvent.partitionId,
            )

            // Only opens the sheet; the chosen partition arrives later as
            // PartitionInBottomSheetSelected.
            ChecklistEditViewEvent.OnAllPartitionsClicked -> setViewState(getViewState().copy(
                bottomSheetType = BottomSheetType.SELECT_PARTITION,
            ))

            ChecklistEditViewEvent.OnDismissBottomSheet -> setViewState(getViewState().copy(
                bottomSheetType = null,
            ))

            // Clears the one-shot view action once the UI has handled it, so it is not delivered
            // again.
            ChecklistEditViewEvent.ActionInvoked -> setViewAction(null)

            is ChecklistEditViewEvent.OnExpandStageClicked -> toggleExpandableStage(viewEvent.stageId)

            is ChecklistEditViewEvent.OnExpandSectionClicked -> toggleExpandableSection(
                stageId = viewEvent.stageId,
                sectionId = viewEvent.sectionId,
            )

            // Resets the flag set by setSelectedPartitionFromBottomSheet, so the list scrolls to
            // the chosen partition only once.
            ChecklistEditViewEvent.OnScrollEnded -> setViewState(getViewState().copy(
                triggeredPartitionSelection = false,
            ))

            is ChecklistEditViewEvent.OnCorrectiveActionToFieldClicked -> {
                // The field id is kept in the state because the creation and deletion results come
                // back as events without a field id. Existing data is cached so it is available
                // when the corrective action screen opens.
                setViewState(getViewState().copy(currentEditedCorrectiveActionFieldId = viewEvent.fieldId))
                val correctiveActionData = getViewState().checklist.fieldsAdditions.firstOrNull {
                    it.parentFieldId == viewEvent.fieldId
                }?.correctiveActionData
                if (correctiveActionData != null) {
                    correctiveActionDataCacheRepository.cacheCorrectiveActionData(viewEvent.fieldId, correctiveActionData)
                }
                // Computed from the same additions as above, so it is true exactly when data was
                // cached just before.
                val hasCorrectiveAction = getViewState().checklist.fieldsAdditions.firstOrNull {
                    it.parentFieldId == viewEvent.fieldId
                }?.correctiveActionData != null
                setViewAction(CheckListEditViewAction.OpenCorrectiveActionScreen(
                    fieldId = viewEvent.fieldId,
                    haveData = hasCorrectiveAction,
                    readOnly = viewEvent.readOnly,
                ))
            }

            is ChecklistEditViewEvent.OnCommentClicked -> {
                val additions = getViewState().checklist.fieldsAdditions.firstOrNull {
                    it.parentFieldId == viewEvent.fieldId
                }
                // The comment is edited in tempCommentData. Nothing reaches the form until
                // OnSaveCommentClicked, so dismissing the sheet drops the change.
                setViewState(getViewState().copy(
                    bottomSheetType = BottomSheetType.ADD_COMMENT,
                    tempCommentData = CommentData(
                        fieldId = viewEvent.fieldId,
                        commentText = additions?.commentText.orEmpty(),
                        readOnly = viewEvent.readOnly,
                    )
                ))
            }

            is ChecklistEditViewEvent.OnAddPhotoAdditionClicked -> {
                val additions = getViewState().checklist.fieldsAdditions.firstOrNull {
                    it.parentFieldId == viewEvent.fieldId
                }
                // Opens the sheet with fresh temporary photo data for this field, which replaces
                // any earlier unsaved photos.
                setViewState(getViewState().copy(
                    bottomSheetType = BottomSheetType.ADD_PHOTO,
                    tempAdditionalPhotosData = AdditionalPhotosData(
                        fieldId = viewEvent.fieldId,
                        readOnly = viewEvent.readOnly,
                    )
                ))
                // Saved additional photos are first listed as server placeholders, then fetched
                // one by one. Each placeholder is filled by its id when its image arrives.
                if (additions != null && !additions.additionalPhotosIds.isNullOrEmpty()) {
                    setViewState(getViewState().copy(
                        tempAdditionalPhotosData = getViewState().tempAdditionalPhotosData.copy(
                            photosData = PhotosData(additions.additionalPhotosIds.map {
                                PhotoData(
                                    id = it,
                                    fromServer = true,
                                )
                            })
                        )
                    ))
                    loadPhotoAdditionsFromServer(viewEvent.fieldId, additions.additionalPhotosIds, PhotoAddedFrom.ADDITIONAL_PHOTO)
                }
            }

            is ChecklistEditViewEvent.OnSaveCommentClicked -> handleSaveCommentData()

            is ChecklistEditViewEvent.OnSavePhotoAdditionsClicked -> handleSavePhotoAdditionsData()

            // Clears only the temporary text; the empty comment reaches the form when the comment
            // is saved.
            ChecklistEditViewEvent.OnDeleteCommentDataClicked -> updateComment("")

            // Empties only the temporary list; the field addition keeps its ids until
            // OnSavePhotoAdditionsClicked.
            ChecklistEditViewEvent.OnDeleteAdditionalPhotosClicked -> setViewState(getViewState().copy(
                tempAdditionalPhotosData = getViewState().tempAdditionalPhotosData.copy(
                    photosData = PhotosData(),
                ),
            ))

            is ChecklistEditViewEvent.OnUpdateField -> onUpdateField(viewEvent.updatedField)

            ChecklistEditViewEvent.OnSaveAndExitClicked -> saveAndBack()

            is ChecklistEditViewEvent.OnFinishCheckClicked -> validateNotRequiredFields()

            // Takes the data the corrective action screen left in the cache for the field stored
            // at OnCorrectiveActionToFieldClicked.
            ChecklistEditViewEvent.CorrectiveActionCreationResultReceived -> getCorrectiveAction()

            // A deletion writes null data into the same field's addition.
            ChecklistEditViewEvent.CorrectiveActionDeletionResultReceived -> updateFieldAdditions(null)

            is ChecklistEditViewEvent.OnDismissDialog -> closeDialog(viewEvent.backToPrevScreen)

            // Confirms finishing even though optional fields are empty. The dialog closes without
            // leaving the screen, and the check is completed on IO without the checks in
            // validateNotRequiredFields.
            ChecklistEditViewEvent.OnExitDialogConfirmationClicked -> {
                closeDialog(backToPrevScreen = false)
                viewModelScope.launch(Dispatchers.IO) {
                    completeCheck()
                }
            }

            // The camera result carries no field id. It is taken from the current photo field or
            // from the temporary additional photos, matching where the photo was requested.
            ChecklistEditViewEvent.GetPhotosFromCamera -> onPhotoLoadedFromCamera(
                fieldId = if (getViewState().photoAddedFrom == PhotoAddedFrom.CHECKLIST_FIELD) {
                    getViewState().loadedPhotosState.currentPhotoFieldId
                } else {
                    getViewState().tempAdditionalPhotosData.fieldId
                }
            )

            ChecklistEditViewEvent.GetPhotosFromImageViewer -> getEditedPhotosFromImageViewer()

            is ChecklistEditViewEvent.OnAddPhotoClicked -> addPhoto(
                fieldId = viewEvent.fieldId,
                from = viewEvent.addedFrom,
            )

            is ChecklistEditViewEvent.OnCameraClicked -> navigateToCamera(
                fieldId = viewEvent.fieldId,
                from = viewEvent.photoAddedFrom,
            )

            is ChecklistEditViewEvent.OnPhotoClicked -> navigateToImageViewer(
                fieldId = viewEvent.fieldId,
                photoIndex = viewEvent.photoIndex,
                from = viewEvent.from,
            )

            is ChecklistEditViewEvent.OnPhotoLoaded -> onPhotoLoadedFromMedia(
                addedFrom = viewEvent.photoAddedFrom,
                fieldId = viewEvent.fieldId,
                uris = viewEvent.photoUris,
            )

            is ChecklistEditViewEvent.OnReloadPhotoClicked -> getImageFromServer(
                fieldId = viewEvent.fieldId,
                photoId = viewEvent.photoId,
                addedFrom = viewEvent.from,
            )

            ChecklistEditViewEvent.ScreenResumed -> onResumed()

            ChecklistEditViewEvent.ScreenPaused -> onPaused()

            is ChecklistEditViewEvent.OnCommentTextChanged -> updateComment(viewEvent.text)

            is ChecklistEditViewEvent.OnFieldFocusChanged -> onFieldFocusChanged(viewEvent.fieldId, viewEvent.isFocused)
        }
    }

    /**
     * Records the focused field, which the periodic fetch passes to the merge. Losing focus does
     * not clear it.
     */
    private fun onFieldFocusChanged(fieldId: String, isFocused: Boolean) {
        if (isFocused) {
            setViewState(
                getViewState().copy(
                    currentFocusedFieldId = fieldId
                )
            )
        }
        val edittedField = getViewState().checklist.fields.find { it.structure.id == fieldId }
        // A double value is padded to the configured number of decimals once its field loses focus
        if (edittedField is FieldsEditForm.DoubleField) {
            edittedField.value?.let {
                if (!isFocused) {
                    // Goes through onUpdateField, so padding a value counts as an edit: it signals
                    // formula recalculation and a debounced send.
                    val formatted = it.addDecimals(edittedField.structure.decimalPlaces)
                    onUpdateField(edittedField.copy(value = formatted))
                }
            }
        }
    }



    // --- Загрузка данных ---

    private suspend fun loadCheck(): Unit = withContext(Dispatchers.IO) {
        try {
            // Caught below, where handleLoadingCheckErrors shows the CHECK_NOT_FOUND dialog.
            if (checkId == null) throw CheckNotFound()

            val checkDataStructure = checklistRepository.getCheckData(checkId)

            // Taken right after the check data arrives, so the first periodic fetch asks for
            // changes made since this moment.
            syncTimeMillis = Instant.now().toEpochMilli()

            // Also sets currentStageType in the view state and trims the template to the stages
            // the check has reached.
            val checklistTemplate = getChecklistTemplate(checkDataStructure)

            // Combines the trimmed template with the saved values into the editable form.
            val checklist = createChecklistFormUseCase(
                templateStructure = checklistTemplate,
                checkData = checkDataStructure
            )
            // Делаем «подготовительную» часть на главном потоке
            withContext(Dispatchers.Main) { prepareCheckOnMain(checkDataStructure, checklist) }

            // Must run before loadServerImages, which only fills containers that already exist. It
            // creates one empty container per photo field.
            fillPhotoContainersIds(checklist.fields)
            // With no saved values there are no image ids to download.
            if (checkDataStructure.fields.isNotEmpty()) {
                loadServerImages(checklist)
            }

            // Formulas are calculated once here, before the formula flow exists. Later
            // recalculations come from edits through subscribeToFormulaFlow.
            if (getViewState().hasFormulas) handleCalculationFormula()

            // Clears the fetch flag, so periodic fetches and sends are allowed once loading has
            // finished.
            isDataFetching = false

            // The first periodic sync runs five seconds after the load, then every five seconds.
            // If an earlier step throws, this line is never reached, so a failed load leaves no
            // timer for onResumed to restart.
            startSyncCheckDataTimerJob(5000L, 5000L)
        } catch (e: Throwable) {
            // Every load failure, a missing checkId included, ends in an error dialog chosen by
            // handleLoadingCheckErrors.
            handleLoadingCheckErrors(e)
            logE("ChecklistEditViewModel", "Failed to get checklist", e)
        }
    }

    /**
     * Publishes the loaded form: it is both the edited checklist and the last form synced with the
     * server.
     */
    private fun prepareCheckOnMain(checkDataStructure: CheckDataStructure, checklist: ChecklistEditForm) {
        setViewState(getViewState().copy(
            checklist = checklist,
            syncForm = checklist,
            currentStageId = checkDataStructure.currentStageId,
            checkId = checkId,
            isLoading = false,
        ))
    }

    /**
     * Returns the template limited to what the check has reached. With stages, the current stage
     * is the one whose id equals currentStageId, or the one at position 1 when that id is null.
     * Earlier stages stay whole, the current one keeps only STEP partitions, later stages are
     * dropped, and top-level partitions are cleared. Example: stages at positions 1, 2 and 3 with
     * the current stage at 2 leave stages 1 and 2, with stage 2 trimmed to STEP. If no stage
     * matches, every stage is dropped.
     */
    private suspend fun getChecklistTemplate(checkDataStructure: CheckDataStructure): ChecklistTemplateStructure {
        val checklistTemplate = if (getViewState().entryPoint == ChecklistEditEntryPoint.SCANNER) {
            // From the scanner, a template left in the cache is used when there is one, otherwise
            // the server's. Only this path passes autofillGroupId.
            templateCacheRepository.consumeTemplateStructureCache() ?: checklistRepository.getChecklistTemplateStructure(
                templateId = checkDataStructure.templateId,
                templateVersion = checkDataStructure.templateVersion,
                autofillGroupId = autofillGroupId
            )
        } else {
            checklistRepository.getChecklistTemplateStructure(
                templateId = checkDataStructure.templateId,
                templateVersion = checkDataStructure.templateVersion,
                autofillGroupId = null
            )
        }
        return if (checklistTemplate.stages.isNotEmpty()) {
            // Текущий этап: по ID из данных проверки, иначе первый по позиции
            val currentStageStructure = checklistTemplate.stages.firstOrNull { stage ->
                checkDataStructure.currentStageId?.let { stage.id == it } ?: (stage.position == 1L)
            }

            setViewState(getViewState().copy(currentStageType = currentStageStructure?.type))

            checklistTemplate.copy(
                stages = checklistTemplate.stages
                    .filter { currentStageStructure != null && it.position <= currentStageStructure.position }
                    .map { stage ->
                        if (stage == currentStageStructure) {
                            stage.copy(partitions = stage.partitions.filter { it.type == SectionType.STEP })
                        } else {
                            stage
                        }
                    },
                partitions = emptyList()
            )
        } else {
            // A template without stages keeps only its STEP top-level partitions.
            checklistTemplate.copy(
                stages = emptyList(),
                partitions = checklistTemplate.partitions.filter { it.type == SectionType.STEP }
            )
        }
    }

    /**
     * Replaces all containers with one empty container per photo field, in field order; the rest
     * of the photo state is kept.
     */
    private fun fillPhotoContainersIds(fields: List<FieldsEditForm.Field>) {
        val photoFieldsContainers = fields.filterIsInstance<FieldsEditForm.PhotoField>()
            .map {
                PhotosFieldContainer(fieldId = it.structure.id)
            }

        setViewState(
            getViewState().copy(
                loadedPhotosState = getViewState().loadedPhotosState.copy(
                    photosFieldContainers = photoFieldsContainers
                )
            )
        )
    }

    /**
     * Fills the photo containers with placeholders for the ids saved in each photo field, then
     * starts the downloads. Blank ids are dropped, and fields left with no ids are not in the map.
     * Example: a field A with keys "x" and "" gives A -> [x], so one placeholder and one download.
     */
    private fun loadServerImages(checklist: ChecklistEditForm) {
        // Собираем список полей с ID изображений
        val imageIdsByField = checklist.fields
            .filterIsInstance<FieldsEditForm.PhotoField>()
            .map { it.structure.id to it.imageIdsMap.keys.filter { id -> id.isNotBlank() } }
            .filter { it.second.isNotEmpty() }
            .toMap()

        // Nothing to show or download; the containers keep the empty lists from
        // fillPhotoContainersIds.
        if (imageIdsByField.isEmpty()) return

        // Заполняем контейнеры фото изображениями с сервера
        val updatedContainers =
            getViewState().loadedPhotosState.photosFieldContainers.map { container ->
                val photos = imageIdsByField[container.fieldId]
                    ?.map { id ->
                        PhotoData(
                            id = id,
                            fromServer = true
                        )
                    }.orEmpty()

                // Containers whose field has no ids get an empty list, which replaces whatever
                // they held.
                container.copy(
                    attachedPhotosMiniatures = photos,
                )
            }

        setViewState(
            getViewState().copy(
                loadedPhotosState = getViewState().loadedPhotosState.copy(
                    photosFieldContainers = updatedContainers
                )
            )
        )

        // The placeholders are already in the state here, so each download finds its entry by id.
        viewModelScope.launch(Dispatchers.IO) {
            imageIdsByField.forEach { (fieldId, imageIds) ->
                loadPhotoAdditionsFromServer(fieldId, imageIds)
            }
        }
    }


    /**
     * Does not wait for the images: getImageFromServer starts its own coroutine for each id, so
     * all images of a field load in parallel.
     */
    private fun loadPhotoAdditionsFromServer(
        fieldId: String,
        photoIds: List<String>,
        addedFrom: PhotoAddedFrom = PhotoAddedFrom.CHECKLIST_FIELD,
    ) {
        // Each image is fetched by id and put into the photo entry already listed under that id.
        photoIds.forEach { imageId -> getImageFromServer(fieldId, imageId, addedFrom) }
    }


    /**
     * Creates and collects the formula signal flow. collect never returns, so the coroutine from
     * init stays suspended here for the life of the view model. A burst of signals within 500 ms
     * leads to one recalculation of every formula.
     */
    private suspend fun subscribeToFormulaFlow() {
        // Without formulas the flow is never assigned and stays null.
        if (viewState.hasFormulas) {
            // There is no replay, so signals sent before collection starts are lost. The one
            // buffer slot lets tryEmit succeed while a signal is still waiting to be collected.
            formulaCalculationFlow = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
            formulaCalculationFlow!!
                .debounce(500L)
                .collect { handleCalculationFormula() }
        }
    }

    /**
     * Runs in its own coroutine so that init can go on to subscribeToFormulaFlow. The flow is
     * assigned inside that coroutine, so edits made before it starts are not signalled.
     */
    private fun subscribeToFieldValueChangedFlow() {
        viewModelScope.launch(Dispatchers.IO) {
            fieldValueChangedFlow = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
            // onEach runs for every signal before the debounce, so isDebouncingInput is set at
            // once. The send waits for 500 ms without further changes.
            fieldValueChangedFlow!!
                .onEach { handleFieldValueChanged() }
                .debounce(500L)
                .collect { fieldValueCollected() }
        }
    }

    /**
     * Marks input as pending until fieldValueCollected runs.
     */
    private fun handleFieldValueChanged() {
        isDebouncingInput.value = true
    }

    /**
     * Each debounced emission clears the pending flag, then sends check values if needed.
     */
    private suspend fun fieldValueCollected() {
        isDebouncingInput.value = false
        sendCheckValuesIfNeeded()
    }

    /*
        Проверить - можно ли сделать так ->
        а группировке по списку имен использованных полей
    */
    private suspend fun handleCalculationFormula() {
        // Each formula field in formulaFieldIdToCalculateFieldsMap is processed in its own child
        // coroutine on IO. supervisorScope keeps one failing child from cancelling the others, and
        // the call returns once all children finish.
        withContext(Dispatchers.IO) {
            supervisorScope {
                viewState.formulaFieldIdToCalculateFieldsMap.forEach { (formulaFieldId, calculateFieldIds) ->
                    launch {
                        processFormula(formulaFieldId, calculateFieldIds)
                    }
                }
            }
        }
    }

    /**
     * For one formula, chooses between clearing its value, keeping the cached result and asking
     * the server. Disabled formula fields, and ids that are not formula fields, are skipped.
     */
    private suspend fun processFormula(formulaFieldId: String, calculateFieldIds: List<String>?) {
        val formulaField = viewState.checklist.fields
            .firstOrNull { it.structure.id == formulaFieldId && it.structure.isDisabled.not() }
            ?.let { it as? FieldsEditForm.FormulaField } ?: return

        if (calculateFieldIds == null) {// Случай формулы без ссылок на другие поля
            handleConstantFormula(formulaField)
            return
        }

        // Referenced ids with no matching field are dropped, so the input map can be smaller than
        // the reference list.
        val calculatedFields = calculateFieldIds
            .mapNotNull { fieldId ->
                viewState.checklist.fields.firstOrNull { it.structure.id == fieldId }
            }

        // When no referenced field is found, the formula goes on only if an autofill group is set.
        // Its empty input map then passes the blank check and reaches the cache check.
        if (calculatedFields.isEmpty() && autofillGroupId == null) return

        // Keys are the referenced field ids. Values are the text of integer, double, datetime and
        // formula fields, and null for any other type.
        val currentInputs = buildInputValuesMap(calculatedFields)
        // Example: inputs {a = "2", b = null} reset the formula. The reset stores {a = "2", b =
        // ""} with an empty result, which never counts as cached.
        if (currentInputs.values.any { it.isNullOrBlank() }) {
            // Если нет результата рассчета значение поля сбрасываем на пустоту
            resetFormulaField(formulaField, currentInputs)
            return
        }

        // Unchanged inputs with a stored non-blank result mean the value shown is already current.
        if (isFormulaCached(formulaFieldId, currentInputs)) {
            return
        }

        requestFormulaResult(
            formulaField = formulaField,
            formulaCalculatedFields = calculatedFields,
            currentInputs = currentInputs,
        )
    }

    // Метод для сброса результата формулы, когда недостаточно данных
    private suspend fun resetFormulaField(
        formulaField: FieldsEditForm.FormulaField,
        currentInputs: Map<String, String?>
    ) {
        // The view state is written on Main, as in every other formula write.
        withContext(Dispatchers.Main) {
            setFormulaFieldResult(formulaField, currentInputs, null, false)
        }
    }

    // Метод для построения карты значений полей для расчета
    private fun buildInputValuesMap(
        calculateFields: List<FieldsEditForm.Field>
    ): Map<String, String?> {
        // Example: an integer field "a" holding "2" and a boolean field "b" give {a = "2", b =
        // null}, and the null then makes processFormula reset the formula. Datetime values are
        // converted with toString.
        return calculateFields.associate { field ->
            val value = when (field) {
                is FieldsEditForm.IntegerField -> field.value
                is FieldsEditForm.DoubleField -> field.value
                is FieldsEditForm.DatetimeField -> field.value?.toString()
                is FieldsEditForm.FormulaField -> field.value
                else -> null
            }
            field.structure.id to value
        }
    }

    // Метод для проверки, имеется ли кэшированный результат формулы
    private fun isFormulaCached(
        formulaFieldId: String,
        currentInputs: Map<String, String?>
    ): Boolean {
        // Inputs are compared after nulls become empty strings, as they were stored. Example:
        // cached {a = "2", b = "3"} with result "5" matches current {a = "2", b = "3"}. A changed
        // value or a blank result leads to a new request.
        val cache = formulaCalculationCache[formulaFieldId]
        return cache != null && cache.inputValues == currentInputs.mapValues { it.value.orEmpty() } && cache.result.isNotBlank()
    }

    // Метод для обработки случая формулы без ссылок на другие поля
    private suspend fun handleConstantFormula(formulaField: FieldsEditForm.FormulaField) {
        // A formula without references is requested only while it has no value, and it is not
        // recalculated while it keeps one.
        if (formulaField.value.isNullOrBlank().not()) return
        requestFormulaResult(
            formulaField = formulaField,
            formulaCalculatedFields = emptyList(),
            currentInputs = null,
        )
    }


    /**
     * Shows the formula as loading, asks the server for the result and writes the result back;
     * every state write happens on Main. currentInputs is null for constant formulas, and then
     * nothing is cached. On any failure the field stops loading and keeps a null value.
     */
    private suspend fun requestFormulaResult(
        formulaField: FieldsEditForm.FormulaField,
        formulaCalculatedFields: List<FieldsEditForm.Field>,
        currentInputs: Map<String, String?>? = null,
    ) {
        try {
            // The inputs are stored here with an empty result. A second run with the same inputs
            // that starts before this one finishes therefore sends its own request.
            withContext(Dispatchers.Main) {
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = null,
                    isLoading = true,
                )
            }

            // The server calculates from the referenced fields as processFormula read them, not
            // from later edits.
            val formulaResult = checklistRepository.getResultFromFormulaCalculation(
                viewState.checklist.id,
                formulaField.structure.id,
                formulaCalculatedFields,
            ).toDouble()

            // Decimal places come from the formula's settings, and 0 when it has none.
            val formattedResult = formulaResult
                .formatToDecimalsString(formulaField.structure.formulaData?.decimalPlaces ?: 0)

            withContext(Dispatchers.Main) {
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = formattedResult,
                    isLoading = false,
                    isTriggeredCalculation = false,
                )
            }
        } catch (error: Throwable) {
            logE(LOG_TAG, "Formula id: ${formulaField.structure.id} calculation failed", error)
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

    private fun setFormulaFieldResult(
        formulaField: FieldsEditForm.FormulaField,
        inputValues: Map<String, String?>?,
        result: String?,
        isLoading: Boolean,
        isTriggeredCalculation: Boolean = false,
    ) {
        // Constant formulas pass null and leave the cache as it is.
        if (inputValues != null) {
            formulaCalculationCache[formulaField.structure.id] = FormulaCalculationCache(
                inputValues.mapValues { it.value.orEmpty() },
                result.orEmpty(),
            )
        }

        // formulaField is the copy read in processFormula, so only value and isLoading differ from
        // that snapshot. isTriggeredCalculation defaults to false here, so a formula result does
        // not signal another recalculation, though it still signals a send.
        onUpdateField(
            updatedField = formulaField.copy(
                value = result,
                isLoading = isLoading,
            ),
            isTriggeredCalculation = isTriggeredCalculation,
        )
    }

    /**
     * Expands the chosen partition and its stage, then records the partition's position in the
     * flat list the UI renders, so the list can scroll there. Top-level partitions with the same
     * id are expanded too, which covers checklists without stages.
     */
    private fun setSelectedPartitionFromBottomSheet(stageId: String?, partitionId: String) {
        val updatedStages = viewState.checklist.stages.map { stage ->
            val isSelectedStage = stage.id == stageId
            stage.copy(
                partitions = stage.partitions.map { section ->
                    if (isSelectedStage && section.id == partitionId) {
                        section.copy(isExpanded = true)
                    } else {
                        section
                    }
                },
                isExpanded = stage.isExpanded || isSelectedStage,
            )
        }
        val updatedSections = viewState.checklist.partitions.map { section ->
            if (section.id == partitionId) {
                section.copy(isExpanded = true)
            } else {
                section
            }
        }
        // When the partition is not found, indexOfFirst gives -1, which coerceAtLeast turns into
        // 0, the top of the list.
        val partitionScrollIndex =
            buildFlatList(updatedStages, viewState.checklist.partitions)
                .indexOfFirst { entry ->
                    entry is ListEntry.PartitionEntry && entry.partition.id == partitionId
                }
                .coerceAtLeast(0)

        // triggeredPartitionSelection stays true until OnScrollEnded clears it.
        viewState = viewState.copy(
            checklist = viewState.checklist.copy(
                partitions = updatedSections,
                stages = updatedStages,
            ),
            selectedPartitionIndex = partitionScrollIndex,
            triggeredPartitionSelection = true,
        )
    }

    /**
     * Flips only the stage with the given id; all other stages keep their state.
     */
    private fun toggleExpandableStage(stageId: String) {
        val updatedStages = viewState.checklist.stages.map { stage ->
            if (stage.id == stageId) {
                stage.copy(isExpanded = !stage.isExpanded)
            } else {
                stage
            }
        }
        viewState = viewState.copy(
            checklist = viewState.checklist.copy(stages = updatedStages),
        )
    }

    private fun toggleExpandableSection(
        stageId: String?,
        sectionId: String,
    ) {
        // A null stageId means a top-level partition of a checklist without stages.
        if (stageId == null) {
            val updatedSections = viewState.checklist.partitions.map { section ->
                if (section.id == sectionId) {
                    section.copy(isExpanded = !section.isExpanded)
                } else {
                    section
                }
            }
            viewState = viewState.copy(
                checklist = viewState.checklist.copy(partitions = updatedSections),
            )
            return
        }

        val updatedStages = viewState.checklist.stages.map { stage ->
            if (stage.id == stageId) {
                stage.copy(
                    partitions = stage.partitions.map { section ->
                        if (section.id == sectionId) {
                            section.copy(isExpanded = !section.isExpanded)
                        } else {
                            section
                        }
                    },
                )
            } else {
                stage
            }
        }
        viewState = viewState.copy(
            checklist = viewState.checklist.copy(stages = updatedStages),
        )
    }


    /**
     * Replaces every field whose id matches the updated one, either in the stages' partitions or
     * in the top-level partitions, depending on hasStages. It then signals the send flow and,
     * unless told otherwise, the formula flow.
     */
    private fun onUpdateField(updatedField: FieldsEditForm.Field, isTriggeredCalculation: Boolean = true) {
        val updatedChecklist = if (viewState.hasStages) {
            viewState.checklist.copy(
                stages = viewState.checklist.stages.map { stage ->
                    stage.copy(
                        partitions = stage.partitions.updateFieldInPartitions(updatedField)
                    )
                }
            )
        } else {
            viewState.checklist.copy(
                partitions = viewState.checklist.partitions.updateFieldInPartitions(updatedField)
            )
        }
        viewState = viewState.copy(
            checklist = updatedChecklist
        )
        fieldValueChangedFlow?.tryEmit(Unit)
        // Formula results pass false, so writing a result does not start another round of
        // calculations.
        if (isTriggeredCalculation) {
            formulaCalculationFlow?.tryEmit(Unit)
        }
    }

    /**
     * Only the temporary comment changes; the form keeps the old text until handleSaveCommentData.
     */
    private fun updateComment(text: String) {
        viewState = viewState.copy(
            tempCommentData = viewState.tempCommentData.copy(commentText = text)
        )
    }

    /**
     * Copies the temporary comment into the matching field addition and closes the sheet. A field
     * without an addition entry is left as it is, since the map only changes existing entries. The
     * signal then leads to a debounced post of the form.
     */
    private fun handleSaveCommentData() {
        val checklist = with(viewState.checklist) {
            copy(
                fieldsAdditions = fieldsAdditions.map { fieldAddition ->
                    if (fieldAddition.parentFieldId == viewState.tempCommentData.fieldId) {
                        fieldAddition.copy(
                            commentText = viewState.tempCommentData.commentText,
                        )
                    } else {
                        fieldAddition
                    }
                }
            )
        }
        viewState = viewState.copy(
            checklist = checklist,
            bottomSheetType = null,
        )
        fieldValueChangedFlow?.tryEmit(Unit)
    }

    /**
     * Stores the ids of the temporary photos, in list order, as the field's additional photo ids.
     * It then clears the temporary data and signals a send.
     */
    private fun handleSavePhotoAdditionsData() {
        val checklist = with(viewState.checklist) {
            copy(
                fieldsAdditions = fieldsAdditions.map { fieldAddition ->
                    if (fieldAddition.parentFieldId == viewState.tempAdditionalPhotosData.fieldId) {
                        fieldAddition.copy(
                            additionalPhotosIds = viewState.tempAdditionalPhotosData
                                .photosData
                                .attachedPhotos
                                .map { it.id },
                        )
                    } else {
                        fieldAddition
                    }
                }
            )
        }
        viewState = viewState.copy(
            checklist = checklist,
            bottomSheetType = null,
            tempAdditionalPhotosData = AdditionalPhotosData(),
        )
        fieldValueChangedFlow?.tryEmit(Unit)
    }

    /**
     * A plain exit: nothing is posted, and a check opened from the scanner returns to the
     * checklists screen.
     */
    private fun back() {
        setViewAction(
            CheckListEditViewAction.Back(
                checkIsSuccessfullyCompleted = false,
                backToChecklistsScreen = viewState.entryPoint == ChecklistEditEntryPoint.SCANNER,
            )
        )
    }

    /**
     * Validates every field, then expands each partition that holds an error and each stage that
     * holds an expanded partition, and sets isFieldValidationTriggered. Returns true only when no
     * field of the updated form has error ids.
     */
    private fun isFormValidated(): Boolean {
        if (viewState.hasStages) {
            val updatedStages = viewState.checklist.stages.map { stage ->
                val updatedPartitions = stage.partitions.map { partition ->
                    val (updatedFields, hasError) = validateAndExpandFields(partition.fields)
                    partition.copy(
                        fields = updatedFields,
                        isExpanded = partition.isExpanded || hasError
                    )
                }
                // A stage gets expanded as soon as one of its partitions is expanded
                stage.copy(
                    partitions = updatedPartitions,
                    isExpanded = stage.isExpanded || updatedPartitions.any { it.isExpanded }
                )
            }
            viewState = viewState.copy(
                checklist = viewState.checklist.copy(stages = updatedStages),
                isFieldValidationTriggered = true
            )
        } else {
            val updatedPartitions = viewState.checklist.partitions.map { partition ->

                val (updatedFields, hasError) = validateAndExpandFields(partition.fields)

                partition.copy(
                    fields = updatedFields,
                    isExpanded = partition.isExpanded || hasError
                )
            }
            viewState = viewState.copy(
                checklist = viewState.checklist.copy(partitions = updatedPartitions),
                isFieldValidationTriggered = true
            )
        }
        // Read after the state was written, so it sees the fields just validated.
        return viewState.checklist.fields.all {
            it.errorResIds.isEmpty()
        }
    }

    /**
     * Posts the form, then leaves. Without a checkId nothing happens. The timer is cancelled first
     * so that no fetch or resend runs beside the final post. On failure the timer restarts unless
     * the coroutine was cancelled, and a dialog shows the error.
     */
    private fun saveAndBack() {
        if (checkId == null) return
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                syncCheckDataTimerJob?.cancel()
                isDataSending = true
                checklistRepository.postChecklistData(
                    checkId = checkId,
                    checklistForm = viewState.checklist,
                    autofillGroupId = autofillGroupId,
                )
                isDataSending = false
                setViewAction(
                    CheckListEditViewAction.Back(
                        checkIsSuccessfullyCompleted = false,
                        backToChecklistsScreen = viewState.entryPoint == ChecklistEditEntryPoint.SCANNER,
                    )
                )
            }.onFailure { error ->
                isDataSending = false
                if (error !is CancellationException) startSyncCheckDataTimerJob(5000L, 5000L)
                handlePatchDataErrors(error)
            }
        }
    }

    // Asks for confirmation first when an enabled optional field has been left empty
    private fun validateNotRequiredFields() {
        // Invalid forms stop here; isFormValidated has already marked and expanded the errors.
        if (isFormValidated()) {
            // Holds every enabled field, not only the optional ones.
            val notRequiredFields = viewState.checklist.fields
                .filterNot { it.structure.isDisabled }
            var isNotRequiredFieldsEmpty = false

            for (field in notRequiredFields) {
                // Example: an enabled text field holding only spaces counts as empty; formula
                // fields never do.
                if (field.notRequiredValueEmpty()) {
                    isNotRequiredFieldsEmpty = true
                    break
                }
            }

            // The confirmation event of this dialog completes the check without running this check
            // again.
            if (isNotRequiredFieldsEmpty) {
                viewState = viewState.copy(
                    dialogState = DialogState(
                        type = ChecklistEditDialogType.SENDING_NOT_REQUIRED_FIELDS_FORM_CONFIRMATION
                    )
                )
            } else {
                viewModelScope.launch(Dispatchers.IO) {
                    completeCheck()
                }
            }
        }
    }

    /**
     * Posts the data before completing, so the completed check carries the latest values. Any
     * failure, including from either call, resets the sending flags, restarts the sync timer,
     * reports it at INFO level and goes to handlePatchDataErrors.
     */
    private suspend fun completeCheck() {
        runCatching {
            syncCheckDataTimerJob?.cancel()
            viewState = viewState.copy(isDataSending = true)
            isDataSending = true
            // Posting first means the completion works on the latest values. A null checkId throws
            // here, inside runCatching, and ends in the failure branch.
            checklistRepository.postChecklistData(
                checkId = this@ChecklistEditViewModel.checkId!!,
                checklistForm = viewState.checklist,
                autofillGroupId = autofillGroupId,
            )
            // Completes the stage held in the view state, which was set from the check data at
            // load time.
            checklistRepository.completeCheck(
                checkId = this@ChecklistEditViewModel.checkId!!,
                currentStageId = viewState.currentStageId,
                autofillGroupId = autofillGroupId
            )
            isDataSending = false
            setViewAction(
                CheckListEditViewAction.Back(
                    checkIsSuccessfullyCompleted = true,
                    backToChecklistsScreen = viewState.entryPoint == ChecklistEditEntryPoint.SCANNER,
                )
            )
        }.onFailure { error ->
            viewState = viewState.copy(isDataSending = false)
            isDataSending = false
            if (error !is CancellationException) startSyncCheckDataTimerJob(5000L, 5000L)
            analyticsRepository.sendReport("Failed to completeCheck. Error: $error", SentryLevel.INFO)
            handlePatchDataErrors(error)
        }
    }


    // ------------------------------------ Fields state updating -----------------------------------------

    private fun validateAndExpandFields(
        fields: List<FieldsEditForm.Field>,
    ): Pair<List<FieldsEditForm.Field>, Boolean> {
        // Disabled fields are passed through as they are (validate returns them unchanged), so the
        // result holds every field of the input, in its order.
        val validatedFields: List<FieldsEditForm.Field> = fields
            .map { it.validate() }

        // Disabled fields do not count, even if they still carry errors from before.
        val isErrorFound = validatedFields.filterNot { it.structure.isDisabled }.any { it.errorResIds.isNotEmpty() }

        return validatedFields to isErrorFound
    }

    /**
     * Every field with the updated field's id is replaced; partitions keep their other fields and
     * their order.
     */
    private fun List<ChecklistEditForm.PartitionStructure>.updateFieldInPartitions(
        updatedField: FieldsEditForm.Field,
    ): List<ChecklistEditForm.PartitionStructure> {
        return map { partition ->
            val updatedFields = partition.fields.map { field ->
                if (field.structure.id == updatedField.structure.id) {
                    updatedField
                } else {
                    field
                }
            }
            partition.copy(fields = updatedFields)
        }
    }

    /**
     * Disabled fields and formula fields are returned unchanged. Otherwise every validator runs on
     * the field's value. Their error id lists are joined with the nulls dropped, and the result is
     * passed to setErrorFieldIds.
     */
    private fun FieldsEditForm.Field.validate(): FieldsEditForm.Field {
        if (structure.isDisabled || this is FormulaField) return this

        val errors = validators.map { validator ->
            validator.validate(getValue())
        }
        return setErrorFieldIds(errors.flatten().filterNotNull())
    }

    /**
     * The value given to the validators: the list of image ids for photos, notifyTimeValue for
     * timers, signatureData for signatures and null for formulas.
     */
    private fun FieldsEditForm.Field.getValue(): Any? = when (this) {
        is PhotoField -> imageIdsMap.keys.toList()
        is TextField -> value
        is IntegerField -> value
        is DoubleField -> value
        is BooleanField -> value
        is DatetimeField -> value
        is ListField -> value
        is FormulaField -> null
        is TimerField -> notifyTimeValue
        is SignatureField -> signatureData
    }

    /**
     * How emptiness is judged per field type. Text, integer, double and timer fields are empty
     * when blank; boolean and datetime fields when null; photo fields with no image ids; list
     * fields with an empty list; signatures without a mobileImageId. Formula fields never count as
     * empty.
     */
    private fun FieldsEditForm.Field.notRequiredValueEmpty(): Boolean = when (this) {
        is PhotoField -> imageIdsMap.isEmpty()
        is TextField -> value.isNullOrBlank()
        is IntegerField -> value.isNullOrBlank()
        is DoubleField -> value.isNullOrBlank()
        is BooleanField -> value == null
        is DatetimeField -> value == null
        is ListField -> value.isEmpty()
        is FormulaField -> false
        is TimerField -> notifyTimeValue.isNullOrBlank()
        is SignatureField -> signatureData.mobileImageId.isNullOrBlank()
    }

    // ----------------------------------------------------------------------------------------------------

    private fun getCorrectiveAction() {
        // The field id was stored when the corrective action screen was opened; without it the
        // result is ignored.
        val currentFieldId = viewState.currentEditedCorrectiveActionFieldId
        if (currentFieldId != null) {
            val data = correctiveActionDataCacheRepository
                .consumeCorrectiveActionDataCache(fieldId = currentFieldId)
            updateFieldAdditions(correctiveActionData = data)
        }
    }

    /**
     * Sets the corrective action data of that field's addition, or null on deletion. It then posts
     * the form on IO at once, without the debounce.
     */
    private fun updateFieldAdditions(correctiveActionData: CorrectiveActionData?) {
        val temp = viewState.checklist.fieldsAdditions.map {
            if (it.parentFieldId == viewState.currentEditedCorrectiveActionFieldId) {
                it.copy(correctiveActionData = correctiveActionData)
            } else it
        }
        viewState = viewState.copy(
            checklist = viewState.checklist.copy(
                fieldsAdditions = temp
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            sendCheckValuesIfNeeded()
        }
    }

    /**
     * Closes any dialog; with backToPrevScreen the screen also leaves, with the check not
     * completed.
     */
    private fun closeDialog(backToPrevScreen: Boolean) {
        viewState = viewState.copy(dialogState = null)

        if (backToPrevScreen) {
            viewAction = CheckListEditViewAction.Back(
                checkIsSuccessfullyCompleted = false,
                backToChecklistsScreen = viewState.entryPoint == ChecklistEditEntryPoint.SCANNER,
            )
        }
    }

    /**
     * Takes the photos the camera left in the cache and adds them to the field they were taken
     * for. For additional photos the sheet reopens and the photos join the temporary list. The
     * inner return leaves the whole method when the temporary data has no field id. For a field,
     * the id comes from the event, else from the saved state; otherwise AddPhotoError is thrown
     * and shown in a snackbar.
     */
    private fun onPhotoLoadedFromCamera(fieldId: String?) {
        try {
            /* If photo was taken from additional photos view, save in temp photo data and show additional photos screen again */
            if (viewState.photoAddedFrom == PhotoAddedFrom.ADDITIONAL_PHOTO) {
                viewState =
                    viewState.copy(bottomSheetType = BottomSheetType.ADD_PHOTO)

                // Read on the calling thread here, while the field branch below reads the cache on
                // IO.
                val photoFromCamera = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()

                onPhotosReceived(
                    photoAddedFrom = viewState.photoAddedFrom,
                    fieldId = viewState.tempAdditionalPhotosData.fieldId ?: return,
                    sources = photoFromCamera.map { ImageSource.Camera(it.byteArray) },
                )

                return
            }

            // The field id is resolved before launching, so a missing one reaches the catch below.
            val fieldId = fieldId ?: savedLastEditedPhotoField ?: throw AddPhotoError()
            viewModelScope.launch(Dispatchers.IO) {
                val photoFromCamera = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()

                onPhotosReceived(
                    photoAddedFrom = PhotoAddedFrom.CHECKLIST_FIELD,
                    fieldId = fieldId,
                    sources = photoFromCamera.map { ImageSource.Camera(it.byteArray) },
                )
            }
        } catch (e: Throwable) {
            // Reports the failure and shows AddPhotoError to the user, whatever error was caught.
            analyticsUseCase.sendReport(message = "ChecklistEditViewModel state was cleared. Last edited photo field id wasn't saved. Error: $e")
            viewState = viewState.copy(snackBarState = SnackBarState(AddPhotoError()))
        }
    }

    /**
     * Turns camera bytes or gallery uris into photo entries with fresh random ids, then appends
     * them to the field's container or to the temporary additional photos. Camera entries get no
     * uri, and gallery entries get an empty byte array.
     */
    private fun onPhotosReceived(
        photoAddedFrom: PhotoAddedFrom,
        fieldId: String,
        sources: List<ImageSource>,
    ) {
        val pickedPhotos = sources.map { source ->
            PhotoData(
                UUID.randomUUID().toString(),
                (source as? ImageSource.Camera)?.byteArray ?: ByteArray(0),
                (source as? ImageSource.Gallery)?.uri,
            )
        }

        if (photoAddedFrom == PhotoAddedFrom.CHECKLIST_FIELD) {
            updatePhotoFieldContainers(fieldId, pickedPhotos)
        } else {
            viewState = viewState.copy(
                tempAdditionalPhotosData = viewState.tempAdditionalPhotosData.copy(
                    photosData = viewState.tempAdditionalPhotosData.photosData.copy(
                        attachedPhotos = viewState.tempAdditionalPhotosData.photosData.attachedPhotos + pickedPhotos
                    )
                )
            )
        }

        viewModelScope.launch(Dispatchers.IO) {
            sendPhotosAndFillIds(photoAddedFrom, fieldId, pickedPhotos)
        }
    }

    private suspend fun sendPhotosAndFillIds(
        photoAddedFrom: PhotoAddedFrom,
        fieldId: String,
        scaledPhotos: List<PhotoData>,
    ) {
        coroutineScope {
            scaledPhotos.forEach { scaledPhoto ->
                launch {
                    updatePhotoData(fieldId, scaledPhoto.id, photoAddedFrom) { scaledPhoto }
                }
            }
        }
    }

    // A photo for which editedPhotoData returns null is removed from the list
    private fun updatePhotoData(
        fieldId: String,
        photoId: String,
        from: PhotoAddedFrom,
        editedPhotoData: (PhotoData) -> PhotoData?,
    ) {
        // Applies editedPhotoData to the photo with the given id, in the field's container or in
        // the temporary list depending on where it came from. An id that is not in the list
        // changes nothing.
        if (from == PhotoAddedFrom.CHECKLIST_FIELD) {
            viewState = viewState.copy(
                loadedPhotosState = viewState.loadedPhotosState.copy(
                    photosFieldContainers = viewState.loadedPhotosState.photosFieldContainers.map { container ->
                        if (container.fieldId == fieldId) {
                            container.copy(
                                attachedPhotosMiniatures = container.attachedPhotosMiniatures.mapNotNull { photo ->
                                    if (photo.id == photoId) editedPhotoData(photo) else photo
                                }
                            )
                        } else container
                    }
                )
            )
            return
        }

        viewState = viewState.copy(
            tempAdditionalPhotosData = viewState.tempAdditionalPhotosData.copy(
                photosData = viewState.tempAdditionalPhotosData.photosData.copy(
                    attachedPhotos = viewState.tempAdditionalPhotosData.photosData.attachedPhotos.mapNotNull { photo ->
                        if (photo.id == photoId) editedPhotoData(photo) else photo
                    }
                )
            )
        )
    }

    /**
     * Null when no container exists for the field, which callers treat as nothing to do.
     */
    private fun getCurrentPhotoFieldContainer(fieldId: String): PhotosFieldContainer? {
        val photosCurContainer = viewState.loadedPhotosState.photosFieldContainers
        return photosCurContainer.firstOrNull { it.fieldId == fieldId }
    }


    /**
     * New photos are added after the existing ones.
     */
    private fun updatePhotoFieldContainers(fieldId: String, pickedPhotos: List<PhotoData>) {
        setViewState(viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(
                photosFieldContainers = viewState.loadedPhotosState.photosFieldContainers.map { photoFieldContainer->
                    if (photoFieldContainer.fieldId == fieldId) {
                        photoFieldContainer.copy(
                            attachedPhotosMiniatures = photoFieldContainer.attachedPhotosMiniatures + pickedPhotos)
                    } else photoFieldContainer

                }
            )
        ))
    }

    /**
     * Gallery picks take the same path as camera photos.
     */
    private fun onPhotoLoadedFromMedia(
        addedFrom: PhotoAddedFrom,
        fieldId: String,
        uris: List<Uri>
    ) {
        onPhotosReceived(addedFrom, fieldId, uris.map { uri -> ImageSource.Gallery(uri) })
    }

    /**
     * The cache is read on IO and the result applied on Main.
     */
    private fun getEditedPhotosFromImageViewer() {
        viewModelScope.launch(Dispatchers.IO) {
            val editedPhotos = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
            withContext(Dispatchers.Main) {
                applyEditedPhotos(editedPhotos)
            }
        }
    }

    /**
     * Replaces the whole photo list with the viewer's list, so photos removed in the viewer are
     * removed here too.
     */
    private fun applyEditedPhotos(editedPhotos: List<PhotoData>) {
        if (viewState.photoAddedFrom == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            viewState = viewState.copy(
                bottomSheetType = BottomSheetType.ADD_PHOTO,
                tempAdditionalPhotosData = viewState.tempAdditionalPhotosData.copy(photosData = PhotosData(editedPhotos))
            )
        } else {
            viewState = viewState.copy(
                loadedPhotosState = viewState.loadedPhotosState.copy(
                    photosFieldContainers = viewState.loadedPhotosState.photosFieldContainers.map { photosFieldContainer ->
                        if (photosFieldContainer.fieldId == viewState.loadedPhotosState.currentPhotoFieldId) {
                            photosFieldContainer.copy(
                                attachedPhotosMiniatures = editedPhotos
                            )
                        } else {
                            photosFieldContainer
                        }
                    }
                )
            )
            // fromViewer = true replaces the field's image ids with the viewer's ids instead of
            // appending them.
            updatePhotoFieldsImageIds(fromViewer = true, updatedImageIds = editedPhotos.map { it.id })
        }
        // Nothing is emitted until fieldValueChangedFlow has been set
        fieldValueChangedFlow?.tryEmit(Unit)
    }

    /**
     * Rewrites the image id map of the current photo field. With fromViewer the ids become exactly
     * updatedImageIds; otherwise they are added to the existing keys, and repeated ids collapse
     * into one key. Example: keys {a, b} plus [c] give {a, b, c}, while [b] from the viewer gives
     * {b}. The field is searched in the top-level partitions when there are no stages, otherwise
     * inside the stages.
     */
    private fun updatePhotoFieldsImageIds(fromViewer: Boolean = false, updatedImageIds: List<String>) {
        if (viewState.checklist.stages.isEmpty()) {
            setViewState(viewState.copy(
                checklist = viewState.checklist.copy(
                    partitions = viewState.checklist.partitions.map { partitionStructure ->
                        partitionStructure.copy(fields = partitionStructure.fields.map { field ->
                            if (field is FieldsEditForm.PhotoField
                                && field.structure.id == viewState.loadedPhotosState.currentPhotoFieldId) {
                                // Image ids are kept as map keys with empty values
                                field.update(
                                    (if (fromViewer) updatedImageIds
                                    else field.imageIdsMap.keys + updatedImageIds).associateWith { "" }
                                )
                            } else field
                        })
                    }
                )
            ))
        } else {
            setViewState(viewState.copy(
                checklist = viewState.checklist.copy(
                    stages = viewState.checklist.stages.map { stageStructure ->
                        stageStructure.copy(partitions = stageStructure.partitions.map { partitionStructure ->
                            partitionStructure.copy(
                                fields = partitionStructure.fields.map { field ->
                                    if (field is FieldsEditForm.PhotoField
                                        && field.structure.id == viewState.loadedPhotosState.currentPhotoFieldId) {
                                        field.update(
                                            (if (fromViewer) updatedImageIds
                                            else field.imageIdsMap.keys + updatedImageIds).associateWith { "" }
                                        )
                                    } else field
                                }
                            )
                        })
                    }
                )
            ))
        }
    }

    /**
     * Records where the photo is added from. If the field's container is at its limit, a snackbar
     * is shown and the current field stays as it was. Otherwise the field id is stored in the
     * saved state and as the current photo field, which the camera result uses later. A field
     * without a container changes nothing more.
     */
    private fun addPhoto(fieldId: String, from: PhotoAddedFrom) {
        setViewState(viewState.copy(photoAddedFrom = from))
        if (from != PhotoAddedFrom.ADDITIONAL_PHOTO) {
            getCurrentPhotoFieldContainer(fieldId)?.let { container ->
                if (container.isLimitExceeded) {
                    setViewState(viewState.copy(
                        snackBarState = SnackBarState(AttachedPhotoLimitExceeded())
                    ))
                    return
                }
                savedStateHandle["LAST_EDITED_PHOTO_FIELD_ID_KEY"] = fieldId
                setViewState(
                    viewState.copy(
                        loadedPhotosState = viewState.loadedPhotosState.copy(
                            currentPhotoFieldId = fieldId
                        )
                    )
                )
            }
        }
    }

    /**
     * Opens the camera with the number of photos still allowed, taken from the temporary
     * additional photos or from the field's container. A field without a container opens nothing.
     */
    private fun navigateToCamera(fieldId: String, from: PhotoAddedFrom) {
        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            setViewState(viewState.copy(bottomSheetType = null))
            var tempPhotos = viewState.tempAdditionalPhotosData.photosData
            setViewAction(
                CheckListEditViewAction.OpenCamera(
                    allAvailablePhotosCount = tempPhotos.allAvailablePhotosCount
                )
            )
        } else {
            viewState.loadedPhotosState.photosFieldContainers.firstOrNull { it.fieldId == fieldId }?.let { container ->
                setViewAction(
                    CheckListEditViewAction.OpenCamera(
                        allAvailablePhotosCount = container.allAvailablePhotosCount
                    )
                )
            }
        }
    }

    /**
     * Hands the photos to the image viewer through the cache and opens it at photoIndex.
     * Additional photos close the sheet, and the viewer is read-only when the temporary data is.
     * For a field, the viewer does not open while the current field's photos are being sent, and
     * it is read-only for a disabled field.
     */
    private fun navigateToImageViewer(fieldId: String, photoIndex: Int, from: PhotoAddedFrom) {
        setViewState(viewState.copy(photoAddedFrom = from))

        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            fieldPhotosCacheRepository.cachePhotoFieldPhotos(
                photosData = viewState.tempAdditionalPhotosData.photosData.attachedPhotos
            )
            setViewState(viewState.copy(bottomSheetType = null))
            setViewAction(
                CheckListEditViewAction.OpenImageViewer(
                    currentPhotoIndex = photoIndex,
                    onlyRead = viewState.tempAdditionalPhotosData.readOnly
                )
            )
            return
        }

        // The same saved-state key that the constructor reads into savedLastEditedPhotoField.
        savedStateHandle["LAST_EDITED_PHOTO_FIELD_ID_KEY"] = fieldId
        setViewState(viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(
                currentPhotoFieldId = fieldId
            ))
        )
        // The current photo field has already been switched, even when this returns.
        if (viewState.loadedPhotosState.isCurrentFieldPhotoSending()) return

        getCurrentPhotoFieldContainer(fieldId)?.let {
            fieldPhotosCacheRepository.cachePhotoFieldPhotos(
                photosData = it.attachedPhotosMiniatures
            )
        }

        setViewAction(CheckListEditViewAction.OpenImageViewer(photoIndex,
            viewState.checklist.fields
                .firstOrNull { it.structure.id == viewState.loadedPhotosState.currentPhotoFieldId }
                ?.structure?.isDisabled == true)
        )
    }

    private fun applyImageFromServer(fieldId: String, imageId: String, photoAddedFrom: PhotoAddedFrom, imageByteArray: ByteArray) {
        // The photo also stops showing as loading.
        updatePhotoData(fieldId, imageId, photoAddedFrom) { photoData ->
            photoData.copy(
                byteArray = imageByteArray,
                isLoading = false
            )
        }
    }

    private fun getImageFromServer(fieldId: String, photoId: String, addedFrom: PhotoAddedFrom) {
        viewModelScope.launch(Dispatchers.IO) {
            // The photo is marked as loading before the request starts, so the UI can show
            // progress until applyImageFromServer replaces the data. Both writes run on Main, so
            // the read-copy-write of the view state is not interleaved with other photos'.
            withContext(Dispatchers.Main) {
                updatePhotoData(fieldId, photoId, from = addedFrom) { data ->
                    data.copy(isLoading = true)
                }
            }
            // A failed download gives an empty byte array, which still ends the loading state of
            // the entry.
            val loadedImage =  runCatching {
                checklistRepository.getImageBase64(imageId = photoId, previewType = PreviewType.L)
            }
                .onFailure { logE(tag = "ChecklistEditViewModel", "Can't load image from server, because: $it", it) }
                .getOrNull()
                ?.let { Base64.decode(it, Base64.DEFAULT) }
                ?: byteArrayOf()

            withContext(Dispatchers.Main) {
                applyImageFromServer(fieldId, photoId, addedFrom, loadedImage)
            }
        }
    }

    /**
     * Logs the error and shows it in a snackbar.
     */
    fun onError(error: Throwable) {
        logE("ChecklistEditViewModel", "onError called", throwable = error)
        setViewState(viewState.copy(
            snackBarState = SnackBarState(error)
        ))
    }

    /**
     * выполняется при ошибке отправки фото
     */
    fun onAddPhotoModalError(error: Throwable) {
        logE(TAG, "onAddPhotoModalError called", error)
        // Shows the error for three seconds and then clears it; both writes run on Main against
        // the latest state.
        viewModelScope.launch(Dispatchers.Main) {
            setViewState(viewState.copy(addAdditionalPhotoError = error))
            delay(3000L)
            setViewState(viewState.copy(addAdditionalPhotoError = null))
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
        // At most one timer exists, because any previous job is cancelled before a new one starts.
        syncCheckDataTimerJob?.cancel()

        // The job lives in a new scope with its own SupervisorJob rather than in viewModelScope,
        // so only the explicit cancel calls stop it.
        syncCheckDataTimerJob =
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launchPeriodicAsync(
                repeatMillis = repeatMillis,
                delayMillis = delayMillis
            ) {
                // Errors are caught and logged inside each tick, so they do not leave the periodic
                // block.
                try {
                    fetchCheckValuesIfNeeded() // подгружаем данные
                    // A failed send is retried on the next tick, after the fetch has been
                    // launched.
                    if (viewState.lastSyncStatus == SyncStatus.FAILED) {
                        sendCheckValuesIfNeeded() // если предыдущая синхронизация завершилась ошибкой
                    }
                } catch (e: Throwable) {
                    logE(TAG, "", e)
                }
            }
    }

    /**
     * Restarts the sync at once after a pause, but only when a timer exists and was cancelled.
     * Before a successful load there is no job, so nothing starts.
     */
    private fun onResumed() {
        syncCheckDataTimerJob?.let { timerJob ->
            if (timerJob.isCancelled) {
                startSyncCheckDataTimerJob(
                    repeatMillis = 5 * 1000L,
                    delayMillis = 0L
                )
            }
        }
    }

    /**
     * Stops syncing while the screen is paused.
     */
    private fun onPaused() {
        syncCheckDataTimerJob?.cancel()
    }

    /**
     * The timer is not tied to viewModelScope, so it has to be cancelled here.
     */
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
        // The check and the flag are set together under the view model's lock, so two callers
        // cannot both start a post. The lock is released before the suspending call.
        synchronized(this) {
            // Skips while a post or fetch is running, or when the form equals syncForm. syncForm
            // is replaced only by the load and by fetch merges, so after a post the form stays
            // different from it until the next fetch.
            if (isDataSending || isDataFetching || viewState.syncForm == viewState.checklist) {
                // Если нет обновлений (данные на отправку, такие же, как полученные с отправки),
                // то ничего не делать
                return
            }
            isDataSending = true // добавляем замок
        }
        try {
            checklistRepository.postChecklistData(
                checkId = checkId!!,
                checklistForm = viewState.checklist,
                autofillGroupId = autofillGroupId
            )

            // On success the status moves INIT to INIT, FAILED to COMPLETE and COMPLETE to INIT.
            // So after a failure, the first success shows COMPLETE once and the next returns to
            // INIT.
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
            // The next fetch asks for changes made since this post.
            syncTimeMillis = Instant.now().toEpochMilli()
        } catch (e: Throwable) {
            // Cancellation is passed on; finally still clears the flag.
            if (e is CancellationException) throw e
            analyticsRepository.sendReport(
                message = "Failed to sendCheckValuesIfNeeded. Error: $e",
                sentryLevel = SentryLevel.INFO
            )

            // Произошла ошибка отправки
            setViewState(viewState.copy(lastSyncStatus = SyncStatus.FAILED))
            // Besides setting FAILED, which makes the timer retry, the error opens a dialog.
            handlePatchDataErrors(e)
        } finally {
            isDataSending = false // убираем замок
        }
    }

    // region Received data Sync pattern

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

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Sends and further fetches are skipped until finally clears it.
                isDataFetching = true // ставим замок
                // The last sync time is formatted as an If-Modified-Since value, so the request
                // asks for changes since then.
                val syncTimeInstant = Instant.ofEpochMilli(syncTimeMillis) // время последней синхронизации
                val ifModifiedSince = syncTimeInstant.formatIfModifiedSince()
                val answer = checklistRepository
                    .syncCheckValues(
                        checkId = checkId!!,
                        nowDateTime = ifModifiedSince
                    )

                // The same status cycle as after a send, so a successful fetch also clears a
                // FAILED status.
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

                // The merge gets the currently focused field id along with the server values. It
                // reads and writes the form on Main, so an edit made on Main meanwhile is not
                // overwritten.
                withContext(Dispatchers.Main) {
                    val updatedForm = createChecklistFormUseCase
                        .fillData (
                            form = viewState.checklist,
                            checkDataStructureFields = answer, // данные в ответе полученные с сервера на синхронизацию
                            currentFocusedFieldId = viewState.currentFocusedFieldId
                        )

                    // The merged form goes into both checklist and syncForm, so
                    // sendCheckValuesIfNeeded sees no local change until the next edit.
                    setViewState(
                        viewState.copy(
                            checklist = updatedForm,
                            syncForm = updatedForm // Синхронизируем обновленную форму
                        )
                    )
                }
                syncTimeMillis = Instant.now().toEpochMilli() // обновляем время последней успешной синхронизации
            } catch (e: Throwable) {
                // A FAILED status makes the next tick also try a send.
                setViewState(viewState.copy(lastSyncStatus = SyncStatus.FAILED ))
                analyticsRepository.sendReport(
                    message = "Failed to fetchCheckValuesIfNeeded. Error: $e",
                    sentryLevel = SentryLevel.INFO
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
        // Maps load failures to dialog types; anything not listed becomes UNKNOWN.
        setViewState(
           viewState.copy(
               dialogState = DialogState(
                   type = when (error) {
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
        // Maps send and completion failures to dialog types. ChecklistOutdatedAutofillError maps
        // to OUTDATED_AUTOFILL_GROUP here, but to TEMPLATE_OUTDATED_AUTOFILL when loading.
        setViewState(
            viewState.copy(
                dialogState = DialogState(
                    type = when (error) {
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
}
