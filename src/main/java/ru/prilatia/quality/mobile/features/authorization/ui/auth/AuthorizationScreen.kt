/*
 * Shows the sign-in entry screen and connects it to AuthorizationViewModel. AuthorizationRoute
 * reads the view state, wraps each user callback as an AuthorizationViewEvent sent through
 * obtainEvent, and passes plain values and lambdas to the stateless AuthorizationScreen. One-shot
 * actions from the ViewModel come back through viewActions. The route first reports ActionInvoked,
 * then opens the browser or navigates to the phone-or-email screen. The isNazorat flag chooses
 * between two layouts: one with a language dropdown and one with a demo-access button.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.auth

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.authorization.navigation.navigateToAuthPhoneOrEmail
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthType
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewAction
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewEvent
import ru.prilatia.quality.mobile.features.localization.Language
import ru.prilatia.quality.mobile.features.localization.LanguageDropdown

/**
 * The ViewModel is scoped to parentBackStackEntry rather than to this destination, so it lives as
 * long as that parent entry. Any destination that asks for the same entry gets the same instance.
 */
@Composable
fun AuthorizationRoute(
    parentBackStackEntry: NavBackStackEntry,
    navController: NavController,
    viewModel: AuthorizationViewModel = hiltViewModel(parentBackStackEntry),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The
    // screen then keeps showing the last state it received.
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keying remember on viewModel keeps the lambda's identity stable across recompositions.
    // AuthorizationScreen then sees unchanged parameters and can skip recomposing.
    val onAuthTypeClick =
        remember(viewModel) {
            { type: AuthType -> viewModel.obtainEvent(AuthorizationViewEvent.OnAuthTypeClicked(type)) }
        }
    val onDialogDismiss = viewModel.rememberEvent(AuthorizationViewEvent.OnDialogDismissClicked)
    val onGetDemoAccess = viewModel.rememberEvent(AuthorizationViewEvent.OnGetDemoAccessClicked)
    val onLanguageSelected =
        remember(viewModel) {
            { it: Language -> viewModel.obtainEvent(AuthorizationViewEvent.OnLanguageSelected(it)) }
        }

    // remember has no keys, so the Intent is built once and reused for every browser action while
    // this route stays in composition.
    val webIntent =
        remember {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://admin.company.example/auth/register-demo"),
            )
        }

    AuthorizationScreen(
        isNazorat = state.isNazorat,
        selectedLanguage = state.selectedLanguage,
        onAuthTypeClick = onAuthTypeClick,
        onGetDemoAccessClick = onGetDemoAccess,
        onLanguageSelected = onLanguageSelected,
    )

    // The dialog stays visible for as long as state.showLogoutDialog is true. Dismissing it only
    // sends OnDialogDismissClicked, so the ViewModel decides when the flag clears.
    if (state.showLogoutDialog) {
        OneButtonDialog(
            text = stringResource(R.string.authorization_logout_on_error),
            onDismiss = onDialogDismiss,
            testTag = "AuthorizationScreenTestTags.LogoutErrorDialogRoot",
            buttonTestTag = "AuthorizationScreenTestTags.LogoutErrorDialogButton",
        )
    }

    // The null initial value means nothing runs before the first emission. LaunchedEffect restarts
    // only when the collected value changes by equality, and the restart cancels any previous run.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(null)
    LaunchedEffect(viewAction) {
        // Returning on null lets the effect ignore both the initial value and any null the
        // ViewModel emits after an action is consumed.
        val action = viewAction ?: return@LaunchedEffect
        // ActionInvoked is reported before the action is handled. Where no app can handle the
        // link, the tap does nothing.
        viewModel.obtainEvent(AuthorizationViewEvent.ActionInvoked)

        when (action) {
            AuthorizationViewAction.NavigateToBrowser ->
                try {
                    context.startActivity(webIntent)
                } catch (_: ActivityNotFoundException) {
                }
            // This action is received but has no handling in this route.
            AuthorizationViewAction.NavigateToPasswordScreen -> {}
            // The NavController passed to the route performs the navigation, so the destination is
            // pushed onto that controller's back stack.
            AuthorizationViewAction.NavigateToAuthByType -> navController.navigateToAuthPhoneOrEmail()
        }
    }
}

