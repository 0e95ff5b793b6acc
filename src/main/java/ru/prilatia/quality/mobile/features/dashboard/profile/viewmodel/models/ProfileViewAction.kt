package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models

import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination

/**
 * One-shot commands from the view model to the UI. After handling one, the UI sends ActionInvoked
 * so it does not run again.
 */
sealed class ProfileViewAction {
    /**
     * Вернуться на предыдущий экран
     */
    object Back : ProfileViewAction()

    /**
     * Перейти на веб-страницу
     *
     * @param destination [WebViewDestination] назначение
     */
    data class OpenWebView(val destination: WebViewDestination) : ProfileViewAction()
}
