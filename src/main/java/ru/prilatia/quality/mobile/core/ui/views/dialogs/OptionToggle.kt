/*
 * Sets or flips one ListOptionData in the shared selection when its row is clicked.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

import androidx.compose.runtime.MutableState
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

internal class OptionToggle(
    private val isMultipleChoices: Boolean,
    private val selectedOptions: MutableState<List<ListOptionData>>,
    private val option: ListOptionData,
) : () -> Unit {
    override fun invoke() = toggle()

    private fun toggle() {
        if (isMultipleChoices) {
            // With [A] selected, clicking B gives [A, B], and then clicking A gives [B]. Single
            // choice below always gives [option].
            selectedOptions.value = selectedOptions.value.toMutableList().apply {
                if (contains(option)) remove(option) else add(option)
            }
        } else {
            selectedOptions.value = listOf(option)
        }
    }
}
