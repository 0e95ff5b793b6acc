package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * При получении нового push-сообщения обновляет количество задач в секциях на главном экране
 */
private class PushMessagesCollector<T>(private val viewModel: MainViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The push payload is ignored. Every message triggers a recount of the section counts.
        viewModel.refreshSectionsCount()
    }
}
