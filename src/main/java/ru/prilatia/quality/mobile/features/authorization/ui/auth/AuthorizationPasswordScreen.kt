/*
 * Runs the PIN step of authorization on an AuthorizationViewModel that is looked up through the
 * parent back-stack entry. The route collects the view state and forwards input and clicks to the
 * view model. It turns the state's error into a localized message and shows access errors in a
 * dialog and other errors in a snackbar. Each message, dialog and navigation hand-off is
 * acknowledged back to the view model so it is not handled twice. The screen itself draws the
 * input, hint and buttons from the state, and keeps only the show-PIN toggle and the recovery
 * confirmation dialog as local state.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.domain.authorization.errors.Blocked
import ru.prilatia.quality.mobile.core.domain.authorization.errors.DemoExpired
import ru.prilatia.quality.mobile.core.domain.authorization.errors.RecoveryRequestedTooOften
import ru.prilatia.quality.mobile.core.domain.authorization.errors.TooManyFailedAttempts
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.misc.formatRetryAfterSeconds
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.PasswordInput
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCTextButton
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewEvent
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewState
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Log tag used when an error of an unrecognized type reaches the route.
 */
private const val TAG = "AuthorizationPasswordScreen"

/**
 * Passing parentBackStackEntry to hiltViewModel scopes the view model to that entry, so screens
 * under the same entry share one instance and its login and password values.
 */
