/*
 * Backs a document library screen: it keeps the full and filtered document lists, the search query
 * and the loading flags in view state, and turns UI events into state changes or one-shot
 * navigation actions. The list is loaded from the repository on the IO dispatcher each time the
 * screen resumes, and the load is cancelled when the screen pauses. If a document id arrived
 * through saved state, that document is fetched once at creation and the screen is told to open
 * it. A pending viewAction stays set until the screen reports ActionInvoked.
 */
package ru.prilatia.quality.mobile.features.dashboard.library.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.library.LibraryRepository
import ru.prilatia.quality.mobile.core.domain.library.models.Document
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models.LibraryViewAction
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models.LibraryViewEvent
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models.LibraryViewState
import ru.prilatia.quality.mobile.features.logging.logE

class LibraryViewModel @Inject constructor(
    private val libraryRepository: LibraryRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<LibraryViewState, LibraryViewAction, LibraryViewEvent>(
    initialState = LibraryViewState(),
) {
    companion object {
        private const val TAG = "LibraryViewModel"
    }

    /**
     * May be null when the key is absent, which is different from the placeholder case below.
     */
    private val documentId = savedStateHandle.get<String>("documentId")

    // An unfilled route placeholder means no document id was passed
    private val isDocumentIdPassed = documentId != "{documentId}"

    /**
     * Kept so that refreshLibrary can skip overlapping loads and stopRefreshing can cancel the
     * running one.
     */
    private var fetchingLibraryJob: Job? = null

    init {
        openDocument()
    }

    override fun obtainEvent(viewEvent: LibraryViewEvent) {
        when (viewEvent) {
            is LibraryViewEvent.OnSearchQueryChanged -> {
                onSearchQueryChanged(viewEvent.searchQuery)
            }
            LibraryViewEvent.OnClearIconClicked -> {
                // An empty query makes filterItemsByName return every loaded document.
                onSearchQueryChanged()
            }
            is LibraryViewEvent.OnDocumentClicked -> {
                viewAction = LibraryViewAction.NavigateToDocumentOpenChooser(document = viewEvent.document)
            }
            is LibraryViewEvent.ActionInvoked -> {
                // Clears the action once the screen has handled it, so it is not delivered again.
                viewAction = null
            }
            LibraryViewEvent.ScreenResumed -> {
                refreshLibrary()
            }
            LibraryViewEvent.ScreenPaused -> {
                stopRefreshing()
            }
            LibraryViewEvent.OnDismissDialogClicked -> {
                viewState = viewState.copy(error = null)
            }
            LibraryViewEvent.OnSearchTriggered -> {
                // Only ends the searching flag, because filtering already ran on every query
                // change.
                viewState = viewState.copy(isSearching = false)
            }
        }
    }

    private fun refreshLibrary() {
        // A null job gives null == false, which is false, so a refresh starts; a launched job that
        // has not finished blocks a second load.
        val isFetchingLibraryJobActive = fetchingLibraryJob?.isCompleted == false
        if (isFetchingLibraryJobActive) return
        fetchingLibraryJob = viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                viewState = viewState.copy(refreshState = RefreshState.Loading)
                libraryRepository.getDocumentList()
            }
                .onSuccess { documentList ->
                    viewState = viewState.copy(
                        filteredDocuments = filterItemsByName(viewState.searchQuery, documentList),
                        documents = documentList,
                        refreshState = RefreshState.Success,
                    )
                }
                .onFailure { exception ->
                    logE(TAG, "Failed to get documents", exception)
                    viewState = viewState.copy(refreshState = RefreshState.Failure(exception))
                    // A cancelled load from stopRefreshing is still marked as Failure but shows no
                    // snackbar.
                    if (exception is CancellationException) return@launch
                    viewState = viewState.copy(snackBarState = SnackBarState(exception))
                }
        }
    }

    private fun onSearchQueryChanged(query: String = "") {
        viewState = viewState.copy(
            searchQuery = query,
            isSearching = true,
            filteredDocuments = filterItemsByName(
                nameQuery = query,
                documents = viewState.documents,
            ),
        )
    }

    private fun filterItemsByName(nameQuery: String, documents: List<Document>): List<Document> {
        return when {
            // A blank query returns the list unchanged; otherwise the query is trimmed and matched
            // as a case-insensitive substring, so "  rep " matches "Annual Report".
            nameQuery.isBlank() -> documents
            else -> {
                documents.filter {
                    it.title.contains(
                        other = nameQuery.trim(),
                        ignoreCase = true,
                    )
                }
            }
        }
    }

    private fun openDocument() {
        // Only the unfilled placeholder skips the fetch; a null id continues and fails at the
        // check below.
        if (!isDocumentIdPassed) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                runCatching {
                    viewState = viewState.copy(isDocumentLoading = true)
                    // The IllegalStateException thrown here is caught by runCatching and surfaces
                    // as the error dialog.
                    check(documentId != null) { "DocumentId is null" }
                    val document = libraryRepository.getDocument(documentId)
                    viewState = viewState.copy(document = document)
                    viewAction = LibraryViewAction.NavigateToDocumentOpenChooser(document = viewState.document!!)
                }
                    .onFailure {
                        logE(TAG, "Failed to get document $documentId", it)
                        viewState = viewState.copy(error = it)
                    }
            } finally {
                // Runs on success, failure or cancellation, so the loading flag is always reset.
                viewState = viewState.copy(isDocumentLoading = false)
            }
        }
    }

    private fun stopRefreshing() {
        // The snackbar is cleared before cancelling, so it does not linger after the pause.
        viewState = viewState.copy(
            snackBarState = null,
        )
        fetchingLibraryJob?.cancel()
    }
}
