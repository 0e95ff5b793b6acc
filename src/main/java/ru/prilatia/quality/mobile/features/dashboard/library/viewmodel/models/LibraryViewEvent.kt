/*
 * Sealed set of inputs the screen sends to its view model. The two data classes carry the clicked
 * document or the new search text. The payload-free cases are singleton objects, so each compares
 * equal only to itself.
 */
package ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.library.models.Document

sealed class LibraryViewEvent {

    data class OnDocumentClicked(
        val document: Document
    ) : LibraryViewEvent()

    data class OnSearchQueryChanged(
        val searchQuery: String
    ) : LibraryViewEvent()

    object ScreenResumed : LibraryViewEvent()
    object ScreenPaused : LibraryViewEvent()
    object OnSearchTriggered : LibraryViewEvent()
    object OnClearIconClicked : LibraryViewEvent()
    object OnDismissDialogClicked : LibraryViewEvent()
    object ActionInvoked : LibraryViewEvent()
}