@Composable
fun AuthorizationPasswordRoute(
    parentBackStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onBackNavigation: () -> Unit,
    onNeedToSetPassword: (String, String) -> Unit,
    viewModel: AuthorizationViewModel = hiltViewModel(parentBackStackEntry),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state is gathered while the screen is in the background.
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    val onAuthorizeClicked =
        viewModel.rememberEvent(AuthorizationViewEvent.OnAuthorizeClicked)
    val onForgotPasswordClicked =
        viewModel.rememberEvent(AuthorizationViewEvent.OnForgotPasswordClicked)

    // Keyed on viewModel and onBackNavigation, so the lambda is rebuilt only when one of them
    // changes. The password is cleared before leaving because it lives in the shared view model
    // and would otherwise still be filled in on the next visit.
    val onBack =
        remember(viewModel, onBackNavigation) {
            {
                viewModel.onPasswordUpdate("")
                onBackNavigation()
            }
        }

    // System back uses the same onBack as the on-screen Back button, so both paths clear the
    // password.
    BackHandler(
        onBack = onBack,
    )

    AuthorizationPasswordScreen(
        state = state,
        onUpdatePassword = viewModel::onPasswordUpdate,
        onBackNavigation = onBack,
        onAuthorizeClick = onAuthorizeClicked,
        onPasswordRecoveryClick = onForgotPasswordClicked,
    )

    // The error is read once so the message mapping and the dialog-or-snackbar choice below see
    // the same value.
    val error: Throwable? = state.error
    // Computed on every recomposition. A null error maps to an empty string, which neither branch
    // below ever shows.
    val errorMessage: String =
        when (val parsedError = error) {
            is NoInternetException -> stringResource(R.string.error_network)
            is DemoExpired -> stringResource(R.string.authorization_error_demo_expired)
            is Blocked -> {
                // A Blocked error with a non-empty message is formatted into the admin/employee
                // text. A null or empty message falls back to the owner text.
                val message = parsedError.message
                if (!message.isNullOrEmpty()) {
                    stringResource(
                        R.string.authorization_error_admin_or_employee_blocked,
                        message,
                    )
                } else {
                    stringResource(R.string.authorization_error_owner_blocked)
                }
            }

            is TooManyFailedAttempts -> {
                // When formatRetryAfterSeconds gives null, the text without a waiting time is used
                // instead of the formatted one.
                val formattedTime =
                    formatRetryAfterSeconds(parsedError.retryAfterSeconds)
                if (formattedTime != null) {
                    stringResource(R.string.authorization_error_too_many_attempts_with_time, formattedTime)
                } else {
                    stringResource(R.string.authorization_error_too_many_attempts)
                }
            }

            is RecoveryRequestedTooOften -> {
                // Follows the same null fallback as TooManyFailedAttempts, but with the recovery
                // texts.
                val formattedTime =
                    formatRetryAfterSeconds(parsedError.retryAfterSeconds)
                if (formattedTime != null) {
                    stringResource(R.string.authorization_error_recovery_too_often_with_time, formattedTime)
                } else {
                    stringResource(R.string.authorization_error_recovery_too_often)
                }
            }

            null -> ""
            else -> {
                // Any other Throwable is logged under TAG together with the exception and shown as
                // the general error.
                logE(TAG, "UnknownError", parsedError)
                stringResource(R.string.error_general)
            }
        }

    // Access errors are shown in a dialog, all other errors in a snackbar
    when (error) {
        is DemoExpired,
        is Blocked,
        is TooManyFailedAttempts,
        is RecoveryRequestedTooOften,
        -> {
            // The dialog is composed as long as the state holds one of these four error types. Its
            // only button reports back through onErrorShown.
            OneButtonDialog(
                title = stringResource(R.string.authorization_error_access_failed_title),
                text = errorMessage,
                onButtonClick = viewModel::onErrorShown,
                testTag = "AuthPasswordScreenTestTags.GenericErrorDialogRoot",
                buttonTestTag = "AuthPasswordScreenTestTags.GenericErrorDialogButton",
            )
        }

        else -> {
            // Keyed on the error, so a new error restarts the effect and the same error is not
            // shown twice. The null check skips the snackbar when there is no error, because this
            // else branch also matches null. onErrorShown is called after onShowSnackbar returns.
            LaunchedEffect(error) {
                if (state.error != null) {
                    onShowSnackbar(errorMessage, null)
                    viewModel.onErrorShown()
                }
            }
        }
    }

    // Shown while isRecoverySuccess is set. Its button acknowledges through
    // onRecoverySuccessShown.
    if (state.isRecoverySuccess) {
        OneButtonDialog(
            title = stringResource(R.string.authorization_pin_recovered_header),
            text = stringResource(R.string.authorization_pin_recovered),
            onButtonClick = viewModel::onRecoverySuccessShown,
            testTag = "AuthPasswordScreenTestTags.RecoverySuccessDialogRoot",
            buttonTestTag = "AuthPasswordScreenTestTags.RecoverySuccessDialogButton",
        )
    }

    // Keyed on the flag so the effect reruns whenever it flips. The flag is marked processed
    // before navigating, and loginValue and password are read from the same state snapshot and
    // passed to the caller.
    LaunchedEffect(state.needToSetPassword) {
        if (state.needToSetPassword) {
            viewModel.onNeedToSetPasswordProcessed()
            onNeedToSetPassword(state.loginValue, state.password)
        }
    }
}

/**
 * Takes all data from state and reports changes only through the callbacks. showPin and
 * showPasswordRecoveryDialog are kept with remember, not rememberSaveable, so they reset when the
 * activity is recreated.
 */
