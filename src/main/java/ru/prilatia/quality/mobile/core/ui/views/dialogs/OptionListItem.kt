/*
 * Renders one row of a selectable option list inside a lazy list: a divider above every row but
 * the first, the option's title, and a checkbox or radio button showing whether the option is
 * selected. The class holds the option list, the choice mode and a MutableState selection shared
 * by all rows, and invoke is called once per index. Clicking anywhere on the row rewrites that
 * shared state, so every row that reads it recomposes. Options are matched by id, not by object
 * equality.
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

import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.DividerColor
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

private class OptionListItem(
    private val items: List<ListOptionData>,
    private val isMultipleChoices: Boolean,
    private val selectedOptions: MutableState<List<ListOptionData>>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the lookup throws.
        val variant = items[index]

        // Верхняя граница элемента списка
        if (index != 0) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = DividerColor,
            )
        }

        // Переключает выбор варианта: в режиме множественного выбора добавляет или убирает его,
        // в режиме одиночного выбора оставляет только его
        val onVariantClick: () -> Unit = remember(isMultipleChoices, selectedOptions, variant) {
            {
                // Example with selection [A, B]: in multiple mode, clicking B gives [A] and
                // clicking C gives [A, B, C]. An option is appended only when its id is absent, so
                // the list never holds duplicates. In single mode any click gives [variant], so
                // clicking the selected option again keeps it selected.
                selectedOptions.value = if (isMultipleChoices) {
                    if (selectedOptions.value.any { it.id == variant.id }) {
                        selectedOptions.value.filterNot { it.id == variant.id }
                    } else {
                        selectedOptions.value + variant
                    }
                } else {
                    listOf(variant)
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("OptionListFieldVariantsDialogTestTags.OptionItem")
                .clickable(onClick = onVariantClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the title all the remaining width, which pushes the control to the
            // row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = variant.title,
                style = TextStyle(color = Black, fontSize = 16.sp)
            )

            if (isMultipleChoices) {
                val checked = selectedOptions.value.any { it.id == variant.id }

                // A null callback makes the checkbox display-only, so taps reach the row's
                // clickable and toggle the option once.
                Checkbox(
                    onCheckedChange = null,
                    checked = checked,
                )
            } else {
                val selected = selectedOptions.value.any { it.id == variant.id }

                // As with the checkbox, a null onClick leaves selection changes to the row click.
                RadioButton(
                    onClick = null,
                    selected = selected,
                )
            }
        }
    }
}
