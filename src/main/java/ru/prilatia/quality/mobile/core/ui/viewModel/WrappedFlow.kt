/*
 * Runs block for each flow value in its own main-thread scope and returns a Closeable that cancels
 * that scope, ending the collection.
 */
package ru.prilatia.quality.mobile.core.ui.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun <T> Flow<T>.watchFlow(block: (T) -> Unit): Closeable {
    // The new SupervisorJob has no parent, so this scope does not depend on any caller's job.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    onEach(block).launchIn(scope)
    return object : Closeable {
        override fun close() = scope.cancel()
    }
}
