/*
 * Compose helpers on BaseViewModel. The rememberEvent overloads turn an event, or a function that
 * builds one, into a remembered callback that passes the event to obtainEvent. observeAction runs
 * a suspend block for each new value collected from viewActions().
 */
package ru.prilatia.quality.mobile.core.ui.viewModel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.SharedFlow

/**
 * Keyed on the view model alone, so each recomposition gets the same lambda instance while the
 * view model stays the same.
 */
@Composable
inline fun <E> BaseViewModel<*, *, E>.rememberEvent(
    event: E
): () -> Unit = remember(this) { { obtainEvent(event) } }

@Composable
inline fun <T, E> BaseViewModel<*, *, E>.rememberEvent(
    crossinline event: (T) -> E
): (T) -> Unit = remember(this) { { t -> obtainEvent(event(t)) } }

@Composable
inline fun <T, T2, E> BaseViewModel<*, *, E>.rememberEvent(
    crossinline event: (T, T2) -> E
): (T, T2) -> Unit = remember(this) { { t, t2 -> obtainEvent(event(t, t2)) } }

@Composable
inline fun <T, T2, T3, E> BaseViewModel<*, *, E>.rememberEvent(
    crossinline event: (T, T2, T3) -> E
): (T, T2, T3) -> Unit = remember(this) { { t, t2, t3 -> obtainEvent(event(t, t2, t3)) } }

@Suppress("UNCHECKED_CAST")
@Composable
inline fun <A, E> BaseViewModel<*, A, E>.observeAction(
    resetEvent: E,
    crossinline block: suspend (A) -> Unit
) {
    val sideEffectState = (viewActions() as SharedFlow<A>).observeAsState()
    // Restarts whenever the collected value changes. The initial null runs nothing.
    LaunchedEffect(sideEffectState.value) {
        sideEffectState.value?.let { action ->
            obtainEvent(resetEvent)
            block(action)
        }
    }
}
