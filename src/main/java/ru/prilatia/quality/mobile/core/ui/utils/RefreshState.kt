package ru.prilatia.quality.mobile.core.ui.utils

/**
 * Состояние обновления контента [QCPullToRefresh].
 *
 * State keeps in ViewModel feature flow data.
 */
sealed class RefreshState {

    /**
     * Initial state of [QCPullToRefresh].
     */
    object Init : RefreshState()

    /**
     * Loading state of [QCPullToRefresh].
     */
    object Loading : RefreshState()

    /**
     * Success state of [QCPullToRefresh].
     */
    object Success : RefreshState()

    /**
     * Failure state of [QCPullToRefresh].
     *
     * @param error Ошибка обновления [QCPullToRefresh].
     */
    data class Failure(val error: Throwable) : RefreshState()
}
