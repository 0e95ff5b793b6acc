/*
 * Renders a read-only calculated field: a gray caption, an optional italic description and a
 * disabled outlined text box holding the result. When the field structure names a result unit and
 * a value exists, the value is turned into an integer and shown as a pluralized minutes, hours or
 * days string; otherwise the raw value or an empty string is shown. While loading, the placeholder
 * switches to its calculation text and a small spinner appears at the end of the box.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaResultType
import ru.prilatia.quality.mobile.core.misc.parseToInt
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint

@Composable
fun FormulaField(field: FieldsEditForm.FormulaField) {
  // The placeholder follows the loading state, and the empty-formula text is used once loading
  // ends with no value.
  val placeHolderId =
    if (field.isLoading) R.string.logbook_formula_calculation_placeholder else R.string.logbook_empty_formula_placeholder
  // Unit formatting needs both the unit and the value; an absent value becomes an empty string so
  // the placeholder is shown instead.
  val formattedResult = if (field.structure.formulaData?.resultIn != null && field.value != null) {
      val intValue = field.value!!.parseToInt()
      when(field.structure.formulaData!!.resultIn) {
        // The integer both picks the plural form and fills the string, so a value of "5" with
        // MINUTES gives the minutes plural for 5.
        FormulaResultType.MINUTES -> pluralStringResource(R.plurals.minutes_count, intValue, intValue)
        FormulaResultType.HOURS -> pluralStringResource(R.plurals.hours_count, intValue, intValue)
        FormulaResultType.DAYS -> pluralStringResource(R.plurals.days_count, intValue, intValue)
      }
    } else {
      field.value ?: ""
    }

  Column(
    modifier = Modifier.fillMaxWidth()
      .padding(horizontal = 0.dp, vertical = 12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = field.displayName,
      style = TextStyle(
        color = GrayFontHint,
        fontSize = 16.sp
      )
    )

    // A blank description is skipped so no empty italic line takes space.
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

    // The value is calculated, so the field is disabled and ignores input
    OutlinedTextField(
      modifier = Modifier.fillMaxWidth()
        .padding(vertical = 8.dp),
      value = formattedResult,
      enabled = false,
      onValueChange = remember { { _: String -> } },
      singleLine = true,
      textStyle = TextStyle(
        color = GrayFontHint,
        fontSize = 16.sp
      ),
      placeholder = {
        Text(text = stringResource(placeHolderId), color = GrayFontHint)
      },
      trailingIcon = {
        if (field.isLoading) {
          CircularProgressIndicator(Modifier.size(20.dp))
        }
      }
    )
  }
}
