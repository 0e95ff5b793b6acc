/*
 * Immutable snapshot of the library screen: search text and results, loading flags, error,
 * selected document, refresh and snackbar state. The defaults describe a first load, with
 * isLibraryLoading true and refreshState Loading.
 */
package ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.library.models.Document
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

data class LibraryViewState(
    val searchQuery: String = "",
    val isSearching: Boolean = false,
    val filteredDocuments: List<Document> = emptyList(),
    val isLibraryLoading: Boolean = true,
    val isDocumentLoading: Boolean = false,
    val error: Throwable? = null,
    val documents: List<Document> = emptyList(),
    val document: Document? = null,
    val refreshState: RefreshState = RefreshState.Loading,
    val snackBarState: SnackBarState? = null,
) {
    /**
     * These flags are body properties computed at construction, so each copy() recomputes them,
     * and they are left out of equals and hashCode.
     */
    val isRefreshing: Boolean = refreshState == RefreshState.Loading
    val isDocumentsEmpty: Boolean = documents.isEmpty()
    val isFilteredDocumentsEmpty: Boolean = filteredDocuments.isEmpty()
}
