/*
 * Shows a screen where the user types a new PIN and continues. SetPasswordRoute gets the view
 * model, collects its state and passes that state to the stateless SetPasswordScreen. It also
 * passes the state's error to PasswordConfirmErrorProcess. Each accepted keystroke goes to
 * viewModel.onPasswordUpdate, and the resulting uiState recomposes both the input and the continue
 * button's enabled flag. Whether the PIN is shown or hidden is local UI state that the view model
 * never sees.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.password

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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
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
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.ui.views.PasswordInput
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordUiState
import ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordViewModel

/**
 * Because hiltViewModel is scoped to parentBackStackEntry, any destination that asks for this view
 * model with the same entry gets the same instance.
 */
@Composable
fun SetPasswordRoute(
    parentBackStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onAuthorizationFail: () -> Unit,
    onContinueClick: () -> Unit,
    viewModel: SetPasswordViewModel = hiltViewModel(parentBackStackEntry),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
    // both calls below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // remember(viewModel) keeps the same function reference across recompositions and creates a
    // new one only if the view model instance changes.
    SetPasswordScreen(
        uiState = uiState,
        onUpdatePassword = remember(viewModel) { viewModel::onPasswordUpdate },
        onContinueClick = onContinueClick,
    )

    // This call sits beside the screen in the same composition, so it sees the current
    // uiState.error on every recomposition.
    PasswordConfirmErrorProcess(
        error = uiState.error,
        onAuthorizationFail = onAuthorizationFail,
        onErrorShown = remember(viewModel) { viewModel::onErrorShown },
        onShowSnackbar = onShowSnackbar,
    )
}

/**
 * Takes all data from uiState and acts only through the callbacks, so tests can drive it with a
 * hand-made state and find each control by its test tag.
 */
@Composable
fun SetPasswordScreen(
    uiState: SetPasswordUiState,
    onUpdatePassword: (password: String) -> Unit,
    onContinueClick: () -> Unit,
) {
    AppScreen(
        columnModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 26.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        columnHorizontalAlignment = Alignment.CenterHorizontally,
        testTag = "SetPasswordScreenTestTags.Root",
    ) {
        // A fixed 100 dp gap pushes the title down from the top of the scrolling column.
        Spacer(modifier = Modifier.requiredHeight(100.dp))
        Text(
            text = stringResource(R.string.password_set_pin),
            style = TextStyle(
                color = Black,
                fontSize = 24.sp,
                fontWeight = FontWeight(700),
            ),
            modifier = Modifier.testTag("SetPasswordScreenTestTags.TitleText"),
        )
        Spacer(modifier = Modifier.requiredHeight(10.dp))
        Text(
            text = stringResource(R.string.password_set_info),
            style = TextStyle(
                color = GraySecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.testTag("SetPasswordScreenTestTags.InfoText"),
        )
        // Remembered so that the instance attached to the input through the modifier stays the
        // same across recompositions.
        val focusRequester = remember { FocusRequester() }
        // Plain remember is used, so the visibility flag resets to hidden when the screen leaves
        // composition or the activity is recreated.
        val showPassword = remember { mutableStateOf(false) }
        // This is a controlled input. If text goes past the limit, onUpdatePassword is not called,
        // uiState.password keeps its previous value and the field keeps showing it. The second
        // lambda argument is ignored.
        PasswordInput(
            password = uiState.password,
            onPasswordTextChange = { password, _ ->
                // Input longer than six characters is ignored
                if (password.length <= Constants.PASSWORD_LENGTH) onUpdatePassword(password)
            },
            modifier = Modifier
                .padding(start = 0.dp, top = 40.dp, end = 0.dp, bottom = 36.dp)
                .focusRequester(focusRequester)
                .testTag("SetPasswordScreenTestTags.PasswordForm"),
            onConfirm = onContinueClick,
            showPassword = showPassword.value,
        )

        // Keyed on Unit, so it runs once when the screen enters composition and not on later
        // recompositions. By then the focusRequester modifier is attached, so the input takes
        // focus as the screen first appears.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // Whether this button can be pressed is decided entirely by the view model through
        // isContinueButtonEnabled.
        Button(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag("SetPasswordScreenTestTags.ContinueButton"),
            enabled = uiState.isContinueButtonEnabled,
            onClick = onContinueClick,
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(
                text = stringResource(R.string.authorization_continue),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                modifier = Modifier.padding(vertical = 4.dp),
            )
        }

        Spacer(modifier = Modifier.requiredHeight(6.dp))

        // Container and content colors are transparent, so the button looks like a text link. The
        // label stays visible because its own style sets the primary theme color.
        Button(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag("SetPasswordScreenTestTags.ShowHidePasswordButton"),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ),
            onClick = { showPassword.value = !showPassword.value },
        ) {
            // The label describes the action a tap will take: hide when the PIN is visible, show
            // when it is hidden.
            Text(
                text = stringResource(
                    if (showPassword.value) R.string.authorization_hide_pin
                    else R.string.authorization_show_pin
                ),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                ),
            )
        }
    }
}
