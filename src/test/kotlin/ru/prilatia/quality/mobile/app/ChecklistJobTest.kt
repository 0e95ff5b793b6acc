package ru.prilatia.quality.mobile.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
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

/** Jobs of the Checklists tab, from the app's start. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChecklistJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openChecklists(email: String = "admin@prilatia.test", pin: String = "246810") {
        compose.signIn(email, pin)
        compose.awaitTag("DashboardNavigationBarTestTags.ChecklistsTab", 30_000)
        compose.onNodeWithTag("DashboardNavigationBarTestTags.ChecklistsTab").performClick()
        compose.awaitTag("ChecklistsTasksScreenTestTags.Root")
    }

    /** As the admin, opens the check with this title from this section of the Checklists tab. */
    private fun openCheck(section: String, title: String) {
        openChecklists()
        compose.awaitText(section)
        compose.onNodeWithText(section).performClick()
        compose.awaitText(title)
        compose.onNodeWithText(title).performClick()
    }

    /** Lets the main looper's clock pass (debounces wait on it). */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The sections with tasks show with their counts, a section opens its tasks, and a search narrows the sections. */
    @Test
    fun browseChecklistTasksBySectionAndSearch() {
        openChecklists()
        compose.awaitText("Overdue")
        compose.onNodeWithText("For signature").assertExists()
        compose.onNodeWithText("In progress").performClick()
        compose.awaitText("Hygiene audit — Kitchen")

        compose.onNodeWithTag("ChecklistsTasksScreenTestTags.SearchView").performTextInput("storage")
        advance(500)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("In progress").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Overdue").assertExists()
        assertTrue(backend.requests("GET", "/api/v3/tasks/main/{type}/count").any { it.query["search"] == listOf("storage") })
    }

    /** A check opens from its task, a changed value recomputes its formula field on the stand-in, and the check is completed. */
    @Test
    fun fillInAndCompleteACheck() {
        openCheck("In progress", "Hygiene audit — Kitchen")
        compose.awaitTag("ChecklistEditScreenTestTags.FieldsListView")
        compose.awaitText("Work surfaces are clean")
        // The first sync fetch comes once loading has ended; edits start a recalculation only from then.
        compose.waitUntil(15_000) { advance(100); backend.requests("GET", "/api/v1/checklist/checks/{id}/values").isNotEmpty() }
        compose.onNodeWithTag("ChecklistEditScreenTestTags.FieldsListView").performScrollToNode(hasText("°C", substring = true))
        compose.onNode(hasText("3.5") and hasSetTextAction()).performTextReplacement("5")
        advance(600)
        compose.onNodeWithTag("ChecklistEditScreenTestTags.FieldsListView").performScrollToNode(hasText("°F", substring = true))
        compose.awaitText("41.0") // 5 °C in °F, as the stand-in computes it

        compose.onNodeWithTag("ChecklistEditScreenTestTags.CompleteCheckButton").performClick()
        compose.awaitText("Fill in all required fields")
        compose.onNodeWithText("Yes").performClick()
        compose.awaitText("Checklist sent")
        backend.inspect { state ->
            val check = state.checks.getValue("chk-kitchen")
            assertEquals("completed", check.status)
            assertEquals(5.0, check.values.getValue("f-h-fridge").value.number)
        }
    }

    /** A check at its signature stage opens from "For signature" with labelled Sign and Cancel buttons; Sign completes it. */
    @Test
    fun signACheckAtItsSignatureStage() {
        openCheck("For signature", "Opening shift — Main hall")
        compose.awaitTag("ChecklistEditScreenTestTags.SignatureButton")
        compose.onNodeWithTag("ChecklistEditScreenTestTags.CancelButton").assertTextEquals("Cancel")
        compose.onNodeWithTag("ChecklistEditScreenTestTags.SignatureButton").assertTextEquals("Sign").performClick()
        compose.awaitText("Checklist sent")
        backend.inspect { state ->
            val check = state.checks.getValue("chk-hall")
            assertEquals("completed", check.status)
            assertTrue("st-open-sign" in check.completedStages)
        }
    }

    /** Picks the first option of a list field's dialog. */
    private fun chooseFirstOption(fieldTag: String) {
        compose.onNodeWithTag(fieldTag).performScrollTo().performClick()
        compose.awaitTag("OptionListFieldVariantsDialogTestTags.Root")
        compose.onAllNodesWithTag("OptionListFieldVariantsDialogTestTags.OptionItem")[0].performClick()
        compose.onNodeWithTag("OptionListFieldVariantsDialogTestTags.ApplyButton").performClick()
    }

    /** In an open date dialog, picks tomorrow (paging to the next month when tomorrow falls there), then 00:00. */
    private fun pickTomorrow() {
        val today = LocalDate.now()
        val tomorrow = today.plusDays(1)
        if (tomorrow.month != today.month) compose.onNodeWithContentDescription("Change to next month").performClick()
        // on the small test screen the month's first and last rows lie under the dialog's edges: click by semantics
        compose.onNodeWithText(tomorrow.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)), substring = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("CHANGE").performClick()
        compose.onNodeWithText("OK").performClick()
    }

    /** Opens "Create check" and fills in name and template. */
    private fun openCreateCheck(name: String) {
        openChecklists()
        // the button is enabled once the templates and employees are loaded
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithTag("ChecklistsTasksScreenTestTags.CreateCheckButton").assertIsEnabled() }.isSuccess }
        compose.onNodeWithTag("ChecklistsTasksScreenTestTags.CreateCheckButton").performClick()
        compose.awaitTag("CreateCheckScreenTestTags.Root")
        compose.onNodeWithTag("CreateCheckScreenTestTags.CheckNameField").performTextInput(name)
        compose.onNodeWithTag("CreateCheckScreenTestTags.TemplateField").performClick()
        compose.awaitText("Kitchen hygiene audit")
        compose.onNodeWithText("Kitchen hygiene audit").performClick()
        compose.onNodeWithTag("OptionListFieldVariantsDialogTestTags.ApplyButton").performClick()
    }

    /** Fills in responsible, start (tomorrow) and notify, and creates the check. */
    private fun createCheck() {
        chooseFirstOption("CreateCheckScreenTestTags.ResponsibleEmployeesField") // Quality manager
        compose.onNodeWithTag("CreateCheckScreenTestTags.StartDateField").performScrollTo().performClick()
        pickTomorrow()
        chooseFirstOption("CreateCheckScreenTestTags.NotifyEmployeesField")
        compose.onNodeWithTag("CreateCheckScreenTestTags.CreateCheckButton").performClick()
        compose.awaitText("Check created")
    }

    /** "Create check" opens the form; a check with template, name, responsible and start is created on the stand-in. */
    @Test
    fun createACheck() {
        openCreateCheck("Evening audit")
        createCheck()
        backend.inspect { state ->
            val check = state.checks.values.single { it.name == "Evening audit" }
            assertEquals("tpl-hygiene", check.templateId)
            assertEquals(listOf("pos-admin"), check.responsible)
        }
    }

    /** A weekly schedule chosen on the periodicity screen shows on the form and reaches the stand-in in the creation request. */
    @Test
    fun createAWeeklyCheck() {
        openCreateCheck("Weekly audit")
        compose.onNodeWithText("Does not repeat").performClick()
        compose.awaitTag("PeriodicitySelectionScreenTestTags.Root")
        compose.onNodeWithTag("PeriodicitySelectionScreenTestTags.PeriodicityField").performClick()
        compose.awaitTag("OptionListFieldVariantsDialogTestTags.Root")
        compose.onNodeWithText("Weekly").performClick()
        compose.onNodeWithTag("OptionListFieldVariantsDialogTestTags.ApplyButton").performClick()
        compose.onNodeWithTag("PeriodicitySelectionScreenTestTags.RepeatIntervalField").performTextReplacement("2")
        compose.onNodeWithTag("PeriodicitySelectionScreenTestTags.RepetitionQuantityField").performTextReplacement("3")
        compose.onNodeWithTag("PeriodicitySelectionScreenTestTags.SaveButton").performClick()
        compose.awaitTag("CreateCheckScreenTestTags.Root")
        compose.awaitText("Every 2 week(s) on any day, 3 time(s)")
        createCheck()
        // the stand-in keeps the request as the app posted it
        val request = JsonParser.parseString(backend.requests("POST", "/api/v1/checklist/checks").single().body).asJsonObject
        assertEquals("Every 2 week(s) on any day, 3 time(s)", request.get("periodicity_description").asString)
        val weekly = request.getAsJsonObject("periodicity").getAsJsonObject("weekly")
        assertEquals(2, weekly.get("step").asInt)
        assertTrue(weekly.getAsJsonObject("interval").get("any_day").asBoolean)
    }

    /** The corrective action icon of the first field of the open check. */
    private fun firstFieldCorrectiveActionIcon() =
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and hasAnyAncestor(hasTestTag("ChecklistEditScreenTestTags.FieldsListView")))[0]

    /** As the chef, answers the first field of the storage check and saves a corrective action on it. */
    private fun saveACorrectiveActionOnTheFirstField() {
        openChecklists("chef@prilatia.test", "135790")
        compose.awaitText("Overdue")
        compose.onNodeWithText("Overdue").performScrollTo().performClick()
        // the section opens below itself, under the fold
        compose.waitUntil(30_000) { runCatching { compose.onNodeWithTag("MainScreenTestTags.TasksView").performScrollToNode(hasText("Hygiene audit — Storage room")) }.isSuccess }
        compose.onNodeWithText("Hygiene audit — Storage room").performClick()
        compose.awaitText("Dirty")
        compose.onNodeWithText("Dirty").performClick()
        // the first icon of the list: the corrective action of "Work surfaces are clean"
        firstFieldCorrectiveActionIcon().performClick()
        compose.awaitTag("CreateCorrectiveActionScreenTestTags.SaveButton")
        compose.onNodeWithText("Enter a name").performTextInput("Clean the shelves")
        compose.onNodeWithText("Select date and time").performClick()
        pickTomorrow()
        compose.onAllNodesWithText("Search")[0].performClick() // Responsible employees
        compose.awaitTag("OptionListFieldVariantsDialogTestTags.Root")
        compose.onNodeWithText("Chef").performClick()
        compose.onNodeWithTag("OptionListFieldVariantsDialogTestTags.ApplyButton").performClick()
        compose.onNodeWithText("Describe what to do").performScrollTo().performTextInput("Wipe and disinfect every shelf")
        compose.onNodeWithTag("CreateCorrectiveActionScreenTestTags.SaveButton").performClick()
        compose.awaitTag("ChecklistEditScreenTestTags.FieldsListView")
    }

    /** A corrective action attached to an answered field of the storage check reaches the stand-in with the completed check. */
    @Test
    fun attachACorrectiveActionToAField() {
        saveACorrectiveActionOnTheFirstField()
        compose.onNodeWithTag("ChecklistEditScreenTestTags.FieldsListView").performScrollToNode(hasText("°C", substring = true))
        compose.onNodeWithText("Enter a number").performTextInput("4")
        advance(600)
        compose.onNodeWithTag("ChecklistEditScreenTestTags.CompleteCheckButton").performClick()
        compose.awaitText("Fill in all required fields")
        compose.onNodeWithText("Yes").performClick()
        compose.awaitText("Checklist sent")
        backend.inspect { state ->
            assertEquals("completed", state.checks.getValue("chk-storage").status)
            val action = state.correctiveActions.values.single { it.checkId == "chk-storage" && it.fieldId == "f-h-clean" }
            assertEquals("Clean the shelves", action.title)
            assertEquals(listOf("pos-chef"), action.responsible)
            assertEquals("new", action.status)
        }
    }

    /** A saved corrective action, opened again from its field, is deleted with the dialog's Delete button, which leaves for the check. */
    @Test
    fun deleteACorrectiveActionFromAField() {
        saveACorrectiveActionOnTheFirstField()
        firstFieldCorrectiveActionIcon().performClick()
        compose.awaitTag("CreateCorrectiveActionScreenTestTags.DeleteButton")
        compose.onNodeWithTag("CreateCorrectiveActionScreenTestTags.DeleteButton").performClick()
        compose.awaitText("Delete corrective action?")
        compose.onNodeWithText("Delete").performClick()
        compose.awaitTag("ChecklistEditScreenTestTags.FieldsListView")
        compose.onNodeWithTag("CreateCorrectiveActionScreenTestTags.SaveButton").assertDoesNotExist()
    }

    /** The cook's corrective action, opened from the Checklists tab. */
    private fun openMyCorrectiveAction() {
        openChecklists("cook@prilatia.test", "112233")
        compose.awaitText("Empty the waste bins")
        compose.onNodeWithText("Empty the waste bins").performClick()
        compose.awaitTag("ShowCorrectiveActionFromTaskScreenTestTags.Root")
    }

    /** The action shows with its check, the field it was set on and its description. */
    @Test
    fun viewACorrectiveActionAssignedToMe() {
        openMyCorrectiveAction()
        compose.awaitText("The bins in the hot shop are full; empty and wash them.")
        compose.onNodeWithText("Waste bins").assertExists()
        compose.onNodeWithText("General condition").assertExists()
        assertEquals(listOf(200), backend.requests("GET", "/api/v1/checklist/corrective-actions/ca-waste").map { it.status })
    }

    /** An action that can't be fetched ends loading: the screen offers its buttons, among them Cancel. */
    @Test
    fun aCorrectiveActionThatFailsToLoadStillOffersCancel() {
        openChecklists("cook@prilatia.test", "112233")
        compose.awaitText("Empty the waste bins")
        backend.inspect { state -> state.correctiveActions.remove("ca-waste") }
        compose.onNodeWithText("Empty the waste bins").performClick()
        compose.awaitTag("ShowCorrectiveActionFromTaskScreenTestTags.BackButton")
        assertEquals(listOf(404), backend.requests("GET", "/api/v1/checklist/corrective-actions/ca-waste").map { it.status })
    }

    /** The action is executed with a result comment and leaves the cook's tasks. */
    @Test
    fun executeACorrectiveActionAssignedToMe() {
        openMyCorrectiveAction()
        compose.awaitTag("ShowCorrectiveActionFromTaskScreenTestTags.ExecuteButton")
        compose.onNodeWithTag("ShowCorrectiveActionFromTaskScreenTestTags.ExecuteButton").performClick()
        compose.awaitTag("ExecuteCorrectiveActionScreenTestTags.MessageField")
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("ExecuteCorrectiveActionScreenTestTags.MessageField")))
            .performTextInput("Bins emptied and washed")
        compose.onNodeWithTag("ExecuteCorrectiveActionScreenTestTags.SendButton").performClick()
        compose.awaitTag("ChecklistsTasksScreenTestTags.Root")
        compose.awaitText("No checks")
        backend.inspect { state ->
            val action = state.correctiveActions.getValue("ca-waste")
            assertEquals("completed", action.status)
            assertEquals("Bins emptied and washed", action.resultComment)
        }
    }

    /** A template's link, opened once signed in, shows the checks of that template to pick from. */
    @Test
    fun openATemplateFromALink() {
        compose.signIn("admin@prilatia.test", "246810")
        compose.awaitTag("DashboardNavigationBarTestTags.Root", 30_000)
        compose.activityRule.scenario.onActivity { it.finish() }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.inspection.example/mobile/checklist/tpl-opening/edit"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use {
            compose.awaitTag("ChecklistTasksBranchingScreenTestTags.Root")
            compose.awaitText("Opening shift — Main hall")
            assertTrue(backend.requests("GET", "/api/v3/tasks/main/{type}").all { it.query["template_ids"] == listOf("tpl-opening") })
        }
    }
}
