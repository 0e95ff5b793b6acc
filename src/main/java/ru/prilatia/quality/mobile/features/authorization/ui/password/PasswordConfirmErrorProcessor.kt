/*
 * Turns an error from setting or confirming a password into UI feedback. Three error types each
 * show a one-button dialog whose button reports back through callbacks. No network, or any other
 * non-null error, becomes a snackbar message shown from a LaunchedEffect, and a null error renders
 * nothing.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.authorization.errors.AuthorizationFailed
import ru.prilatia.quality.mobile.core.domain.authorization.errors.NewPasswordNotAcceptable
import ru.prilatia.quality.mobile.core.domain.authorization.errors.PasswordSetFailed
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.features.logging.logE

@Composable
fun PasswordConfirmErrorProcess(
    error: Throwable?,
    onAuthorizationFail: () -> Unit,
    onErrorShown: () -> Unit,
    onNewPasswordNotAcceptable: () -> Unit = onErrorShown,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    // Recomputed on every composition; it stays empty for null and for the dialog cases, which the
    // effect below treats as nothing to show.
    var errorMessage = ""
    when (error) {
        is AuthorizationFailed -> {
            val title = stringResource(id = R.string.password_set_error_auth_fail_title)
            val message = stringResource(id = R.string.password_set_error_auth_fail)
            // Closing this dialog calls onAuthorizationFail before onErrorShown; the
            // PasswordSetFailed branch below does the same.
            OneButtonDialog(
                title = title,
                text = message,
                onButtonClick = {
                    onAuthorizationFail()
                    onErrorShown()
                }
            )
        }

        is PasswordSetFailed -> {
            val title = stringResource(id = R.string.password_set_error_set_fail_title)
            val message = stringResource(id = R.string.password_set_error_set_fail)
            OneButtonDialog(
                title = title,
                text = message,
                onButtonClick = {
                    onAuthorizationFail()
                    onErrorShown()
                }
            )
        }

        is NewPasswordNotAcceptable -> {
            val title = stringResource(id = R.string.password_set_error_not_acceptable_title)
            val message = stringResource(id = R.string.password_set_error_not_acceptable)
            // Only onNewPasswordNotAcceptable runs here; by default it is onErrorShown, so the
            // button just reports the error as shown.
            OneButtonDialog(
                title = title,
                text = message,
                onButtonClick = { onNewPasswordNotAcceptable() }
            )
        }

        is NoInternetException -> {
            errorMessage = stringResource(id = R.string.error_network)
        }

        else -> if (error != null) {
            // Any other non-null error is logged under TAG with the throwable, then shown as a
            // general error snackbar.
            logE(TAG, "UnknownError", error)
            errorMessage = stringResource(id = R.string.error_general)
        }
    }

    // Keyed on the message text, so recompositions with the same message do not show the snackbar
    // again; onErrorShown runs only after onShowSnackbar returns, and its Boolean result is
    // ignored.
    LaunchedEffect(errorMessage) {
        if (errorMessage.isNotEmpty()) {
            onShowSnackbar(errorMessage, null)
            onErrorShown()
        }
    }
}

private const val TAG = "PasswordConfirmErrorProcess"
