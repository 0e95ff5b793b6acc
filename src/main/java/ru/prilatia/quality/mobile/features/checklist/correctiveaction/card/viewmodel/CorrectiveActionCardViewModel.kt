/*
 * Runs the screen for one corrective action card. It loads the card, assignable positions,
 * comments, history and photo bytes from repositories on the IO dispatcher, and it stores each
 * result in one immutable view state by copying it through getViewState and setViewState.
 * obtainEvent receives UI events and passes each one to a handler that either changes state, emits
 * a one-shot view action, or runs a repository request through perform; perform sets a sending
 * flag, clears the sheet and reloads the card on success. The completion sheet autosaves its
 * result: wantedResult is compared with savedResult to build a patch, and a debounce job plus at
 * most one running save loop keep the writes in order. Photos added to a sheet are uploaded
 * concurrently and tagged with that sheet's idempotency key, so results that arrive after the
 * sheet was replaced are ignored.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CorrectiveActionAlreadySubmitted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CorrectiveActionClosed
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CorrectiveActionHasOpenChildren
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CorrectiveActionNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CorrectiveActionNotOnReview
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CorrectiveActionResultNotSaved
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionAvailableAction
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionCard
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionResult
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.domain.logbook.errors.PhotoProcessing
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.ImageSource
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.misc.generateImageMobileId
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardDialog
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardSheetForm
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardSheetType
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardTab
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CorrectiveActionCardViewAction
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CorrectiveActionCardViewEvent
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CorrectiveActionCardViewState
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.ResultAutosaveState
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Collaborators are injected. savedStateHandle is read only by the property initialisers below,
 * which take the action id and an optional starting tab from it. The base class starts from a
 * default CorrectiveActionCardViewState.
 */
