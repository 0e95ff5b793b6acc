package ru.prilatia.quality.mobile.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.center
import androidx.compose.ui.test.centerLeft
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.prilatia.quality.mobile.app.ui.DashboardNavigationBarTestTags
import ru.prilatia.quality.mobile.app.ui.MainActivity
import ru.prilatia.quality.mobile.testutil.AppTestRunner
import ru.prilatia.quality.mobile.testutil.awaitTag
import ru.prilatia.quality.mobile.testutil.awaitText
import ru.prilatia.quality.mobile.testutil.backend
import ru.prilatia.quality.mobile.testutil.signIn

/** The library, the AI expert chat, a document link, a signature, the image viewer and the camera: from the app's start against the backend stand-in. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryAndMediaJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun AndroidComposeTestRule<*, *>.openTab(tag: String) {
        awaitTag(tag, 30_000)
        onNodeWithTag(tag).performClick()
    }

    /** The links of the documents the app has offered to open (chooser of ACTION_VIEW) since the last call. */
    private fun openedDocuments(): List<String> {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        return generateSequence { app.nextStartedActivity }.toList()
            .filter { it.action == Intent.ACTION_CHOOSER }
            .map {
                @Suppress("DEPRECATION")
                val target = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals(Intent.ACTION_VIEW, target.action)
                target.data.toString()
            }
    }

    /** Opens the fridge log's entry form from the logbooks tab, scrolled to the field with [tag]. */
    private fun openFridgeLogAt(tag: String) {
        compose.openTab(DashboardNavigationBarTestTags.LogbooksTab)
        compose.awaitText("Fridge temperature log", 30_000)
        compose.onNodeWithText("Fridge temperature log").performClick()
        compose.awaitTag("LogbookEditScreenTestTags.FieldsListView", 30_000)
        compose.onNodeWithTag("LogbookEditScreenTestTags.FieldsListView").performScrollToNode(hasTestTag(tag))
        compose.awaitTag(tag)
    }

    @Test
    fun libraryListsTheDocumentsSearchesByTitleAndOpensOne() {
        compose.signIn("cook@prilatia.test", "112233")
        compose.openTab(DashboardNavigationBarTestTags.LibraryTab)
        compose.awaitText("HACCP plan")
        compose.onNodeWithTag("LibraryScreenTestTags.SearchView").performTextInput("  FRIDGE ")
        compose.awaitText("Fridge and freezer temperature norms")
        compose.onNodeWithText("HACCP plan").assertDoesNotExist()
        // opening the tab alone opens no document
        assertEquals(emptyList<String>(), openedDocuments())
        compose.onNodeWithText("Fridge and freezer temperature norms").performClick()
        compose.waitForIdle()
        assertEquals(listOf("https://docs.service.example/temperature-norms.pdf"), openedDocuments())
        assertEquals(setOf(200), backend.requests("GET", "/api/v1/documents").map { it.status }.toSet())
    }

    /** A document link opens the document (in place of the scanner, which needs the camera, which can't run here). */
    @Test
    fun aDocumentLinkOpensThatDocument() {
        compose.signIn("cook@prilatia.test", "112233")
        compose.awaitTag("DashboardNavigationBarTestTags.Root", 30_000)
        openedDocuments()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile-app.example/mobile/document/doc-haccp"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use {
            val opened = mutableListOf<String>()
            compose.waitUntil(30_000) { opened += openedDocuments(); opened.isNotEmpty() }
            assertEquals(listOf("https://docs.service.example/haccp-plan.pdf"), opened)
        }
        assertEquals(setOf(200), backend.requests("GET", "/api/v1/documents/doc-haccp").map { it.status }.toSet())
    }

    /** A signature drawn for an entry's signature field shows on the entry. */
    @Test
    fun aSignatureDrawnForAFieldShowsOnTheEntry() {
        compose.signIn("cook@prilatia.test", "112233")
        openFridgeLogAt("SignatureFieldTestTags.WishToSignCheckbox")
        compose.onNodeWithTag("SignatureFieldTestTags.WishToSignCheckbox").performClick()
        // the add button shows once the form state has taken the tick (a tick made while the form
        // was still loading is lost: tick again while it shows unticked)
        compose.waitUntil(30_000) {
            val unticked = hasTestTag("SignatureFieldTestTags.WishToSignCheckbox") and isOff()
            if (compose.onAllNodes(unticked).fetchSemanticsNodes().isNotEmpty()) compose.onNode(unticked).performClick()
            runCatching {
                compose.onNodeWithTag("LogbookEditScreenTestTags.FieldsListView")
                    .performScrollToNode(hasTestTag("SignatureFieldTestTags.AddSignatureButton"))
            }.isSuccess
        }
        compose.onNodeWithTag("SignatureFieldTestTags.AddSignatureButton").performClick()
        compose.awaitTag("SignatureScreenTestTags.SignaturePad")
        compose.onNodeWithTag("SignatureScreenTestTags.SignaturePad").performTouchInput { swipe(centerLeft, center) }
        compose.onNodeWithTag("SignatureScreenTestTags.SaveButton").performClick()
        compose.awaitTag("LogbookEditScreenTestTags.FieldsListView")
        // the thumbnail shows once the saved signature has reached the form
        compose.waitUntil(30_000) {
            runCatching {
                compose.onNodeWithTag("LogbookEditScreenTestTags.FieldsListView")
                    .performScrollToNode(hasTestTag("SignatureFieldTestTags.SignatureThumbnail"))
            }.isSuccess
        }
        compose.awaitTag("SignatureFieldTestTags.SignatureThumbnail")
    }

    /** A photo picked for a photo field opens in the image viewer and is deleted there. */
    @Test
    fun aPhotoOfAFieldIsViewedAndDeletedInTheImageViewer() {
        compose.signIn("cook@prilatia.test", "112233")
        openFridgeLogAt("PhotoFieldTestTags.AddPhotoButton")
        compose.onNodeWithTag("PhotoFieldTestTags.AddPhotoButton").performClick()
        compose.awaitTag("PhotoFieldTestTags.ChooseActionGalleryButton")
        compose.onNodeWithTag("PhotoFieldTestTags.ChooseActionGalleryButton").performClick()
        compose.waitForIdle()
        // the gallery answers with one picture
        val picture = File(compose.activity.cacheDir, "thermometer.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = shadowOf(compose.activity)
        val pick = generateSequence { activity.nextStartedActivityForResult }
            .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // the thumbnail opens once the photo is uploaded
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasTestTag("PhotoFieldTestTags.PhotoThumbnail") and hasAnyDescendant(hasClickAction()))
                .fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(listOf(200), backend.requests("POST", "/api/v1/files").map { it.status })
        compose.onNodeWithTag("PhotoFieldTestTags.PhotoThumbnail").performClick()
        compose.awaitTag("ImageViewerScreenTestTags.MainImage")
        compose.onNodeWithTag("ImageViewerScreenTestTags.DeleteButton").performClick()
        compose.awaitTag("ImageViewerScreenTestTags.DeletePhotoConfirmButton")
        compose.onNodeWithTag("ImageViewerScreenTestTags.DeletePhotoConfirmButton").performClick()
        // the last photo gone, the viewer closes and the field offers to add one again
        compose.awaitTag("PhotoFieldTestTags.AddPhotoButton")
        compose.onNodeWithTag("ImageViewerScreenTestTags.Root").assertDoesNotExist()
        compose.onNodeWithTag("PhotoFieldTestTags.PhotoThumbnail").assertDoesNotExist()
    }

    @Test
    fun theAIExpertStreamsAnAnswerToAQuestion() {
        compose.signIn("admin@prilatia.test", "246810")
        compose.openTab(DashboardNavigationBarTestTags.AITab)
        compose.awaitTag("AIExpertScreenTestTags.Input")
        compose.onNodeWithTag("AIExpertScreenTestTags.Input").performTextInput("Which fridge norms apply?")
        compose.onNodeWithTag("AIExpertScreenTestTags.Send").performClick()
        compose.awaitText("Related in your workspace", 30_000)
        compose.awaitText("Document: Fridge and freezer temperature norms")
        assertEquals(listOf(200), backend.requests("POST", "/api/v1/ai/chat").map { it.status })
        backend.inspect { state ->
            val conversation = state.conversations.values.single { c -> c.messages.any { it.text == "Which fridge norms apply?" } }
            assertEquals(listOf("user", "assistant"), conversation.messages.map { it.role })
        }
    }

    /** The camera opens for a photo field (no camera is given here: its controls show over an empty preview). */
    @Test
    fun theCameraOpensForAPhotoField() {
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        compose.signIn("cook@prilatia.test", "112233")
        openFridgeLogAt("PhotoFieldTestTags.AddPhotoButton")
        compose.onNodeWithTag("PhotoFieldTestTags.AddPhotoButton").performClick()
        compose.awaitTag("PhotoFieldTestTags.ChooseActionCameraButton")
        compose.onNodeWithTag("PhotoFieldTestTags.ChooseActionCameraButton").performClick()
        compose.awaitTag("CameraScreenTestTags.CaptureButton")
        compose.onNodeWithTag("CameraScreenTestTags.ApplyButton").assertExists()
    }
}
