/*
 * Draws a form field for a postponement timer: a label, an optional italic description, then one
 * control that combines a numeric input with a list of duration units. The unit options are built
 * from the DurationTimeType entries, and each option is marked selected by comparing ordinals. Any
 * change to the text or the unit produces a copy of the field, which is passed to onUpdateField.
 * No local state is held.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * Stateless. The caller owns the field and must pass the copy it receives back in here. Otherwise
 * neither the typed value nor the chosen unit will show.
 */
@Composable
fun PostponeTimerField(
    field: FieldsEditForm.TimerField,
    hasError: Boolean,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    focusManager: FocusManager,
    focusRequester: FocusRequester? = null,
) {
    // The context is captured here because getString is called inside the remember block, and
    // stringResource cannot be called there.
    val context = LocalContext.current
    // Keyed on timerTimeType, so the selection flags are rebuilt when the unit changes but not on
    // other field edits.
    val options = remember(field.timerTimeType) {
        // Each option's id is its entry's ordinal as a string. If timerTimeType is null, the
        // comparison uses "null", which matches no id, so nothing is selected. If it is the entry
        // with ordinal 2, only the option with id "2" is selected.
        DurationTimeType.entries.map {
            ListOptionData(
                id = it.ordinal.toString(),
                title =  context.getString(
                    when (it) {
                        // The when is exhaustive over the enum, so adding an entry requires a
                        // title mapping here.
                        DurationTimeType.MINUTES -> R.string.timer_type_variant_minutes
                        DurationTimeType.HOURS -> R.string.timer_type_variant_hours
                        DurationTimeType.DAYS -> R.string.timer_type_variant_days
                        DurationTimeType.WEEKS -> R.string.timer_type_variant_weeks
                    }
                ),
                isSelected = field.timerTimeType?.ordinal.toString() == it.ordinal.toString()
            )
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = field.displayName,
            style = TextStyle(
                fontSize = 16.sp
            )
        )

        // Whitespace-only descriptions count as blank and are hidden.
        if (field.structure.description.isNotBlank()) {
            Text(
                text = field.structure.description,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic,
                    color = GrayFont,
                )
            )
        }

        VerticalSpacer(
            height = 8.dp
        )

        // A null notifyTimeValue shows as empty text.
        ListWithInputField(
            input = field.notifyTimeValue.orEmpty(),
            title = stringResource(R.string.timer_postpone_text),
            placeholder = stringResource(R.string.checklist_create_check_quantity_placeholder),
            onUpdateField = remember(onUpdateField, field) {
                { field.copy(notifyTimeValue = it).let(onUpdateField::invoke) }
            },
            onCheckedChange = remember(field, onUpdateField) {
                { options ->
                    DurationTimeType.entries.first { it.ordinal.toString() == options.first().id }
                        .let {
                            // Only the first option in the received list is used. Its id is mapped
                            // back to the entry with that ordinal. This expects a non-empty list
                            // whose first id is an ordinal string.
                            field.copy(timerTimeType = it).let(onUpdateField::invoke)
                        }
                }
            },
            items = options,
            focusRequester = focusRequester,
            focusManager = focusManager,
            hasError = hasError,
            titleStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = GraySecondary,
            )
        )
    }
}
