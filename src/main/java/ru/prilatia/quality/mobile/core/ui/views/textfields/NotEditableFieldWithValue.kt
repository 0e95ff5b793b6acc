/*
 * Shows a full-width outlined field that cannot be typed into, holding a given value with a
 * dropdown arrow. It can have a title above it, with a tooltip when a tooltip resource is given,
 * and an error line below it. Text input is blocked by readOnly and an empty onValueChange, so the
 * caller hears about the user only through onFieldClick. That callback fires when a press on the
 * field is released. An optional FocusRequester is attached so callers can move focus to the
 * field.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.annotation.StringRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.TitleWithTooltip
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun NotEditableFieldWithValue(
    @StringRes titleResId: Int?,
    @StringRes tooltipTextResId: Int? = null,
    value: String,
    focusRequester: FocusRequester?,
    hasError: Boolean,
    isEnabled: Boolean = true,
    onFieldClick: () -> Unit,
) {
    // When titleResId is null the whole title block and its 8.dp spacer are skipped, and
    // tooltipTextResId is then ignored.
    if (titleResId != null) {
        if (tooltipTextResId != null)
            TitleWithTooltip(
                title = stringResource(titleResId),
                tooltipText = stringResource(tooltipTextResId)
            )
        else
            Text(
                text = stringResource(titleResId),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        VerticalSpacer(8.dp)
    }

    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (focusRequester != null)
                    Modifier.focusRequester(focusRequester)
                else Modifier
            ),
        value = value,
        onValueChange = {},
        enabled = isEnabled,
        readOnly = true,
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        ),
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null
            )
        },
        shape = RoundedCornerShape(8.dp),
        // The field is read-only, so a released press is treated as a click on it
        interactionSource = remember { MutableInteractionSource() }
            .also { interactionSource ->
                val currentOnFieldClick = rememberUpdatedState(onFieldClick)
                // Keyed on the remembered interaction source, so the collector starts once and is
                // not relaunched on recomposition. rememberUpdatedState still lets it call the
                // newest onFieldClick.
                LaunchedEffect(interactionSource) {
                    // Only Release triggers the callback, so Press and Cancel are ignored. A press
                    // that is cancelled, for example by dragging away, therefore gives no click,
                    // and one full tap gives one call.
                    interactionSource.interactions.collect { interaction ->
                        if (interaction is PressInteraction.Release) {
                            currentOnFieldClick.value()
                        }
                    }
                }
            }
    )
    VerticalSpacer(8.dp)

    // The message always comes from one fixed string resource; hasError only decides whether it
    // appears, below the 8.dp spacer.
    if (hasError) {
        FieldErrorTextView(text = stringResource(R.string.checklist_create_check_datetime_field_error))
    }
}
