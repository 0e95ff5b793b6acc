/*
 * Drives the option list dialog under Robolectric and Compose by clicking option rows by index. It
 * then reads back which ids end up in the shared selection state. pick renders the dialog with a
 * fresh empty selection, taps the given rows in order and returns the selected ids in their stored
 * order.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.ui.composeRuleChain
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

@RunWith(RobolectricTestRunner::class)
class ListFieldVariantsDialogTest {

    private val rules = composeRuleChain()

    @get:Rule
    val chain = rules.first

    private val compose = rules.second

    private val options = listOf(ListOptionData("1", "One"), ListOptionData("2", "Two"), ListOptionData("3", "Three"))

    /**
     * Rows are indexes into the nodes tagged as option items, and the assertions read them in
     * options order: 0 is One and 2 is Three. waitForIdle after each click lets the selection
     * update settle before the next tap.
     */
    private fun pick(isMultipleChoices: Boolean, vararg rows: Int): List<String> {
        val selected = mutableStateOf(emptyList<ListOptionData>())
        compose.setContent {
            OptionListFieldVariantsDialog(
                title = "Pick",
                allowSearch = false,
                options = options,
                selectedOptions = selected,
                isMultipleChoices = isMultipleChoices,
                onDismiss = {},
                onApply = {},
            )
        }
        rows.forEach {
            compose.onAllNodesWithTag(OptionListFieldVariantsDialogTestTags.OptionItem)[it].performClick()
            compose.waitForIdle()
        }
        return selected.value.map { it.id }
    }

    @Test
    fun multipleChoiceTogglesInClickOrder() {
        // Trace: One gives [1], Three gives [1, 3], One again removes it for [3], and Two appends
        // for [3, 2]. A second tap deselects, and new picks go to the end.
        assertEquals(listOf("3", "2"), pick(true, 0, 2, 0, 1))
    }

    @Test
    fun singleChoiceKeepsOnlyTheLastPick() {
        // Trace: One gives [1], Two replaces it with [2], and tapping Two again leaves [2]. In
        // single choice, a repeat tap does not clear the selection.
        assertEquals(listOf("2"), pick(false, 0, 1, 1))
    }
}
