/*
 * Renders a titled decimal-number input bound to a FieldsEditForm.DoubleField and reports accepted
 * edits through onUpdateField. The visible text lives in a local TextFieldValue, and a
 * LaunchedEffect copies field.value into it whenever the parent changes that value. Each keystroke
 * is filtered, normalized and checked against field.structure.decimalPlaces before it updates the
 * local state and, in most cases, is forwarded as field.update(cleaned). Below the input, the
 * entries of field.errorResIds are shown, but some of them are skipped depending on the current
 * value.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView

// Double Field Composable
@Composable
fun DoubleField(
    field: FieldsEditForm.DoubleField,
    focusManager: FocusManager?,
    focusRequester: FocusRequester?,
    isLastField: Boolean = false,
    allowSync: Boolean = false,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onFocusChanged: ((Boolean) -> Unit)? = null,
) {
    // Для отключённого поля показываем значение (null — пустая строка), иначе — подсказку.
    val displayText = if (field.structure.isDisabled) (field.value ?: "") else stringResource(R.string.logbook_edit_double_hint)

    // This colour applies only to the title; the input text itself is always drawn in GrayFont.
    val textColor = if (field.structure.isDisabled) GrayFont else Black

    // Локальное состояние для управления полем ввода
    val textFieldState = remember {
        // remember has no key, so field.value is read here only on the first composition; later
        // outside changes arrive only through the LaunchedEffect below.
        mutableStateOf(
            TextFieldValue(
                text = field.value ?: "",
                selection = TextRange((field.value ?: "").length)
            )
        )
    }

    // --- Синхронизация: если field.value изменилось глобально, обновляем наш локальный стейт ---
    LaunchedEffect(field.value) {
        // Comparing with the current text stops the parent's echo of a user edit from resetting
        // the cursor: typing "1.5" forwards "1.5", the effect runs, finds equal text and does
        // nothing.
        if (field.value != textFieldState.value.text) {
            // Any value from outside replaces the local text with the cursor at its end; a null
            // value becomes an empty string.
            textFieldState.value = TextFieldValue(
                text = field.value ?: "",
                selection = TextRange((field.value ?: "").length)
            )
        }
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 12.dp)
    ) {
        // Название поля
        Text(
            text = field.displayName,
            style = TextStyle(color = textColor, fontSize = 16.sp)
        )

        // Описание поля
        if (field.structure.description.isNotBlank()) {
            // The description line is drawn only when it has visible characters.
            Text(
                text = field.structure.description,
                style = TextStyle(color = GrayFont, fontSize = 14.sp, fontStyle = FontStyle.Italic)
            )
        }

        val fieldModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .onFocusChanged { focusState ->
                onFocusChanged?.invoke(focusState.isFocused)

                // On gaining focus, the cursor is moved to the end of the current text without
                // changing the text.
                if (focusState.isFocused) {
                    val text = textFieldState.value.text

                    // Всегда перемещаем курсор в конец
                    textFieldState.value = textFieldState.value.copy(
                        selection = TextRange(text.length)
                    )
                }
            }
            .then(
                if (focusRequester != null) {
                    // The requester is attached only when one is passed, so callers can move focus
                    // to this field programmatically.
                    Modifier.focusRequester(focusRequester)
                } else {
                    Modifier
                }
            )

        // An edit that fails any check below is dropped, so the field keeps its previous text. For
        // example, a letter or a 19th character is ignored.
        OutlinedTextField(
            value = textFieldState.value,
            onValueChange = { newValue ->
                val maxLength = 18

                if (newValue.text.length <= maxLength &&
                    newValue.text.all { it.isDigit() || it == '-' || it == '.' || it == ',' }
                ) {
                    // Commas become dots, so either separator can be typed. Because the dots are
                    // counted after this step, "1,2." counts two dots and is rejected.
                    val text = newValue.text.replace(',', '.')
                    val countDot = text.count { it == '.' }

                    // Считаем количество символов после последней точки
                    val decimalCount = if (text.contains('.')) {
                        // The fraction length is taken from the text before cleaning. With
                        // decimalPlaces = 2, "3.145" gives 3 and is rejected, while "3.14" is
                        // accepted.
                        text.substringAfterLast('.').length
                    } else 0

                    // Убираем лишние минусы (только в начале)
                    var cleaned = text.filterIndexed { i, c ->
                        if (c == '-') i == 0 else true
                    }

                    // Убираем лишние ведущие нули
                    if (cleaned.startsWith("0") && cleaned.length > 1 &&
                        cleaned[1] != '0' && cleaned[1] != '.'
                    ) {
                        // Only one leading zero is removed per edit: "05" becomes "5" and "0.5" is
                        // kept, but "007" falls through to the all-zeros check and stays
                        // unchanged.
                        cleaned = cleaned.substring(1) // меняем 01 → 1 и т.д.
                    } else if (cleaned.startsWith("-0") && cleaned.length > 2 &&
                        cleaned[2] != '0' && cleaned[2] != '.'
                    ) {
                        // The same rule after a minus sign: "-05" becomes "-5".
                        cleaned = "-" + cleaned.substring(2)
                    } else if (cleaned.startsWith("0")) {
                        // Строку из одних нулей сводим к одиночному "0"
                        if (cleaned.drop(1).all { it == '0' }) {
                            // "000" becomes "0", while "0.00" is kept because its tail is not all
                            // zeros.
                            cleaned = "0"
                        }
                    } else if (cleaned.startsWith("-0")) {
                        if (cleaned.drop(2).all { it == '0' }) {
                            // "-00" becomes "-0".
                            cleaned = "-0"
                        }
                    }

                    // The dot count and fraction length are checked on the comma-converted text,
                    // and a failed check leaves the local state untouched.
                    if (countDot <= 1 &&
                        decimalCount <= field.structure.decimalPlaces
                    ) {
                        // Cleaning can drop or shift characters, so the cursor is reset to the end
                        // rather than kept from newValue.
                        textFieldState.value = newValue.copy(
                            text = cleaned,
                            selection = TextRange(cleaned.length)
                        )
                        //проброс вверх:
                        //при allowSync одиночный символ без цифр не пробрасываем
                        if (!allowSync || !(cleaned.length == 1 && !cleaned.any { it.isDigit() })) {
                            // With allowSync, a lone "-" or "." is shown locally but not
                            // forwarded; field.value then stays as it was, so the LaunchedEffect
                            // does not erase it. An empty string is always forwarded.
                            onUpdateField.invoke(field.update(cleaned))
                        }
                    }
                }
            },
            modifier = fieldModifier,
            enabled = !field.structure.isDisabled, // Поле активно, если не отключено
            readOnly = false,
            textStyle = TextStyle(
                color = GrayFont,
                fontSize = 16.sp
            ),
            placeholder = {
                Text(
                    text = displayText,
                    color = GrayFontHint
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (isLastField) ImeAction.Default else ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager?.moveFocus(FocusDirection.Down)
                }
            ),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
        )

        // Ошибки валидации
        field.errorResIds.forEach { error ->
            val text = when (error) {
                // The return here skips only this entry of forEach. When the value is present,
                // this error is not drawn.
                R.string.logbook_edit_error_empty -> {
                    // The empty-value error is drawn only while the value is null or blank.
                    if (!field.value.isNullOrBlank()) return@forEach
                    stringResource(error)
                }
                R.string.logbook_edit_error_decimal_places -> {
                    // The decimal-places error is not drawn for a blank value.
                    if (field.value.isNullOrBlank()) return@forEach
                    // Only the text after the first dot is measured; a value with no dot always
                    // shows this error.
                    if (field.value?.contains(".") == true) {
                        val fractionalPartLength = field.value?.substringAfter(".")?.length
                        // With decimalPlaces = 2, "1.25" hides the error, while "1.2" and "1" show
                        // it, so the error appears whenever the fraction is not exactly that long.
                        if (fractionalPartLength == field.structure.decimalPlaces) return@forEach
                    }
                    // The allowed number of decimal places is passed as the format argument of the
                    // message.
                    stringResource(error, field.structure.decimalPlaces)
                }
                else -> stringResource(error)
            }
            // Each error that was not skipped is drawn, in the order of errorResIds.
            FieldErrorTextView(text)
        }
    }
}