/**
 * AuthorizationScreen holds no state of its own. Everything it shows comes from its parameters,
 * and every tap goes out through a callback, so it can be previewed or tested without a ViewModel.
 */
@Composable
fun AuthorizationScreen(
    isNazorat: Boolean,
    selectedLanguage: Language?,
    onAuthTypeClick: (AuthType) -> Unit,
    onGetDemoAccessClick: () -> Unit,
    onLanguageSelected: (Language) -> Unit,
) {
    // The Modifier.align and Modifier.weight calls below need a column scope, which AppScreen
    // supplies to this content lambda.
    AppScreen(
        columnModifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        testTag = "AuthorizationScreenTestTags.Root",
    ) {
        // The dropdown needs both conditions to appear. If isNazorat is true but no language is
        // selected yet, no dropdown is shown.
        if (isNazorat && selectedLanguage != null) {
            LanguageDropdown(
                modifier = Modifier.align(Alignment.End),
                selectedLanguage = selectedLanguage,
                onLanguageSelected = onLanguageSelected,
            )
        }
        // weight(1f) gives this column the height left over after the dropdown and demo button.
        // Arrangement.Center then centers the logo, hints and buttons vertically inside that
        // space.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it.
            Image(
                painterResource(R.drawable.logo),
                contentDescription =
                    null,
                modifier = Modifier.testTag("AuthorizationScreenTestTags.LogoImage"),
            )

            VerticalSpacer(40.dp)
            Text(
                text = stringResource(R.string.authorization_enter_by_phone),
                modifier = Modifier.testTag("AuthorizationScreenTestTags.AboutPhoneText"),
                textAlign = TextAlign.Center,
                style =
                    TextStyle(
                        color = GrayFont,
                        fontSize = 14.sp,
                    ),
            )

            VerticalSpacer(12.dp)
            Text(
                text = stringResource(R.string.authorization_enter_by_email),
                modifier = Modifier.testTag("AuthorizationScreenTestTags.AboutEmailText"),
                textAlign = TextAlign.Center,
                style =
                    TextStyle(
                        color = GrayFont,
                        fontSize = 14.sp,
                    ),
            )
            VerticalSpacer(40.dp)

            // The phone button builds its lambda inline, so a new lambda is created on every
            // recomposition, unlike the email button below.
            Button(
                onClick = { onAuthTypeClick(AuthType.PHONE) },
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .testTag("AuthorizationScreenTestTags.PhoneButton"),
                shape = RoundedCornerShape(8.dp),
                content = {
                    Text(
                        text = stringResource(R.string.authorization_enter_by_phone_button),
                    )
                },
            )
            VerticalSpacer(4.dp)

            val shape = RoundedCornerShape(8.dp)
            // Keying on onAuthTypeClick rebuilds the email lambda only when the parent passes a
            // different callback. Each tap sends AuthType.EMAIL.
            val onClick = remember(onAuthTypeClick) { { onAuthTypeClick(AuthType.EMAIL) } }
            Button(
                onClick = onClick,
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .testTag("AuthorizationScreenTestTags.EmailButton"),
                shape = shape,
                content = {
                    Text(
                        text = stringResource(R.string.authorization_enter_by_email_button),
                    )
                },
            )
        }

        // This condition is the inverse of the dropdown's isNazorat check. The demo button and the
        // language dropdown therefore never appear together.
        if (!isNazorat) {
            QCOutlinedButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .testTag("AuthorizationScreenTestTags.DemoButton"),
                R.string.authorization_get_demo_access_button,
                onClick = onGetDemoAccessClick,
            )
        }
    }
}
