/*
 * Two overloads draw one selectable row, one for each option type, and both delegate layout to
 * VariantRow. Each overload remembers a click handler built from the option, the mode and the
 * shared selection state. It marks the row as selected when any entry in the shared list has the
 * same id as the option. The shared MutableState is read during composition, so a row redraws when
 * the list is replaced.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

/**
 * One option row of the logbook list dialog: a tap anywhere on the row toggles the option in the
 * shared [selectedOptions]; the check box (or radio button) shows whether its id is selected.
 */
@Composable
fun ListFieldVariantItem(
    option: ListOptionStructure,
    isMultipleChoices: Boolean,
    selectedOptions: MutableState<List<ListOptionStructure>>,
) {
    // Keyed on all three inputs, so the same handler object is kept across recompositions and is
    // rebuilt only when the option, the mode or the state holder changes.
    val onClick = remember(isMultipleChoices, selectedOptions, option) {
        LogbookOptionToggle(isMultipleChoices, selectedOptions, option)
    }
    // Selection is matched by id, not by equality. An option whose name changed but whose id
    // stayed the same still shows as selected.
    VariantRow(
        title = option.name,
        isMultipleChoices = isMultipleChoices,
        isSelected = selectedOptions.value.any { it.id == option.id },
        testTag = LogbookListFieldVariantsDialogTestTags.OptionItem,
        onClick = onClick,
    )
}

/**
 * One option row of the option list dialog, as above.
 */
@Composable
fun ListFieldVariantItem(
    option: ListOptionData,
    isMultipleChoices: Boolean,
    selectedOptions: MutableState<List<ListOptionData>>,
) {
    val onClick = remember(isMultipleChoices, selectedOptions, option) {
        OptionToggle(isMultipleChoices, selectedOptions, option)
    }
    // Same matching by id as the overload above; only the title field and the test tag differ.
    VariantRow(
        title = option.title,
        isMultipleChoices = isMultipleChoices,
        isSelected = selectedOptions.value.any { it.id == option.id },
        testTag = OptionListFieldVariantsDialogTestTags.OptionItem,
        onClick = onClick,
    )
}

/**
 * The shared row layout: title on the left and a check box in multiple-choice mode, otherwise a
 * radio button.
 */
@Composable
private fun VariantRow(
    title: String,
    isMultipleChoices: Boolean,
    isSelected: Boolean,
    testTag: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 16dp padding lies inside the tap area. Every row in
    // one dialog carries the same test tag, so tests find all rows with one tag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all leftover width, which keeps the control pinned at the
        // right end even for long titles.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = TextStyle(color = Black, fontSize = 16.sp),
        )
        // Null callbacks leave the tap to the row.
        if (isMultipleChoices) {
            Checkbox(checked = isSelected, onCheckedChange = null)
        } else {
            RadioButton(selected = isSelected, onClick = null)
        }
    }
}
