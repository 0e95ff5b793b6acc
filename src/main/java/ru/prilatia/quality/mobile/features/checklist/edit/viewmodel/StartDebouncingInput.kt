package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

/**
 * Marks input as pending until DebounceEndCollector receives an emission.
 */
private suspend fun ChecklistEditViewModel.startDebouncingInput() {
    isDebouncingInput.value = true
}
