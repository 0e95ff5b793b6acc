package ru.prilatia.quality.mobile.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import ru.prilatia.quality.mobile.app.ui.MainActivity
import ru.prilatia.quality.mobile.testutil.AppTestRunner
import ru.prilatia.quality.mobile.testutil.awaitTag
import ru.prilatia.quality.mobile.testutil.awaitText
import ru.prilatia.quality.mobile.testutil.backend
import ru.prilatia.quality.mobile.testutil.signIn

/** A1, B1: the app starts signed out, signs in against the backend and opens the dashboard. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signInOpensTheDashboardWithTheTabsTheAccountMayUse() {
        compose.signIn("admin@prilatia.test", "246810")
        compose.awaitTag("DashboardNavigationBarTestTags.Root", 30_000)
        // the checklists flag is on for this user, and an admin with the AI subscription gets the AI tab
        compose.awaitTag("DashboardNavigationBarTestTags.ChecklistsTab")
        compose.awaitTag("DashboardNavigationBarTestTags.AITab")
        compose.onNodeWithTag("DashboardNavigationBarTestTags.MainTab").assertExists()
        assertEquals(listOf(200), backend.requests("POST", "/api/v1/oauth/token").map { it.status })
    }

    @Test
    fun aWrongPinIsRefusedWithTheAttemptsLeft() {
        compose.signIn("cook@prilatia.test", "000000")
        compose.awaitText("attempts left")
        compose.onNodeWithTag("AuthPasswordScreenTestTags.PasswordForm").assertExists()
    }
}
