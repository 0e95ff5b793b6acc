/*
 * Declares the one-off actions the signature view model asks the screen to carry out.
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel.models

sealed class SignatureViewAction {
    data class NavigateBack(val withResult: Boolean) : SignatureViewAction()
}
