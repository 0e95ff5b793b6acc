package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission clears the pending flag, then sends check values if needed.
 */
private class DebounceEndCollector(private val viewModel: ChecklistEditViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.isDebouncingInput.value = false
        viewModel.sendCheckValuesIfNeeded()
    }
}
