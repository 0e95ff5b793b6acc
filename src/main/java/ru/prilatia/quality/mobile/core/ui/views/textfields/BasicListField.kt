/*
 * Renders a titled, read-only dropdown field that shows the selected options of a list and opens a
 * selection dialog when tapped. BasicListField joins the titles of items marked isSelected into
 * the field text, and a press release on the field sets the shared showDialog state to true. While
 * that state is true, ListFieldDialog runs with its own search text and a working copy of the
 * selection. Apply passes that copy to onCheckedChange and closes the dialog, while dismiss only
 * closes it. The field text changes only when the caller passes a new items list.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.TitleWithTooltip
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OptionListFieldVariantsDialog

@Composable
fun BasicListField(
    modifier: Modifier = Modifier,
    title: String?,
    bringIntoViewRequester: BringIntoViewRequester? = null,
    titleForDialog: String? = null,
    tooltipTextResId: Int? = null,
    placeholderResId: Int? = R.string.logbook_edit_list_hint,
    allowSearch: Boolean = true,
    items: List<ListOptionData>,
    allowTextAbbreviation: Boolean = false,
    isMultipleChoices: Boolean = true,
    isEnabled: Boolean = true,
    focusRequester: FocusRequester?,
    hasError: Boolean,
    onCheckedChange: (List<ListOptionData>) -> Unit,
) {
    // Shared with ListFieldDialog, which sets it back to false on apply or dismiss.
    val showDialog = remember { mutableStateOf(false) }

    // Recomputed only when items changes. Example: selected items Alpha (abbreviation A) and Gamma
    // (no abbreviation) give "A, Gamma" with abbreviation allowed and "Alpha, Gamma" without. No
    // selected items give an empty string, so the placeholder shows.
    val textToShow = remember(items) {
        val selectedItems = items.filter { it.isSelected }
        selectedItems.joinToString(", ") { item ->
            if (allowTextAbbreviation) {
                item.abbreviatedTitle ?: item.title
            } else {
                item.title
            }
        }
    }

    // Without a title no heading or spacer is drawn, and the dialog uses titleForDialog instead.
    if (title != null) {
        if (tooltipTextResId != null) {
            // The bring-into-view requester is attached to the heading, so its requests scroll the
            // title into view rather than only the field.
            TitleWithTooltip(modifier = bringIntoViewRequester?.let { Modifier.bringIntoViewRequester(it) } ?: Modifier, title = title, tooltipText = stringResource(id = tooltipTextResId))
        } else {
            Text(
                text = title,
                modifier = bringIntoViewRequester?.let { Modifier.bringIntoViewRequester(it) } ?: Modifier,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
            )
        }
        VerticalSpacer(8.dp)
    }

    // Because onValueChange ignores input and readOnly is set, the shown text is only ever
    // textToShow. The focus requester is chained only when one is given.
    OutlinedTextField(
        value = textToShow,
        onValueChange = {},
        modifier = modifier
            .fillMaxWidth()
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .focusable(),
        enabled = isEnabled,
        readOnly = true,
        textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
        placeholder = placeholderResId?.let { { Text(text = stringResource(id = it), color = GrayFontHint) } },
        trailingIcon = {
            Icon(imageVector = Icons.Outlined.ArrowDropDown, contentDescription = null)
        },
        // The field is read-only, so a tap (press release) opens the selection dialog
        interactionSource = remember { MutableInteractionSource() }.also { interactionSource ->
            LaunchedEffect(interactionSource) {
                // Keyed on the remembered source, so one collector runs while the field is
                // composed. Only Release opens the dialog, not the initial press.
                interactionSource.interactions.collect {
                    if (it is PressInteraction.Release) showDialog.value = true
                }
            }
        },
        shape = RoundedCornerShape(8.dp),
    )
    VerticalSpacer(8.dp)
    // The caller decides hasError, and the message shown is always the empty-field string.
    if (hasError) FieldErrorTextView(text = stringResource(id = R.string.logbook_edit_error_empty))

    // The dialog leaves composition when showDialog becomes false, which discards its remembered
    // search and selection.
    if (showDialog.value) {
        ListFieldDialog(
            title = title ?: titleForDialog,
            items = items,
            allowSearch = allowSearch,
            isMultipleChoices = isMultipleChoices,
            showDialog = showDialog,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Composable
private fun ListFieldDialog(
    title: String?,
    items: List<ListOptionData>,
    allowSearch: Boolean,
    isMultipleChoices: Boolean,
    showDialog: MutableState<Boolean>,
    onCheckedChange: (List<ListOptionData>) -> Unit,
) {
    // Created when the dialog enters composition, so each opening starts with an empty query and
    // the selection taken from the items' isSelected flags.
    val search = remember { mutableStateOf("") }
    val selectedItems = remember { mutableStateOf(items.filter { it.isSelected }) }
    // The option with id "-1" is always kept regardless of the search string
    var searchResult = remember(search.value) {
        // Case-insensitive substring match, recomputed only when the query changes. An empty query
        // matches every title, so the full list shows first.
        items.filter {
            it.title.lowercase().contains(
                search.value.lowercase()
            ) || it.id == "-1"
        }
    }
    // The selection is handed over as mutable state. onApply reports its current value to the
    // caller, while onDismiss closes without calling onCheckedChange.
    OptionListFieldVariantsDialog(
        title = title,
        allowSearch = allowSearch,
        searchQuery = search,
        options = searchResult,
        isMultipleChoices = isMultipleChoices,
        selectedOptions = selectedItems,
        onDismiss = { showDialog.value = false },
        onApply = {
            onCheckedChange(selectedItems.value)
            showDialog.value = false
        }
    )
}
