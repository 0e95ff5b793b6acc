/*
 * Shows the phone-number login step and connects it to a shared authorization view model.
 * AuthPhoneRoute gets the view model, collects its view state and passes that state plus callbacks
 * to AuthPhoneScreen, which holds no state of its own. Typed digits go from PhoneField, which caps
 * their length by the mask, through a digit-only filter that adds "+7", into the view model.
 * Continue checks the stored phone, then either turns email auth off and navigates on, or asks the
 * view model to show the phone error.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.Red
import ru.prilatia.quality.mobile.features.authorization.validators.PhoneValidator
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewState

/**
 * The view model comes from the parent back-stack entry's store, so destinations that pass the
 * same entry share one instance and the phone entered here.
 */
@Composable
fun AuthPhoneRoute(
    parentBackStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onContinueClick: () -> Unit,
    onBackNavigation: () -> Unit,
    model: AuthorizationViewModel = hiltViewModel(parentBackStackEntry)
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new state recomposes
    // the screen.
    val uiState: AuthorizationViewState by model.viewStates().collectAsStateWithLifecycle()

    // On continue, email auth is turned off before navigating, so the next destination sees phone
    // mode; the screen calls this only after validation passes.
    AuthPhoneScreen(
        uiState = uiState,
        onUpdateLogin = { model.onPhoneUpdate(it) },
        onContinueClick = {
            model.setAuthByEmail(false)
            onContinueClick()
        },
        onBackNavigation = onBackNavigation,
        onLoginError = { model.showPhoneLoginError() },
    )
}

@Composable
fun AuthPhoneScreen(
    uiState: AuthorizationViewState,
    onUpdateLogin: (String) -> Unit,
    onContinueClick: () -> Unit,
    onBackNavigation: () -> Unit,
    onLoginError: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 26.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.requiredHeight(80.dp))
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null,
        )
        // The view state keeps the phone with "+7", but the field shows only what follows it,
        // since the prefix slot already draws "+7": "+79001234567" shows as "9001234567", and an
        // empty phone shows as "".
        PhoneField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 48.dp, end = 0.dp, bottom = 36.dp),
            prefix = {
                Text(text = "+7")
            },
            phone = uiState.phone.substringAfter("+7"),
            textStyle = TextStyle(
                color = GrayFont,
                fontSize = 16.sp,
            ),
            isError = uiState.showPhoneLoginError,
            mask = "(000) 000 00-00",
            maskNumber = '0',
            onPhoneChanged = { newPhone ->
                if (newPhone.all { it.isDigit() }) {
                    // Input holding any non-digit, such as a pasted space or dash, is dropped
                    // whole and the old value stays. An accepted edit is stored with "+7" in
                    // front, e.g. "900" becomes "+7900", and clearing the field stores "+7", since
                    // all() is true on an empty string.
                    onUpdateLogin("+7$newPhone")
                }
            },
            supportingText = {
                if (uiState.showPhoneLoginError) {
                    // The error text appears only while the view-state flag is set; this screen
                    // never clears the flag.
                    Text(
                        text = stringResource(R.string.authorization_error_not_phone),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = Red,
                            fontSize = 13.sp,
                        ),
                    )
                }
            }
        )
        // Validation runs on the full stored string, "+7" included, and not on the digits the
        // field shows.
        Button(
            onClick = {
                when (PhoneValidator.validate(uiState.phone)) {
                    true -> onContinueClick()
                    false -> onLoginError()
                }
            },
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.continue_label),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 26.dp)
            )
        }
        Spacer(modifier = Modifier.requiredHeight(6.dp))
        // The back button uses a transparent container with primary-coloured text, so it reads as
        // a secondary action under Continue.
        Button(
            onClick = onBackNavigation,
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = MaterialTheme.colorScheme.primary,
            ),
        ) {
            Text(
                text = stringResource(R.string.back_label),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 26.dp)
            )
        }
    }
}

/**
 * The value passed in and emitted holds bare digits only; brackets, spaces and dashes from the
 * mask are drawn by PhoneVisualTransformation and never reach the caller.
 */
@Composable
fun PhoneField(
    modifier: Modifier = Modifier,
    prefix: @Composable (() -> Unit)? = null,
    phone: String,
    textStyle: TextStyle = LocalTextStyle.current,
    isError: Boolean = false,
    mask: String,
    maskNumber: Char,
    onPhoneChanged: (String) -> Unit,
    supportingText: @Composable (() -> Unit)? = null,
) {
    // Each edit is cut to the number of mask slots before the caller sees it: "(000) 000 00-00"
    // has ten '0's, so "90012345678" becomes "9001234567". This cut happens before the caller's
    // digit-only check.
    OutlinedTextField(
        modifier = modifier,
        value = phone,
        onValueChange = { newPhone: String ->
            onPhoneChanged(newPhone.take(mask.count { it == maskNumber }))
        },
        readOnly = false,
        textStyle = textStyle,
        prefix = prefix,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = PhoneVisualTransformation(mask, maskNumber),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}
