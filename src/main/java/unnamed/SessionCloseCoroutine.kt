/*
 * Runs the steps that close a session and count entries for view models. UI updates go to the main
 * dispatcher and blocking work to IO. One step awaits a session taken from a store by index.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun sessionCloseStep0(
    store: SessionStore,
    index: Int,
): Any? {
    val capture = store.get()
    val session = capture[index]
    return session.await()
}

private suspend fun sessionCloseStep1(
    viewModel: SessionViewModel,
    closeOnFinish: Boolean,
) {
    withContext(Dispatchers.Main) {
        viewModel.applyCloseMode(closeOnFinish)
    }

    // With closeOnFinish false, only the closed state is shown and no close work runs.
    if (!closeOnFinish) {
        withContext(Dispatchers.Main) {
            viewModel.showClosed()
        }
        return
    }

    try {
        // Prepare, close and finish run in this order, each finishing before the next starts.
        withContext(Dispatchers.IO) { viewModel.prepareClose() }
        viewModel.close()
        withContext(Dispatchers.IO) { viewModel.finish() }
        // These jobs are launched in viewModelScope, so the function returns without waiting for
        // them to finish.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.syncPending() }
        // Log upload and session clearing run only when the first value of closeFlag is true;
        // false or null skips them.
        if (firstValue(viewModel.preferences.closeFlag) == true) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.uploadLogs() }
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.clearSession() }
        }
    } catch (e: Throwable) {
        // Failures and cancellation while closing are passed on to the caller.
        throw e
    }
}

private suspend fun loadEntryCount(
    vm: LogbookViewModel,
    refresh: Boolean,
) {
    try {
        // Any failure in counting or showing the count goes to the catch below and is shown as an
        // error.
        val count = vm.entries.count().toInt()
        withContext(Dispatchers.Main) { vm.showCount(count) }
        if (refresh) {
            vm.viewModelScope.launch(Dispatchers.IO) { vm.refresh() }
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) { vm.showError(t) }
    }
}
