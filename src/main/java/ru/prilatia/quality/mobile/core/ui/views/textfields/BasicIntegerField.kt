/*
 * Renders an optional title, a single-line outlined text field for signed integers, and an error
 * row below it. Each raw edit is checked for length and allowed characters, normalized by
 * transformInput, stored in local state, and passed to onValueChange only when it differs from
 * value. The caller owns value, and the local state is rebuilt from it whenever it changes.
 * Keyboard Next moves focus down through focusManager, and focusRequester is attached only when
 * one is given.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun BasicIntegerField(
  title: String?,
  placeholderResId: Int = R.string.logbook_edit_int_hint,
  value: String,
  focusManager: FocusManager?,
  focusRequester: FocusRequester?,
  hasError: Boolean,
  onValueChange: (String) -> Unit
) {

  title?.let {
    Text(
      text = title,
      style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    )
    VerticalSpacer(8.dp)
  }

  // Checked against the raw text before transformInput runs, so the '-' that a typed '.' becomes
  // counts toward the limit.
  val maxLength = 18

  // Turns raw keyboard input into a signed integer string. The first '.' becomes '-', and any later
  // '.' or any '-' not at index 0 is dropped. For example, ".5" becomes "-5" and "5." becomes "5".
  fun transformInput(input: String): String {
    val processed = input.replaceFirst('.', '-')
    val filtered = processed.filterIndexed { index, char ->
      char != '.' && (char != '-' || index == 0)
    }
    return when {
      // Strips one leading zero once another digit follows, for example "05" becomes "5" and "-05"
      // becomes "-5".
      filtered.startsWith("0") && filtered.length > 1 && filtered[1] != '0' ->
        filtered.substring(1)

      filtered.startsWith("-0") && filtered.length > 2 && filtered[2] != '0' ->
        "-" + filtered.substring(2)

      // Collapses a run of zeros, so "000" becomes "0" and "-00" becomes "-0". A lone "0" also
      // lands here because its empty remainder passes all.
      filtered.startsWith("0") && filtered.substring(1).all { it == '0' } ->
        "0"

      filtered.startsWith("-0") && filtered.substring(2).all { it == '0' } ->
        "-0"

      else -> filtered
    }
  }

  // Keyed on value, so a new value from the caller replaces any local text and puts the caret at
  // the end.
  val textFieldValue = remember(value) {
    mutableStateOf(
      TextFieldValue(
        text = value,
        selection = TextRange(value.length)
      )
    )
  }

  OutlinedTextField(
    value = textFieldValue.value,
    onValueChange = { newValue ->
      if (newValue.text.length <= maxLength &&
        newValue.text.all { it.isDigit() || it == '-' || it == '.' }
      ) {
        val filteredText = transformInput(newValue.text)
        // The caret is moved to the end because the transform can shorten the text, which would
        // leave the old selection out of range.
        textFieldValue.value = newValue.copy(
          text = filteredText,
          selection = TextRange(filteredText.length)
        )
        // Changes that only move the selection leave the text equal to value, so no callback is
        // sent for them.
        if (value != filteredText) {
          onValueChange(filteredText)
        }
      }
    },
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp)
      .onFocusChanged { focusState ->
        if (focusState.isFocused) {
          // When focused, set selection to end
          textFieldValue.value = textFieldValue.value.copy(
            selection = TextRange(textFieldValue.value.text.length)
          )
        }
      }
      .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
    textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
    placeholder = {
      Text(
        stringResource(placeholderResId),
        color = GrayFontHint
      )
    },
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    keyboardActions = KeyboardActions(onNext = { focusManager?.moveFocus(FocusDirection.Down) }),
    singleLine = true,
    shape = RoundedCornerShape(8.dp)
  )
  VerticalSpacer(8.dp)
  // Error row
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The row is always laid out, but the error text appears only when hasError is true.
    if (hasError) {
      FieldErrorTextView(
        text = stringResource(R.string.logbook_edit_error_empty),
      )
    }
  }
}
