/*
 * Builds the password confirmation step in Compose. PasswordConfirmRoute collects
 * SetPasswordViewModel's uiState, with the view model scoped to the parent navigation entry rather
 * than to this destination. It passes the state and view-model callbacks into the stateless
 * PasswordConfirmScreen. It hands state.error to PasswordConfirmErrorProcess and lays a blocking
 * progress dialog over the screen while loading. All three back paths clear both password fields
 * before navigating back: the system back, the on-screen back button and an
 * unacceptable-new-password error.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.password

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.ui.views.PasswordInput
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordUiState
import ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordViewModel

private const val TAG = "PasswordConfirmRoute"

/**
 * Экран подтверждения пароля.
 */
@Composable
fun PasswordConfirmRoute(
    parentBackStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (message: String, actionLabel: String?) -> Boolean,
    onAuthorizationFail: () -> Unit,
    onBackNavigation: () -> Unit,
    viewModel: SetPasswordViewModel = hiltViewModel(parentBackStackEntry),
) {
    // Each new uiState triggers recomposition, and collection pauses while the lifecycle is below
    // STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Clears the confirmation first, then the password, then navigates. The values live in the
    // view model scoped to the parent entry, so without this they would still be there after going
    // back.
    val onBackPressed = {
        viewModel.onConfirmPasswordUpdate("")
        viewModel.onPasswordUpdate("")
        onBackNavigation()
    }

    // Перехватываем системный возврат, чтобы очистить поля пароля
    BackHandler(enabled = true, onBack = onBackPressed)

    PasswordConfirmScreen(
        uiState = state,
        onUpdateConfirmPassword = viewModel::onConfirmPasswordUpdate,
        onConfirmClick = viewModel::onConfirmClick,
        onBackNavigation = onBackPressed,
    )

    // For an unacceptable new password, the error is acknowledged before onBackPressed runs so it
    // is not handled again on the next recomposition.
    PasswordConfirmErrorProcess(
        error = state.error,
        onAuthorizationFail = onAuthorizationFail,
        onErrorShown = viewModel::onErrorShown,
        onNewPasswordNotAcceptable = {
            viewModel.onErrorShown()
            onBackPressed()
        },
        onShowSnackbar = onShowSnackbar,
    )

    if (state.isLoading) {
        val focusManager = LocalFocusManager.current
        // Called directly in the composition body, so it runs on every recomposition while
        // loading, hiding the keyboard during the request.
        focusManager.clearFocus()

        // The empty onDismissRequest means neither back nor an outside tap closes the dialog. It
        // disappears only when isLoading becomes false.
        Dialog(onDismissRequest = {}) {
            AppStubProgress()
        }
    }
}

/**
 * Экран подтверждения пароля.
 */
@Composable
@Suppress("MoveLambdaOutsideParentheses", "detekt.LongParameterList")
fun PasswordConfirmScreen(
    uiState: SetPasswordUiState,
    onUpdateConfirmPassword: (String) -> Unit,
    onConfirmClick: () -> Unit,
    onBackNavigation: () -> Unit,
) {
    // The column scrolls vertically so the fixed spacers and buttons stay reachable on short
    // screens or with the keyboard open.
    AppScreen(
        testTag = "PasswordConfirmScreenTestTags.Root",
        columnHorizontalAlignment = Alignment.CenterHorizontally,
        columnModifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 26.dp, horizontal = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.requiredHeight(100.dp))

        Text(
            text = stringResource(R.string.password_set_confirm),
            style = TextStyle(
                color = Black,
                fontSize = 24.sp,
                fontWeight = FontWeight(700)
            ),
            modifier = Modifier.testTag("PasswordConfirmScreenTestTags.TitleText")
        )

        // Passing the constructor reference as the calculation creates one FocusRequester that
        // survives recompositions.
        val confirmFocusRequester = remember(::FocusRequester)
        // Visibility is local UI state, not part of the view model, so it resets to hidden
        // whenever this screen leaves composition.
        val isInputPasswordVisible = remember { mutableStateOf(false) }

        PasswordInput(
            password = uiState.confirmPassword,
            isError = uiState.showConfirmError,
            onPasswordTextChange = { newValue, _ ->
                if (newValue.length <= 6) {
                    onUpdateConfirmPassword(newValue)
                }
            },
            showPassword = isInputPasswordVisible.value,
            onConfirm = onConfirmClick,
            modifier = Modifier
                .padding(start = 0.dp, top = 40.dp, end = 0.dp, bottom = 0.dp)
                .focusRequester(confirmFocusRequester)
                .testTag("PasswordConfirmScreenTestTags.PasswordForm"),
        )

        // Whether the mismatch message shows depends only on the view model's showConfirmError,
        // the same flag that marks the input as errored.
        if (uiState.showConfirmError) {
            Text(
                text = stringResource(R.string.password_set_confirm_password_error),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 14.sp
                ),
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
            )
        }

        // The Unit key makes this run once on entering composition. Effects run after the
        // composition is applied, so the focusRequester modifier is already attached when focus is
        // requested.
        LaunchedEffect(key1 = Unit) {
            confirmFocusRequester.requestFocus()
        }

        Spacer(Modifier.requiredHeight(36.dp))

        // Whether the button is enabled is decided by the view model, not by this screen.
        Button(
            onClick = onConfirmClick,
            enabled = uiState.isConfirmButtonEnabled,
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag("PasswordConfirmScreenTestTags.ContinueButton")
        ) {
            Text(text = stringResource(R.string.authorization_continue))
        }

        Spacer(Modifier.requiredHeight(6.dp))

        // The content colour is transparent, but the label sets its own colour in its TextStyle,
        // so only the container and default content tint are hidden.
        Button(
            onClick = {
                isInputPasswordVisible.value = !isInputPasswordVisible.value
            },
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag("PasswordConfirmScreenTestTags.ShowHidePasswordButton")
        ) {
            Text(
                text = stringResource(
                    id = when (isInputPasswordVisible.value) {
                        // The label names the action a tap will perform. While the password is
                        // visible, it offers to hide it.
                        true -> R.string.authorization_hide_pin
                        else -> R.string.authorization_show_pin
                    }
                ),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(weight = 500)
                )
            )
        }

        Spacer(Modifier.requiredHeight(6.dp))

        // Receives onBackPressed from the route, so it clears the fields exactly as the system
        // back does.
        Button(
            onClick = onBackNavigation,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = MaterialTheme.colorScheme.primary,
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag("PasswordConfirmScreenTestTags.BackButton")
        ) {
            Text(text = stringResource(R.string.authorization_back))
        }
    }
}
