/*
 * Renders a read-only list field of the logbook edit form whose values are picked in a dialog.
 * ListField shows the title, an optional description, the selected names joined by commas and any
 * error texts. Gaining focus or releasing a press on the text box sets a remembered showDialog
 * flag. While that flag is true, ListFieldDialog keeps its own copy of the selection and a search
 * query and hands both to LogbookListFieldVariantsDialog. Its second callback sends field.update
 * with that copy through onUpdateField, clears the flag and moves focus down; its first callback
 * only clears the flag.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.LogbookListFieldVariantsDialog

@Suppress("FunctionName")
@Composable
fun ListField(
    field: FieldsEditForm.ListField,
    focusManager: FocusManager?,
    focusRequester: FocusRequester?,
    columnPaddingValues: PaddingValues = PaddingValues(vertical = 12.dp),
    onUpdateField: (FieldsEditForm.Field) -> Unit
) {
    // The flag is owned here and passed to the dialog as MutableState, so the dialog can clear it
    // to close itself.
    val showDialog = remember { mutableStateOf(false) }
    // For a disabled field the placeholder gets the joined names instead of the prompt string.
    val hint = if (field.structure.isDisabled) {
        field.value.joinToString(separator = ", ") { it.name }
    } else {
        stringResource(R.string.logbook_edit_list_hint)
    }
    val colorTitle = if (field.structure.isDisabled) GrayFont else Black
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues = columnPaddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = field.displayName,
            style = TextStyle(
                color = colorTitle,
                fontSize = 16.sp
            )
        )
        if (field.structure.description.isNotBlank()) {
            Text(
                text = field.structure.description,
                style = TextStyle(
                    color = GrayFont,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic
                )
            )
        }
        VerticalSpacer(height = 8.dp)
        // The box is read-only with an empty onValueChange, so the dialog is the only way to
        // change the value; focus and press release are the two ways to open it.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = "ListFieldTestTags.InputField")
                .onFocusChanged { if (it.hasFocus) showDialog.value = true }
                .then(
                    if (focusRequester != null) {
                        // Attached only when a requester is supplied, so the form can move focus
                        // onto this box from outside.
                        Modifier
                            .focusRequester(focusRequester = focusRequester)
                            .focusable()
                    } else Modifier
                ),
            enabled = !field.structure.isDisabled,
            value = field.value.joinToString(separator = ", ") { it.name },
            readOnly = true,
            textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
            onValueChange = {},
            placeholder = {
                Text(
                    text = hint,
                    color = GrayFontHint
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null
                )
            },
            interactionSource = remember { MutableInteractionSource() }
                .also { interactionSource ->
                    LaunchedEffect(interactionSource) {
                        // The collection lives as long as the remembered interaction source; only
                        // Release opens the dialog, so a press that ends in Cancel does not.
                        interactionSource.interactions.collect {
                            if (it is PressInteraction.Release) {
                                showDialog.value = true
                            }
                        }
                    }
                },
            shape = RoundedCornerShape(size = 8.dp)
        )

        // Each error resource id gives its own text line, preceded by an 8dp spacer.
        field.errorResIds.forEach {
            // An "empty" error on a filled field is skipped here
            if (it == R.string.logbook_edit_error_empty && field.value.isNotEmpty()) {
                // Acts as a continue: only this error is skipped and the loop goes on to the next
                // id.
                return@forEach
            }
            VerticalSpacer(height = 8.dp)
            FieldErrorTextView(text = stringResource(id = it))
        }

        // The dialog is only in the composition while the flag is true, so its remembered state is
        // dropped on close and each opening starts from field.value with an empty query.
        if (showDialog.value) {
            ListFieldDialog(showDialog, field, focusManager, onUpdateField)
        }
    }
}

@Composable
private fun ListFieldDialog(
    showDialog: MutableState<Boolean>,
    field: FieldsEditForm.ListField,
    manager: FocusManager?,
    onUpdateField: (FieldsEditForm.Field) -> Unit
) {
    // A working copy; onUpdateField sees no change until confirm.
    val selectedVariants = remember { mutableStateOf(field.value) }
    val queryFilter = remember { mutableStateOf("") }
    // Recomputed only when the query text changes; an empty query keeps every option.
    val variantsDisplay = remember(queryFilter.value) {
        field.structure.options.filter {
            // Case-insensitive substring match, so the query "ste" keeps "Steel" and "STEM"; an
            // option with id "-1" is kept whatever the query.
            it.name.lowercase().contains(queryFilter.value.lowercase())
            || it.id == "-1"
        }
    }
    LogbookListFieldVariantsDialog(
        field.displayName,
        queryFilter,
        variantsDisplay,
        selectedVariants,
        field.structure.multiple,
        { showDialog.value = false },
        {
            // The update is sent before closing, then focus moves down to the next field.
            onUpdateField(field.update(selectedVariants.value))
            showDialog.value = false
            manager?.moveFocus(FocusDirection.Down)
        }
    )
}
