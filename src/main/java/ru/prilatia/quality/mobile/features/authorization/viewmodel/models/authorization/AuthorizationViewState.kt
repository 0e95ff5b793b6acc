/*
 * Immutable snapshot of the authorization screen; defaults mean empty fields, nothing chosen, no
 * error, no dialog.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization

import android.text.TextUtils
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.features.localization.Language

/**
 * isPasswordValid is stored, not a getter, so it is evaluated once per instance; each copy() with
 * a new password recomputes it.
 */
data class AuthorizationViewState(
    val loginValue: String = "",
    val password: String = "",
    val authType: AuthType? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val showHintError: Boolean = false,
    val attemptsLeft: Int? = null,
    val needToSetPassword: Boolean = false,
    val isRecoverySuccess: Boolean = false,
    val showLogoutDialog: Boolean = false,
    val selectedLanguage: Language? = null,
    val isNazorat: Boolean = false
) {
    // A valid password consists of exactly six digits
    val isPasswordValid: Boolean = password.length == Constants.PASSWORD_LENGTH && TextUtils.isDigitsOnly(password)
}