@Suppress("LONG_METHOD")
@Composable
fun AuthorizationPasswordScreen(
    state: AuthorizationViewState,
    onUpdatePassword: (String) -> Unit,
    onBackNavigation: () -> Unit,
    onAuthorizeClick: () -> Unit,
    onPasswordRecoveryClick: () -> Unit,
) {
    // Attached to the PasswordInput and asked for focus once, in the effect below.
    val focusRequester = remember { FocusRequester() }
    var showPin by remember { mutableStateOf(false) }
    var showPasswordRecoveryDialog by remember { mutableStateOf(false) }
    AppScreen(
        isScreenLoading = state.isLoading,
        testTag = "AuthPasswordScreenTestTags.Root",
        columnModifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        columnHorizontalAlignment = Alignment.CenterHorizontally,
        boxContentAlignment = Alignment.Center,
    ) {
        // A fixed top gap; verticalScroll keeps the content reachable on short screens.
        Spacer(Modifier.requiredHeight(90.dp))
        Text(
            text = stringResource(R.string.authorization_enter_pin),
            modifier = Modifier.fillMaxWidth().testTag("AuthPasswordScreenTestTags.EnterPinText"),
            style = TextStyle(Black, 24.sp, FontWeight(700)),
            textAlign = TextAlign.Center,
        )
        // Longer values are dropped rather than cut. With a limit of 6, pasting 7 characters
        // leaves the previous password in place. The second callback argument is ignored. The
        // input is disabled while loading so the password cannot change mid-request.
        PasswordInput(
            modifier =
                Modifier
                    .padding(top = 48.dp)
                    .focusRequester(focusRequester)
                    .testTag("AuthPasswordScreenTestTags.PasswordForm"),
            password = state.password,
            onPasswordTextChange = { newValue, _ ->
                // Input is capped at 6 characters
                if (newValue.length <= Constants.PASSWORD_LENGTH) onUpdatePassword(newValue)
            },
            showPassword = showPin,
            onConfirm = onAuthorizeClick,
            isError = state.showHintError,
            isEnabled = !state.isLoading,
        )
        // A non-null attemptsLeft selects the plural form and fills in the number. For example, 2
        // picks the form for 2 and prints "2". A null value shows the generic wrong-password text.
        if (state.showHintError) {
            Text(
                text =
                    state.attemptsLeft?.let { attempt ->
                        pluralStringResource(R.plurals.authorization_error_password_attempts_left, attempt, attempt)
                    } ?: stringResource(R.string.authorization_error_password),
                modifier = Modifier.padding(top = 16.dp),
                style =
                    TextStyle(
                        MaterialTheme.colorScheme.error,
                        fontSize = 14.sp,
                    ),
            )
        }
        // The Unit key runs this only when the screen enters composition, so focus is requested
        // once and not on every recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        Spacer(Modifier.requiredHeight(36.dp))
        // Enabled only when the view model reports a valid password and no request is running.
        QCButton(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag("AuthPasswordScreenTestTags.ContinueButton"),
            textId = R.string.resume,
            enabled = state.isPasswordValid && !state.isLoading,
            onClick = onAuthorizeClick,
        )
        Spacer(Modifier.requiredHeight(4.dp))
        // Flips the local showPin flag, which controls both masking in PasswordInput and this
        // button's label.
        QCTextButton(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag("AuthPasswordScreenTestTags.ShowHidePinButton"),
            textId = if (showPin) R.string.authorization_hide_pin else R.string.authorization_show_pin,
            isEnabled = !state.isLoading,
            onClick = { showPin = !showPin },
        )
        Spacer(Modifier.requiredHeight(4.dp))
        // Opens a confirmation dialog instead of starting recovery directly.
        QCTextButton(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag("AuthPasswordScreenTestTags.ForgotPinButton"),
            textId = R.string.authorization_forget_pin,
            isEnabled = !state.isLoading,
            onClick = { showPasswordRecoveryDialog = true },
        )
        // Confirm closes the dialog and then calls onPasswordRecoveryClick. Dismiss only closes
        // it.
        if (showPasswordRecoveryDialog) {
            TwoButtonDialog(
                title = stringResource(R.string.authorization_pin_recovered_header),
                text = stringResource(R.string.authorization_pin_recover_approve),
                confirmButtonText = stringResource(R.string.yes),
                dismissButtonText = stringResource(R.string.no),
                onConfirm = {
                    showPasswordRecoveryDialog = false
                    onPasswordRecoveryClick()
                },
                onDismiss = { showPasswordRecoveryDialog = false },
                testTag = "AuthPasswordScreenTestTags.ConfirmRecoveryDialogRoot",
                confirmButtonTestTag = "AuthPasswordScreenTestTags.ConfirmRecoveryDialogConfirmButton",
                dismissButtonTestTag = "AuthPasswordScreenTestTags.ConfirmRecoveryDialogDismissButton",
            )
        }
        Spacer(Modifier.requiredHeight(4.dp))
        // In the route, onBackNavigation is the password-clearing onBack, the same handler used
        // for system back.
        QCTextButton(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag("AuthPasswordScreenTestTags.BackButton"),
            textId = R.string.back,
            isEnabled = !state.isLoading,
            onClick = onBackNavigation,
        )
    }
}
