/*
 * Drives a checklist editing screen by keeping one immutable CheckListEditViewState in
 * mutableState and replacing it with a modified copy for each ChecklistEditAction that
 * handleAction receives. Navigation and one-shot screens go out through sendEffect. Field edits go
 * through updateAnswer into the form and signal changeRequests or immediateSaveRequests.
 * Independently, a loop started by startPolling calls sendCheckValuesIfNeeded every five seconds;
 * that method saves the form through checkRepository unless a save is running, saving is paused,
 * or the form equals lastSentChecklist. Finishing runs tryFinish, then finishCheck, then
 * completeCheck: it validates, asks for confirmation about empty fields or open corrective
 * actions, then saves and completes. Photos live either in per-field PhotoFieldState lists or in
 * the additional-photos dialog state, selected by PhotoFieldType.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import io.sentry.SentryLevel
import java.time.Instant
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base class starts from a placeholder state: two empty forms, each with its own random id; no
 * photos or corrective actions; sync status INIT; entry point OTHER. The init block then
 * overwrites the entry point, and loaded data replaces the rest later.
 */
class ChecklistEditViewModel(
    private val checkRepository: WrappedException6,
    private val eventsRouter: Navigator,
    private val photoPicker: ResourceProvider,
    private val scanResultHolder: Decoder,
    private val logger: FieldEvent,
    private val fieldValidator: CoroutineLauncher,
    private val eventTracker: Analytics,
    private val savedStateHandle: SavedStateStore,
    private val errorLogger: Logger2
) : ViewModelBase<CheckListEditViewState, ChecklistEditAction, ChecklistEditEffect>(
    CheckListEditViewState(
        ChecklistEditForm(UUID.randomUUID().toString(), "", 1, emptyList(), emptyList(), emptyList()),
        false,
        null,
        0,
        "",
        "",
        false,
        PhotoFieldType.CHECKLIST_FIELD,
        emptyMap(),
        0,
        false,
        null,
        CommentState(null, "", false),
        AdditionalPhotoState(),
        null,
        false,
        true,
        null,
        null,
        ChecklistPhotosState(),
        null,
        ChecklistEditForm(UUID.randomUUID().toString(), "", 1, emptyList(), emptyList(), emptyList()),
        SyncStatus.INIT,
        null,
        null,
        "",
        EntryPointType.OTHER
    )
) {

    /**
     * When assigned, this flow receives a Unit from updateAnswer each time an edit is marked
     * finished; while it is null the safe call drops the signal.
     */
    var immediateSaveRequests: MutableSharedFlow<Unit>? = null

    /**
     * When assigned, this flow receives a Unit on every updateAnswer call and after a comment or
     * additional photos are saved into the form.
     */
    var changeRequests: MutableSharedFlow<Unit>? = null

    /**
     * Holds the autosave loop. It is replaced by startPolling and cancelled on Pause, in onCleared
     * and at the start of completeCheck; onResume restarts it only once it is cancelled.
     */
    private var pollJob: Job? = null

    // Set when a screen that may change corrective actions was opened; they are reloaded on resume.
    var needsRefreshOnResume = false

    /**
     * Set by OpenCorrectiveActions to the field whose corrective actions are being opened.
     */
    var editedFieldId: String? = null

    /**
     * Number of corrective action items already listed for the field when its actions screen was
     * opened; for example, 2 when the field has two non-cancelled top-level actions.
     */
    var editedFieldIndex: Int = 0

    /**
     * Job of the corrective-action reload in onResume; a new reload cancels the previous one, so
     * only the latest result is written into the state.
     */
    private var fieldEditing: Job? = null

    /**
     * Epoch milliseconds of the last successful save in sendCheckValuesIfNeeded; it stays 0 until
     * the first save succeeds.
     */
    var lastSentTimestamp: Long = 0L

    /**
     * While true, sendCheckValuesIfNeeded returns without saving, but the polling loop keeps
     * ticking.
     */
    var isSendingPaused = false

    /**
     * True while a save or completion call is in flight; sendCheckValuesIfNeeded reads and sets it
     * inside its synchronized block.
     */
    private var isSending = false

    /**
     * Read once from saved state at construction. When checkId is null, SaveDraft and
     * OpenCorrectiveActions do nothing, and onResume skips the corrective-action reload.
     */
    private val checkId: String? = savedStateHandle.get("checkId") as String?
    private val autofillGroupId: String? = savedStateHandle.get("autofillGroupId") as String?
    private val lastEditedPhotoKey: String? = savedStateHandle.get("LAST_EDITED_PHOTO_FIELD_ID_KEY") as String?

    private val pendingFieldStates = LinkedHashMap<String, FormulaData>()

    val isBusy = MutableStateFlow(false)

    /**
     * Resolves the entry point from saved state before any action is handled, then starts
     * autosaving.
     */
    init {
        val entryPointName = savedStateHandle.get("entryPoint") as String?
        val entryPoint = if (entryPointName != null && !entryPointName.isBlank()) {
            // Uppercasing with Locale.ROOT makes a lowercase name such as "scanner" match SCANNER
            // on any device locale; a name that matches no constant makes valueOf throw, and that
            // gives null.
            try {
                EntryPointType.valueOf(entryPointName.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                null
            }
        } else {
            // A missing or blank name also gives null, not the OTHER value of the placeholder
            // state.
            null
        }
        // Always overwrites the placeholder entry point, possibly with null; the Close, error and
        // completion effects compare it with SCANNER.
        mutableState.value = mutableState.value.copy(entryPoint = entryPoint)
        // startPolling builds its loop in its own scope, so this coroutine only starts the loop
        // and returns; the loop is not a child of viewModelScope.
        viewModelScope.launch { startPolling(0L) }
    }

    /**
     * Swaps in the replacement wherever a field has the same info.id, in every section. If no id
     * matches, the sections come back equal to the input.
     */
    private fun replaceItemInSections(
        sections: List<ChecklistSection2>,
        replacement: FieldValue2
    ): List<ChecklistSection2> {
        return sections.map { section ->
            section.copy(
                fields = section.fields.map { if (it.info.id == replacement.info.id) replacement else it }
            )
        }
    }

    /**
     * Runs the validators of every editable, non-formula field.
     * Returns the validated fields and whether any of them has errors.
     */
    private fun prepareFieldErrors(fields: List<FieldValue2>): Pair<List<FieldValue2>, Boolean> {
        // Each validator receives one value taken from the field. For a photo field that value is
        // the first photo id, or null when there are no photos. The list of validator results goes
        // to withErrors. Read-only and formula fields keep whatever errors they already had.
        val validated = fields.map { field ->
            if (!field.info.isReadOnly && field !is FormulaField) {
                field.withErrors(field.validators.map { validator ->
                    validator.validate(
                        when (field) {
                            is PhotoField -> field.photos.keys.firstOrNull()
                            is TextField -> field.value
                            is MultilineTextField -> field.value
                            is NumberField -> field.value
                            is DateField -> field.value
                            is TimeField -> field.value
                            is MultiChoiceField -> field.value
                            is FormulaField -> null
                            is LinkField -> field.value
                            is AddressField -> field.value
                        }
                    )
                })
            } else {
                field
            }
        }
        // The flag is true if any returned field has errors, including a read-only field that kept
        // earlier errors.
        return Pair(validated, validated.any { it.errors.isNotEmpty() })
    }

    /** Groups corrective actions by field and counts the ones still open. */
    private fun withCheckStats(
        state: CheckListEditViewState,
        actions: List<CorrectiveAction>
    ): CheckListEditViewState {
        // Example for one field: A is top-level and open, B and C are children of A (B done, C
        // open), and D is top-level and CANCELLED. This yields a single item for A showing 1 of 2
        // children done. D is dropped, and children of a cancelled parent are never shown.
        val actionsByField = actions.groupBy { it.fieldId }.mapValues { (_, fieldActions) ->
            val childrenByParent = fieldActions.filter { it.parentId != null }.groupBy { it.parentId }
            fieldActions
                .filter { it.parentId == null && it.status != CorrectiveActionStatus.CANCELLED }
                .map { action ->
                    val children = childrenByParent[action.id] ?: emptyList()
                    CorrectiveActionItem(
                        action.id,
                        action.title,
                        action.status,
                        action.isMandatory,
                        children.count { it.status.isDone() },
                        children.size
                    )
                }
        }
        // Counts every action, child or top-level, whose status isDone() reports false; in the
        // example above A and C count and B does not.
        val openCount = actions.count { !it.status.isDone() }
        return state.copy(correctiveActions = actionsByField, openCorrectiveActionsCount = openCount)
    }

    suspend fun sendCheckValuesIfNeeded() {
        // Checking and setting the flag in one locked step stops the poll loop and a SaveDraft or
        // Retry launch from starting two saves at once. The form comparison relies on data-class
        // equality.
        synchronized(this) {
            if (isSending || isSendingPaused ||
                mutableState.value.lastSentChecklist == mutableState.value.checklist
            ) {
                return
            }
            isSending = true
        }
        try {
            isSending = true
            // Saves the form as it is at call time; edits made while the call runs are left for a
            // later tick.
            checkRepository.saveValues(checkId!!, mutableState.value.checklist, autofillGroupId)
            // After a successful save, FAILED returns to INIT, while INIT and COMPLETE stay as
            // they are.
            when (mutableState.value.syncStatus) {
                SyncStatus.INIT -> Unit
                SyncStatus.COMPLETE -> mutableState.value =
                    mutableState.value.copy(syncStatus = SyncStatus.COMPLETE)
                SyncStatus.FAILED -> mutableState.value =
                    mutableState.value.copy(syncStatus = SyncStatus.INIT)
            }
            isSending = false
            // The timestamp moves only after the save returns without throwing.
            lastSentTimestamp = Instant.now().toEpochMilli()
        } catch (e: Throwable) {
            // Rethrowing cancellation lets a cancelled pollJob stop instead of being logged and
            // shown as a failed save.
            if (e is CancellationException) throw e
            errorLogger.log("Failed to sendCheckValuesIfNeeded. Error: $e", SentryLevel.INFO)
            // Marks the sync as failed and shows an error dialog through setError; the next tick
            // tries again.
            mutableState.value = mutableState.value.copy(syncStatus = SyncStatus.FAILED)
            setError(e)
        } finally {
            // Runs on every path, including cancellation, so the next tick is not blocked by a
            // stale flag.
            isSending = false
        }
    }

    fun saveFieldValues(
        field: FormulaField,
        partialFields: LinkedHashMap<String, FieldCharacter>?,
        rel: String?,
        allFields: Boolean
    ) {
        // Partial inputs, when given, replace any earlier entry for this field id and are stored
        // with an empty string when rel is null.
        if (partialFields != null) {
            pendingFieldStates[field.info.id] = FormulaData(rel ?: "", partialFields)
        }
        // The result becomes the field value, and allFields becomes isCalculating. Because
        // finished is false, only changeRequests is signalled.
        updateAnswer(field.copy(value = rel, isCalculating = allFields), false)
    }

    /**
     * Cancels the previous loop first, so only one loop runs. The loop lives in its own
     * SupervisorJob scope on the IO dispatcher, so onCleared must cancel it explicitly.
     */
    fun startPolling(fromSecond: Long) {
        pollJob?.cancel()
        pollJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).async {
            // The start offset is passed to delay, so it is in milliseconds; 0 tries the first
            // save at once.
            delay(fromSecond)
            // The loop ends only through cancellation; sendCheckValuesIfNeeded catches every other
            // failure itself.
            while (true) {
                sendCheckValuesIfNeeded()
                // The 5000 ms wait starts after each attempt finishes, so a slow save lengthens
                // the period.
                delay(5000L)
            }
        }
    }

    /**
     * Changes only the dialog text; the form is not changed until SaveComment copies the text into
     * it.
     */
    fun setComment(it: String) {
        mutableState.value = mutableState.value.copy(
            comment = mutableState.value.comment.copy(text = it)
        )
    }

    /** Replaces a photo via [transform]; a null result removes it. */
    fun updateFieldValue(
        fieldId: String?,
        photoId: String,
        type: PhotoFieldType,
        transform: (Photo) -> Photo?
    ) {
        // A checklist photo changes only in the field whose id matches. Any other type goes to the
        // additional-photos list and ignores fieldId. mapNotNull drops a photo whose transform
        // returns null, and an unknown photoId leaves the state unchanged.
        if (type == PhotoFieldType.CHECKLIST_FIELD) {
            val photoFields = mutableState.value.photos.fields.map { photoField ->
                if (photoField.fieldId == fieldId) {
                    photoField.copy(
                        photos = photoField.photos.mapNotNull { if (it.id == photoId) transform(it) else it }
                    )
                } else {
                    photoField
                }
            }
            mutableState.value = mutableState.value.copy(
                photos = mutableState.value.photos.copy(fields = photoFields)
            )
            return
        }
        val additional = mutableState.value.additionalPhotos
        val photos = additional.photos.items.mapNotNull { if (it.id == photoId) transform(it) else it }
        mutableState.value = mutableState.value.copy(
            additionalPhotos = additional.copy(photos = additional.photos.copy(items = photos))
        )
    }

    /** Sets the photo ids of the photo field currently being edited. */
    fun applyFieldSelection(section: List<String>, forceRefresh: Boolean) {
        // Applies only to the photo field whose id is photos.currentFieldId. Example without
        // forceRefresh: existing keys [a, b] plus the list [b, c] give a map with keys a, b and c.
        // Every value becomes an empty string, and any previous values are dropped.
        fun selectPhotos(fields: List<FieldValue2>): List<FieldValue2> = fields.map { field ->
            if (field is PhotoField && field.info.id == mutableState.value.photos.currentFieldId) {
                val photoIds = if (forceRefresh) section else field.photos.keys + section
                field.withPhotos(photoIds.associateWith { "" })
            } else {
                field
            }
        }

        // A form without partitions updates its top-level sections. Otherwise only the partitions
        // are rewritten, and top-level sections are left untouched.
        if (mutableState.value.checklist.partitions.isEmpty()) {
            val sections = mutableState.value.checklist.sections.map { it.copy(fields = selectPhotos(it.fields)) }
            mutableState.value = mutableState.value.copy(
                checklist = mutableState.value.checklist.copy(sections = sections)
            )
            return
        }
        val partitions = mutableState.value.checklist.partitions.map { partition ->
            partition.copy(sections = partition.sections.map { it.copy(fields = selectPhotos(it.fields)) })
        }
        mutableState.value = mutableState.value.copy(
            checklist = mutableState.value.checklist.copy(partitions = partitions)
        )
    }

    /**
     * Validates all fields and expands sections with errors; asks for confirmation
     * when editable fields are still empty, otherwise finishes the check.
     */
    fun tryFinish() {
        // Validation can only expand sections with errors, never collapse them. A partition
        // expands when any of its sections is expanded. isValidationShown stays true until
        // ResetScroll.
        if (mutableState.value.hasPartitions) {
            val partitions = mutableState.value.checklist.partitions.map { partition ->
                val sections = partition.sections.map { section ->
                    val (fields, hasErrors) = prepareFieldErrors(section.fields)
                    section.copy(fields = fields, isExpanded = section.isExpanded || hasErrors)
                }
                partition.copy(
                    sections = sections,
                    isExpanded = partition.isExpanded || sections.any { it.isExpanded }
                )
            }
            mutableState.value = mutableState.value.copy(
                checklist = mutableState.value.checklist.copy(partitions = partitions),
                isValidationShown = true
            )
        } else {
            val sections = mutableState.value.checklist.sections.map { section ->
                val (fields, hasErrors) = prepareFieldErrors(section.fields)
                section.copy(fields = fields, isExpanded = section.isExpanded || hasErrors)
            }
            mutableState.value = mutableState.value.copy(
                checklist = mutableState.value.checklist.copy(sections = sections),
                isValidationShown = true
            )
        }
        // Reads the form fields after the validation results have been stored above.
        val fields = mutableState.value.checklist.fields
        // Any error stops here, so the expanded sections show the messages.
        if (fields.any { it.errors.isNotEmpty() }) {
            return
        }
        // Only editable fields count. A formula field never counts as empty, and an address counts
        // as empty when its text is blank.
        val hasEmptyField = fields.filter { !it.info.isReadOnly }.any { field ->
            when (field) {
                is PhotoField -> field.photos.isEmpty()
                is TextField -> field.value.isNullOrBlank()
                is MultilineTextField -> field.value.isNullOrBlank()
                is NumberField -> field.value.isNullOrBlank()
                is DateField -> field.value == null
                is TimeField -> field.value == null
                is MultiChoiceField -> field.value.isEmpty()
                is FormulaField -> false
                is LinkField -> field.value.isNullOrBlank()
                is AddressField -> field.value.text.isNullOrBlank()
            }
        }
        // This confirmation error is answered by ConfirmEmptyFields, which clears it and calls
        // finishCheck, skipping this check.
        if (hasEmptyField) {
            mutableState.value = mutableState.value.copy(
                error = CheckError(CheckErrorType.SENDING_NOT_REQUIRED_FIELDS_FORM_CONFIRMATION)
            )
            return
        }
        finishCheck()
    }

    /**
     * The polling loop runs outside viewModelScope, so it is cancelled here by hand.
     */
    override fun onCleared() {
        pollJob?.cancel()
    }

    override fun handleAction(action: ChecklistEditAction) {
        when (action) {
            ChecklistEditAction.Close -> {
                // The first flag is false because the check was not completed; the second is true
                // only for a screen opened from the scanner.
                sendEffect(CloseCheckEffect(false, mutableState.value.entryPoint == EntryPointType.SCANNER))
            }
            ChecklistEditAction.SelectPartitionClick -> {
                mutableState.value = mutableState.value.copy(dialog = DialogType.SELECT_PARTITION)
            }
            is ChecklistEditAction.SectionSelected -> {
                // Expands the chosen section inside the chosen partition, and any top-level
                // section with the same id. It also expands the chosen partition and then scrolls
                // to the section.
                val partitionId = action.partitionId
                val sectionId = action.sectionId
                val partitions = mutableState.value.checklist.partitions.map { partition ->
                    val isSelected = partition.id == partitionId
                    val sections = partition.sections.map {
                        if (isSelected && it.id == sectionId) it.copy(isExpanded = true) else it
                    }
                    partition.copy(sections = sections, isExpanded = partition.isExpanded || isSelected)
                }
                val sections = mutableState.value.checklist.sections.map {
                    if (it.id == sectionId) it.copy(isExpanded = true) else it
                }
                // The index is the section's position in the flattened list of partitions and
                // sections; when the section is not found, the scroll goes to 0.
                val index = buildChecklistItems(partitions, mutableState.value.checklist.sections)
                    .indexOfFirst { it is ChecklistItem.Section && it.section.id == sectionId }
                mutableState.value = mutableState.value.copy(
                    checklist = mutableState.value.checklist.copy(sections = sections, partitions = partitions),
                    dialog = null,
                    scrollPosition = if (index < 0) 0 else index,
                    scrollToPosition = true
                )
            }
            ChecklistEditAction.DismissDialog -> {
                // Also clears dialogData, so no data from an earlier dialog carries over.
                mutableState.value = mutableState.value.copy(dialog = null, dialogData = null)
            }
            is ChecklistEditAction.PartitionToggle -> {
                val partitions = mutableState.value.checklist.partitions.map {
                    if (it.id == action.partitionId) it.copy(isExpanded = !it.isExpanded) else it
                }
                mutableState.value = mutableState.value.copy(
                    checklist = mutableState.value.checklist.copy(partitions = partitions)
                )
            }
            ChecklistEditAction.Back -> sendEffect(null)
            is ChecklistEditAction.SectionToggle -> {
                val partitionId = action.partitionId
                val sectionId = action.sectionId
                // A null partition id means the section is in the top-level list.
                if (partitionId == null) {
                    val sections = mutableState.value.checklist.sections.map {
                        if (it.id == sectionId) it.copy(isExpanded = !it.isExpanded) else it
                    }
                    mutableState.value = mutableState.value.copy(
                        checklist = mutableState.value.checklist.copy(sections = sections)
                    )
                } else {
                    val partitions = mutableState.value.checklist.partitions.map { partition ->
                        if (partition.id == partitionId) {
                            partition.copy(sections = partition.sections.map {
                                if (it.id == sectionId) it.copy(isExpanded = !it.isExpanded) else it
                            })
                        } else {
                            partition
                        }
                    }
                    mutableState.value = mutableState.value.copy(
                        checklist = mutableState.value.checklist.copy(partitions = partitions)
                    )
                }
            }
            // Clears the one-shot scroll, highlight and validation flags once the screen has acted
            // on them.
            ChecklistEditAction.ResetScroll -> {
                mutableState.value = mutableState.value.copy(
                    scrollToPosition = false,
                    highlightedFieldId = null,
                    isValidationShown = false
                )
            }
            is ChecklistEditAction.OpenCorrectiveActions -> {
                val fieldId = action.fieldId
                val checkId = checkId
                if (checkId != null) {
                    // Searches the sections inside partitions when there are any, and the
                    // top-level sections otherwise.
                    val partitionSections = mutableState.value.checklist.partitions.flatMap { it.sections }
                    val section = (if (partitionSections.isEmpty()) mutableState.value.checklist.sections else partitionSections)
                        .firstOrNull { candidate -> candidate.fields.any { it.info.id == fieldId } }
                    // Marks that onResume should reload corrective actions, since the opened
                    // screen may change them.
                    needsRefreshOnResume = true
                    editedFieldId = fieldId
                    editedFieldIndex = (mutableState.value.correctiveActions[fieldId] ?: emptyList()).size
                    val checkName = mutableState.value.checkName
                    val sectionTitle = section?.title ?: ""
                    // 1-based position of the field in a non-automatic section, 0 otherwise
                    var position = 0
                    // AUTO sections give position 0. Otherwise fields are sorted by order: for
                    // orders 3, 1 and 2, the field with order 2 lands at index 1, which gives
                    // position 2. A field not found gives -1 + 1 = 0.
                    val manualSection = section?.takeIf { it.kind != StepKind.AUTO }
                    if (manualSection != null) {
                        position = manualSection.fields
                            .sortedBy { it.info.order }
                            .indexOfFirst { it.info.id == fieldId } + 1
                    }
                    sendEffect(OpenCorrectiveActionsEffect(position, checkId, fieldId, checkName, sectionTitle))
                }
            }
            is ChecklistEditAction.OpenCorrectiveAction -> {
                // The action screen may change statuses, so onResume reloads them.
                needsRefreshOnResume = true
                sendEffect(OpenCorrectiveActionEffect(action.actionId))
            }
            is ChecklistEditAction.OpenComment -> {
                // Opens the comment dialog with the stored text for the field, or empty text when
                // the form has no entry.
                val extras = mutableState.value.checklist.comments.firstOrNull { it.fieldId == action.fieldId }
                mutableState.value = mutableState.value.copy(
                    dialog = DialogType.ADD_COMMENT,
                    comment = CommentState(action.fieldId, extras?.comment ?: "", action.readOnly)
                )
            }
            is ChecklistEditAction.OpenAdditionalPhotos -> {
                // Resets the dialog state to this field before any stored photos are shown, so
                // photos from a previously opened field do not linger.
                val extras = mutableState.value.checklist.comments.firstOrNull { it.fieldId == action.fieldId }
                val fieldId = action.fieldId
                mutableState.value = mutableState.value.copy(
                    dialog = DialogType.ADD_PHOTO,
                    additionalPhotos = AdditionalPhotoState(fieldId = fieldId, readOnly = action.readOnly)
                )
                if (extras != null) {
                    val photoIds = extras.photoIds
                    if (photoIds.isNotEmpty()) {
                        val additional = mutableState.value.additionalPhotos
                        // Shows stored photos at once as placeholders marked fromServer, before
                        // their bytes arrive.
                        mutableState.value = mutableState.value.copy(
                            additionalPhotos = AdditionalPhotoState(
                                additional.fieldId,
                                additional.readOnly,
                                PhotoList(photoIds.map { Photo(id = it, fromServer = true) })
                            )
                        )
                        // Photos are loaded one at a time. Each result is matched by photo id in
                        // the additional-photos list, so a result that arrives after the dialog
                        // was reset finds no match.
                        viewModelScope.launch(Dispatchers.IO) {
                            photoIds.forEach { photoId ->
                                val data = checkRepository.loadPhoto(photoId)
                                updateFieldValue(fieldId, photoId, PhotoFieldType.ADDITIONAL_PHOTO) {
                                    it.copy(data = data)
                                }
                            }
                        }
                    }
                }
            }
            is ChecklistEditAction.SaveComment -> {
                // Only existing comment entries whose fieldId matches the dialog field are
                // changed; no new entry is added.
                val comments = mutableState.value.checklist.comments.map {
                    if (it.fieldId == mutableState.value.comment.fieldId) {
                        it.copy(comment = mutableState.value.comment.text)
                    } else {
                        it
                    }
                }
                mutableState.value = mutableState.value.copy(
                    checklist = mutableState.value.checklist.copy(comments = comments),
                    dialog = null
                )
                changeRequests?.tryEmit(Unit)
            }
            is ChecklistEditAction.SaveAdditionalPhotos -> {
                // Writes the dialog's photo ids, in order, into the matching comment entry, then
                // resets the dialog state.
                val comments = mutableState.value.checklist.comments.map {
                    if (it.fieldId == mutableState.value.additionalPhotos.fieldId) {
                        it.copy(photoIds = mutableState.value.additionalPhotos.photos.items.map { photo -> photo.id })
                    } else {
                        it
                    }
                }
                mutableState.value = mutableState.value.copy(
                    checklist = mutableState.value.checklist.copy(comments = comments),
                    dialog = null,
                    additionalPhotos = AdditionalPhotoState()
                )
                changeRequests?.tryEmit(Unit)
            }
            ChecklistEditAction.ClearComment -> setComment("")
            // Empties the list but keeps the dialog's field id and read-only flag.
            ChecklistEditAction.ClearAdditionalPhotos -> {
                val additional = mutableState.value.additionalPhotos
                mutableState.value = mutableState.value.copy(
                    additionalPhotos = additional.copy(photos = PhotoList())
                )
            }
            is ChecklistEditAction.FieldChanged -> updateAnswer(action.field, true)
            // Uses the same guarded save as polling, so it does nothing when the form is unchanged
            // or a save is running.
            ChecklistEditAction.SaveDraft -> {
                if (checkId != null) {
                    viewModelScope.launch(Dispatchers.IO) { sendCheckValuesIfNeeded() }
                }
            }
            is ChecklistEditAction.FinishClick -> tryFinish()
            is ChecklistEditAction.ErrorDismissed -> dismissError(action.closeScreen)
            // Skips the empty-field check, but finishCheck still asks about open corrective
            // actions.
            ChecklistEditAction.ConfirmEmptyFields -> {
                dismissError(false)
                finishCheck()
            }
            // The user has accepted the open corrective actions, so the check is completed
            // directly.
            ChecklistEditAction.FinishWithOpenActions -> {
                mutableState.value = mutableState.value.copy(dialog = null)
                viewModelScope.launch(Dispatchers.IO) { completeCheck() }
            }
            ChecklistEditAction.PhotoEditorClosed -> {
                // The field id is captured before any work starts, because the checklist branch
                // uses it later on another thread.
                val fieldId = if (mutableState.value.photoFieldType == PhotoFieldType.CHECKLIST_FIELD) {
                    mutableState.value.photos.currentFieldId
                } else {
                    mutableState.value.additionalPhotos.fieldId
                }
                try {
                    // The additional-photo path reopens the ADD_PHOTO dialog, which
                    // EditPhotosClick closed, then appends the edited bytes as new photos.
                    if (mutableState.value.photoFieldType == PhotoFieldType.ADDITIONAL_PHOTO) {
                        mutableState.value = mutableState.value.copy(dialog = DialogType.ADD_PHOTO)
                        val editedPhotos = scanResultHolder.getPhotos()
                            .mapTo(ArrayList<PhotoSource>()) { EditedPhoto(it.data) }
                        val additionalFieldId = mutableState.value.additionalPhotos.fieldId
                        if (additionalFieldId != null) {
                            uploadPhotos(mutableState.value.photoFieldType, additionalFieldId, editedPhotos)
                        }
                    } else {
                        // The checklist path reads the edited photos on the IO dispatcher and
                        // appends them to the field that was current when the editor closed.
                        viewModelScope.launch(Dispatchers.IO) {
                            val editedPhotos = scanResultHolder.getPhotos()
                                .mapTo(ArrayList<PhotoSource>()) { EditedPhoto(it.data) }
                            if (fieldId != null) {
                                uploadPhotos(PhotoFieldType.CHECKLIST_FIELD, fieldId, editedPhotos)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // When the synchronous part throws, the failure is logged and a snackbar with
                    // an empty error text is shown.
                    fieldValidator.log(
                        "ChecklistEditViewModel state was cleared. Last edited photo field id wasn't saved. Error: $e"
                    )
                    mutableState.value = mutableState.value.copy(
                        message = SnackbarMessage(ErrorText(null, null))
                    )
                }
            }
            ChecklistEditAction.Retry -> {
                viewModelScope.launch(Dispatchers.IO) { sendCheckValuesIfNeeded() }
            }
            is ChecklistEditAction.PhotoFieldClick -> {
                // Remembers the photo type for the editor and viewer flows that follow. For
                // checklist fields, a locked field only shows a loading message.
                val fieldId = action.fieldId
                val type = action.type
                mutableState.value = mutableState.value.copy(photoFieldType = type)
                if (type != PhotoFieldType.ADDITIONAL_PHOTO) {
                    val photoField = findPhotoField(fieldId)
                    if (photoField != null) {
                        if (photoField.isLocked) {
                            mutableState.value = mutableState.value.copy(
                                message = SnackbarMessage(PhotosLoadingText())
                            )
                            return
                        }
                        // Records the field in saved state as well as in the photo state.
                        savedStateHandle.put(fieldId, "LAST_EDITED_PHOTO_FIELD_ID_KEY")
                        mutableState.value = mutableState.value.copy(
                            photos = mutableState.value.photos.copy(currentFieldId = fieldId)
                        )
                    }
                }
            }
            is ChecklistEditAction.EditPhotosClick -> {
                // Opens the editor with the editable photos of the chosen field, or of the
                // additional-photos dialog; the dialog is closed first, and PhotoEditorClosed
                // reopens it.
                if (action.type != PhotoFieldType.ADDITIONAL_PHOTO) {
                    val photoField = mutableState.value.photos.fields.firstOrNull { it.fieldId == action.fieldId }
                    if (photoField != null) {
                        sendEffect(OpenPhotoEditorEffect(photoField.editablePhotos))
                    }
                } else {
                    mutableState.value = mutableState.value.copy(dialog = null)
                    sendEffect(OpenPhotoEditorEffect(mutableState.value.additionalPhotos.photos.editablePhotos))
                }
            }
            is ChecklistEditAction.PhotoClick -> handlePhotoEdit(action.fieldId, action.index, action.type)
            is ChecklistEditAction.PhotosPicked -> {
                // Picked URIs become PickedPhoto sources, so uploadPhotos creates each photo with
                // a URI and no bytes.
                uploadPhotos(
                    action.type,
                    action.fieldId,
                    action.uris.mapTo(ArrayList<PhotoSource>()) { PickedPhoto(it) }
                )
            }
            is ChecklistEditAction.DeletePhoto -> deletePhoto(action.fieldId, action.photoId, action.type)
            // Pause cancels the loop, so onResume finds it cancelled and restarts it.
            ChecklistEditAction.Resume -> onResume()
            ChecklistEditAction.Pause -> pollJob?.cancel()
            is ChecklistEditAction.CommentChanged -> setComment(action.text)
            is ChecklistEditAction.FieldFocusChanged -> handleAnswerChanged(action.fieldId, action.hasFocus)
        }
    }

    /**
     * Clears the error, and when asked, also closes the screen as not completed.
     */
    fun dismissError(closeScreen: Boolean) {
        mutableState.value = mutableState.value.copy(error = null)
        if (closeScreen) {
            sendEffect(CloseCheckEffect(false, mutableState.value.entryPoint == EntryPointType.SCANNER))
        }
    }

    /**
     * Stops the loop and sets isSending first, so no autosave runs during completion. Saving
     * before complete makes sure the completion includes the latest values.
     */
    suspend fun completeCheck() {
        try {
            pollJob?.cancel()
            mutableState.value = mutableState.value.copy(isLoading = true)
            isSending = true
            checkRepository.saveValues(checkId!!, mutableState.value.checklist, autofillGroupId)
            checkRepository.complete(checkId, mutableState.value.completionComment, autofillGroupId)
            isSending = false
            // On success isLoading stays true while the screen closes with the completed flag set.
            sendEffect(CloseCheckEffect(true, mutableState.value.entryPoint == EntryPointType.SCANNER))
        } catch (e: Throwable) {
            mutableState.value = mutableState.value.copy(isLoading = false)
            isSending = false
            // After a real failure, autosaving resumes at once; a cancellation does not restart
            // it.
            if (e !is CancellationException) startPolling(0L)
            errorLogger.log("Failed to completeCheck. Error: $e", SentryLevel.INFO)
            setError(e)
        }
    }

    /** Asks for confirmation while corrective actions are open, otherwise completes the check. */
    fun finishCheck() {
        // While any corrective action is open, a confirmation dialog is shown. It also carries
        // whether any field is editable, and FinishWithOpenActions answers it.
        if (mutableState.value.openCorrectiveActionsCount > 0) {
            val hasEditableFields = mutableState.value.checklist.fields.any { !it.info.isReadOnly }
            mutableState.value = mutableState.value.copy(
                dialog = DialogType.FINISH_WITH_OPEN_CORRECTIVE_ACTIONS,
                hasEditableFields = hasEditableFields
            )
            return
        }
        viewModelScope.launch(Dispatchers.IO) { completeCheck() }
    }

    /** Creates an empty photo state for every photo field. */
    fun buildFieldsValidation(fields: List<FieldValue2>) {
        // Replaces every photo state with an empty one, in field order, so photos held earlier are
        // dropped.
        val photoFields = fields
            .filterIsInstance<PhotoField>()
            .map { it.info.id }
            .map { PhotoFieldState(it) }
        mutableState.value = mutableState.value.copy(
            photos = mutableState.value.photos.copy(fields = photoFields)
        )
    }

    /**
     * Loads the check structure and keeps only the stages up to the current one;
     * the current stage and the stage-less structure keep only step items.
     */
    @Throws(ServerException::class, NetworkException::class, OutdatedAutofillGroupException::class)
    suspend fun loadStepByCode(check: CheckInfo): CheckStructure {
        // A scanner launch uses the prefetched structure once and clears it, so later loads fetch
        // again; only this path sends autofillGroupId.
        val structure = if (mutableState.value.entryPoint == EntryPointType.SCANNER) {
            val prefetched = logger.structure
            logger.structure = null
            prefetched ?: checkRepository.getStructure(check.templateId, check.templateVersion, autofillGroupId)
        } else {
            checkRepository.getStructure(check.templateId, check.templateVersion, null)
        }
        val stages = structure.stages
        if (stages.isNotEmpty()) {
            // With no stageId, the stage with order 1 is current.
            val currentStage = stages.firstOrNull {
                if (check.stageId == null) it.order == 1L else it.id == check.stageId
            }
            mutableState.value = mutableState.value.copy(currentStepTitle = currentStage?.title)
            // Example: stages with orders 1, 2 and 3, and the current stage has order 2. Stages 1
            // and 2 are kept; stage 2 keeps only STEP items and stage 1 keeps all of its items.
            // When no current stage is found, no stages remain.
            val visibleStages = stages
                .filter { currentStage != null && it.order <= currentStage.order }
                .map { stage ->
                    if (stage == currentStage) {
                        stage.copy(items = stage.items.filter { it.kind == StepKind.STEP })
                    } else {
                        stage
                    }
                }
            // When stages exist, top-level items are cleared, so the form is built from stages
            // only.
            return structure.copy(stages = visibleStages, items = emptyList())
        }
        return structure.copy(stages = emptyList(), items = structure.items.filter { it.kind == StepKind.STEP })
    }

    fun findPhotoField(fieldId: String): PhotoFieldState? {
        return mutableState.value.photos.fields.firstOrNull { it.fieldId == fieldId }
    }

    /**
     * Deleting is a transform that returns null, applied on the IO dispatcher.
     */
    fun deletePhoto(fieldId: String, photoId: String, type: PhotoFieldType) {
        viewModelScope.launch(Dispatchers.IO) {
            updateFieldValue(fieldId, photoId, type) { null }
        }
    }

    /**
     * Maps known domain exceptions to error types, and everything else to UNKNOWN; the state's
     * error field shows the dialog.
     */
    fun setError(error: Throwable) {
        val errorType = when (error) {
            is NoRightsException -> CheckErrorType.USER_NO_RIGHTS
            is CheckCompletedException -> CheckErrorType.CHECK_WAS_COMPLETED
            is CheckAlreadyStartedException -> CheckErrorType.CHECK_ALREADY_STARTED
            is PreviousStageNotCompletedException -> CheckErrorType.PREVIOUS_STAGE_NOT_COMPLETED
            is OutdatedAutofillGroupException -> CheckErrorType.OUTDATED_AUTOFILL_GROUP
            else -> CheckErrorType.UNKNOWN
        }
        mutableState.value = mutableState.value.copy(error = CheckError(errorType))
    }

    /** Fills photo fields with the photo ids already stored in the form and loads their previews. */
    fun setChecklistFields(form: ChecklistEditForm) {
        // Blank ids are dropped, and fields left with no ids are omitted from the map.
        val photoIdsByField = form.fields
            .filterIsInstance<PhotoField>()
            .map { field -> Pair(field.info.id, field.photos.keys.filter { !it.isBlank() }) }
            .filter { it.second.isNotEmpty() }
            .toMap()
        // With no stored photos, the current photo states stay as they are.
        if (photoIdsByField.isEmpty()) {
            return
        }
        // Every photo state is rewritten. Fields not in the map get an empty list, and the others
        // get placeholders marked isLoading.
        val photoFields = mutableState.value.photos.fields.map { photoField ->
            photoField.copy(
                photos = photoIdsByField[photoField.fieldId]?.map { Photo(id = it, isLoading = true) } ?: emptyList()
            )
        }
        mutableState.value = mutableState.value.copy(
            photos = mutableState.value.photos.copy(fields = photoFields)
        )
        // Photos are loaded sequentially, field by field; each result clears its own placeholder's
        // loading flag.
        viewModelScope.launch(Dispatchers.IO) {
            photoIdsByField.forEach { (fieldId, photoIds) ->
                photoIds.forEach { photoId ->
                    val data = checkRepository.loadPhoto(photoId)
                    updateFieldValue(fieldId, photoId, PhotoFieldType.CHECKLIST_FIELD) {
                        it.copy(data = data, isLoading = false)
                    }
                }
            }
        }
    }

    fun handlePhotoEdit(fieldId: String, id: Int, path: PhotoFieldType) {
        mutableState.value = mutableState.value.copy(photoFieldType = path)
        // For additional photos, the dialog list is handed to scanResultHolder, the dialog closes,
        // and the viewer opens at the tapped index with the dialog's read-only flag.
        if (path == PhotoFieldType.ADDITIONAL_PHOTO) {
            scanResultHolder.savePhotos(mutableState.value.additionalPhotos.photos.items)
            mutableState.value = mutableState.value.copy(dialog = null)
            sendEffect(OpenPhotoViewerEffect(id, mutableState.value.additionalPhotos.readOnly))
            return
        }
        savedStateHandle.put(fieldId, "LAST_EDITED_PHOTO_FIELD_ID_KEY")
        mutableState.value = mutableState.value.copy(
            photos = mutableState.value.photos.copy(currentFieldId = fieldId)
        )
        // In selection mode, the tap only makes the field current and does not open the viewer.
        if (mutableState.value.photos.isSelectionMode) {
            return
        }
        scanResultHolder.savePhotos(findPhotoField(fieldId)?.photos.orEmpty())
        val field = mutableState.value.checklist.fields.firstOrNull {
            it.info.id == mutableState.value.photos.currentFieldId
        }
        // The viewer is read-only only when the form field exists and is read-only.
        sendEffect(OpenPhotoViewerEffect(id, field?.info?.isReadOnly == true))
    }

    fun reportCrash(it: Throwable) {
        // Posts the error to the Main dispatcher, so callers on other threads can report failures.
        viewModelScope.launch(Dispatchers.Main) { setError(it) }
    }

    /** Remembers the focused field; a number field is reformatted when it loses focus. */
    fun handleAnswerChanged(fieldId: String, finished: Boolean) {
        // finished carries whether the field has focus. Gaining focus records the field, and
        // losing it does not clear focusedFieldId.
        if (finished) {
            mutableState.value = mutableState.value.copy(focusedFieldId = fieldId)
        }
        val field = mutableState.value.checklist.fields.firstOrNull { it.info.id == fieldId }
        if (field is NumberField) {
            val value = field.value
            // When a number field loses focus with a value, the value is reformatted, and the
            // finished update also signals an immediate save.
            if (value != null && !finished) {
                updateAnswer(field.copy(value = formatNumberInput(field.info.numberFormat, value)), true)
            }
        }
    }

    fun uploadPhotos(type: PhotoFieldType, fieldId: String, sources: ArrayList<PhotoSource>) {
        // Each source gets a new random id. Edited sources bring bytes, while picked sources bring
        // a URI and an empty byte array.
        val newPhotos = sources.map { source ->
            Photo(
                id = UUID.randomUUID().toString(),
                data = (source as? EditedPhoto)?.bytes ?: ByteArray(0),
                uri = (source as? PickedPhoto)?.uri
            )
        }
        // New photos are appended locally first, so they show at once. For a checklist field id
        // that matches no state, nothing changes locally, but the upload is still requested.
        if (type == PhotoFieldType.CHECKLIST_FIELD) {
            val photoFields = mutableState.value.photos.fields.map {
                if (it.fieldId == fieldId) it.copy(photos = it.photos + newPhotos) else it
            }
            mutableState.value = mutableState.value.copy(
                photos = mutableState.value.photos.copy(fields = photoFields)
            )
        } else {
            val additional = mutableState.value.additionalPhotos
            mutableState.value = mutableState.value.copy(
                additionalPhotos = additional.copy(
                    photos = additional.photos.copy(items = additional.photos.items + newPhotos)
                )
            )
        }
        // Uploads on the IO dispatcher without waiting; the local state does not track the result.
        viewModelScope.launch(Dispatchers.IO) {
            checkRepository.uploadPhotos(newPhotos, type, fieldId)
        }
    }

    /** Restarts polling if it was stopped and reloads corrective actions when needed. */
    fun onResume() {
        val job = pollJob
        // Only a cancelled loop is restarted, so a running loop is never duplicated.
        if (job != null && job.isCancelled) {
            startPolling(0L)
        }
        if (needsRefreshOnResume) {
            val checkId = checkId
            if (checkId != null) {
                // Cancels a reload still running, so an older result cannot overwrite a newer one.
                fieldEditing?.cancel()
                fieldEditing = viewModelScope.launch {
                    try {
                        // Merges the fresh stats into the state current when the call returns.
                        // needsRefreshOnResume is not cleared, so later resumes reload again.
                        mutableState.value = withCheckStats(
                            mutableState.value,
                            checkRepository.getCorrectiveActions(checkId)
                        )
                    } catch (e: Throwable) {
                        // A cancelled reload ends quietly; other failures are only logged.
                        if (e is CancellationException) throw e
                        errorLogger.log("Failed to load corrective actions. Error: $e", SentryLevel.INFO)
                    }
                }
            }
        }
    }

    fun updateAnswer(field: FieldValue2, finished: Boolean) {
        // The form with partitions gets the field replaced inside partitions, and the form without
        // them inside top-level sections.
        val checklist = if (mutableState.value.hasPartitions) {
            val partitions = mutableState.value.checklist.partitions.map {
                it.copy(sections = replaceItemInSections(it.sections, field))
            }
            mutableState.value.checklist.copy(partitions = partitions)
        } else {
            mutableState.value.checklist.copy(
                sections = replaceItemInSections(mutableState.value.checklist.sections, field)
            )
        }
        mutableState.value = mutableState.value.copy(checklist = checklist)
        // Every edit signals changeRequests, and only finished edits also signal
        // immediateSaveRequests.
        changeRequests?.tryEmit(Unit)
        if (finished) {
            immediateSaveRequests?.tryEmit(Unit)
        }
    }

    /** Calculates a formula field on the server and shows the formatted result. */
    suspend fun formatNumberValue(
        field: FormulaField,
        values: List<FieldFreshState>,
        inputs: LinkedHashMap<String, FieldCharacter>
    ) {
        try {
            // First marks the field as calculating with no value, on the Main dispatcher.
            withContext(Dispatchers.Main) { saveFieldValues(field, inputs, null, true) }
            val result = checkRepository.calculateFormula(
                mutableState.value.checklist.formId,
                field.info.id,
                values
            )
            // The server result is formatted with the field's decimal count, or 0 decimals when
            // the field has no number format.
            val formatted = formatDecimal(result, field.info.numberFormat?.decimals ?: 0)
            withContext(Dispatchers.Main) { saveFieldValues(field, inputs, formatted, false) }
        } catch (e: Throwable) {
            // On any failure the field is left with no value and no longer calculating.
            withContext(Dispatchers.Main) { saveFieldValues(field, inputs, null, false) }
        }
    }
}
