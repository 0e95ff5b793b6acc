/*
 * Renders the login entry step where the user types a phone number or an email address.
 * AuthPhoneOrEmailRoute connects the shared AuthorizationViewModel to the stateless
 * AuthPhoneOrEmailScreen by collecting its state and turning UI callbacks into view events. It
 * also watches the one-shot action stream and opens the password step when asked. The screen picks
 * a phone or email field from the state's authType and checks the value locally when Continue is
 * pressed. PhoneField trims input to the digit slots of a mask.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.Red
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.authorization.navigation.navigateToAuthorizationPassword
import ru.prilatia.quality.mobile.features.authorization.validators.EmailValidator
import ru.prilatia.quality.mobile.features.authorization.validators.PhoneValidator
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthType
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewAction
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewEvent
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewState
import ru.prilatia.quality.mobile.features.localization.Language
import ru.prilatia.quality.mobile.features.localization.LanguageDropdown

/**
 * The view model comes from hiltViewModel scoped to parentBackStackEntry, so destinations that use
 * the same entry share one instance and its login state.
 */
@Composable
fun AuthPhoneOrEmailRoute(
    navController: NavController,
    parentBackStackEntry: NavBackStackEntry,
    onBackNavigation: () -> Unit,
    viewModel: AuthorizationViewModel = hiltViewModel(parentBackStackEntry)
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state is gathered while the screen is in the background.
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    // The lambdas are wrapped in remember(viewModel) so they keep the same identity across
    // recompositions and do not make the screen recompose on their own.
    AuthPhoneOrEmailScreen(
        viewState = state,
        onLoginChanged = remember(viewModel) {
            { data: String ->
                viewModel.obtainEvent(AuthorizationViewEvent.OnValueChanged(data))
            }
        },
        onContinueClick = viewModel.rememberEvent(AuthorizationViewEvent.OnContinueClicked),
        onBackNavigation = onBackNavigation,
        onLoginError = viewModel::showHintError,
        onLanguageSelected = remember(viewModel) {
            { language: Language ->
                viewModel.obtainEvent(AuthorizationViewEvent.OnLanguageSelected(language))
            }
        }
    )

    // Actions start as null before anything is emitted; that initial value is skipped below.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(null)
    // Keyed on viewAction, so the effect restarts only when a different action value arrives.
    LaunchedEffect(viewAction) {
        val action = viewAction ?: return@LaunchedEffect
        // The action is reported as handled before it is acted on. Only NavigateToPasswordScreen
        // leads anywhere from this screen, and other actions are dropped.
        viewModel.obtainEvent(AuthorizationViewEvent.ActionInvoked)
        when (action) {
            is AuthorizationViewAction.NavigateToPasswordScreen -> navController.navigateToAuthorizationPassword()
            else -> {}
        }
    }
}

/**
 * Holds no state of its own. Every change is reported through the callbacks, and what is drawn
 * depends only on viewState.
 */
