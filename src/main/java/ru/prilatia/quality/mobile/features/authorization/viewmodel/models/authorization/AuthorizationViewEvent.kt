/*
 * Everything the screen reports upward: text edits, button clicks, a chosen auth type or language,
 * and an acknowledgement that an action ran.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization

import ru.prilatia.quality.mobile.features.localization.Language

sealed class AuthorizationViewEvent {
    /**
     * Carries the raw text as typed; nothing here trims or validates it.
     */
    data class OnValueChanged(val input: String) : AuthorizationViewEvent()

    object OnGetDemoAccessClicked : AuthorizationViewEvent()

    object OnContinueClicked : AuthorizationViewEvent()

    object OnAuthorizeClicked : AuthorizationViewEvent()

    object OnForgotPasswordClicked : AuthorizationViewEvent()

    object OnDialogDismissClicked : AuthorizationViewEvent()

    data class OnAuthTypeClicked(val type: AuthType) : AuthorizationViewEvent()

    data class OnLanguageSelected(val language: Language) : AuthorizationViewEvent()

    object ActionInvoked : AuthorizationViewEvent()
}
