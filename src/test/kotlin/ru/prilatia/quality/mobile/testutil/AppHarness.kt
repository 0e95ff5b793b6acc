package ru.prilatia.quality.mobile.testutil

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import qcheck.backend.BackendServer
import qcheck.backend.TestBackend

/** The backend stand-in of the running test (see AppTestRunner). */
val backend: BackendServer get() = TestBackend.server!!

@OptIn(ExperimentalTestApi::class)
fun AndroidComposeTestRule<*, *>.awaitTag(tag: String, timeoutMillis: Long = 30_000) =
    waitUntilAtLeastOneExists(hasTestTag(tag), timeoutMillis)

@OptIn(ExperimentalTestApi::class)
fun AndroidComposeTestRule<*, *>.awaitText(text: String, timeoutMillis: Long = 30_000) =
    waitUntilAtLeastOneExists(hasText(text, substring = true), timeoutMillis)

/** Signs in by e-mail and password on the app's own screens, as a user would. */
fun AndroidComposeTestRule<*, *>.signIn(email: String, password: String) {
    awaitTag("AuthorizationScreenTestTags.EmailButton")
    onNodeWithTag("AuthorizationScreenTestTags.EmailButton").performClick()
    awaitTag("AuthPhoneOrEmailScreenTestTags.EditTextEmailForm")
    onNodeWithTag("AuthPhoneOrEmailScreenTestTags.EditTextEmailForm").performTextInput(email)
    onNodeWithTag("AuthPhoneOrEmailScreenTestTags.ContinueButton").performClick()
    awaitTag("AuthPasswordScreenTestTags.PasswordForm")
    onNodeWithTag("AuthPasswordScreenTestTags.PasswordForm").performTextInput(password)
    onNodeWithTag("AuthPasswordScreenTestTags.ContinueButton").performClick()
}

/** The semantics tree of every window that shows (the screen and any dialog over it), as text. */
fun AndroidComposeTestRule<*, *>.screenText(): String = onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE)
