package ru.prilatia.quality.mobile.core.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: a state [S] the screen draws, one-off actions [A] the screen
 * runs, and events [E] the screen sends in through [obtainEvent].
 */
abstract class BaseViewModel<S, A, E>(initialState: S) : ViewModel() {

    private val _viewStates = MutableStateFlow(initialState)

    /**
     * Keeps the last action, so a screen that starts collecting later still gets it; the screen
     * sends its reset event once it has run the action, which sets null here.
     */
    private val _viewActions = MutableSharedFlow<A?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun viewStates(): WrappedStateFlow<S> = WrappedStateFlow(_viewStates.asStateFlow())

    fun viewActions(): WrappedSharedFlow<A?> = WrappedSharedFlow(_viewActions.asSharedFlow())

    var viewState: S
        @JvmName("viewStateValue") get() = _viewStates.value
        @JvmName("viewStateAssign") set(value) {
            _viewStates.value = value
        }

    var viewAction: A?
        @JvmName("viewActionValue") get() = _viewActions.replayCache.lastOrNull()
        @JvmName("viewActionAssign") set(value) {
            _viewActions.tryEmit(value)
        }

    fun getViewState(): S = viewState

    fun setViewState(state: S) {
        viewState = state
    }

    fun setViewAction(action: A?) {
        viewAction = action
    }

    /**
     * Replaces the state with what [block] makes of the current one; the state is both the
     * receiver and the argument.
     */
    fun updateViewState(block: S.(S) -> S) {
        _viewStates.update { state -> state.block(state) }
    }

    fun updateState(block: S.(S) -> S) = updateViewState(block)

    protected fun withViewModelScope(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(block = block)
    }

    abstract fun obtainEvent(viewEvent: E)
}
