/*
 * Renders an edit-form timer field inside a column as a title, an optional italic description, and
 * a combined value input with a time-unit picker. Each edit builds a copy of the field with the
 * new value or unit and passes it to onUpdateField. The caller holds the state and must pass the
 * updated field back before the screen shows the change.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun ColumnScope.SetTimerFields(
	field: FieldsEditForm.TimerField,
	focusManager: FocusManager?,
	focusRequester: FocusRequester? = null,
	onUpdateField: (FieldsEditForm.Field) -> Unit,
) {
	val context = LocalContext.current
	
	// A disabled field gets a grey title, and the input below is switched off through isEnabled.
	val textColor = if (field.structure.isDisabled) GrayFont else Black
	Text(
		text = field.displayName,
		style = TextStyle(color = textColor, fontSize = 16.sp)
	)
	
	// The gap before the input is always 16dp; a description adds 4dp above itself.
	if (field.structure.description.isNotBlank()) {
		VerticalSpacer(4.dp)
		Text(
			text = field.structure.description,
			style = TextStyle(color = GrayFont, fontSize = 14.sp, fontStyle = FontStyle.Italic)
		)
		VerticalSpacer(16.dp)
	} else {
		VerticalSpacer(16.dp)
	}
	
	val timerTextContent = stringResource(id = R.string.timer_notify_text)
	// Required fields get an asterisk appended to the shared notify-time label.
	val notifyTimeTitle =
		timerTextContent + if (field.structure.required) "*" else ""
	// Options are rebuilt only when the unit changes. Each id is the enum ordinal as a string.
	// With no unit set, the comparison is against "null", so nothing is selected.
	val selectedField = remember(field.timerTimeType) {
		DurationTimeType.entries.map { type ->
			ListOptionData(
				id = type.ordinal.toString(),
				title = context.getString(
					when (type) {
						DurationTimeType.MINUTES -> R.string.timer_type_variant_minutes
						DurationTimeType.HOURS -> R.string.timer_type_variant_hours
						DurationTimeType.DAYS -> R.string.timer_type_variant_days
						DurationTimeType.WEEKS -> R.string.timer_type_variant_weeks
					}
				),
				isSelected = type.ordinal.toString() == field.timerTimeType?.ordinal.toString()
			)
		}
	}
	
	val hintQuantity = stringResource(id = R.string.checklist_create_check_quantity_placeholder)
	val typeSelectHint = field.notifyTimeValue ?: ""
	
	// The error state is shown only while the form reports errors and the value is still blank.
	ListWithInputField(
		input = typeSelectHint,
		title = notifyTimeTitle,
		isEnabled = !field.structure.isDisabled,
		focusManager = focusManager,
		placeholder = hintQuantity,
		items = selectedField,
		focusRequester = focusRequester,
		hasError = field.errorResIds.isNotEmpty() && field.notifyTimeValue.isNullOrBlank(),
		onUpdateField = remember(field, onUpdateField) {
			{ text -> onUpdateField(field.copy(notifyTimeValue = text)) }
		},
		onCheckedChange = remember(field, onUpdateField) {
			{ options ->
				val selectedType = DurationTimeType.entries.first { it.ordinal.toString() == options.first().id }
				// The typed value is kept, because the captured field is re-remembered whenever
				// the field changes.
				onUpdateField(field.copy(timerTimeType = selectedType))
			}
		}
	)
}