class CorrectiveActionCardViewModel @Inject constructor(
    private val checklistRepository: ChecklistRepository,
    private val employeeRepository: EmployeeRepository,
    private val userDataStore: UserDataStore,
    private val photosCacheRepository: PhotosCacheRepository,
    private val getByteArrayFromScaledBitmapUseCase: GetByteArrayFromScaledBitmapUseCase,
    private val sendNewImage: SendNewImageUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<CorrectiveActionCardViewState, CorrectiveActionCardViewAction, CorrectiveActionCardViewEvent>(
    CorrectiveActionCardViewState()
) {
    /**
     * Falls back to an empty string when the navigation argument is absent; every repository call
     * below uses this id as it is.
     */
    private val correctiveActionId: String = savedStateHandle["actionId"] ?: ""
    /**
     * The tab argument is matched exactly against CardTab entry names, so "HISTORY" selects the
     * history tab while an unknown or missing name gives null.
     */
    private val initialTab: CardTab? = savedStateHandle.get<String>("cardTab")
        ?.let { name -> CardTab.entries.firstOrNull { it.name == name } }
    /**
     * True only when no tab was passed in; it lets chooseTabByRole switch to the result tab once,
     * on the first successful card load, and never overrides a tab the caller asked for.
     */
    private var isTabChosenByRole = initialTab == null
    /**
     * Set on pause and consumed by onResumed, so the card is reloaded only when the screen returns
     * from a pause and not on its first resume.
     */
    private var wasPaused = false
    /**
     * Holds the save loop started by flushResult; complete joins it before sending its own final
     * patch, so two result saves are not sent at once.
     */
    private var autosaveJob: Job? = null
    /**
     * Holds the delayed save started by scheduleResultSave; each new keystroke cancels and
     * replaces it.
     */
    private var autosaveDebounceJob: Job? = null
    /**
     * Raised by complete while it sends the final patch, so canAutosave refuses new saves and a
     * running loop stops after its current request.
     */
    private var isAutosaveBlocked = false
    /**
     * Becomes true once a save reports the action closed, already submitted or not found. It stops
     * all further autosaving until openSheet opens a new completion sheet.
     */
    private var isAutosaveClosed = false
    /**
     * Records whether the image viewer was opened for sheet photos. Only then are the photos the
     * viewer returns copied back into the sheet.
     */
    private var isImageViewerForSheet = false

    /**
     * savedResult mirrors what the server last accepted, and wantedResult holds what the user has
     * typed or attached; resultPatch sends only the fields where the two differ.
     */
    private var savedResult = ResultValue()
    private var wantedResult = ResultValue()

    init {
        // The tab is set synchronously, so the first rendered state already shows the requested
        // tab or the details tab.
        setViewState(getViewState().copy(tab = initialTab ?: CardTab.DETAILS))
        // The time zone is taken from the first emission of the stored profile only; later profile
        // changes are not followed.
        viewModelScope.launch {
            setViewState(
                getViewState().copy(
                    timeZone = userDataStore.userProfile.data.first().organizationTimeZone
                )
            )
        }
        // The card and the positions load in separate coroutines, and neither waits for the other.
        loadCard()
        loadPositions()
    }

    override fun obtainEvent(viewEvent: CorrectiveActionCardViewEvent) {
        when (viewEvent) {
            CorrectiveActionCardViewEvent.OnBackClicked ->
                setViewAction(CorrectiveActionCardViewAction.Back)

            CorrectiveActionCardViewEvent.OnRetryClicked -> {
                // Clearing loadError before reloading lets the screen leave its full-screen error
                // and show the loader while loadCard tries again.
                setViewState(getViewState().copy(isLoading = true, loadError = null))
                loadCard()
            }

            CorrectiveActionCardViewEvent.ScreenResumed -> onResumed()
            CorrectiveActionCardViewEvent.ScreenPaused -> {
                // The snackbar is cleared on pause so an old message does not show again when the
                // screen returns.
                wasPaused = true
                setViewState(getViewState().copy(snackBar = null))
            }

            is CorrectiveActionCardViewEvent.OnTabSelected -> selectTab(viewEvent.tab)
            is CorrectiveActionCardViewEvent.OnRemotePhotoClicked ->
                openRemotePhotos(viewEvent.photoIds, viewEvent.index)

            is CorrectiveActionCardViewEvent.OnReloadPhotoClicked ->
                loadRemotePhotos(listOf(viewEvent.photoId), force = true)

            is CorrectiveActionCardViewEvent.OnCorrectiveActionClicked ->
                setViewAction(CorrectiveActionCardViewAction.OpenCorrectiveAction(viewEvent.correctiveActionId))

            CorrectiveActionCardViewEvent.OnAddChildClicked -> openCreateChild()

            CorrectiveActionCardViewEvent.OnMenuClicked ->
                setViewState(getViewState().copy(isMenuOpen = true))

            CorrectiveActionCardViewEvent.OnMenuDismissed ->
                setViewState(getViewState().copy(isMenuOpen = false))

            CorrectiveActionCardViewEvent.OnEditClicked -> {
                setViewState(getViewState().copy(isMenuOpen = false))
                setViewAction(CorrectiveActionCardViewAction.OpenEdit(correctiveActionId))
            }

            CorrectiveActionCardViewEvent.OnDeleteClicked ->
                setViewState(getViewState().copy(isMenuOpen = false, dialog = CardDialog.DELETE_CONFIRMATION))

            CorrectiveActionCardViewEvent.OnDeleteConfirmed -> delete()

            CorrectiveActionCardViewEvent.OnAcceptClicked -> accept()

            is CorrectiveActionCardViewEvent.OnSheetOpened -> openSheet(viewEvent.type)

            CorrectiveActionCardViewEvent.OnSheetDismissed -> dismissSheet()

            CorrectiveActionCardViewEvent.OnSheetSubmitClicked -> submitSheet()

            is CorrectiveActionCardViewEvent.OnSheetTextChanged -> {
                updateSheet { it.copy(text = viewEvent.value) }
                // Only the completion sheet autosaves its text; other sheet types keep the text in
                // the form until it is submitted.
                if (getViewState().sheet?.type == CardSheetType.COMPLETE) {
                    scheduleResultSave(viewEvent.value)
                }
            }

            is CorrectiveActionCardViewEvent.OnSheetReasonChanged ->
                updateSheet { it.copy(reason = viewEvent.value) }

            is CorrectiveActionCardViewEvent.OnSheetDeadlineChanged ->
                updateSheet { it.copy(deadline = viewEvent.value) }

            is CorrectiveActionCardViewEvent.OnSheetPositionsChanged -> {
                // The selection is rebuilt in the order of the loaded positions list, and ids
                // missing from that list are dropped. For example, choosing [c, a] with positions
                // [a, b, c] stores [a, c].
                val selected = viewEvent.value.map { it.id }.toSet()
                updateSheet { sheet ->
                    sheet.copy(positionIds = getViewState().positions.map { it.id }
                        .filter { it in selected })
                }
            }

            is CorrectiveActionCardViewEvent.OnSheetCascadeChanged ->
                updateSheet { it.copy(cascade = viewEvent.value) }

            CorrectiveActionCardViewEvent.OnSheetAddPhotoClicked -> onAddPhotoClicked()

            CorrectiveActionCardViewEvent.OnSheetCameraClicked -> openCamera()

            CorrectiveActionCardViewEvent.OnSheetPhotoChooserClosed ->
                setViewState(
                    getViewState().copy(
                        sheet = getViewState().sheet?.copy(isPhotoChooserOpen = false)
                    )
                )

            is CorrectiveActionCardViewEvent.OnSheetPhotoClicked -> openSheetPhotos(viewEvent.index)

            is CorrectiveActionCardViewEvent.OnSheetPhotosFromMedia ->
                onPhotosReceived(viewEvent.uris.map { uri ->
                    ImageSource.Gallery(uri)
                })

            CorrectiveActionCardViewEvent.GetPhotosFromCamera -> onPhotosFromCamera()

            CorrectiveActionCardViewEvent.GetPhotosFromImageViewer -> onPhotosFromImageViewer()

            is CorrectiveActionCardViewEvent.OnError -> showError(viewEvent.error)

            // Clearing the action once the UI reports it handled keeps the same navigation or
            // toast from being processed twice.
            CorrectiveActionCardViewEvent.ActionInvoked -> setViewAction(null)

            CorrectiveActionCardViewEvent.OnCloseDialogClicked ->
                setViewState(getViewState().copy(dialog = null))

            // After the not-found dialog is acknowledged there is no card to show, so the screen
            // goes back.
            CorrectiveActionCardViewEvent.OnNotFoundConfirmed -> {
                setViewState(getViewState().copy(dialog = null))
                setViewAction(CorrectiveActionCardViewAction.Back)
            }
        }
    }

    private fun loadCard() {
        viewModelScope.launch {
            try {
                // The request runs on IO, and the state update resumes in viewModelScope's
                // context.
                val card = withContext(Dispatchers.IO) { checklistRepository.getCorrectiveAction(correctiveActionId) }
                setViewState(getViewState().copy(card = card, isLoading = false, loadError = null))
                // Photos of the card and of its result are requested together. loadRemotePhotos
                // skips ids already in the state, so reloading the card does not download them
                // again.
                loadRemotePhotos(card.photoIds + (card.result?.photoIds ?: emptyList()))
                // The role-based tab is chosen before the when below reads the tab, so a switch to
                // RESULT also triggers the comment load.
                chooseTabByRole(card)
                when (getViewState().tab) {
                    CardTab.DETAILS -> Unit
                    CardTab.RESULT -> loadComments()
                    CardTab.HISTORY -> loadHistory()
                }
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                logE(TAG, "Failed to load corrective action", cause)
                setViewState(
                    when {
                        cause is CorrectiveActionNotFound ->
                            getViewState().copy(isLoading = false, dialog = CardDialog.NOT_FOUND)
                        getViewState().card == null ->
                            getViewState().copy(isLoading = false, loadError = cause)
                        else ->
                            getViewState().copy(isLoading = false, snackBar = SnackBarState(cause))
                    }
                )
            }
        }
    }

    private fun chooseTabByRole(card: CorrectiveActionCard) {
        if (!isTabChosenByRole) return
        isTabChosenByRole = false
        // If the user may perform any one of these four actions, the result tab is opened. For
        // example, a card that allows only ACCEPT still opens on RESULT.
        val canAct = listOf(
            CorrectiveActionAvailableAction.SAVE_RESULT,
            CorrectiveActionAvailableAction.COMPLETE,
            CorrectiveActionAvailableAction.ACCEPT,
            CorrectiveActionAvailableAction.RETURN,
        ).any { card.can(it) }
        if (canAct) {
            setViewState(getViewState().copy(tab = CardTab.RESULT))
        }
    }

    private fun loadPositions() {
        viewModelScope.launch {
            try {
                // A failure is only logged and leaves the positions in the state as they were.
                val positions = withContext(Dispatchers.IO) { employeeRepository.getPositionsForAssignments() }
                setViewState(
                    getViewState().copy(positions = positions.map { ListOptionData(it.id, it.role) })
                )
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                logE(TAG, "Failed to load employee positions", cause)
            }
        }
    }

    //region lifecycle

    private fun onResumed() {
        // Ignores the resume that follows creation; only a resume after ScreenPaused reloads.
        if (!wasPaused) return
        wasPaused = false
        // No reload happens while a sheet is open, so the card under it is not replaced during
        // editing. None happens when no card has loaded yet either, since that case goes through
        // the retry path.
        if (getViewState().sheet == null && getViewState().card != null) {
            loadCard()
        }
    }

    //endregion

    //region tabs

    private fun selectTab(tab: CardTab) {
        setViewState(getViewState().copy(tab = tab))
        when (tab) {
            CardTab.DETAILS -> Unit
            // Comments and history are fetched the first time their tab is shown and reused after
            // that. perform clears the cached list of any tab not shown, which makes a later visit
            // fetch it again.
            CardTab.RESULT -> if (getViewState().comments == null) loadComments()
            CardTab.HISTORY -> if (getViewState().history == null) loadHistory()
        }
    }

    private fun loadComments() {
        // The tab loader shows only when nothing is cached; refreshing existing comments keeps the
        // old list visible until the new one arrives.
        val showLoader = getViewState().comments == null
        setViewState(getViewState().copy(isTabLoading = showLoader))
        viewModelScope.launch {
            try {
                val comments = withContext(Dispatchers.IO) { checklistRepository.getCorrectiveActionComments(correctiveActionId) }
                setViewState(getViewState().copy(comments = comments, isTabLoading = false))
                // Comments can carry their own photos, which go through the same id-based download
                // cache as the card photos.
                loadRemotePhotos(comments.flatMap { it.photoIds })
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                logE(TAG, "Failed to load comments", cause)
                setViewState(getViewState().copy(isTabLoading = false, snackBar = SnackBarState(cause)))
            }
        }
    }

    private fun loadHistory() {
        val showLoader = getViewState().history == null
        setViewState(getViewState().copy(isTabLoading = showLoader))
        viewModelScope.launch {
            try {
                // History has no photos, so unlike comments nothing else is loaded after it.
                val history = withContext(Dispatchers.IO) { checklistRepository.getCorrectiveActionHistory(correctiveActionId) }
                setViewState(getViewState().copy(history = history, isTabLoading = false))
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                logE(TAG, "Failed to load history", cause)
                setViewState(getViewState().copy(isTabLoading = false, snackBar = SnackBarState(cause)))
            }
        }
    }

    //endregion

    //region remote photos

    private fun loadRemotePhotos(photoIds: List<String>, force: Boolean = false) {
        // Duplicates are removed, and ids already in the state are skipped unless force is set.
        // For example, ["a","a","b"] with "a" cached gives ["b"], while with force it gives
        // ["a","b"].
        val ids = photoIds.distinct()
            .filter { force || it !in getViewState().remotePhotos }
        if (ids.isEmpty()) return
        // Loading placeholders are stored first, so a second call made before the bytes arrive
        // finds the ids and does not start duplicate downloads.
        setViewState(
            getViewState().copy(
                remotePhotos = getViewState().remotePhotos +
                        ids.associateWith { PhotoData(id = it, isLoading = true, fromServer = true) }
            )
        )
        // Each photo downloads in its own coroutine, so one slow or failing download does not hold
        // up the others.
        ids.forEach { photoId ->
            viewModelScope.launch {
                val bytes = try {
                    withContext(Dispatchers.IO) { checklistRepository.getCorrectiveActionPhotoByteArray(photoId) }
                } catch (cause: CancellationException) {
                    throw cause
                } catch (cause: Throwable) {
                    logE(TAG, "Can't load image from server", cause)
                    // A failed download is stored as an empty byte array with loading off; the
                    // reload-photo event fetches it again with force.
                    ByteArray(0)
                }
                setViewState(
                    getViewState().copy(
                        remotePhotos = getViewState().remotePhotos +
                                (photoId to PhotoData(photoId, bytes, isLoading = false, fromServer = true))
                    )
                )
            }
        }
    }

    //endregion

    //region navigation

    private fun openCreateChild() {
        // Without a loaded card there is nothing to build the child from, so the click is ignored.
        val card = getViewState().card ?: return
        // The new child receives the parent's check, field and title context plus the parent id
        // and title.
        setViewAction(
            CorrectiveActionCardViewAction.OpenCreateChild(
                card.checkId,
                card.fieldId,
                card.checkTitle,
                card.sectionTitle,
                card.fieldNumber,
                card.id,
                card.title,
            )
        )
    }

    private fun openRemotePhotos(photoIds: List<String>, index: Int) {
        val photos = getViewState().photos(photoIds)
        // Marks the viewer as showing card photos, so photos it returns are not applied to any
        // sheet.
        isImageViewerForSheet = false
        // The cache write runs in the background, and the navigation action is set without waiting
        // for it.
        viewModelScope.launch(Dispatchers.IO) {
            photosCacheRepository.cachePhotoFieldPhotos(photos)
        }
        setViewAction(CorrectiveActionCardViewAction.OpenImageViewer(index, true))
    }

    //endregion

    //region sheet

    private fun openSheet(type: CardSheetType) {
        // Sheets open only for a loaded card; otherwise the event is ignored.
        val card = getViewState().card ?: return
        val resultPhotoIds = card.result?.photoIds ?: emptyList()
        // The sheet starts with the photos of the current result, taken from the remote photo data
        // already in the state.
        val photosData = PhotosData(getViewState().photos(resultPhotoIds))
        setViewState(
            getViewState().copy(
                sheet = CardSheetForm.create(type, card, photosData),
                isMenuOpen = false,
            )
        )
        // savedResult is reset from the card only when no save is running. A running save updates
        // savedResult itself when it finishes, and a reset here would discard that outcome.
        if (type == CardSheetType.COMPLETE) {
            if (autosaveJob?.isActive != true) {
                savedResult = ResultValue.of(card.result)
            }
            wantedResult = ResultValue.of(card.result)
            // Opening the completion sheet again turns autosave back on after the server had
            // closed it earlier.
            isAutosaveClosed = false
        }
    }

    private fun updateSheet(transform: (CardSheetForm) -> CardSheetForm) {
        // Does nothing when no sheet is open, so late events cannot recreate a sheet.
        val sheet = getViewState().sheet ?: return
        setViewState(getViewState().copy(sheet = transform(sheet)))
    }

    private fun dismissSheet() {
        val sheet = getViewState().sheet ?: return
        // isDismissLocked gets the current sending flag; while it reports a lock the sheet stays
        // open and nothing is flushed.
        if (sheet.isDismissLocked(getViewState().isSending)) return
        setViewState(getViewState().copy(sheet = null))
        // Closing the completion sheet cancels the pending debounce and saves at once, rather than
        // waiting out the delay.
        if (sheet.type == CardSheetType.COMPLETE) {
            autosaveDebounceJob?.cancel()
            flushResult()
        }
    }

    private fun submitSheet() {
        val card = getViewState().card ?: return
        val sheet = getViewState().sheet ?: return
        // Ignores a second submit while a request is already in flight.
        if (getViewState().isSending) return
        // Validation only switches on showErrors so the form can display them; nothing is sent.
        if (sheet.errors(card).isNotEmpty()) {
            setViewState(getViewState().copy(sheet = sheet.copy(showErrors = true)))
            return
        }
        // Submitting is refused while any sheet photo is still uploading, because its id would not
        // yet be usable.
        if (sheet.isPhotoLoading) {
            setViewState(getViewState().copy(snackBar = SnackBarState(PhotoProcessing())))
            return
        }
        val text = sheet.text.trim()
        val reason = sheet.reason.trim()
        // The completion toast depends on requiresConfirmation, which gives "submitted" when a
        // reviewer must confirm and "completed" otherwise. A comment has no toast and so no
        // success action.
        val successToast: Int? = when (sheet.type) {
            CardSheetType.COMPLETE ->
                if (card.settings.requiresConfirmation) R.string.corrective_action_card_toast_submitted
                else R.string.corrective_action_card_toast_completed

            CardSheetType.CORRECT_RESULT -> R.string.corrective_action_card_toast_result_saved
            CardSheetType.RETURN -> R.string.corrective_action_card_toast_returned
            CardSheetType.COMMENT -> null
            CardSheetType.ATTACH_PHOTO -> R.string.corrective_action_card_toast_attachment_added
            CardSheetType.POSTPONE -> R.string.corrective_action_card_toast_postponed
            CardSheetType.REASSIGN -> R.string.corrective_action_card_toast_reassigned
            CardSheetType.DELEGATE -> R.string.corrective_action_card_toast_delegated
            CardSheetType.CANCEL -> R.string.corrective_action_card_toast_cancelled
        }
        // Completion wraps its toast in ExecutionCompleted, while every other type emits a plain
        // toast.
        val successAction = successToast?.let {
            if (sheet.type == CardSheetType.COMPLETE) {
                CorrectiveActionCardViewAction.ExecutionCompleted(it)
            } else {
                CorrectiveActionCardViewAction.ShowToast(it)
            }
        }
        // Completion takes its own path because the pending result has to be saved before the
        // action can be completed.
        if (sheet.type == CardSheetType.COMPLETE) {
            complete(card, successAction)
            return
        }
        // After a comment or a photo attachment succeeds, the result tab is opened so the new
        // entry is visible.
        perform(successAction, openResultTab = sheet.type == CardSheetType.COMMENT || sheet.type == CardSheetType.ATTACH_PHOTO) {
            when (sheet.type) {
                CardSheetType.COMMENT,
                CardSheetType.ATTACH_PHOTO -> checklistRepository.addCorrectiveActionComment(correctiveActionId, text, sheet.photoIds)
                CardSheetType.CORRECT_RESULT -> checklistRepository.saveCorrectiveActionResult(correctiveActionId, text, sheet.photoIds)
                CardSheetType.RETURN -> checklistRepository.returnCorrectiveAction(correctiveActionId, reason)
                CardSheetType.POSTPONE -> checklistRepository.postponeCorrectiveAction(correctiveActionId, sheet.deadline.toMillis(), reason)
                CardSheetType.REASSIGN -> checklistRepository.reassignCorrectiveAction(correctiveActionId, sheet.toReassignRequest(text))
                CardSheetType.DELEGATE -> checklistRepository.delegateCorrectiveAction(correctiveActionId, sheet.toDelegateRequest(text, sheet.cascade))
                CardSheetType.CANCEL -> checklistRepository.cancelCorrectiveAction(correctiveActionId, reason)
                // Completion is handled by complete() before reaching this point
                CardSheetType.COMPLETE -> Unit
            }
        }
    }

    private fun complete(card: CorrectiveActionCard, successAction: CorrectiveActionCardViewAction?) {
        // The debounce is cancelled and autosave is blocked so no new save starts. Joining the
        // running job then makes savedResult current before the final patch is computed.
        autosaveDebounceJob?.cancel()
        isAutosaveBlocked = true
        setViewState(getViewState().copy(isSending = true))
        viewModelScope.launch {
            autosaveJob?.join()
            val patch = resultPatch()
            // If the joined autosave hit a closing error, handleActionError has already reported
            // it, so completion stops quietly.
            if (isAutosaveClosed) {
                isAutosaveBlocked = false
                return@launch
            }
            // No patch counts as saved. A pending patch without SAVE_RESULT permission counts as
            // not saved; for example, unsent text on a card that cannot save a result fails
            // completion with the not-saved message.
            val resultSaved = if (patch == null) {
                true
            } else if (!card.can(CorrectiveActionAvailableAction.SAVE_RESULT)) {
                false
            } else {
                sendResult(card.id, patch)
            }
            // The block is lifted before the error check, so autosave can resume after a failed
            // final save.
            isAutosaveBlocked = false
            if (!resultSaved) {
                // A closing error inside sendResult has already been handled, so no second message
                // is shown.
                if (isAutosaveClosed) return@launch
                setViewState(
                    getViewState().copy(
                        isSending = false,
                        sheet = getViewState().sheet?.copy(autosaveState = ResultAutosaveState.ERROR),
                        snackBar = SnackBarState(CorrectiveActionResultNotSaved()),
                    )
                )
                return@launch
            }
            // The completion request is sent only after the result is stored or found unchanged.
            perform(successAction, openResultTab = false) {
                checklistRepository.completeCorrectiveAction(correctiveActionId)
            }
        }
    }

    private fun accept() {
        val card = getViewState().card ?: return
        perform(
            successAction = CorrectiveActionCardViewAction.ShowToast(R.string.corrective_action_card_toast_accepted),
        ) {
            // Accepting needs no sheet, so perform clears a sheet that was not set.
            checklistRepository.acceptCorrectiveAction(card.id)
        }
    }

    private fun delete() {
        val card = getViewState().card ?: return
        // The dialog closes and the sending flag is raised before the request. Success emits
        // Deleted and does not reload, since the draft is gone.
        setViewState(getViewState().copy(dialog = null, isSending = true))
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { checklistRepository.deleteCorrectiveActionDraft(card) }
                setViewState(getViewState().copy(isSending = false))
                setViewAction(CorrectiveActionCardViewAction.Deleted)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                handleActionError(cause)
            }
        }
    }

    private fun perform(
        successAction: CorrectiveActionCardViewAction?,
        openResultTab: Boolean = false,
        request: suspend () -> Unit,
    ) {
        // The sending flag is raised synchronously, so a second submit in the same frame is
        // refused by submitSheet.
        setViewState(getViewState().copy(isSending = true))
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { request() }
                // The tab loader is shown when switching to a result tab with no cached comments,
                // because the loadCard below fetches them.
                val withResultTab = openResultTab && getViewState().comments == null
                setViewState(
                    getViewState().copy(
                        sheet = null,
                        isSending = false,
                        tab = if (openResultTab) CardTab.RESULT else getViewState().tab,
                        isTabLoading = getViewState().isTabLoading || withResultTab,
                    )
                )
                // The success action is set after the sheet is closed, so the toast or navigation
                // follows the updated state.
                successAction?.let(::setViewAction)
                // Keep cached data only for the currently shown tab
                setViewState(
                    getViewState().copy(
                        comments = getViewState().comments.takeIf { getViewState().tab == CardTab.RESULT },
                        history = getViewState().history.takeIf { getViewState().tab == CardTab.HISTORY },
                    )
                )
                // Reloading the card also reloads the comments or history of the shown tab through
                // loadCard's tab switch.
                loadCard()
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                handleActionError(cause)
            }
        }
    }

    private fun handleActionError(cause: Throwable) {
        logE(TAG, "Corrective action request failed", cause)
        // A missing action opens the not-found dialog. Conflicts in the action's state reload the
        // card and close the sheet with a message. Any other error keeps the sheet open with
        // isFailed set and shows a snackbar.
        when (cause) {
            is CorrectiveActionNotFound -> setViewState(
                getViewState().copy(sheet = null, isSending = false, dialog = CardDialog.NOT_FOUND)
            )

            is CorrectiveActionClosed,
            is CorrectiveActionNotOnReview,
            is CorrectiveActionAlreadySubmitted,
            is CorrectiveActionHasOpenChildren -> {
                loadCard()
                setViewState(getViewState().copy(sheet = null, isSending = false, snackBar = SnackBarState(cause)))
            }

            else ->
                setViewState(
                    getViewState().copy(
                        isSending = false,
                        sheet = getViewState().sheet?.copy(isFailed = true),
                        snackBar = SnackBarState(cause),
                    )
                )
        }
    }

    //endregion

    //region result autosave

    private fun scheduleResultSave(text: String) {
        // wantedResult changes at once, while the save waits for AUTOSAVE_DELAY_MS without input.
        // For example, three keys pressed 200 ms apart give one save 500 ms after the last key.
        wantedResult = wantedResult.copy(comment = text)
        autosaveDebounceJob?.cancel()
        autosaveDebounceJob = viewModelScope.launch {
            delay(AUTOSAVE_DELAY_MS)
            flushResult()
        }
    }

    private fun onResultPhotosChanged() {
        // Only the completion sheet autosaves photos; other sheets keep their photos until submit.
        val sheet = getViewState().sheet?.takeIf { it.type == CardSheetType.COMPLETE } ?: return
        wantedResult = wantedResult.copy(
            photoIds = sheet.photosData.attachedPhotos
                .filter { !(it.isLoading && !it.fromServer) }
                .map { it.id }
        )
        flushResult()
    }

    private fun flushResult() {
        // A running loop picks up new wanted values on its next pass, because it repeats until no
        // patch remains.
        if (autosaveJob?.isActive == true) return
        if (!canAutosave()) return
        autosaveJob = viewModelScope.launch {
            // Without a card id nothing can be saved, and the job ends without changing the
            // autosave state.
            val id = getViewState().card?.id ?: return@launch
            var lastResult: ResultAutosaveState? = null
            // The loop repeats until resultPatch is null, so edits made while a request was in
            // flight go out in a follow-up request.
            while (canAutosave()) {
                val patch = resultPatch() ?: break
                setAutosaveState(ResultAutosaveState.SAVING)
                val ok = sendResult(id, patch)
                // Once autosave is closed, the sheet may already be gone, so no SAVED or ERROR
                // state is written.
                if (isAutosaveClosed) return@launch
                lastResult = if (ok) ResultAutosaveState.SAVED else ResultAutosaveState.ERROR
                // A failure ends the loop without retrying; the next edit, photo change or
                // dismissal calls flushResult again.
                if (!ok) break
            }
            // Sets the state only if at least one request was sent; a loop that found nothing to
            // save leaves it as it was.
            lastResult?.let(::setAutosaveState)
        }
    }

    private fun canAutosave(): Boolean {
        val card = getViewState().card ?: return false
        // Saving needs SAVE_RESULT permission, no completion in progress, and no earlier closing
        // error.
        return card.can(CorrectiveActionAvailableAction.SAVE_RESULT) &&
                !isAutosaveBlocked && !isAutosaveClosed
    }

    private fun resultPatch(): ResultPatch? {
        // Each field is included only when it changed, and null marks an unchanged field. For
        // example, saved ("a", [p1]) and wanted ("ab", [p1]) give the patch ("ab", null).
        val comment = wantedResult.comment.takeIf { it != savedResult.comment }
        val photoIds = wantedResult.photoIds.takeIf { it != savedResult.photoIds }
        if (comment == null && photoIds == null) return null
        return ResultPatch(comment, photoIds)
    }

    private suspend fun sendResult(id: String, patch: ResultPatch): Boolean {
        try {
            withContext(Dispatchers.IO) { checklistRepository.saveCorrectiveActionResult(id, patch.comment, patch.photoIds) }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            logE(TAG, "Failed to autosave result", cause)
            // These three errors mean the result can no longer be saved, so autosave closes and
            // the shared handler shows the dialog or reloads the card. Other failures only return
            // false.
            if (cause is CorrectiveActionClosed || cause is CorrectiveActionAlreadySubmitted ||
                cause is CorrectiveActionNotFound
            ) {
                isAutosaveClosed = true
                handleActionError(cause)
            }
            return false
        }
        val wasEmpty = savedResult.isEmpty
        // Fields left out of the patch keep their previously saved values.
        savedResult = ResultValue(
            comment = patch.comment ?: savedResult.comment,
            photoIds = patch.photoIds ?: savedResult.photoIds,
        )
        updateCardResult()
        // The first save that turns an empty result into a non-empty one reloads the whole card
        // from the server; later saves only patch the local copy.
        if (wasEmpty && !savedResult.isEmpty) loadCard()
        return true
    }

    private fun updateCardResult() {
        val card = getViewState().card ?: return
        // A card with no result yet gets an empty one, so the saved values can be written into it.
        val result = (card.result ?: CorrectiveActionResult("", emptyList(), null, null))
        // Finished uploads that are now part of the saved result go into remotePhotos as server
        // photos, so they display without a download. Ids already there or still loading are
        // skipped.
        val addedPhotos = getViewState().sheet?.photosData?.attachedPhotos
            ?.filter { it.id in savedResult.photoIds && it.id !in getViewState().remotePhotos && !it.isLoading }
            ?.associate { it.id to it.copy(fromServer = true) }
            ?: emptyMap()
        setViewState(
            getViewState().copy(
                card = card.copy(
                    result = result.copy(comment = savedResult.comment, photoIds = savedResult.photoIds),
                ),
                remotePhotos = getViewState().remotePhotos + addedPhotos,
            )
        )
        // Fetches any saved photo ids still missing from the state; the ids copied above are
        // skipped.
        loadRemotePhotos(savedResult.photoIds)
    }

    private fun setAutosaveState(state: ResultAutosaveState) {
        // Leaves other sheet types unchanged, in case the sheet was swapped while a save was
        // running.
        updateSheet { form ->
            if (form.type == CardSheetType.COMPLETE) form.copy(autosaveState = state) else form
        }
    }

    /**
     * A snapshot of a result's comment and photo ids. isEmpty treats a whitespace-only comment as
     * empty, so "  " with no photos counts as empty.
     */
    private data class ResultValue(
        val comment: String = "",
        val photoIds: List<String> = emptyList(),
    ) {
        val isEmpty: Boolean get() = comment.isBlank() && photoIds.isEmpty()

        companion object {
            // A null result gives the empty value, which matches a card that has no result yet.
            fun of(result: CorrectiveActionResult?) = ResultValue(
                comment = result?.comment ?: "",
                photoIds = result?.photoIds ?: emptyList(),
            )
        }
    }

    /**
     * Null in either field means that field did not change since the last save.
     */
    private data class ResultPatch(
        val comment: String?,
        val photoIds: List<String>?,
    )

    //endregion

    //region photos

    private fun onAddPhotoClicked() {
        val sheet = getViewState().sheet ?: return
        val card = getViewState().card ?: return
        /**
         * Once the attachment limit is reached, the chooser does not open.
         */
        if (sheet.photosData.isLimitExceeded) {
            setViewState(getViewState().copy(snackBar = SnackBarState(AttachedPhotoLimitExceeded())))
            return
        }
        /**
         * For sheet types with isResultPhotos, forbidGallery skips the chooser and opens the
         * camera directly.
         */
        if (sheet.type.isResultPhotos && card.settings.forbidGallery) {
            openCamera()
            return
        }
        setViewState(getViewState().copy(sheet = sheet.copy(isPhotoChooserOpen = true)))
    }

    private fun openCamera() {
        val sheet = getViewState().sheet ?: return
        setViewState(getViewState().copy(sheet = sheet.copy(isPhotoChooserOpen = false)))
        // The attach-photo sheet asks the camera for exactly one photo; other sheets pass the
        // remaining count from photosData.
        val availablePhotosCount = if (sheet.type == CardSheetType.ATTACH_PHOTO) 1 else sheet.photosData.allAvailablePhotosCount
        setViewAction(CorrectiveActionCardViewAction.OpenCamera(availablePhotosCount))
    }

    private fun openSheetPhotos(index: Int) {
        val sheet = getViewState().sheet ?: return
        // Marks the viewer as showing sheet photos, so photos it returns replace the sheet's list.
        isImageViewerForSheet = true
        viewModelScope.launch(Dispatchers.IO) {
            // The caching runs in the background and is not awaited before the viewer opens.
            photosCacheRepository.cachePhotoFieldPhotos(sheet.photosData.attachedPhotos)
        }
        setViewAction(CorrectiveActionCardViewAction.OpenImageViewer(index, false))
    }

    private fun onPhotosFromImageViewer() {
        // Returns from a viewer opened for card photos are ignored.
        if (!isImageViewerForSheet) return
        viewModelScope.launch {
            val photos = withContext(Dispatchers.IO) { photosCacheRepository.getPhotoFieldPhotos() }
            updateSheet { it.copy(photosData = it.photosData.copy(photos)) }
            // The viewer may have removed photos, so the completion autosave recomputes its photo
            // ids.
            onResultPhotosChanged()
        }
    }

    private fun onPhotosFromCamera() {
        viewModelScope.launch {
            try {
                val photos = withContext(Dispatchers.IO) { photosCacheRepository.getCameraPhotos() }
                onPhotosReceived(photos.map { ImageSource.Camera(it.byteArray) })
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                // Any failure reading camera photos is shown as a single add-photo error.
                setViewState(getViewState().copy(snackBar = SnackBarState(AddPhotoError())))
            }
        }
    }

    private fun onPhotosReceived(photos: List<ImageSource>) {
        // Each photo gets a fresh mobile id. Camera sources carry bytes; gallery sources carry a
        // uri and empty bytes, which sendPhotos reads later.
        val newPhotos = photos.map { source ->
            PhotoData(
                generateImageMobileId(),
                (source as? ImageSource.Camera)?.byteArray ?: ByteArray(0),
                (source as? ImageSource.Gallery)?.uri,
            )
        }
        // New photos show in the sheet before they upload.
        updateSheet { it.copy(photosData = it.photosData.copy(it.photosData.attachedPhotos + newPhotos)) }
        // The key is captured now so results can be matched to this sheet after the upload.
        val sheetKey = getViewState().sheet?.idempotencyKey
        viewModelScope.launch(Dispatchers.IO) {
            sendPhotos(newPhotos, sheetKey)
        }
    }

    private suspend fun sendPhotos(photos: List<PhotoData>, sheetKey: String?) {
        // coroutineScope waits for every upload and passes cancellation on. Each photo catches its
        // own errors inside async, so awaitAll returns one Boolean per photo.
        val results = coroutineScope {
            photos.map { photo ->
                async {
                    try {
                        // Non-empty camera bytes are used as they are; otherwise the gallery uri
                        // is scaled into bytes, and the value is null when neither exists.
                        val bytes = photo.byteArray?.takeIf { it.isNotEmpty() }
                            ?: photo.uri?.let { getByteArrayFromScaledBitmapUseCase(it) }
                        if (bytes == null) {
                            // State is only changed on Main. A null transform removes the photo
                            // that could not be read from the sheet.
                            withContext(Dispatchers.Main) { updateSheetPhoto(photo.id) { null } }
                            return@async false
                        }
                        sendNewImage(photo.id, bytes)
                        // Marks the uploaded photo as finished, which lets onResultPhotosChanged
                        // count it.
                        withContext(Dispatchers.Main) { updateSheetPhoto(photo.id) { it.copy(isLoading = false) } }
                        true
                    } catch (cause: CancellationException) {
                        throw cause
                    } catch (cause: Throwable) {
                        withContext(Dispatchers.Main) { updateSheetPhoto(photo.id) { null } }
                        false
                    }
                }
            }.awaitAll()
        }
        withContext(Dispatchers.Main) {
            // Ignore results that belong to a sheet that has since been closed or replaced
            val sheet = getViewState().sheet ?: return@withContext
            if (sheet.idempotencyKey != sheetKey) return@withContext
            // Any number of failures shows one snackbar.
            if (results.any { !it }) {
                setViewState(getViewState().copy(snackBar = SnackBarState(AddPhotoError())))
            }
            // Completion autosave now includes the photos that finished uploading.
            onResultPhotosChanged()
            // An attach-photo sheet submits itself once uploads finish with at least one photo
            // attached.
            if (sheet.type == CardSheetType.ATTACH_PHOTO && sheet.photoIds.isNotEmpty() && !sheet.isPhotoLoading) {
                submitSheet()
            }
        }
    }

    /**
     * A null from transform removes the photo; photos with other ids stay as they are.
     */
    private fun updateSheetPhoto(photoId: String, transform: (PhotoData) -> PhotoData?) {
        val sheet = getViewState().sheet ?: return
        setViewState(
            getViewState().copy(
                sheet = sheet.copy(
                    photosData = sheet.photosData.copy(
                        sheet.photosData.attachedPhotos.mapNotNull {
                            if (it.id == photoId) transform(it) else it
                        }
                    )
                )
            )
        )
    }

    //endregion

    private fun showError(cause: Throwable) {
        // Errors reported by the UI are logged and shown as a snackbar without changing any other
        // state.
        logE(TAG, "onError called", cause)
        setViewState(getViewState().copy(snackBar = SnackBarState(cause)))
    }

    companion object {
        const val TAG = "CorrectiveActionCardViewModel"
        /**
         * Quiet period after the last keystroke before the result text is autosaved.
         */
        private const val AUTOSAVE_DELAY_MS = 500L
    }
}
