/*
 * Renders an optional title, an outlined multi-line text input and a footer row holding an error
 * message and a length counter. The pieces are emitted straight into the caller's layout with no
 * wrapping container, so the caller's layout arranges them. Edits that would exceed charCount are
 * dropped whole. Focus and bring-into-view requesters are attached only when they are supplied.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * Базовое многострочное текстовое поле.
 *
 * @param bringIntoViewRequester реквестер автоматического скролла к полю.
 * @param title заголовок (опционально).
 * @param placeholderResId ресурс строки для подсказки, если нужен.
 * @param value текущее значение поля.
 * @param charCount ограничение длины значения для поля ввода.
 * @param hasError есть ошибка или нет.
 * @param isEnabled поле доступно или нет.
 * @param focusRequester реквестер фокуса.
 * @param onValueChange callback изменения значения.
 * @param modifier модификатор.
 */
@Composable
fun BasicTextField(
    modifier: Modifier = Modifier,
    bringIntoViewRequester: BringIntoViewRequester? = null,
    title: String?,
    placeholderResId: Int?,
    value: String,
    charCount: Int? = null,
    hasError: Boolean = false,
    isEnabled: Boolean = true,
    focusRequester: FocusRequester?,
    onValueChange: (String) -> Unit,
) {
    // The title and its spacer appear only for a non-null title. The bring-into-view requester is
    // attached to this Text, so with a null title it is never attached to anything.
    title?.let { title ->
        Text(
            modifier = Modifier.then(
                bringIntoViewRequester?.let { requester -> Modifier.bringIntoViewRequester(requester) } ?: Modifier
            ),
            text = title,
            style = TextStyle.Default.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal)
        )

        VerticalSpacer(8.dp)
    }

    // The caller's modifier applies only to this input, not to the title or footer. The change
    // wrapper is remembered on charCount and onValueChange, so a new lambda is made only when one
    // of them changes. Example: with charCount 100 and a 98-character value, pasting 7 characters
    // gives 105, which is rejected entirely rather than truncated, so value stays at 98.
    OutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .then(
                focusRequester?.let { requester -> Modifier.focusRequester(requester) } ?: Modifier
            ),
        value = value,
        onValueChange = remember(charCount, onValueChange) {
            { newValue ->
                if (charCount == null || newValue.length <= charCount) onValueChange(newValue)
            }
        },
        enabled = isEnabled,
        readOnly = false,
        textStyle = TextStyle(
            color = GrayFont,
            fontSize = 16.sp,
        ),
        placeholder = placeholderResId?.let {
            {
                // This lambda exists only when placeholderResId is non-null; otherwise the
                // placeholder slot gets null and no hint is drawn.
                Text(
                    text = stringResource(it),
                    color = GraySecondary
                )
            }
        },
        isError = false,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
        ),
        singleLine = false,
        maxLines = Int.MAX_VALUE,
        minLines = 1,
        shape = RoundedCornerShape(8.dp)
    )

    // This gap is emitted even when the footer row below ends up empty.
    VerticalSpacer(8.dp)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The message comes from one fixed string resource, so it does not vary with whatever made
        // hasError true.
        if (hasError) {
            FieldErrorTextView(
                text = stringResource(id = R.string.logbook_edit_error_empty)
            )
        }

        if (charCount != null) {
            // The weighted spacer takes all remaining width, pushing the counter to the right edge
            // whether or not the error text is shown.
            HorizontalSpacer(
                width = 0.dp,
                modifier = Modifier.weight(1f)
            )

            // The counter formats the current length and the limit into the string resource, for
            // example 12 and 100. It always reflects value, which the filter above keeps at or
            // below charCount.
            Text(
                text = stringResource(
                    id = R.string.checklist_edit_create_corrective_action_name_char_count,
                    value.length, charCount
                ),
                style = TextStyle(
                    color = GrayFontHint,
                    fontSize = 16.sp,
                ),
                textAlign = TextAlign.End
            )
        }

    }
}