@Composable
fun AuthPhoneOrEmailScreen(
    viewState: AuthorizationViewState,
    onLoginChanged: (String) -> Unit,
    onContinueClick: () -> Unit,
    onBackNavigation: () -> Unit,
    onLoginError: () -> Unit,
    onLanguageSelected: (Language) -> Unit
) {
    AppScreen(
        testTag = "AuthPhoneOrEmailScreenTestTags.Root",
        columnModifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        columnHorizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isNazorat sets the top layout. The language dropdown appears only when isNazorat is set
        // and selectedLanguage is non-null, and the spacer above the logo is 50dp in that branch
        // against 80dp otherwise.
        if (viewState.isNazorat) {

            viewState.selectedLanguage?.let {
                LanguageDropdown(
                    modifier = Modifier
                        .align(Alignment.End),
                    selectedLanguage = it,
                    onLanguageSelected = onLanguageSelected
                )
            }
            Spacer(modifier = Modifier.requiredHeight(50.dp))
        } else {
            Spacer(modifier = Modifier.requiredHeight(80.dp))
        }
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.testTag("AuthPhoneOrEmailScreenTestTags.LogoImage")
        )

        // The prefix is stored as part of loginValue but is not typed by the user. It is shown as
        // a fixed prefix and added back on every edit.
        val prefix = if (viewState.isNazorat) {
            "+998"
        } else {
            "+7"
        }

        // The count of '0' characters gives the number of digits allowed: 2+3+2+2 = 9 for the
        // first mask and 3+3+2+2 = 10 for the second.
        val mask = if (viewState.isNazorat) {
            "(00) 000 00-00"
        } else {
            "(000) 000 00-00"
        }

        // With a null authType no input field is drawn at all.
        viewState.authType?.let { authType ->
            when (authType) {
                AuthType.PHONE -> {

                    // The field shows loginValue without the prefix. For example, "+79991234567"
                    // with prefix "+7" shows "9991234567". If the prefix is missing,
                    // substringAfter returns the whole string unchanged.
                    PhoneField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 48.dp, end = 0.dp, bottom = 36.dp)
                            .testTag("AuthPhoneOrEmailScreenTestTags.EditTextPhoneForm"),
                        prefix = { Text(prefix) },
                        phone = viewState.loginValue.substringAfter(prefix),
                        textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
                        isError = viewState.showHintError,
                        mask = mask,
                        maskNumber = '0',
                        onPhoneChanged = { value ->
                            if (value.all(Char::isDigit)) {
                                // The value goes back with the prefix, so "9991234567" is stored
                                // as "+79991234567". Input containing any non-digit is dropped
                                // whole, which leaves the state and the field unchanged.
                                onLoginChanged("$prefix$value")
                            }
                        },
                        supportingText = {
                            if (viewState.showHintError) {
                                // The error hint appears only while showHintError is set; the same
                                // flag also turns on the field's error styling.
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(id = R.string.authorization_error_not_phone),
                                    style = TextStyle(color = Red, fontSize = 13.sp)
                                )
                            }
                        }
                    )
                }

                AuthType.EMAIL -> {

                    // Email input is passed through raw, with no prefix, filtering or length
                    // limit.
                    OutlinedTextField(
                        value = viewState.loginValue,
                        onValueChange = onLoginChanged,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 48.dp, end = 0.dp, bottom = 36.dp)
                            .testTag("AuthPhoneOrEmailScreenTestTags.EditTextEmailForm"),
                        textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
                        placeholder = {
                        },
                        supportingText = {
                            if (viewState.showHintError) {
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(id = R.string.authorization_error_not_email),
                                    style = TextStyle(color = Red, fontSize = 13.sp)
                                )
                            }
                        },
                        isError = viewState.showHintError,
                        singleLine = true
                    )
                }
            }
        }

        // The login is checked in the UI on click. The view model receives OnContinueClicked only
        // for a valid value and showHintError otherwise.
        Button(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag("AuthPhoneOrEmailScreenTestTags.ContinueButton"),
            shape = RoundedCornerShape(8.dp),
            onClick = {
                when (viewState.authType) {
                    // No field is shown without an authType, so the click does nothing.
                    null -> Unit
                    AuthType.PHONE -> {
                        // The phone check receives the full prefixed string, such as
                        // "+79991234567", not just the digits typed into the field.
                        if (PhoneValidator.validate(viewState.loginValue)) {
                            onContinueClick()
                        } else {
                            onLoginError()
                        }
                    }

                    AuthType.EMAIL -> {
                        // The email check receives exactly what was typed, since the email field
                        // stores its input unchanged.
                        if (EmailValidator.validate(viewState.loginValue)) {
                            onContinueClick()
                        } else {
                            onLoginError()
                        }
                    }
                }
            }
        ) {
        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        // Both container and content colors are transparent, so the button shows only its shape
        // while still calling onBackNavigation.
        Button(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .testTag("AuthPhoneOrEmailScreenTestTags.BackButton"),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ),
            onClick = onBackNavigation
        ) {
        }
    }
}

/**
 * A single-line OutlinedTextField for phone digits. It passes mask and maskNumber to
 * PhoneVisualTransformation for display and uses the same pair to cap input length. It does not
 * filter characters itself and leaves that to onPhoneChanged.
 */
@Composable
fun PhoneField(
    modifier: Modifier = Modifier,
    prefix: (@Composable () -> Unit)? = null,
    phone: String,
    textStyle: TextStyle = LocalTextStyle.current,
    isError: Boolean = false,
    mask: String,
    maskNumber: Char,
    onPhoneChanged: (String) -> Unit,
    supportingText: (@Composable () -> Unit)? = null
) {
    // KeyboardType.Number only chooses the on-screen keyboard and does not stop pasted letters.
    // Truncation runs before the caller's digit check: with the 10-slot mask, pasting 12 digits
    // keeps the first 10.
    OutlinedTextField(
        value = phone,
        onValueChange = {
            // Input is cut to the number of digit slots in the mask
            onPhoneChanged(it.take(mask.count { char -> char == maskNumber }))
        },
        modifier = modifier,
        textStyle = textStyle,
        prefix = prefix,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = PhoneVisualTransformation(mask, maskNumber),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}
