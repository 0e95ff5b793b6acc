/*
 * One-off navigation commands; each is a data-free singleton, so a when over them can be
 * exhaustive.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization

sealed class AuthorizationViewAction {
    object NavigateToAuthByType : AuthorizationViewAction()

    object NavigateToBrowser : AuthorizationViewAction()

    object NavigateToPasswordScreen : AuthorizationViewAction()
}
