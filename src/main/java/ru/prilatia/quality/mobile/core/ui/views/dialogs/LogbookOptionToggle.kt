/*
 * Toggles one option in the shared selection: multiple choice flips its membership, and single
 * choice replaces the selection with it.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

import androidx.compose.runtime.MutableState
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure

internal class LogbookOptionToggle(
    private val isMultipleChoices: Boolean,
    private val selectedOptions: MutableState<List<ListOptionStructure>>,
    private val option: ListOptionStructure,
) : () -> Unit {
    override fun invoke() = toggle()

    private fun toggle() {
        if (isMultipleChoices) {
            // Copies the list and assigns the copy, because mutating the held list in place would
            // not notify the state.
            selectedOptions.value = selectedOptions.value.toMutableList().apply {
                if (contains(option)) remove(option) else add(option)
            }
        } else {
            selectedOptions.value = listOf(option)
        }
    }
}
