package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Слушатель пуш-сообщений: при каждом сообщении обновляет первую страницу уведомлений.
 */
internal class PushMessageCollector(
    private val viewModel: NotificationsViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Push-triggered refreshes are forced, unlike refreshNotificationsState, which passes
        // false.
        viewModel.refreshFirstPageNotifications(isForcibly = true)
    }
}
