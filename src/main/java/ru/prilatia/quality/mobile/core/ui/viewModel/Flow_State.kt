/*
 * Compose adapters that collect flows into State with collectAsStateWithLifecycle, so collection
 * follows the lifecycle owner. The StateFlow version starts from the flow's current value.
 */
package ru.prilatia.quality.mobile.core.ui.viewModel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
inline fun <T> StateFlow<T>.observeAsState(
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> {
    return collectAsStateWithLifecycle(context = context)
}

@Composable
inline fun <T> SharedFlow<T>.observeAsState(
    context: CoroutineContext = EmptyCoroutineContext,
): State<T?> {
    // A SharedFlow has no current value, so the state holds null until the first emission.
    return collectAsStateWithLifecycle(initialValue = null, context = context)
}
