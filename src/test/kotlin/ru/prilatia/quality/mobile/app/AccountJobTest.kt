package ru.prilatia.quality.mobile.app

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.prilatia.quality.mobile.app.ui.MainActivity
import ru.prilatia.quality.mobile.testutil.AppTestRunner
import ru.prilatia.quality.mobile.testutil.awaitTag
import ru.prilatia.quality.mobile.testutil.awaitText
import ru.prilatia.quality.mobile.testutil.backend
import ru.prilatia.quality.mobile.testutil.signIn

/** Recovery, setting a PIN, the profile, logging out and the help desk. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Waiting for the tag first keeps performClick from running before the node exists.
     */
    private fun click(tag: String) {
        compose.awaitTag(tag)
        compose.onNodeWithTag(tag).performClick()
    }

    private fun openProfile() {
        compose.signIn("admin@prilatia.test", "246810")
        click("MainScreenTestTags.ProfileButton")
        compose.awaitTag("ProfileScreenTestTags.Root")
    }

    @Test
    fun forgotPinAsksTheBackendForATemporaryPin() {
        click("AuthorizationScreenTestTags.EmailButton")
        compose.awaitTag("AuthPhoneOrEmailScreenTestTags.EditTextEmailForm")
        compose.onNodeWithTag("AuthPhoneOrEmailScreenTestTags.EditTextEmailForm").performTextInput("cook@prilatia.test")
        click("AuthPhoneOrEmailScreenTestTags.ContinueButton")
        click("AuthPasswordScreenTestTags.ForgotPinButton")
        click("AuthPasswordScreenTestTags.ConfirmRecoveryDialogConfirmButton")
        compose.awaitTag("AuthPasswordScreenTestTags.RecoverySuccessDialogRoot")
        // Exactly one recovery call with status 200 and exactly one queued mail to the entered
        // address must exist, so a repeated request fails these equality checks.
        assertEquals(listOf(200), backend.requests("POST", "/api/v1/account/password/recovery").map { it.status })
        assertEquals(listOf("cook@prilatia.test"), backend.inspect { s -> s.outbox.map { it.to } })
    }

    @Test
    fun aTemporaryPinLeadsToSettingAPermanentOneAndSignsIn() {
        compose.signIn("new@prilatia.test", "503127")
        compose.awaitTag("SetPasswordScreenTestTags.PasswordForm")
        compose.onNodeWithTag("SetPasswordScreenTestTags.PasswordForm").performTextInput("864200")
        click("SetPasswordScreenTestTags.ContinueButton")
        compose.awaitTag("PasswordConfirmScreenTestTags.PasswordForm")
        compose.onNodeWithTag("PasswordConfirmScreenTestTags.PasswordForm").performTextInput("864200")
        click("PasswordConfirmScreenTestTags.ContinueButton")
        compose.awaitTag("DashboardNavigationBarTestTags.Root", 30_000)
        assertEquals(listOf(200), backend.requests("POST", "/api/v1/account/password").map { it.status })
        // The pair shows the stored PIN became the newly entered one and the temporary PIN of
        // u-new was cleared to null.
        assertEquals("864200" to null, backend.inspect { s -> s.users.getValue("u-new").let { it.password to it.tmpPassword } })
    }

    @Test
    fun theProfileShowsTheSignedInUser() {
        openProfile()
        compose.awaitText("Anna")
        compose.awaitText("u-admin")
        assertTrue(backend.requests("GET", "/api/v1/profile").isNotEmpty())
    }

    @Test
    fun logOutReturnsToSignInAndForgetsTheLogin() {
        openProfile()
        click("ProfileScreenTestTags.LogoutButton")
        click("ProfileScreenTestTags.LogoutConfirmDialogConfirmButton")
        // the session is gone: the app shows the sign-in screen, and the saved e-mail is cleared
        click("AuthorizationScreenTestTags.EmailButton")
        compose.awaitTag("AuthPhoneOrEmailScreenTestTags.EditTextEmailForm")
        // The text is read from the field's semantics, so an empty string means no e-mail was
        // prefilled after logout.
        val email = compose.onNodeWithTag("AuthPhoneOrEmailScreenTestTags.EditTextEmailForm")
            .fetchSemanticsNode().config[SemanticsProperties.EditableText].text
        assertEquals("", email)
    }

    @Test
    fun helpDeskOpensTheWebViewWithTheUsersForm() {
        openProfile()
        click("ProfileScreenTestTags.ReportBugButton")
        compose.awaitTag("WebViewScreenTestTags.WebView")
        // The page loads some time after the WebView appears, so this polls the Robolectric
        // shadow's lastLoadedUrl for up to 15 seconds. In the asserts below, url is also passed as
        // the failure message.
        compose.waitUntil(15_000) { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(webView()!!).lastLoadedUrl
        assertTrue(url, url.startsWith("https://helpdesk.company.example"))
        assertTrue(url, url.contains("user_id=u-admin"))
    }

    private fun webView(): WebView? {
        // Depth-first search that returns the view itself if it is a WebView. For a group, it
        // returns the first match among the children in index order, stopping at the first hit.
        // Any other view gives null.
        fun find(v: View): WebView? = when (v) {
            is WebView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(compose.activity.window.decorView)
    }
}
