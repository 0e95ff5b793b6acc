/*
 * Drives a logbook-entry form screen: it loads or restores an entry draft, keeps field values,
 * photos, signatures and comments in one immutable state object, and turns UI actions into state
 * changes and one-shot effects. At construction it reads saved-state keys, and the init block then
 * either restores a locally stored draft or fetches the logbook structure from the service. Every
 * mutation replaces state.value with a modified copy, so each helper reads the latest state and
 * writes back a new one. Image bytes are downloaded on the IO dispatcher and written into state on
 * Main. A repeating autosave coroutine persists the draft, and formula fields are evaluated
 * remotely, with each result cached per field.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.io.ByteArrayOutputStream
import java.util.LinkedHashMap
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several dependencies are used through casts to ServiceHolderImpl and AuthRepositoryImpl, so any
 * other implementation passed in makes those calls throw ClassCastException.
 */
class LogbookViewModel3(
    val serviceHolder: ServiceHolder,
    val draftFactory: CoroutineErrors,
    val logbookHelper: LogbookHelper,
    val taskResultListener: TaskResultListener,
    val draftLoader: Analytics,
    val entriesProvider: Callback2,
    val entryCallback: EntryCallback,
    val analytics: Analytics,
    val navigator: Navigator,
    val queryParams: QueryParams,
    val draftStore: DraftStore,
    val logger: TimeProvider,
    val resourceProvider: ResourceProvider,
    val authRepository: AuthRepository,
    val savedState: SavedState
) : QrScanViewModel<LogbookState, Any>(
    LogbookState(
        allowUpdate = savedState.get<Boolean>("allow_update") ?: true,
        entryStart = LogbookEntryStart(
            entryId = savedState.get<String>("logbookEntryId"),
            entryType = savedState.get<String>("logbookEntryType")?.let {
                /**
                 * When the saved-state key is absent, entryType is null and fromValue is never
                 * called.
                 */
                LogbookEntryType.fromValue(it)
            },
            stageId = savedState.get<String>("logbookEntryStageId")
        )
    )
) {
    // Optional signal channel. replaceEntry posts Unit to it only when it is non-null and the
    // caller asks for notification; while it is null, edits send no signal.
    var changes: Channel<Unit>? = null
    // Handle of the repeating draft-save coroutine started by scheduleReload. It is cancelled on
    // clear, after successful validation and on app termination, and AutosaveResumed restarts it
    // only when it exists and was cancelled.
    var autosaveJob: Deferred<Unit>? = null
    // When true, the init block restores the draft from local storage instead of syncing with the
    // server.
    val shouldRestoreState: Boolean = savedState.get<Boolean>("restoreState") ?: false
    // Read once at construction; the AppTerminated action stores a value under the same key.
    val isAppTerminated: Boolean = savedState.get<Boolean>("APP_IS_TERMINATED_KEY") ?: false
    // Reads the same key that the PhotoEditAction and PhotoSaveAction branches write, so the last
    // selected photo field survives process recreation.
    val lastEditedPhotoFieldId: String? = savedState.get<String>("LAST_EDITED_PHOTO_FIELD_ID_KEY")
    // Required key: the !! throws NullPointerException during construction if the saved state has
    // no logbookId.
    val logbookId: String = savedState.get<String>("logbookId")!!
    val autofillGroupId: String? = savedState.get<String>("autofillGroupId")

    // Per formula field id, the last result and the input snapshot it was computed from; written
    // only by updateFormulaResult, in insertion order.
    val formulaCache = LinkedHashMap<String, FormulaCacheKey>()

    init {
        // Launched right after construction, so loading starts before any intent arrives.
        viewModelScope.launch {
            if (shouldRestoreState) restoreFromState() else syncLogbook()
        }
    }

    companion object {

        // Current value of every field as text, keyed by field id.
        @JvmStatic
        fun fieldValues(fields: ArrayList<FieldValue2>): LinkedHashMap<String, String?> =
            fields.associateTo(LinkedHashMap()) { field ->
                val value = when (field) {
                    is TextFieldValue -> field.value
                    is NumberFieldValue -> field.value
                    is DateFieldValue -> field.value?.toString()
                    is FormulaFieldValue -> field.value
                    else -> null
                }
                // Only text, number, date and formula fields contribute a value. Every other type
                // still gets its id as a key with a null value, so there is one key per field id;
                // a later field with a duplicate id overwrites the earlier one.
                field.meta.id to value
            }

    }

    override fun handleIntent(intent: Any) {
        // Every intent is cast to FieldStructure, so any other type throws ClassCastException.
        handleAction(intent as FieldStructure)
    }

    override fun onClear() {
        // Autosave stops first. Then, if the state is not marked saved, the draft is written once
        // more in a scope outside viewModelScope, so the write is not cancelled together with the
        // ViewModel.
        autosaveJob?.cancel()
        if (!state.value.isSaved) {
            CoroutineScope(Dispatchers.IO).launch {
                (serviceHolder as ServiceHolderImpl).saveDraft(logbookId, state.value.draft)
            }
        }
    }

    // Reattaches stored images to photo fields after a draft restore. It loads every image of the
    // entry and takes the photo ids, which are the map keys, of each PhotoFieldValue. Blank ids
    // and ids with no stored image are skipped, and the rest are added as non-new FieldEntry
    // items. For example, keys a and b with only a stored yield one entry, a.
    suspend fun restoreLogbook() {
        val images = (serviceHolder as ServiceHolderImpl).getImages(state.value.entryId)
        val imagesById = images.associateBy { it.id }

        val photoFieldsById = state.value.draft.fields
            .filterIsInstance<PhotoFieldValue>()
            .groupBy { it.meta.id }
        val photosByField = photoFieldsById.mapValues { (_, fields) ->
            fields.flatMap { it.value.keys }
                .filter { !it.isBlank() }
                .mapNotNull { photoId ->
                    imagesById[photoId]?.let { image ->
                        FieldEntry(id = photoId, data = image.data, isNew = false)
                    }
                }
        }
        // State is written on Main. addFieldPhotos appends, so running this a second time
        // duplicates the photos.
        withContext(Dispatchers.Main) {
            photosByField.forEach { (fieldId, photos) ->
                addFieldPhotos(fieldId, photos)
            }
        }
    }

    @Throws(
        ApiException::class,
        LogbookFieldException::class,
        NetworkException::class,
        LogbookStructureException::class
    )
    // Picks the structure source from allowUpdate and editing mode, seeds the photo and signature
    // id lists, sorts items by position, then loads or creates the draft. With updates off, an
    // edited entry uses the structure cached in draftStore and a new entry builds the logbook;
    // with updates on, the structure is synced for the entry id. Every path clears
    // draftStore.structure.
    suspend fun fetchLogbook(): LogbookEntryDraft {
        val logbook = if (!state.value.allowUpdate) {
            if (state.value.entryStart.isEditing) {
                val cached = draftStore.getStructure(logbookId)
                draftStore.structure = null
                cached
            } else {
                draftStore.structure = null
                (serviceHolder as ServiceHolderImpl).buildLogbook(logbookId, autofillGroupId)
            }
        } else {
            draftStore.structure = null
            (serviceHolder as ServiceHolderImpl).syncLogbookStructure(
                logbookId,
                autofillGroupId,
                state.value.entryStart.entryId
            )
        }
        // A null logbook from any source becomes LogbookFieldException, which syncLogbook reports
        // as CANT_GET_LOGBOOK.
        if (logbook == null) {
            throw LogbookFieldException()
        }
        // The id lists are seeded on Main before the draft exists, so later photo and signature
        // updates find matching entries to modify.
        withContext(Dispatchers.Main) {
            addLogbookFieldIds(logbook)
            addAdditionalFieldIds(logbook)
        }
        // Sorting happens after the ids were collected, so the id lists keep the unsorted item
        // order. sortedWith is stable, so items with equal positions keep their source order.
        val sortedLogbook = logbook.copy(items = logbook.items.sortedWith(compareBy { it.position }))
        val entryId = state.value.entryStart.entryId
        // A known entryId means an existing entry is opened and its stored draft is loaded;
        // without one, draftFactory builds a fresh draft from the sorted structure.
        return if (entryId != null) {
            draftLoader.loadDraft(sortedLogbook, entryId)
        } else {
            draftFactory.createDraft(sortedLogbook)
        }
    }

    // Replaces fieldPhotos.fields with one empty LogbookFieldValue per SignatureFieldValue item
    // id, in item order. When there are none it returns early and keeps any existing list instead
    // of clearing it.
    fun addLogbookFieldIds(logbook: Logbook) {
        val filterSignatures = logbook.items
            .filterIsInstance<SignatureFieldValue>()
            .map { it.id }
        if (filterSignatures.isEmpty()) return

        val initialUploads = filterSignatures.map { LogbookFieldValue(it) }
        state.value = state.value.copy(
            fieldPhotos = state.value.fieldPhotos.copy(fields = initialUploads)
        )
    }

    // Same pattern for the signatures list: each PhotoFieldStructure item id becomes an
    // AdditionalField whose other two arguments are null. An empty result leaves the current items
    // untouched.
    fun addAdditionalFieldIds(logbook: Logbook) {
        val additionalSignatures = logbook.items
            .filterIsInstance<PhotoFieldStructure>()
            .map { it.id }
        if (additionalSignatures.isEmpty()) return

        val extraFieldItems = additionalSignatures.map { AdditionalField(it, null, null) }
        state.value = state.value.copy(
            signatures = state.value.signatures.copy(items = extraFieldItems)
        )
    }

    // Linear search by field id; edit, reload, save and ReloadAction use it, and it returns null
    // for unknown ids.
    fun findLogbookField(logId: String): LogbookFieldValue? =
        state.value.fieldPhotos.fields.find { it.fieldId == logId }

    // Downloads one image by its backend id and writes the bytes into state according to
    // addedFrom. LOGBOOK_FIELD updates a photo-field entry, ADDITIONAL_PHOTO matches the mobile id
    // alone, and every other type goes to the signature slot, whose preview is then regenerated.
    fun reloadImage(
        logId: String, mobileImageId: String, backendId: String, addedFrom: PhotosType
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = (authRepository as AuthRepositoryImpl).imageLoader.load(backendId)
            // The download runs on IO and the state write on Main, so the copy is built from the
            // state current at that moment.
            withContext(Dispatchers.Main) {
                when (addedFrom) {
                    PhotosType.LOGBOOK_FIELD ->
                        updateFieldPhoto(logId, mobileImageId) { it.copy(data = data) }
                    PhotosType.ADDITIONAL_PHOTO ->
                        updateFieldValues(mobileImageId) { it.copy(data = data) }
                    else ->
                        updateSignature(logId, mobileImageId) { it?.copy(data = data) }
                }
            }
        }
    }

    // Full load path: fetch and store the draft, autofill empty signatures, start remote formula
    // evaluation and, for edited entries, reload stored images. It does nothing once isLoaded is
    // set, and any throwable from these steps clears isLoading and sets CANT_GET_LOGBOOK.
    suspend fun syncLogbook() {
        if (state.value.isLoaded) return
        try {
            val draft = fetchLogbook()
            withContext(Dispatchers.Main) {
                state.value = state.value.copy(draft = draft)
            }
            // Passes state.value.draft, which was set just above, so it sees the same draft the UI
            // now shows.
            applyUserSignature(state.value.draft)
            if (state.value.hasFormulas) {
                // withContext returns only after every child launched in its block completes, so
                // all formula requests finish before the images are reloaded. calculateFormula
                // catches its own errors.
                withContext(SupervisorJob() + Dispatchers.IO) {
                    // All formula calls share one snapshot of field values, so edits made while
                    // they run are not included.
                    val values = fieldValues(ArrayList(state.value.draft.fields))
                    state.value.draft.fields.filterIsInstance<FormulaFieldValue>().forEach { field ->
                        launch { calculateFormula(field, values.keys.toList(), values) }
                    }
                }
            }
            // Images are reloaded only for an existing entry being edited; new entries have
            // nothing stored yet.
            if (state.value.entryStart.isEditing) {
                saveLocalPhotos(draft)
            }
        } catch (e: Throwable) {
            TimeProvider.logError(logger, "Can't get logbook. Error: $e")
            state.value = state.value.copy(
                isLoading = false,
                error = ErrorState(LogbookErrorType.CANT_GET_LOGBOOK)
            )
        }
    }

    // Returns false as soon as any requested id has no stored image, leaving state untouched,
    // because the return inside the inline map leaves the whole function. Only when all ids are
    // found does it copy each image's bytes into the additional photo with the same id. An empty
    // list returns true with no change.
    suspend fun checkFieldsExist(
        entryFields: List<String>
    ): Boolean {
        val serverEntry = (serviceHolder as ServiceHolderImpl).getImages(state.value.entryId)
        val serverFields = entryFields.map { fieldId ->
            val serverField = serverEntry.firstOrNull { serverField ->
                serverField.id == fieldId
            }
            if (serverField == null) return false
            serverField
        }

        serverFields.forEach { image ->
            updateFieldValues(image.id) { previousValue ->
                previousValue.copy(data = image.data)
            }
        }
        return true
    }

    // Shows placeholders for already synced images and then downloads their bytes. Photo fields
    // contribute a map from mobile id to backend id. Signature fields contribute one (imageId,
    // backendId) pair, and only when both ids are present and non-blank.
    fun saveLocalPhotos(entry: LogbookEntryDraft) {

        // Example: a synced field f with value {m1: b1, m2: ""} becomes f -> {m1: b1}. A field
        // whose map ends up empty is dropped entirely.
        val syncedPhotos: Map<String, Map<String, String>> = entry.fields
            .filterIsInstance<PhotoFieldValue>()
            .filter { it.meta.isSynced }
            .map { photoField ->
                photoField.meta.id to photoField.value.filterValues { !it.isBlank() }
            }
            .filter { it.second.isNotEmpty() }
            .toMap()

        val unsyncedPhotos: Map<String, Pair<String, String>> = entry.fields
            .filterIsInstance<SignatureValue>()
            .filter { signatureField ->
                val edited = signatureField.value
                signatureField.meta.isSynced &&
                    edited.imageId != null && !edited.imageId.isBlank() &&
                    edited.backendId != null && !edited.backendId.isBlank()
            }
            .associate { signatureField ->
                val edited = signatureField.value
                signatureField.meta.id to (edited.imageId!! to edited.backendId!!)
            }

        if (syncedPhotos.isNotEmpty() || unsyncedPhotos.isNotEmpty()) {
            if (syncedPhotos.isNotEmpty()) {
                // Every photo field has its photos replaced. Matched fields get local-only
                // placeholders, and fields absent from syncedPhotos get an empty list.
                val updatedLogbookFields = state.value.fieldPhotos.fields.map { field ->
                    val fields = syncedPhotos[field.fieldId]
                        ?.map { (mobileId, _) ->
                            FieldEntry(id = mobileId, onlyLocally = true)
                        } ?: emptyList()

                    field.copy(photos = fields)
                }
                state.value = state.value.copy(
                    fieldPhotos = state.value.fieldPhotos.copy(fields = updatedLogbookFields)
                )
                // reloadImage starts its own IO coroutine for each image, so the downloads run
                // concurrently; this outer coroutine only iterates over them.
                viewModelScope.launch(Dispatchers.IO) {
                    syncedPhotos.forEach { (fieldId, photos) ->
                        photos.forEach { (mobileImageId, backendId) ->
                            reloadImage(fieldId, mobileImageId, backendId, PhotosType.LOGBOOK_FIELD)
                        }
                    }
                }
            }
            if (unsyncedPhotos.isNotEmpty()) {
                // Unlike photo fields, signature items with no match keep their current image.
                val updatedAdditionalFields = state.value.signatures.items.map { field ->
                    val fieldEntry = unsyncedPhotos[field.fieldId]
                    val mobileId = fieldEntry?.first

                    if (mobileId != null) {
                        field.copy(
                            image = FieldEntry(id = mobileId, onlyLocally = true)
                        )
                    } else field
                }
                state.value = state.value.copy(
                    signatures = state.value.signatures.copy(items = updatedAdditionalFields)
                )
                // Signature downloads run one after another in this coroutine, each written on
                // Main before the next one starts.
                viewModelScope.launch(Dispatchers.IO) {
                    unsyncedPhotos.forEach { (fieldId, ids) ->
                        val data = (authRepository as AuthRepositoryImpl).imageLoader.load(ids.second)
                        withContext(Dispatchers.Main) {
                            updateSignature(fieldId, ids.first) { it?.copy(data = data) }
                        }
                    }
                }
            }
        }
    }

    fun restoreState() {
        // With finishAfterSave set after a successful validation, it sends ReloadFieldType with
        // the logbook id, autofill group and editing flag; otherwise it sends CloseAction.
        val action: LogbookEffect = if (state.value.finishAfterSave) {
            ReloadFieldType(
                logbookId,
                autofillGroupId,
                state.value.entryStart.isEditing
            )
        } else CloseAction
        sendEffect(action)
    }

    fun handleAction(action: FieldStructure) {
        // Single dispatcher for UI actions. Most branches copy state.value and write it back; some
        // send one-shot effects through sendEffect, and image work is launched on IO.
        when (action) {
            is FieldStructureChange -> {
                val shouldReload = action.finish
                // Recomputes errors for every writable field from its validators and stores them.
                // Read-only fields and formula fields keep their current errors, and signature
                // fields use their own validate().
                val displayLineCopy = state.value.draft.copy(
                    fields = state.value.draft.fields.map { item ->
                        if (item.meta.isReadOnly) item else when (item) {
                            is ChoiceFieldValue -> item.copy(errors = item.validators.map { it.validate(item.value) }.flatten())
                            is TextFieldValue -> item.copy(errors = item.validators.map { it.validate(item.value) }.flatten())
                            is NumberFieldValue -> item.copy(errors = item.validators.map { it.validate(item.value) }.flatten())
                            is CheckboxFieldValue -> item.copy(errors = item.validators.map { it.validate(item.value) }.flatten())
                            is PhotoFieldValue -> item.copy(errors = item.validators.map { it.validate(item.value.keys.toList()) }.flatten())
                            is DateFieldValue -> item.copy(errors = item.validators.map { it.validate(item.value) }.flatten())
                            is SelectFieldValue -> item.copy(errors = item.validators.map { it.validate(item.value) }.flatten())
                            is FormulaFieldValue -> item
                            is TableFieldValue -> item.copy(errors = item.validators.map { it.validate(item.value) }.flatten())
                            is SignatureValue -> item.copy(errors = item.validate())
                        }
                    }
                )
                // showValidation makes the UI display errors; the ValidationShown action resets
                // it.
                state.value = state.value.copy(draft = displayLineCopy, showValidation = true)

                // The screen is left only when no field has errors: autosave stops and the closing
                // effect is sent. Otherwise the branch only shows the errors.
                if (state.value.draft.fields.map { it.errors }.flatten().isEmpty()) {
                    state.value = state.value.copy(finishAfterSave = shouldReload)
                    autosaveJob?.cancel()
                    viewModelScope.launch(Dispatchers.IO) {
                        restoreState()
                    }
                    return
                }
            }

            LogbookActionEvent.LeaveConfirmed -> {
                restoreState()
            }

            LogbookActionEvent.BackClicked -> {
                // Back only raises the leave-confirmation error; leaving happens on
                // LeaveConfirmed.
                state.value = state.value.copy(
                    error = ErrorState(LogbookErrorType.LEAVE_LOGBOOK)
                )
            }

            is SaveAction -> {
                state.value = state.value.copy(error = null)
                if (action.leave) sendEffect(CloseAction)
            }

            LogbookActionEvent.SaveDraftAndLeave -> {
                // Marks the state unsaved so that onClear writes the draft after the screen
                // closes.
                state.value = state.value.copy(isSaved = false, error = null)
                sendEffect(CloseAction)
            }

            LogbookActionEvent.FinishClicked -> {
                val draft = state.value.draft
                sendEffect(LogbookFinishAction(draft.confirmed, draft.resume))
            }

            is TextChangeAction -> {
                val stageId = action.stageId
                // Uses the entry comment, or the text of the given stage's comment. A stage
                // without a comment yields an empty input.
                val comment = if (stageId == null) state.value.draft.comment
                else FormContent(text = state.value.draft.stageComments[stageId]?.text)
                state.value = state.value.copy(
                    dialog = DialogType.ADD_COMMENT,
                    commentInput = CommentInput(comment.text ?: "", action.editable)
                )
            }

            is CommentAction -> {
                addComment(action.text)
            }

            LogbookActionEvent.ClearComment -> {
                // addComment replaces only the text and keeps the current editable flag.
                addComment("")
            }

            LogbookActionEvent.SaveComment -> {
                // Commits the dialog input to the entry comment; stage comments are not written
                // here, even if the dialog was opened for a stage.
                state.value = state.value.copy(
                    draft = state.value.draft.copy(
                        comment = state.value.draft.comment.copy(text = state.value.commentInput.text)
                    ),
                    dialog = null
                )
            }

            is OptionAction -> {
                val stageId = action.stageId
                val comment = if (stageId == null) {
                    state.value.draft.comment
                } else {
                    // Stage comments store only photo ids, so each id also serves as its own
                    // backend id.
                    FormContent(
                        photos = state.value.draft.stageComments[stageId]
                            ?.photoIds
                            ?.associateWith { it }
                            ?: emptyMap()
                    )
                }
                // additionalPhotos is reset to a fresh state carrying the requested readOnly flag
                // before it is filled.
                state.value = state.value.copy(
                    dialog = DialogType.ADD_PHOTO,
                    additionalPhotos = AdditionalPhotosState(readOnly = action.readOnly)
                )

                val photos = comment.photos
                // Photos are first shown as new placeholders, then downloaded one at a time and
                // marked as not new.
                if (photos.isNotEmpty()) {
                    state.value = state.value.copy(
                        additionalPhotos = state.value.additionalPhotos.copy(
                            backendIds = photos,
                            photos = PhotosData(
                                photos.map {
                                    FieldEntry(id = it.key, isNew = true)
                                }
                            )
                        )
                    )

                    viewModelScope.launch(Dispatchers.IO) {
                        photos.forEach { (mobileImageId, backendId) ->
                            val data = (authRepository as AuthRepositoryImpl).imageLoader.load(backendId)
                            withContext(Dispatchers.Main) {
                                updateFieldValues(mobileImageId) { it.copy(data = data, isNew = false) }
                            }
                        }
                    }
                    return
                }
            }

            is PhotoDraftAction -> {
                // Commits the dialog photos to the entry comment as mobile id -> backend id.
                // Photos added in the dialog have no backend id yet and are stored with an empty
                // string.
                val photos = state.value.additionalPhotos.photos.items.associate { photo ->
                    photo.id to (state.value.additionalPhotos.backendIds[photo.id] ?: "")
                }
                state.value = state.value.copy(
                    draft = state.value.draft.copy(
                        comment = state.value.draft.comment.copy(photos = photos)
                    ),
                    dialog = null,
                    additionalPhotos = AdditionalPhotosState()
                )
            }

            is PhotoClearAction -> {
                state.value = state.value.copy(
                    additionalPhotos = state.value.additionalPhotos.copy(photos = PhotosData())
                )
            }

            is PhotoResetAction -> {
                state.value = state.value.copy(dialog = null, selectedPhoto = null)
            }

            is ReloadAction -> {
                // When the type is LOGBOOK_FIELD, the selected field's photos are handed to
                // resourceProvider. If no field with logId is found, the additional photos are
                // used instead.
                val logId = if (state.value.photosType == PhotosType.LOGBOOK_FIELD) {
                    state.value.fieldPhotos.selectedFieldId
                } else {
                    "ADDITIONAL_DATA_FAKE_FIELD_ID"
                }
                viewModelScope.launch(Dispatchers.IO) {
                    resourceProvider.setPhotos(
                        logId?.let { findLogbookField(it) }?.photos
                            ?: state.value.additionalPhotos.photos.items
                    )
                }
            }

            is SyncAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    restoreFromState()
                }
            }

            is PhotoEditAction -> {
                // For non-additional types with a known field: a full field shows a message and
                // stops; otherwise the field id is persisted and selected. Additional photos and
                // unknown fields only change photosType.
                val fieldId = action.fieldId
                state.value = state.value.copy(photosType = action.photosType)
                if (action.photosType != PhotosType.ADDITIONAL_PHOTO) {
                    val uploadedItem = findLogbookField(fieldId)
                    if (uploadedItem != null) {
                        if (uploadedItem.isFull) {
                            state.value = state.value.copy(message = MessageEvent(MessageText()))
                            return
                        }
                        savedState.put(fieldId, "LAST_EDITED_PHOTO_FIELD_ID_KEY")
                        state.value = state.value.copy(
                            fieldPhotos = state.value.fieldPhotos.copy(selectedFieldId = fieldId)
                        )
                        return
                    }
                }
            }

            is PhotoSelectAction -> {
                if (action.photosType == PhotosType.ADDITIONAL_PHOTO) {
                    state.value = state.value.copy(dialog = null)
                    sendEffect(FieldSelected(state.value.additionalPhotos.photos.selection))
                    return
                }
                // When the field id is unknown, no effect is sent.
                val b3 = state.value.fieldPhotos.fields.find { entry ->
                    entry.fieldId == action.fieldId
                }
                b3?.let { data ->
                    sendEffect(FieldSelected(data.selection))
                }
            }

            is PhotoSaveAction -> {
                val fieldId = action.fieldId
                state.value = state.value.copy(photosType = action.photosType)

                // Additional photos hand their list over and close the dialog. For field photos,
                // the id is persisted and selected; while fieldPhotos.isProcessing is set, no
                // effect is sent.
                if (action.photosType == PhotosType.ADDITIONAL_PHOTO) {
                    resourceProvider.setPhotos(state.value.additionalPhotos.photos.items)
                    state.value = state.value.copy(dialog = null)
                    sendEffect(PhotoSavedAction(action.position, state.value.additionalPhotos.readOnly))
                } else {
                    savedState.put(fieldId, "LAST_EDITED_PHOTO_FIELD_ID_KEY")
                    state.value = state.value.copy(
                        fieldPhotos = state.value.fieldPhotos.copy(selectedFieldId = fieldId)
                    )
                    if (!state.value.fieldPhotos.isProcessing) {
                        viewModelScope.launch(Dispatchers.IO) {
                            resourceProvider.setPhotos(findLogbookField(fieldId)?.photos ?: emptyList())
                        }
                        val selectedField = state.value.draft.fields.find {
                            it.meta.id == state.value.fieldPhotos.selectedFieldId
                        }
                        // The read-only flag comes from the draft field with the selected id; a
                        // missing field counts as writable.
                        sendEffect(
                            PhotoSavedAction(action.position, selectedField?.meta?.isReadOnly == true)
                        )
                        return
                    }
                }
            }

            is PhotoUploadAction -> {
                val addedFrom = action.photosType
                val fieldId = action.fieldId
                // URIs become LocalPhoto sources; uploadPhotos assigns ids and persists them.
                val entries = action.uris.mapTo(ArrayList<PhotoSource>()) { localUploaded ->
                    LocalPhoto(localUploaded)
                }
                uploadPhotos(addedFrom, fieldId, entries)
            }

            is PhotoReloadAction -> {
                val logbookFieldId = action.fieldId
                val localId = action.mobileImageId
                val addedFrom = action.addedFrom

                // Finds the image's backend id by the ordinal of addedFrom. Branch 0 reads the
                // photo field's value map; branch 1 searches the entry comment's photos, then the
                // stage comment photo ids; branch 2 reads the signature's backendId. Any other
                // ordinal throws, and empty strings count as not found.
                val backendId = when (addedFrom.ordinal) {
                    0 -> {
                        val pd = state.value.draft.fields.filterIsInstance<PhotoFieldValue>().firstOrNull {
                            it.meta.id == logbookFieldId
                        }
                        val srcKey = pd?.value?.get(localId)
                        if (!srcKey.isNullOrEmpty()) srcKey else null
                    }

                    1 -> {
                        val discardedLine = state.value.draft.comment
                        // Stage comments hold ids only, so a matching id is itself used as the
                        // backend id.
                        val discardedValue = state.value.draft.stageComments.values.flatMap { it.photoIds }
                        val discardedKey =
                            discardedLine.photos[localId]?.takeIf { it.isNotEmpty() }
                                ?: discardedValue.find { it == localId }
                        discardedKey?.takeIf { it.isNotEmpty() }
                    }

                    2 -> {
                        val pd = state.value.draft.fields.filterIsInstance<SignatureValue>().firstOrNull {
                            it.meta.id == logbookFieldId
                        }
                        val pdContent = pd?.value?.backendId
                        if (!pdContent.isNullOrEmpty()) pdContent else null
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // A missing backend id is only reported to Sentry, and the image stays as it is.
                if (backendId == null) {
                    Sentry.captureMessage(
                        "onReloadImage - backendId not found. [fieldId: $logbookFieldId, mobileImageId: $localId, addedFrom: $addedFrom]",
                        SentryLevel.ERROR
                    )
                } else {
                    reloadImage(logbookFieldId, localId, backendId, addedFrom)
                }
            }

            LogbookActionEvent.ValidationShown -> {
                state.value = state.value.copy(showValidation = false)
            }

            is ReplaceAction -> {
                // Passing true also signals the changes channel.
                replaceEntry(action.field, true)
            }

            LogbookActionEvent.AppTerminated -> {
                // Stores the flag and writes immediately in a scope outside viewModelScope. A
                // saved entry has its local draft deleted, and an unsaved one has its draft
                // written.
                savedState.put(true, "APP_IS_TERMINATED_KEY")
                state.value = state.value.copy(message = null)
                autosaveJob?.cancel()
                if (state.value.isSaved) {
                    CoroutineScope(Dispatchers.IO).launch {
                        (serviceHolder as ServiceHolderImpl).deleteDraft(state.value.entryId)
                    }
                    return
                }
                CoroutineScope(Dispatchers.IO).launch {
                    (serviceHolder as ServiceHolderImpl).saveDraft(logbookId, state.value.draft)
                }
            }

            LogbookActionEvent.AutosaveResumed -> {
                val job = autosaveJob
                // Restarts autosave with a 10 000 ms first delay only when a job exists and was
                // cancelled. scheduleReload itself does nothing for edited entries.
                if (job != null && job.isCancelled) {
                    scheduleReload(10000L)
                }
            }

            LogbookActionEvent.EffectHandled -> {
                // Once the UI reports that it handled the effect, sendEffect receives null.
                sendEffect(null)
            }

            is ValidateAction -> {
                val item = action.field
                val hasFocus = action.hasFocus

                // A number field that loses focus with a value is rewritten in the field's format.
                // Other field types and focused fields are ignored.
                if (item is NumberFieldValue) {
                    val value = item.value
                    if (value != null && !hasFocus) {
                        replaceEntry(
                            item.copy(value = formatNumber(item.meta.format, value)),
                            true
                        )
                    }
                }
            }

            is RemoveAction -> {
                val localId = action.fieldId
                state.value = state.value.copy(
                    signatures = state.value.signatures.copy(selectedFieldId = localId)
                )
                // Selects the signature field first, so the receiver of HideAction can identify
                // it.
                sendEffect(HideAction(localId, false))
            }

            is ToggleAction -> {
                val localId = action.fieldId
                state.value = state.value.copy(
                    signatures = state.value.signatures.copy(selectedFieldId = localId)
                )

                // Hands the signature's current bytes to resourceProvider under the field id
                // before the effect is sent. With no image, any bytes already stored for that id
                // remain.
                val imageData = state.value.signatures
                    .items.find { it.fieldId == localId }
                    ?.image?.data

                if (imageData != null) {
                    resourceProvider.images[localId] = imageData
                }

                sendEffect(HideAction(localId, action.readOnly))
            }

            LogbookActionEvent.Refresh -> {
                // syncLogbook returns at once when the state is already loaded.
                viewModelScope.launch(Dispatchers.IO) {
                    syncLogbook()
                }
            }

        }
    }

    // Swaps in the field with the same meta id; if none matches, the fields are unchanged. The
    // second argument decides whether the changes channel is notified, and formula results pass
    // false so that a computed value does not count as an edit.
    fun replaceEntry(item: FieldValue2, invertParam: Boolean) {
        val currentLines = state.value.draft.fields.map {
            if (it.meta.id == item.meta.id) item else it
        }
        state.value = state.value.copy(draft = state.value.draft.copy(fields = currentLines))

        val channel = changes
        if (channel != null && invertParam) {
            // trySend never suspends; if the channel cannot take the value, the signal is dropped.
            channel.trySend(Unit)
        }
    }

    // Crops an image to its inked area plus a margin and re-encodes it as PNG. Bytes that
    // BitmapFactory cannot decode, including an empty array, are returned unchanged.
    fun convertImage(data: ByteArray): ByteArray {
        val opts = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val src = BitmapFactory.decodeByteArray(data, 0, data.size, opts) ?: return data

        var cropped = src
        val w = src.width; val h = src.height
        // Images only 1 pixel wide or high skip cropping but are still re-encoded.
        if (w > 1 && h > 1) {
            // 1) определяем bounding box непрозрачных + «не чисто‑белых» пикселей
            val pixels = IntArray(w * h)
            src.getPixels(pixels, 0, w, 0, 0, w, h)

            // The start values lie outside the image, so the first visible pixel sets all four
            // bounds, and maxX stays -1 when nothing is visible.
            var minX = w; var minY = h; var maxX = -1; var maxY = -1
            for (y in 0 until h) {
                val row = y * w
                for (x in 0 until w) {
                    val c = pixels[row + x]
                    // getPixels yields packed ARGB ints; shifting and masking extracts each 8-bit
                    // channel.
                    val alpha = (c ushr 24) and 0xFF
                    val r = (c ushr 16) and 0xFF
                    val g = (c ushr 8) and 0xFF
                    val b = c and 0xFF
                    // Example: a pixel of 210,210,210 is treated as background, while 190,240,240
                    // counts because one channel is below the threshold.
                    val isVisible = alpha != 0 && (r < 200 || g < 200 || b < 200) // порог «почти белый»
                    if (isVisible) {
                        if (x < minX) minX = x; if (y < minY) minY = y
                        if (x > maxX) maxX = x; if (y > maxY) maxY = y
                    }
                }
            }
            // ничего не нашли — оставляем исходник
            if (maxX >= 0 && maxY >= 0) {
                // 2) добавляем небольшой паддинг (30 px)
                val pad = 30
                // Example: in a 500x300 image with ink at x 100..200 and y 50..80, the crop spans
                // x 70..230 and y 20..110, giving 161x91 pixels. Near the edges the margin is
                // clamped.
                minX = max(0, minX - pad)
                minY = max(0, minY - pad)
                maxX = min(w - 1, maxX + pad)
                maxY = min(h - 1, maxY + pad)

                val cropW = maxX - minX + 1
                val cropH = maxY - minY + 1

                // 3) кроп
                cropped = Bitmap.createBitmap(src, minX, minY, cropW, cropH)
            }
        }

        // 4) перевод в PNG
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect.
        cropped.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // When a crop was made, both bitmaps are recycled. Otherwise cropped is src and is
        // recycled once. createBitmap may also return the source itself when the region covers all
        // of it, and the identity check handles that case too.
        if (cropped !== src) src.recycle()
        cropped.recycle()
        return baos.toByteArray()
    }

    fun updateFormulaResult(
        field: FormulaFieldValue,
        values: LinkedHashMap<String, String?>?,
        result: String?,
        isCalculating: Boolean
    ) {
        // The cache entry is written only when a values snapshot is given, with a null result
        // stored as an empty string. The draft update never notifies the changes channel.
        if (values != null) {
            val fieldId = field.meta.id
            val cacheKey = FormulaCacheKey(result ?: "", values)
            formulaCache[fieldId] = cacheKey
        }
        replaceEntry(field.copy(value = result, isCalculating = isCalculating), false)
    }

    fun scheduleReload(delayMillis: Long) {
        // Edited existing entries never autosave. Otherwise any running job is replaced by one
        // that waits delayMillis, then saves the draft every 10 000 ms until cancelled.
        // state.value is read on each pass, so every save writes the latest draft.
        if (state.value.entryStart.isEditing) {
            return
        }
        autosaveJob?.cancel()
        // Runs in its own scope rather than viewModelScope, so only an explicit cancel stops it.
        autosaveJob = CoroutineScope(Dispatchers.IO).async {
            delay(delayMillis)
            while (isActive) {
                (serviceHolder as ServiceHolderImpl).saveDraft(logbookId, state.value.draft)
                delay(10000L)
            }
        }
    }

    suspend fun restoreDraft(): LogbookState? {
        val entry = try {
            // Takes the first entry with DRAFT status. A failing lookup, or an entry without draft
            // data, gives null, and the caller then keeps its state.
            entriesProvider.getEntries(listOf(EntryStatus.DRAFT)).firstOrNull()
        } catch (e: Throwable) {
            null
        }
        val draftData = entry?.draftData ?: return null
        return try {
            val draft = withContext(Dispatchers.IO) {
                (serviceHolder as ServiceHolderImpl).restoreDraft(draftData)
            }
            // Other LogbookState properties take their constructor defaults, not the values read
            // from saved state.
            LogbookState(isLoading = false, entryId = entry.id, draft = draft)
        } catch (e: Throwable) {
            // A draft that cannot be restored keeps the current state and reports an error.
            TimeProvider.logError(logger, "Can't restore draft. Error: $e")
            state.value.copy(
                isLoading = false,
                error = ErrorState(LogbookErrorType.CANT_GET_LOGBOOK)
            )
        }
    }

    // Applies transform to the additional photo with this id; a null result removes it. Other
    // photos and their order are kept.
    fun updateFieldValues(photoId: String, transform: (FieldEntry) -> FieldEntry?) {
        val additionalPhotos = state.value.additionalPhotos
        val photos = additionalPhotos.photos.items.mapNotNull { photo ->
            if (photo.id == photoId) transform(photo) else photo
        }
        state.value = state.value.copy(
            additionalPhotos = additionalPhotos.copy(
                photos = additionalPhotos.photos.copy(items = photos)
            )
        )
    }

    fun addComment(text: String) {
        val editable = state.value.commentInput.editable
        state.value = state.value.copy(commentInput = CommentInput(text, editable))
    }

    // Rebuilds signature images after a restore from the entry's stored images plus the current
    // user's signature, which is added under its own id. Only unsynced signature fields with an
    // imageId are filled. A missing image gives empty bytes, which convertImage returns unchanged.
    suspend fun restoreSignatures() {
        val authRepositoryImpl = authRepository as AuthRepositoryImpl
        val user = authRepositoryImpl.userFlow().first()
        val signatureId = user.signatureImageId
        val signatureBytes = if (signatureId == null) null else authRepositoryImpl.imageLoader.load(signatureId)

        var images: List<StoredImage> = (serviceHolder as ServiceHolderImpl).getImages(state.value.entryId)
        // An empty or failed signature download is not added to the image list.
        if (signatureBytes != null && signatureBytes.isNotEmpty()) {
            val withSignature = images.toMutableList()
            withSignature.add(StoredImage(signatureId!!, signatureId, "", signatureBytes))
            images = withSignature
        }
        val imagesById = images.associateBy { it.id }

        val signaturesByField = state.value.draft.fields
            .filterIsInstance<SignatureValue>()
            .filter { !it.meta.isSynced }
            .filter { it.value.imageId != null }
            .associate { field ->
                val imageId = field.value.imageId!!
                val data = imagesById[field.value.imageId]?.data
                field.meta.id to FieldEntry(id = imageId, data = data ?: ByteArray(0), isNew = false)
            }

        // Each preview is computed on the caller's dispatcher, and the state is then written on
        // Main one field at a time.
        signaturesByField.map { (fieldId, signature) ->
            val preview = convertImage(signature.data!!)
            withContext(Dispatchers.Main) {
                state.value = state.value.copy(
                    signatures = state.value.signatures.copy(
                        items = state.value.signatures.items.map {
                            if (it.fieldId == fieldId) it.copy(image = signature, preview = preview) else it
                        }
                    )
                )
            }
        }
    }

    // Within the one matching photo field, transform replaces the photo with this id, and a null
    // result removes it.
    fun updateFieldPhoto(fieldId: String, photoId: String, transform: (FieldEntry) -> FieldEntry?) {
        val fields = state.value.fieldPhotos.fields.map { field ->
            if (field.fieldId == fieldId) {
                field.copy(
                    photos = field.photos.mapNotNull { photo ->
                        if (photo.id == photoId) transform(photo) else photo
                    }
                )
            } else field
        }
        state.value = state.value.copy(
            fieldPhotos = state.value.fieldPhotos.copy(fields = fields)
        )
    }

    // Appends without checking ids, so adding the same photo twice keeps both copies.
    fun addFieldPhotos(fieldId: String, photos: List<FieldEntry>) {
        val fields = state.value.fieldPhotos.fields.map { field ->
            if (field.fieldId == fieldId) field.copy(photos = field.photos + photos) else field
        }
        state.value = state.value.copy(
            fieldPhotos = state.value.fieldPhotos.copy(fields = fields)
        )
    }

    // The image is transformed only when its id matches. In every case the matching item's preview
    // is rebuilt from the resulting image, or set to null when there is no data.
    fun updateSignature(fieldId: String, photoId: String, transform: (FieldEntry?) -> FieldEntry?) {
        val items = state.value.signatures.items.map { item ->
            if (item.fieldId == fieldId) {
                var image = item.image
                if (image?.id == photoId) {
                    image = transform(image)
                }
                val imageData = image?.data
                val preview = if (imageData != null) convertImage(imageData) else null
                item.copy(image = image, preview = preview)
            } else item
        }
        state.value = state.value.copy(
            signatures = state.value.signatures.copy(items = items)
        )
    }

    // Each source gets a fresh id. Byte sources supply data, and local sources supply a uri with
    // empty data. The entries appear in state at once and are saved for the entry on IO. Every
    // type other than LOGBOOK_FIELD goes to the additional photos.
    fun uploadPhotos(type: PhotosType, fieldId: String, photos: ArrayList<PhotoSource>) {
        val entries = photos.map { photo ->
            val id = generateId()
            val data = (photo as? BytesPhoto)?.bytes ?: ByteArray(0)
            val uri = (photo as? LocalPhoto)?.uri
            FieldEntry(id = id, data = data, uri = uri)
        }
        if (type == PhotosType.LOGBOOK_FIELD) {
            addFieldPhotos(fieldId, entries)
        } else {
            val additionalPhotos = state.value.additionalPhotos
            val items = additionalPhotos.photos.items + entries
            state.value = state.value.copy(
                additionalPhotos = additionalPhotos.copy(
                    photos = additionalPhotos.photos.copy(items = items)
                )
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            (serviceHolder as ServiceHolderImpl).savePhotos(state.value.entryId, entries)
        }
    }

    // Prefills signature fields that allow autofill, are unsynced and are completely empty with
    // the user's stored signature. Step one marks them as new placeholders on Main; step two loads
    // the signature and sets the image and preview.
    suspend fun applyUserSignature(draft: LogbookEntryDraft) {
        val emptySignatures = draft.fields
            .filterIsInstance<SignatureValue>()
            .filter { field ->
                !field.meta.skipAutofill && !field.meta.isSynced &&
                    field.value.signerName.isNullOrBlank() &&
                    field.value.signerPosition.isNullOrBlank() &&
                    field.value.signedAt.isNullOrBlank() &&
                    field.value.imageId.isNullOrBlank() &&
                    field.value.backendId.isNullOrBlank()
            }
        if (emptySignatures.isEmpty()) {
            return
        }
        val fieldIds = emptySignatures.map { it.meta.id }
        withContext(Dispatchers.Main) {
            state.value = state.value.copy(
                signatures = state.value.signatures.copy(
                    items = state.value.signatures.items.map {
                        if (it.fieldId in fieldIds) it.copy(image = FieldEntry(id = it.fieldId, isNew = true)) else it
                    }
                )
            )
        }

        val authRepositoryImpl = authRepository as AuthRepositoryImpl
        // If currentUser throws, the first value from userFlow is used instead; a failure there
        // propagates to the catch in syncLogbook.
        val user = try {
            authRepositoryImpl.currentUser()
        } catch (e: Throwable) {
            authRepositoryImpl.userFlow().first()
        }
        val signatureId = user.signatureImageId
        val signature = if (signatureId == null) null else authRepositoryImpl.imageLoader.load(signatureId)
        // Without a signature, the image has null data and the preview is empty bytes, and the
        // image id falls back to the field id.
        val preview = if (signature != null) convertImage(signature) else ByteArray(0)
        withContext(Dispatchers.Main) {
            state.value = state.value.copy(
                signatures = state.value.signatures.copy(
                    items = state.value.signatures.items.map {
                        if (it.fieldId in fieldIds) {
                            it.copy(
                                image = FieldEntry(id = signatureId ?: it.fieldId, data = signature),
                                preview = preview
                            )
                        } else it
                    }
                )
            )
        }
    }

    // Marks the field as calculating, asks the server to evaluate it with a fresh token, formats
    // the number with the field's decimals (0 when there is no format) and stores it. Any failure
    // clears the value and the calculating flag.
    suspend fun calculateFormula(
        field: FormulaFieldValue,
        fieldIds: List<String>,
        values: LinkedHashMap<String, String?>
    ) {
        try {
            withContext(Dispatchers.Main) {
                updateFormulaResult(field, values, null, true)
            }
            val repository = serviceHolder as ServiceHolderImpl
            val entryId = state.value.entryStart.entryId
            val fieldId = field.meta.id
            // The server receives every field id from the snapshot, not only those the formula
            // uses.
            val result: Number = ApiCaller.withFreshToken(repository.authRepository::getFreshToken) { token ->
                repository.calculateFormula(token, logbookId, entryId, autofillGroupId, fieldId, fieldIds)
            }
            val format = field.meta.format
            val formatted = formatDecimal(result.toDouble(), if (format != null) format.decimals else 0)
            withContext(Dispatchers.Main) {
                updateFormulaResult(field, values, formatted, false)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                updateFormulaResult(field, values, null, false)
            }
        }
    }

    // Adds a Sentry breadcrumb, replaces the whole state with the restored one, then reattaches
    // photos and signatures.
    suspend fun restoreFromState() {
        val breadcrumb = Breadcrumb().apply {
            type = "debug"
            message = "Restore logbook from state"
            level = SentryLevel.DEBUG
        }
        Sentry.addBreadcrumb(breadcrumb)
        // A failed entry listing returns early. A failed restore keeps the current state with an
        // error.
        val restored = restoreDraft() ?: return
        // The whole state is replaced, including any error set by the restore fallback in
        // restoreDraft.
        state.value = restored
        withContext(Dispatchers.Main) {
            state.value = state.value.copy(isLoading = false)
        }
        // Photos come before signatures, and both read the entryId supplied by the restored state.
        restoreLogbook()
        restoreSignatures()
    }

}
