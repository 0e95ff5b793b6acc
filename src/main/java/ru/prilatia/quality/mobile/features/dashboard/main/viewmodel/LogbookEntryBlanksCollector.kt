/*
 * Flow collector that copies only whether any logbook entry blanks exist into the main view
 * state's hasLogbookEntriesBlanks flag, on each emitted list.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank

/**
 * Обновляет признак наличия черновиков записей журналов при изменении их списка
 */
private class LogbookEntryBlanksCollector<T>(private val viewModel: MainViewModel) : FlowCollector<List<LogbookEntryBlank>> {
    override suspend fun emit(value: List<LogbookEntryBlank>) {
        // An empty list clears the flag, and a list of two blanks sets it to true.
        viewModel.setViewState(viewModel.viewState.copy(hasLogbookEntriesBlanks = value.isNotEmpty()))
    }
}
