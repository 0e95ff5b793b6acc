/*
 * Renders a read-only outlined field that shows an optional Instant as hours and minutes in the
 * device's default zone, and edits it through a dialog. A tap on the field opens an AlertDialog
 * with a 24-hour TimeInput. Confirming joins the picked hour and minute with today's date into an
 * Instant and hands it to onTimeChange. The close icon hands back null. The caller owns the value
 * and the error flag; the only local state is whether the dialog is open.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.Instant
import java.time.ZoneId

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.BackgroundLightBlue
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun TimeField(
    title: String? = null,
    timeInstant: Instant?,
    placeholderResId: Int? = null,
    focusRequester: FocusRequester? = null,
    bringIntoViewRequester: BringIntoViewRequester? = null,
    hasError: Boolean,
    onTimeChange: (Instant?) -> Unit
) {
    // Set to true by the press collector below, and back to false by dismiss, cancel or confirm.
    var showTimeDialog by remember { mutableStateOf(false) }
    // Remembered so the field and the LaunchedEffect key share one instance. A fresh instance on
    // each recomposition would restart the collector and lose taps.
    val interactionSource = remember { MutableInteractionSource() }
    // Seconds are dropped; for example, an instant that is 9:05:40 locally shows as "09:05". A
    // null instant gives an empty string, so the placeholder shows instead.
    val text = timeInstant?.atZone(ZoneId.systemDefault())?.toLocalTime()
        ?.let { String.format("%02d:%02d", it.hour, it.minute) }.orEmpty()

    // When a title exists, the bring-into-view requester goes on the title, so scrolling to the
    // field also reveals its label.
    title?.let {
        Text(
            text = title,
            modifier = bringIntoViewRequester?.let { Modifier.bringIntoViewRequester(it) } ?: Modifier,
            style = TextStyle(fontSize = 16.sp)
        )
        Spacer(Modifier.height(8.dp))
    }

    // The requester is attached to the field only when there is no title, so it sits on just one
    // element.
    val modifier = Modifier
        .fillMaxWidth()
        .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier)
        .then(
            if (title == null && bringIntoViewRequester != null) Modifier.bringIntoViewRequester(bringIntoViewRequester)
            else Modifier
        )

    // Typed edits are ignored; the value changes only when the caller reacts to onTimeChange.
    OutlinedTextField(
        value = text,
        onValueChange = {},
        modifier = modifier,
        enabled = true,
        readOnly = true,
        textStyle = TextStyle(fontSize = 16.sp),
        placeholder = placeholderResId?.let { { Text(stringResource(it), color = GrayFontHint) } },
        trailingIcon = {
            if (timeInstant != null) {
                // Shown only while a value exists. Clearing leaves the text empty once the caller
                // passes null back.
                IconButton(onClick = { onTimeChange(null) }) {
                    Icon(Icons.Default.Close, contentDescription = stringResource(R.string.logbook_edit_delete))
                }
            }
        },
        singleLine = true,
        interactionSource = interactionSource
    )

    VerticalSpacer(8.dp)

    // The caller decides when the error applies; the message itself is fixed.
    if (hasError) {
        FieldErrorTextView(text = stringResource(R.string.logbook_edit_error_empty))
    }

    // The field itself is read-only, so a tap on it is caught here to open the picker
    LaunchedEffect(interactionSource) {
        // Only a release opens the dialog, so a press that is cancelled, for example by a scroll,
        // does nothing.
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) showTimeDialog = true
        }
    }

    if (showTimeDialog) {
        // Created inside the if, so each opening starts with fresh state that is not seeded from
        // timeInstant.
        val timePickerState = rememberTimePickerState(is24Hour = true)
        // On confirm, the date part is always today, so picking 14:30 gives 14:30 local today
        // whatever date the old value had. A time that falls in a daylight-saving gap is moved
        // later by atZone.
        AlertDialog(
            onDismissRequest = { showTimeDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    val instant = java.time.LocalDateTime.of(
                        java.time.LocalDate.now(),
                        java.time.LocalTime.of(timePickerState.hour, timePickerState.minute)
                    ).atZone(ZoneId.systemDefault()).toInstant()
                    onTimeChange(instant)
                    showTimeDialog = false
                }) {
                    Text(stringResource(R.string.logbook_time_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showTimeDialog = false }) {
                    Text(stringResource(R.string.logbook_time_cancel))
                }
            },
            title = { Text(stringResource(R.string.logbook_time_title)) },
            text = {
                TimeInput(
                    state = timePickerState,
                    colors = TimePickerDefaults.colors(
                        timeSelectorSelectedContainerColor = Blue.copy(alpha = 0.5f),
                        timeSelectorUnselectedContainerColor = BackgroundLightBlue,
                    )
                )
            },
            containerColor = MaterialTheme.colorScheme.surface,
        )
    }
}
