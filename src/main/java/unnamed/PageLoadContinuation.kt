/*
 * Loads one page of logbooks for a query and writes each step into the view model's state flow.
 * The state is first set to loading, then the fetch result either appends to the lists or becomes
 * an error state. Cancellation leaves the state untouched.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PageLoadContinuation(
    private val viewModel: ProfileLoader,
    private val stateHolder: PageState,
    private val query: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.state
        val repository = viewModel.repository
        val loadingState = stateHolder

        stateFlow.value = stateFlow.value.copy(pageState = loadingState.copy(loadState = LoadingState))

        val result =
            runCatching {
                // A blank search query is passed as null.
                val searchQuery =
                    stateFlow.value.searchQuery
                        .takeUnless { it.isBlank() }
                (repository as LogbookRepositoryImpl).fetchLogbooksWithEntries(query, searchQuery)
            }

        // The page is appended to both lists, and the flag is true for a short page: 12 items give
        // true, 20 give false.
        result.onSuccess { logbooks ->
                stateFlow.value =
                    stateFlow.value.copy(
                        logbooks = stateFlow.value.logbooks + logbooks,
                        filteredLogbooks = stateFlow.value.logbooks + logbooks,
                        pageState = PageState(LoadState.idle, logbooks.size < 20)
                    )
            }

        val error = result.exceptionOrNull() ?: return
        if (error is CancellationException) return

        when (error) {
            is IoWrapperException -> {
                // On an IO failure, the loaded count is compared with the stored entries; equal
                // counts go back to idle, and any other count shows the Empty error.
                val entries = (repository as LogbookRepositoryImpl).createEntriesFlow().first()
                val isEmpty = ProfileLoader.currentList(viewModel).logbooks.size == entries.size
                stateFlow.value =
                    stateFlow.value.copy(
                        pageState =
                            loadingState.copy(
                                loadState = if (isEmpty) LoadState.idle else ErrorState(ProfileLoader.Empty(null, null))
                            )
                    )
            }

            else -> {
                // Other errors are emitted once as an event and also kept as the page's error
                // state.
                stateFlow.value =
                    stateFlow.value.copy(
                        error = SingleEvent(error),
                        pageState =
                            loadingState.copy(loadState = ErrorState(error))
                    )
            }
        }
    }
}
