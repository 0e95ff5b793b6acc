package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models

import ru.prilatia.quality.mobile.features.localization.Language

/**
 * Everything the UI reports to the view model: lifecycle changes, button clicks, dialog answers
 * and language choice. Each click is a separate object, so the view model can branch exhaustively
 * with a when expression.
 */
sealed class ProfileViewEvent {
    /**
     * Действие произведено
     *
     * Необходимо вызвать после получения события ProfileViewAction и скрыть его
     */
    object ActionInvoked: ProfileViewEvent()

    /**
     * Возобновлено состояние экрана
     */
    object ScreenResumed : ProfileViewEvent()

    /**
     * Приостановлено сосотояние экрана
     */
    object ScreenPaused : ProfileViewEvent()

    /**
     * Нажата кнока назад
     */
    object OnBackButtonClicked : ProfileViewEvent()

    /**
     * Нажата кнопка выхода
     */
    object OnLogoutButtonClicked : ProfileViewEvent()

    /**
     * Нажата кнопка сообщить об ошибке
     */
    object OnReportButtonClicked : ProfileViewEvent()

    /**
     * Нажата кнопка подтверждения диалога выхода
     */
    object OnConfirmLogoutDialogButtonClicked : ProfileViewEvent()

    /**
     * Нажата кнопка отмены диалога выхода
     */
    object OnCancelLogoutDialogButtonClicked : ProfileViewEvent()

    /**
     * Нажата кнопка языка
     */
    data class OnLanguageSelected(val language: Language): ProfileViewEvent()
}
