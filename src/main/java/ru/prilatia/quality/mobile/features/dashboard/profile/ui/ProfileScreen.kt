/*
 * Renders the user profile page and connects it to ProfileViewModel. ProfileRoute collects the
 * view model's state and passes plain values and event-sending callbacks to the stateless
 * ProfileScreen, which lays out the user details, an optional language picker, the logout and
 * bug-report buttons and the version line. Navigation arrives separately through the viewActions
 * flow and is handled in a LaunchedEffect that acknowledges each action before acting on it. The
 * snackbar and the logout confirmation dialog are shown only while their parts of the state are
 * non-null, and resume and pause lifecycle transitions are reported back to the view model as
 * events.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.core.theme.ButtonRed
import ru.prilatia.quality.mobile.core.theme.GrayDarkFont
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.theme.GrayThird
import ru.prilatia.quality.mobile.core.ui.views.BoxedCopyTextView
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.ProfileViewModel
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models.ProfileDialogType
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models.ProfileViewAction
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models.ProfileViewEvent
import ru.prilatia.quality.mobile.features.localization.Language
import ru.prilatia.quality.mobile.features.localization.LanguageDropdown
import ru.prilatia.quality.mobile.features.webview.navigation.navigateToWebView

/**
 * Stateful entry point and the only place that talks to the view model. The NavController is used
 * only to carry out view actions, and onShowSnackbar is passed through unchanged to SnackBarView.
 */
@Composable
fun ProfileRoute(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Collection stops while the lifecycle is below STARTED, so state changes made in the
    // background reach the UI only after the screen becomes visible again.
    val state by viewModel.viewStates().collectAsStateWithLifecycle()

    ProfileScreen(
        profile = state.profile,
        selectedLanguage = state.language,
        isNazorat = state.isNazorat,
        isRefreshing = state.isRefreshing,
        onBackClick = { viewModel.obtainEvent(ProfileViewEvent.OnBackButtonClicked) },
        onReportClick = { viewModel.obtainEvent(ProfileViewEvent.OnReportButtonClicked) },
        onLogoutClick = { viewModel.obtainEvent(ProfileViewEvent.OnLogoutButtonClicked) },
        onLanguageSelected = { viewModel.obtainEvent(ProfileViewEvent.OnLanguageSelected(it)) },
    )

    // The snackbar is shown for as long as snackBarState stays non-null, so hiding it depends on
    // the view model clearing that field.
    state.snackBarState?.let { snackBarState ->
        SnackBarView(
            error = snackBarState.error,
            onShowSnackbar = onShowSnackbar
        )
    }

    // The dialog stays on screen until the view model clears dialogState; both buttons only send
    // events. LOGOUT is the only dialog type handled here, so a new ProfileDialogType value needs
    // its own branch.
    state.dialogState?.let { dialogState ->
        when (dialogState.type) {
            ProfileDialogType.LOGOUT -> TwoButtonDialog(
                title = stringResource(id = R.string.profile_logout_confirm_title),
                text = stringResource(id = R.string.profile_logout_confirm),
                confirmButtonText = stringResource(id = R.string.yes),
                onConfirm = { viewModel.obtainEvent(ProfileViewEvent.OnConfirmLogoutDialogButtonClicked) },
                onDismiss = { viewModel.obtainEvent(ProfileViewEvent.OnCancelLogoutDialogButtonClicked) },
                testTag = "ProfileScreenTestTags.LogoutConfirmDialogRoot",
                confirmButtonTestTag = "ProfileScreenTestTags.LogoutConfirmDialogConfirmButton",
                dismissButtonTestTag = "ProfileScreenTestTags.LogoutConfirmDialogDismissButton",
            )
        }
    }

    // The initialValue of null means the first composition starts with no pending action. Because
    // the effect below is keyed on the collected value, it restarts only when that value changes.
    // Two equal actions in a row, with no different value between them, would run it only once.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(initialValue = null)
    LaunchedEffect(viewAction) {
        viewAction?.let {
            // Reset the action so that it is handled only once
            viewModel.obtainEvent(ProfileViewEvent.ActionInvoked)
            // OpenWebView passes its destination, an empty string and null to navigateToWebView.
            // Back pops the current destination with navigateUp.
            when (it) {
                is ProfileViewAction.OpenWebView -> navController.navigateToWebView(it.destination, "", null)
                ProfileViewAction.Back -> navController.navigateUp()
            }
        }
    }

    // With the constant key, the effect is set up once for the composable's lifetime.
    // ScreenResumed is sent on every resume, and ScreenPaused on every pause or when the route
    // leaves composition, so the two events always come in pairs.
    LifecycleResumeEffect(key1 = Unit) {
        viewModel.obtainEvent(ProfileViewEvent.ScreenResumed)
        onPauseOrDispose {
            viewModel.obtainEvent(ProfileViewEvent.ScreenPaused)
        }
    }
}

/**
 * Takes no view model, so it can be rendered with any values. Every user interaction leaves
 * through the callbacks, and the caller turns them into view model events.
 */
