/*
 * Holds one immutable snapshot of the set-password screen: both inputs, button flags, loading and
 * error, and a success flag that stays null until login completes.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel

data class SetPasswordUiState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val password: String = "",
    val isContinueButtonEnabled: Boolean = false,
    val confirmPassword: String = "",
    val isConfirmButtonEnabled: Boolean = false,
    val showConfirmError: Boolean = false,
    val authorizationSuccess: Boolean? = null
)
