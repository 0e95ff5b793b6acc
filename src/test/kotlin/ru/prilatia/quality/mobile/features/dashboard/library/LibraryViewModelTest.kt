/*
 * Tests LibraryViewModel against an in-memory repository of three documents, driven by view events
 * and a SavedStateHandle holding the documentId route argument. One test loads the list and
 * filters it by a search query. The other passes a real id and expects a navigation action without
 * any screen event.
 */
package ru.prilatia.quality.mobile.features.dashboard.library

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.library.LibraryRepository
import ru.prilatia.quality.mobile.core.domain.library.models.Document
import ru.prilatia.quality.mobile.features.dashboard.awaitMain
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.LibraryViewModel
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models.LibraryViewAction
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models.LibraryViewEvent

@RunWith(RobolectricTestRunner::class)
class LibraryViewModelTest {

    private val documents = listOf(
        Document("d1", "Quality report", "https://files.example/d1.pdf"),
        Document("d2", "Cleaning schedule", "https://files.example/d2.pdf"),
        Document("d3", "Monthly REPORT", "https://files.example/d3.pdf"),
    )

    private val library = object : LibraryRepository {
        override suspend fun getDocumentList(): List<Document> = documents
        // Uses first, so an id not in the list throws NoSuchElementException instead of returning
        // null.
        override suspend fun getDocument(documentId: String): Document? = documents.first { it.id == documentId }
    }

    @Test
    fun `the search keeps the documents whose title holds the query, and clearing it shows all`() {
        // The tab route leaves its placeholder when no document is asked for.
        val viewModel = LibraryViewModel(library, SavedStateHandle(mapOf("documentId" to "{documentId}")))
        viewModel.obtainEvent(LibraryViewEvent.ScreenResumed)
        // ScreenResumed starts loading; the test waits until all three documents are in the state.
        awaitMain { viewModel.viewState.documents.size == 3 }

        // The query is padded and lower case, yet it matches "Quality report" (d1) and "Monthly
        // REPORT" (d3) and not d2, so matching trims the query and ignores case.
        viewModel.obtainEvent(LibraryViewEvent.OnSearchQueryChanged("  report "))
        assertEquals(listOf("d1", "d3"), viewModel.viewState.filteredDocuments.map { it.id })

        viewModel.obtainEvent(LibraryViewEvent.OnClearIconClicked)
        assertEquals(documents, viewModel.viewState.filteredDocuments)
    }

    @Test
    fun `a document id from a QR code or link opens that document`() {
        val viewModel = LibraryViewModel(library, SavedStateHandle(mapOf("documentId" to "d2")))
        // No ScreenResumed is sent: the id in the saved state alone leads to the action for d2.
        awaitMain { viewModel.viewAction != null }
        assertEquals(LibraryViewAction.NavigateToDocumentOpenChooser(documents[1]), viewModel.viewAction)
    }
}
