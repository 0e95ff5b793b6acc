/*
 * Renders LogbookEditScreen under Robolectric and checks how validation errors and field pickers
 * appear. Each test builds a view state whose form holds one field through the state helpers,
 * shows it with showScreen, and queries nodes by text or test tag. All callbacks are no-ops, so
 * only rendering and click handling inside the screen are exercised. The first test swaps the
 * state through a mutableStateOf and relies on recomposition. The other two check that a filled
 * field still carrying its empty-error id reacts to clicks.
 */
package ru.prilatia.quality.mobile.features.logbook.edit

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.DatetimeFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.ListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.validators.Validator
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookAdditions
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.misc.instantToString
import ru.prilatia.quality.mobile.core.ui.composeRuleChain
import ru.prilatia.quality.mobile.features.logbook.edit.ui.LogbookEditScreen
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState

@RunWith(RobolectricTestRunner::class)
class LogbookEditScreenTest {

    /**
     * Used as a pair: the first element is registered as the JUnit rule, and the second drives
     * setContent and node queries.
     */
    private val rules = composeRuleChain()

    @get:Rule
    val chain: RuleChain = rules.first
    private val compose get() = rules.second

    /**
     * The field keeps the empty-error id whether or not value is null. A test passing here
     * therefore shows that the screen itself hides that error once a value exists.
     */
    private fun state(value: String?): LogbookEditViewState {
        val structure = TextFieldStructure("temp", "Temperature", FieldType.TEXT, true, 1, "", false)
        val field = FieldsEditForm.TextField(
            structure, listOf(Validator.NotEmptyValidator), listOf(R.string.logbook_edit_error_empty), value
        )
        return state(field)
    }

    /** The screen's state with [field] as the logbook's only field. */
    private fun state(field: FieldsEditForm.Field): LogbookEditViewState {
        // The structure lists exactly this field's structure, and its id matches the form's
        // "lb-1", so form and structure agree.
        val logbook = LogbookStructure("lb-1", 1, "Fridge", listOf(field.structure), false, false, true, emptyList(), null)
        return LogbookEditViewState(
            isLoading = false,
            form = LogbookEditForm("lb-1", "Fridge", 1, listOf(field), logbook, LogbookAdditions()),
        )
    }

    /**
     * Taking a State rather than a plain value means that reading viewState.value inside
     * setContent subscribes the composition. Assigning a new value later recomposes the screen.
     */
    private fun showScreen(viewState: State<LogbookEditViewState>) {
        compose.setContent {
            LogbookEditScreen(
                viewState = viewState.value,
                onUpdateField = {}, onViewLogbook = {}, onPhotoLoaded = { _, _, _ -> },
                onCancelClick = {}, onSendFormClick = {}, onError = {}, onLeaveScreenConfirm = {},
                onCameraClick = { _, _ -> }, onPhotoClick = { _, _, _ -> }, onAddPhotoClicked = { _, _ -> },
                onReloadPhotoClicked = { _, _, _ -> }, onAddSignatureClick = {}, onSignatureClick = { _, _ -> },
                onValidationFailed = {}, onFocusChanged = { _, _ -> }, onCommentClick = { _, _ -> },
                onAddPhotoAdditionClick = { _, _ -> },
            )
        }
    }

    @Test
    fun emptyErrorShowsUnderAnEmptyRequiredFieldAndGoesOnceItIsFilled() {
        // Starts with the required field empty.
        val viewState = mutableStateOf(state(null))
        showScreen(viewState)
        // The text is resolved from app resources, so the query matches whatever string the screen
        // shows.
        val emptyError = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getString(R.string.logbook_edit_error_empty)
        // Exactly one node, the error under the single field.
        compose.onAllNodesWithText(emptyError).assertCountEquals(1)

        // The Compose test APIs wait for the recomposition before the next query runs.
        viewState.value = state("4 C")
        compose.onAllNodesWithText(emptyError).assertCountEquals(0)
    }

    /** A list field filled after a failed send (its "empty" error still stored) opens its choices again. */
    @Test
    fun aFilledListFieldWithAStaleEmptyErrorOpensItsChoices() {
        // The option is already chosen, so the field is filled while still holding its empty-error
        // id.
        val fridge = ListOptionStructure("opt-f1", "Fridge 1", 1)
        val structure = ListFieldStructure("fridge", "Fridge", FieldType.LIST, true, 1, "", false, multiple = false, options = listOf(fridge))
        val field = FieldsEditForm.ListField(
            structure, listOf(Validator.NotEmptyValidator), listOf(R.string.logbook_edit_error_empty), listOf(fridge)
        )
        showScreen(mutableStateOf(state(field)))
        // The tags are plain strings, so they must equal the screen's tags exactly.
        compose.onNodeWithTag("ListFieldTestTags.InputField").performClick()
        // The dialog root exists only if the click reached the field despite the stored error.
        compose.onNodeWithTag("LogbookListFieldVariantsDialogTestTags.Root").assertExists()
    }

    /** A date field filled after a failed send (its "empty" error still stored) opens its date picker again. */
    @Test
    fun aFilledDateFieldWithAStaleEmptyErrorOpensItsPicker() {
        // A date-only field, filled with the instant below.
        val structure = DatetimeFieldStructure("day", "Delivery day", FieldType.DATETIME, true, 1, "", false, onlyDate = true)
        val day = java.time.Instant.parse("2026-03-02T10:00:00Z")
        val field = FieldsEditForm.DatetimeField(
            structure, listOf(Validator.NotEmptyValidator), listOf(R.string.logbook_edit_error_empty), day
        )
        showScreen(mutableStateOf(state(field)))
        val pickButton = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getString(R.string.logbook_edit_date_hint)
        // Finds the field by the text instantToString gives for day. The !! fails the test if that
        // text is null.
        compose.onNodeWithText(instantToString(true, day, true)!!).performClick()
        // The picker counts as open when a clickable node shows the date hint text.
        compose.onNode(hasText(pickButton) and hasClickAction()).assertExists()
    }
}