@Composable
fun ProfileScreen(
    profile: Profile?,
    selectedLanguage: Language?,
    isNazorat: Boolean,
    isRefreshing: Boolean,
    onBackClick: () -> Unit,
    onReportClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onLanguageSelected: (language: Language) -> Unit,
) {
    // The content uses weight and CenterHorizontally alignment, which rely on the column scope
    // that AppScreen provides. isRefreshing is passed through as AppScreen's loading flag.
    AppScreen(
        topBarTitle = stringResource(R.string.profile_title),
        titleSize = 24.sp,
        onBackClick = onBackClick,
        isScreenLoading = isRefreshing,
        testTag = "ProfileScreenTestTags.Root"
    ) {
        VerticalSpacer(40.dp)

        // When profile is null, the user block is skipped and only the language picker, the
        // buttons and the version line are shown.
        if (profile != null) {
            // Fall back to the default time zone title when the profile has none
            val timeZone = profile.timezoneTitle.ifBlank {
                // For example, a blank timezoneTitle with isNazorat true shows the
                // Nazorat-specific default string; otherwise the general default is used.
                when {
                    isNazorat -> stringResource(R.string.profile_time_zone_default_nazorat)
                    else -> stringResource(R.string.profile_time_zone_default)
                }
            }
            // The titles are remapped only when the positions list changes by equality, not on
            // every recomposition.
            val positionTitles = remember(profile.employeePositions) { profile.employeePositions.map { it.title } }

            UserImageAndNameView(profile = profile)
            VerticalSpacer(12.dp)
            UserIdView(userId = profile.id)
            // This check also skips the 16dp spacer, which UserPositionView's own empty-list
            // return would not do.
            if (profile.employeePositions.isNotEmpty()) {
                VerticalSpacer(16.dp)
                UserPositionView(list = positionTitles)
            }
            VerticalSpacer(8.dp)
            TimeZoneView(timeZoneTitle = timeZone)
            VerticalSpacer(16.dp)
        }

        // The picker appears only in Nazorat mode and only once a language is known, so a null
        // selectedLanguage hides it.
        if (isNazorat && selectedLanguage != null) {
            LanguageDropdown(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                fillMaxWidth = true,
                selectedLanguage = selectedLanguage,
                onLanguageSelected = onLanguageSelected
            )
        }

        // Clicking only reports the tap. The confirmation dialog and the actual logout are driven
        // by the view model through dialogState. Padding is applied after fillMaxWidth, so the
        // 16dp horizontal inset lies inside the full width.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .testTag("ProfileScreenTestTags.LogoutButton"),
            onClick = onLogoutClick,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(ButtonRed),
            border = BorderStroke(1.dp, GrayThird),
            content = {
                Text(text = stringResource(R.string.profile_logout))
            }
        )

        // The weighted spacer takes up the remaining height, which pushes the report button and
        // the version line to the bottom of the screen.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        QCOutlinedButton(
            modifier = Modifier
                .padding(16.dp)
                .testTag("ProfileScreenTestTags.ReportBugButton"),
            textId = R.string.profile_report_a_bug,
            iconId = R.drawable.ic_warning_20,
            onClick = onReportClick
        )

        VerticalSpacer(8.dp)
        AppVersionView()
        VerticalSpacer(16.dp)
    }
}

/**
 * The full name is built as last, first and middle name separated by single spaces, so a blank
 * middle name leaves a trailing space.
 */
@Composable
private fun UserImageAndNameView(profile: Profile) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_no_photo_profile_64),
            contentDescription = null
        )

        Spacer(
            modifier = Modifier.requiredWidth(16.dp)
        )

        Text(
            text = "${profile.lastName} ${profile.firstName} ${profile.middleName}",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TextStyle(
                color = GrayDarkFont,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        )
    }
}

/**
 * The copy box is given the raw userId, while the visible text wraps it in the localized label.
 * Tapping therefore copies only the id, not the label.
 */
@Composable
private fun UserIdView(userId: String) {
    BoxedCopyTextView(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(40.dp)
            .testTag("ProfileScreenTestTags.UserIdView"),
        copiedText = userId,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text take only the width left after the spacer and icon, so a
            // long id wraps within two lines instead of pushing the copy icon off the row.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                text = stringResource(R.string.profile_user_id, userId),
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                ),
                maxLines = 2
            )

            HorizontalSpacer(width = 16.dp)

            Image(
                modifier = Modifier.padding(end = 16.dp),
                painter = painterResource(R.drawable.ic_copy_24),
                contentDescription = null
            )
        }
    }
}

/**
 * The label and the titles are joined with ", ", so ["A", "B"] renders as the label followed by
 * "A, B". An empty list renders nothing.
 */
@Composable
private fun UserPositionView(list: List<String>) {
    if (list.isEmpty()) return

    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = "${stringResource(R.string.profile_employee_positions)} ${list.joinToString(", ")}",
        style = TextStyle(
            color = GrayDarkFont,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    )
}

/**
 * The title is inserted into the localized time-zone template, and the caller has already
 * substituted a default for a blank title.
 */
@Composable
private fun TimeZoneView(timeZoneTitle: String) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.profile_time_zone, timeZoneTitle),
        style = TextStyle(
            color = GrayDarkFont,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    )
}

/**
 * The version text comes from a fixed string argument inserted into the localized template and is
 * right-aligned across the full width.
 */
@Composable
private fun AppVersionView() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        text = stringResource(R.string.profile_app_version, "2.8.0"),
        textAlign = TextAlign.End,
        style = TextStyle(
            color = GraySecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
    )
}
