/*
 * Exposes a SharedFlow unchanged through delegation and adds a watch entry point backed by
 * watchFlow.
 */
package ru.prilatia.quality.mobile.core.ui.viewModel

import kotlinx.coroutines.flow.SharedFlow

class WrappedSharedFlow<T>(private val origin: SharedFlow<T>) : SharedFlow<T> by origin {

    fun watch(block: (value: T) -> Unit) = watchFlow(block)
}
