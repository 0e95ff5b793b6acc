/*
 * Shows the check creation route with a view model whose two repository fakes answer every call
 * with an empty list, then drives it through the UI. The first test counts the empty-field error
 * text before and after pressing create, and again after a start date is sent as an event. The
 * second ticks the notify-time box and types an over-long number. Each test builds its own view
 * model and content.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.composeRuleChain
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewEvent
import ru.prilatia.quality.mobile.testutil.fake

@RunWith(RobolectricTestRunner::class)
class CreateCheckScreenTest {

    private val rules = composeRuleChain()

    @get:Rule
    val chain: RuleChain = rules.first
    /**
     * A getter, so each use reads the compose rule from the same pair whose chain is registered as
     * the rule.
     */
    private val compose get() = rules.second

    @Test
    fun createOnAnEmptyFormMarksEachRequiredFieldUntilTheDatesAreSet() {
        // Both fakes return an empty list for any method, so templates and employees load empty
        // and the form starts blank.
        val vm = CreateCheckViewModel(fake { _, _ -> emptyList<Any>() }, fake { _, _ -> emptyList<Any>() }, SavedStateHandle())
        compose.setContent { CreateCheckRoute(navController = rememberNavController(), viewModel = vm) }
        val emptyError = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.logbook_edit_error_empty)
        // No error text is shown before the first create press, so the counts below come only from
        // that attempt.
        compose.onAllNodesWithText(emptyError).assertCountEquals(0)

        compose.onNodeWithTag("CreateCheckScreenTestTags.CreateCheckButton").performClick()
        // Name, template, responsible, start, end and notified employees.
        compose.onAllNodesWithText(emptyError).assertCountEquals(6)

        // A chosen start sets both dates; the two date fields lose their error.
        vm.obtainEvent(CreateCheckViewEvent.OnDateTimeChanged(true, Instant.now().plusSeconds(3600)))
        compose.onAllNodesWithText(emptyError).assertCountEquals(4)
    }

    @Test
    fun aNotifyTimeLongerThanAnIntIsCappedAt9999() {
        val vm = CreateCheckViewModel(fake { _, _ -> emptyList<Any>() }, fake { _, _ -> emptyList<Any>() }, SavedStateHandle())
        compose.setContent { CreateCheckRoute(navController = rememberNavController(), viewModel = vm) }
        // performScrollTo brings the checkbox into view before the tap. Once ticked, the
        // notify-time text field appears with its starting value.
        compose.onNodeWithTag("CreateCheckScreenTestTags.NotifyTimeCheckbox").performScrollTo().performClick()
        // the notify time starts at 10 (minutes)
        compose.onNode(hasSetTextAction() and hasText("10")).performTextReplacement("12345678901")
        // Eleven digits exceed Int's maximum of 2147483647. The field shows 9999 instead of the
        // typed text.
        compose.onNode(hasSetTextAction() and hasText("9999")).assertExists()
    }
}
