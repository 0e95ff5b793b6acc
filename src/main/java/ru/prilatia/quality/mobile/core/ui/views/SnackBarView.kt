/*
 * Shows an error as a snackbar: a non-null Throwable is turned into message text using the current
 * context, then handed with the action label to the caller's onShowSnackbar.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.misc.getErrorMessage

@Composable
fun SnackBarView(
    error: Throwable?,
    actionButtonText: String = stringResource(id = R.string.ok),
    onShowSnackbar: suspend (String, String?) -> Boolean
) {
    error?.let {
        val snackText = getErrorMessage(LocalContext.current, error)
        // Keying on error runs the suspend call once per distinct error rather than on every
        // recomposition, and a null error shows nothing.
        LaunchedEffect(key1 = error) {
            onShowSnackbar(snackText, actionButtonText)
        }
    }
}
