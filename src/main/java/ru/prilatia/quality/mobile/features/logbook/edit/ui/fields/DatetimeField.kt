/*
 * Renders a read-only date or date-time form field that opens Material 3 pickers and reports the
 * chosen value through onUpdateField. Tapping or focusing the text field opens a DatePickerDialog.
 * For date-only fields, confirming writes the picked day immediately. Otherwise it opens a
 * TimeInput dialog, whose confirm combines the day still held in dateState with the chosen hour
 * and minute via getDatetimeInstant. The isDateVisible and isTimeVisible flags sequence the two
 * dialogs, and one dateState is shared by the clear button, the press handler and both dialogs.
 * After a confirmed value, focus moves down to the next field.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import java.time.Instant
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.misc.getDatetimeInstant
import ru.prilatia.quality.mobile.core.misc.getHoursFromInstant
import ru.prilatia.quality.mobile.core.misc.getMinutesFromInstant
import ru.prilatia.quality.mobile.core.misc.instantToString
import ru.prilatia.quality.mobile.core.theme.BackgroundLightBlue
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView

/**
 * focusManager and focusRequester may be null; then no focus move follows a confirm and no
 * requester is attached. onFocusChanged receives isFocused on every focus change of the text
 * field.
 */
@Composable
@Suppress("LongParameterList")
fun DatetimeField(
    field: FieldsEditForm.DatetimeField,
    focusManager: FocusManager?,
    focusRequester: FocusRequester?,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onFocusChanged: ((Boolean) -> Unit)? = null
) {

    // When enabled, the placeholder is empty. When disabled, it is the value's toString, which is
    // the text "null" if no value is set.
    val placeholderText = if (field.structure.isDisabled) field.value.toString() else ""

    // This color applies only to the label above the field; the field's own text always uses
    // GrayFont.
    val valueColor = if (field.structure.isDisabled) {
        GrayFont
    } else {
        Black
    }

    // The date hint string is also used as the label of both confirm buttons below.
    val placeHolderHint = if (field.structure.onlyDate) {
        stringResource(R.string.logbook_edit_date_hint)
    } else {
        stringResource(R.string.logbook_edit_datetime_hint)
    }

    // Keyed only on field.value, so a change to isDisabled, onlyDate or the hint alone does not
    // rebuild the text until the value changes. The hint is shown whenever instantToString returns
    // null.
    val datetimeSelectedText = remember(field.value) {
        instantToString(
            !field.structure.isDisabled,
            field.value,
            field.structure.onlyDate
        ) ?: placeHolderHint
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp)
    ) {
        Text(
            text = field.displayName,
            style = TextStyle(
                color = valueColor,
                fontSize = 16.sp
            )
        )

        // The description line is rendered only when it has non-blank text.
        field.structure.description.takeIf(String::isNotBlank)?.let { description ->
            Text(
                text = description,
                style = TextStyle(
                    color = GrayFont,
                    fontSize = 13.sp,
                    fontStyle = FontStyle.Italic
                )
            )
        }

        // Both flags are remembered, so they survive recomposition but reset when the field leaves
        // composition.
        var isDateVisible by remember { mutableStateOf(value = false) }
        var isTimeVisible by remember { mutableStateOf(value = false) }


        // The picker state starts with no selection and keeps whatever day was last picked until
        // the clear button or a press overwrites it.
        val dateState = rememberDatePickerState()

        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .onFocusChanged { focusState ->
                    onFocusChanged?.invoke(focusState.isFocused)
                    // Opening on focus, not just on tap, lets a focusRequester or keyboard
                    // navigation bring up the picker.
                    if (focusState.hasFocus) {
                        isDateVisible = true
                    }
                }
                .then(
                    if (focusRequester != null) Modifier.focusRequester(focusRequester)
                    else Modifier
                ),
            value = datetimeSelectedText,
            readOnly = true,
            enabled = !field.structure.isDisabled,
            onValueChange = {},
            textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
            placeholder = { Text(text = placeholderText, color = GrayFontHint) },
            leadingIcon = if (!field.structure.isDisabled) {
                { Icon(painter = painterResource(id = R.drawable.ic_date_field), contentDescription = null) }
            } else null,
            shape = RoundedCornerShape(8.dp),
            trailingIcon = if (!field.structure.isDisabled && field.value != null) {
                {
                    // The picker selection is cleared together with the value, so the next opening
                    // does not preselect the removed day and its confirm button starts disabled.
                    IconButton(onClick = {
                        onUpdateField(field.update(null))
                        dateState.selectedDateMillis = null
                    }) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null
                        )
                    }
                }
            } else null,
            singleLine = true,
            interactionSource = remember { MutableInteractionSource() }.also { interactionSource ->
                val currentValue by rememberUpdatedState(field.value)
                // Keyed on the remembered source, this collector runs for the field's whole
                // lifetime. rememberUpdatedState lets it read the latest field.value rather than
                // the value captured at launch. Only Release acts, so a cancelled press opens
                // nothing. With a value, the picker is seeded with its epoch millis. Without one,
                // the selection is left as it is.
                LaunchedEffect(interactionSource) {
                    interactionSource.interactions.collect {
                        if (it is PressInteraction.Release) {
                            currentValue?.let { instant ->
                                dateState.selectedDateMillis = instant.toEpochMilli()
                            }
                            isDateVisible = true
                        }
                    }
                }
            }
        )

        field.errorResIds.forEach { errorResId ->
            // A stale "empty" error is skipped once a value is set
            if (errorResId == R.string.logbook_edit_error_empty && field.value != null) {
                // Acts like continue: only this error is skipped and the remaining ones are still
                // shown.
                return@forEach
            }
            FieldErrorTextView(stringResource(errorResId))
        }

        // The date dialog exists only while the flag is set; its confirm, its dismiss or an
        // outside tap clears the flag.
        if (isDateVisible) {

            // No remember key is needed because derivedStateOf reads dateState directly. Confirm
            // stays disabled until a day is selected.
            val isButtonEnabled = remember {
                derivedStateOf { dateState.selectedDateMillis != null }
            }

            DatePickerDialog(
                onDismissRequest = { isDateVisible = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            dateState.selectedDateMillis?.let {
                                // Runs only when a day is selected, so a confirm with no selection
                                // changes nothing.
                                isDateVisible = false
                                if (field.structure.onlyDate) {
                                    // The picker's millis are used as they are. For example,
                                    // 86_400_000 becomes the instant one day after the epoch, with
                                    // no time component added.
                                    onUpdateField(field.update(Instant.ofEpochMilli(it)))
                                    focusManager?.moveFocus(FocusDirection.Down)
                                } else {
                                    // No value is sent yet. The date dialog closes and the time
                                    // dialog opens in the same click, and dateState keeps the day
                                    // for getDatetimeInstant.
                                    isTimeVisible = true
                                }
                            }
                        },
                        enabled = isButtonEnabled.value
                    ) { Text(text = stringResource(id = R.string.logbook_edit_date_hint)) }
                },
                dismissButton = {
                    TextButton(onClick = { isDateVisible = false }) {
                        Icon(
                            imageVector = Icons.Default.Backspace,
                            contentDescription = stringResource(R.string.logbook_back)
                        )
                    }
                },
                colors = DatePickerDefaults.colors(containerColor = White),
                content = {
                    DatePicker(
                        state = dateState,
                        colors = DatePickerDefaults.colors(containerColor = White),
                        headline = {
                            Text(
                                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                                text = field.structure.name,
                                style = TextStyle(
                                    color = Black,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400)
                                )
                            )
                        },
                        showModeToggle = false
                    )
                }
            )
        }

        if (isTimeVisible) {
            // Because this is remembered inside the if, a fresh state is made on each opening. It
            // is seeded from the current value, so an hour of 14 and minute of 5 start at 14:05,
            // or at 00:00 when the field is empty.
            val timeState = rememberTimePickerState(
                initialHour = field.value?.let(::getHoursFromInstant) ?: 0,
                initialMinute = field.value?.let(::getMinutesFromInstant) ?: 0,
                is24Hour = true
            )

            // Dismissing this dialog closes only the time step. The value stays as it was and
            // dateState keeps its day.
            AlertDialog(
                containerColor = White,
                onDismissRequest = { isTimeVisible = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            getDatetimeInstant(dateState, timeState)?.let { newValue ->
                                onUpdateField(field.update(newValue))
                            }
                            isTimeVisible = false
                            focusManager?.moveFocus(FocusDirection.Down)
                        }
                    ) { Text(text = stringResource(id = R.string.logbook_edit_date_hint)) }
                },
                dismissButton = {
                    TextButton(onClick = { isTimeVisible = false }) {
                        // This button only hides the time dialog. It does not reopen the date
                        // dialog.
                        Icon(
                            imageVector = Icons.Default.Backspace,
                            contentDescription = stringResource(R.string.logbook_back)
                        )
                    }
                },
                title = { Text(text = stringResource(id = R.string.logbook_edit_datetime_hint)) },
                text = {
                    TimeInput(
                        state = timeState,
                        colors = TimePickerDefaults.colors(
                            timeSelectorSelectedContainerColor = Blue.copy(alpha = 0.5f),
                            timeSelectorUnselectedContainerColor = BackgroundLightBlue,
                        )
                    )
                }
            )
        }
    }
}
