package ru.prilatia.quality.mobile.features.authorization.ui.auth

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Преобразователь ввода для ввода номера телефона в формате
 *
 * @param mask Маска, по которой форматируем текст
 * @param maskNumber Символ, которым в маске помечаются позиции для цифр (например #)
 */
internal class PhoneVisualTransformation(
    val mask: String,
    val maskNumber: Char
) : VisualTransformation {

    /** Максимальное колличество символов, которые можно ввести */
    private val maxLength: Int

    init {
        // Equals the number of digit slots in the mask; characters beyond this count are not
        // shown.
        maxLength = mask.count { it == maskNumber }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val phone = text.take(maxLength)
        var offset = 0
        var phoneIndex = 0
        val builder = AnnotatedString.Builder()
        while (phoneIndex < phone.length && offset < mask.length) {
            // Если в маске текущий символ не является маской для цифр, то просто добавляем его в результат
            if (mask[offset] != maskNumber) {
                // Copies the whole run of literal characters up to the next digit slot. A slot
                // always remains here, because the input is cut to the slot count.
                val notNumberEndPosition = mask.indexOf(maskNumber, offset)
                val notNumberPart = mask.substring(offset, notNumberEndPosition)
                offset = notNumberEndPosition
                builder.append(notNumberPart)
            }
            builder.append(phone[phoneIndex++])
            offset++
        }

        // Добавляем не введенную часть серым цветом
        builder.pushStyle(SpanStyle(color = Color.LightGray))
        // Marks where the typed part ends; the offset mapper clamps to it.
        val offsetTranslated = builder.length
        // The unfilled rest of the mask is shown as a placeholder, so the display is always as
        // long as the mask. Example: "+7 (###)" with "1" shows "+7 (1" and then a grey "##)".
        builder.append(mask.takeLast(mask.length - builder.length))

        return TransformedText(
            builder.toAnnotatedString(),
            PhoneOffsetMapper(
                mask = mask,
                numberChar = maskNumber,
                insertedSize = offsetTranslated
            )
        )
    }
}
