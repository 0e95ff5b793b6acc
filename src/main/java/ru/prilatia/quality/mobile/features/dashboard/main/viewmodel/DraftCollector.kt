package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank

import kotlinx.coroutines.flow.FlowCollector

/**
 * Запоминает первый черновик записи журнала как активный и, если уведомления уже проверены,
 * отображает диалог черновика
 */
private class DraftCollector<T>(private val viewModel: MainViewModel) : FlowCollector<List<LogbookEntryBlank>> {

    /**
     * The first blank becomes the active draft. An empty list sets it to null.
     */
    override suspend fun emit(value: List<LogbookEntryBlank>) {
        viewModel.setViewState(viewModel.viewState.copy(
            activeDraft = value.firstOrNull()
        ))
        // Until notifications are checked, the draft is only stored and no dialog is shown.
        if (viewModel.viewState.areNotificationsChecked) {
            viewModel.showDraftDialog()
        }
    }
}
