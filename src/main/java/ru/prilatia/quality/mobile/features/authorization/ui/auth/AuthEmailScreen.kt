/*
 * Drives the email-entry step of authorization and connects it to a shared AuthorizationViewModel.
 * AuthEmailRoute collects the view model's state and passes it, with callbacks, into the stateless
 * AuthEmailScreen, which only draws uiState and reports events. Typed text goes to onEmailUpdate.
 * The continue button checks the email with EmailValidator and either marks email authorization
 * and navigates on, or asks the view model to raise the error flag, which comes back as
 * showEmailLoginError in the state.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.Red
import ru.prilatia.quality.mobile.features.authorization.validators.EmailValidator
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewState

/**
 * The view model is scoped to parentBackStackEntry rather than to this destination, so every
 * screen that resolves it from the same entry shares one instance and its state.
 */
@Composable
fun AuthEmailRoute(
    parentBackStackEntry: NavBackStackEntry,
    onContinueClick: () -> Unit,
    onBackNavigation: () -> Unit,
    model: AuthorizationViewModel = hiltViewModel(parentBackStackEntry)
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new
    // AuthorizationViewState recomposes the screen.
    val state by model.viewStates().collectAsStateWithLifecycle()
    // setAuthByEmail(true) is called before the navigation callback, so the flag is already set in
    // the shared view model when the next destination reads it.
    AuthEmailScreen(
        uiState = state,
        onUpdateLogin = model::onEmailUpdate,
        onContinueClick = {
            model.setAuthByEmail(true)
            onContinueClick()
        },
        onBackNavigation = onBackNavigation,
        onLoginError = model::showEmailLoginError
    )
}

@Composable
fun AuthEmailScreen(
    uiState: AuthorizationViewState,
    onUpdateLogin: (String) -> Unit,
    onContinueClick: () -> Unit,
    onBackNavigation: () -> Unit,
    onLoginError: () -> Unit
) {
    // fillMaxSize after the padding fills the space left inside the 16dp and 26dp insets.
    // verticalScroll lets the column scroll when a small screen or the keyboard leaves too little
    // height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 26.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // requiredHeight keeps the full 80dp even when the parent's constraints are smaller.
        Spacer(Modifier.requiredHeight(80.dp))

        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier
        )

        // The field is fully controlled: it shows uiState.email and sends each keystroke to
        // onUpdateLogin, so the displayed text changes only when the view model's state does.
        OutlinedTextField(
            value = uiState.email,
            onValueChange = onUpdateLogin,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp, bottom = 36.dp),
            textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
            placeholder = {

            },
            isError = uiState.showEmailLoginError,
            supportingText = {
                if (uiState.showEmailLoginError) {
                    // The supporting text appears only while the error flag is set, matching the
                    // isError outline on the field.
                    Text(
                        text = stringResource(id = R.string.authorization_error_not_email),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(color = Red, fontSize = 13.sp)
                    )
                }
            },
            singleLine = true,
        )

        // Validation runs on click against the current state value, not on each keystroke. An
        // invalid address calls onLoginError and does not navigate.
        Button(
            onClick = {
                if (EmailValidator.validate(uiState.email)) {
                    onContinueClick()
                } else {
                    onLoginError()
                }
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp)
        ) {

        }

        Spacer(Modifier.requiredHeight(6.dp))

        // The back button calls onBackNavigation directly, with no validation. Its transparent
        // container and content colors give it no filled background.
        Button(
            onClick = onBackNavigation,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            )
        ) {

        }
    }
}
