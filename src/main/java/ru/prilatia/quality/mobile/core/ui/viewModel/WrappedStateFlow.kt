/*
 * Exposes a StateFlow unchanged through delegation, including its current value, and adds a watch
 * entry point backed by watchFlow.
 */
package ru.prilatia.quality.mobile.core.ui.viewModel

import kotlinx.coroutines.flow.StateFlow

class WrappedStateFlow<T>(private val origin: StateFlow<T>) : StateFlow<T> by origin {

    fun watch(block: (value: T) -> Unit) = watchFlow(block)
}
