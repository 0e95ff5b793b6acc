/*
 * Draws one option row of a lazy list: the option's name with a checkbox when several choices are
 * allowed, otherwise a radio button. The item is looked up by index in an untyped list. Clicking
 * anywhere on the row runs a LogbookOptionToggle, which replaces the shared selectedOptions state.
 * That write recomposes the row, which re-reads the selection to show the indicator as checked or
 * not.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.DividerColor

class LogbookOptionItem(
    private val items: List<*>,
    private val isMultipleChoices: Boolean,
    private val selectedOptions: MutableState<List<ListOptionStructure>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every element of items must be a ListOptionStructure, or this cast throws.
        val option = items[index] as ListOptionStructure

        with(scope) {
            // Skipping index 0 puts lines only between rows, never above the first one.
            if (index != 0) HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = DividerColor,
            )

            // Keyed on all three inputs, so the same toggle is reused across recompositions until
            // one of them changes.
            val onClick = remember(isMultipleChoices, selectedOptions, option) {
                LogbookOptionToggle(isMultipleChoices, selectedOptions, option)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("LogbookListFieldVariantsDialogTestTags.OptionItem")
                    .clickable(onClick = onClick)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = option.name,
                    style = TextStyle(color = Black, fontSize = 16.sp),
                )

                if (isMultipleChoices) {
                    // An option counts as selected when any entry shares its id, so the display
                    // matches by id.
                    val isSelected = selectedOptions.value.any { it.id == option.id }
                    Checkbox(
                        checked = isSelected,
                        onCheckedChange = null,
                    )
                } else {
                    val isSelected = selectedOptions.value.any { it.id == option.id }
                    // A null onClick leaves the radio button passive, so taps on it reach the
                    // row's click handler.
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                    )
                }
            }
        }
    }
}
