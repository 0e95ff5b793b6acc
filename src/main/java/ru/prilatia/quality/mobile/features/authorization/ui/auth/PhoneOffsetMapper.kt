package ru.prilatia.quality.mobile.features.authorization.ui.auth

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Преобразователи позиции курсора
 *
 * @param mask Маска, по которой форматируем текст
 * @param numberChar Символ, которым в маске помечаются позиции для цифр (например #)
 * @param insertedSize Длина отформатированного текста
 */
internal class PhoneOffsetMapper(
    val mask: String,
    val numberChar: Char,
    val insertedSize: Int
) : OffsetMapping {

    /**
     * Преобразуем позицию курсора в исходной строке в позицию в форматированной строке
     */
    override fun originalToTransformed(offset: Int): Int {
        // Walks the mask and counts literal characters until the offset-th digit slot is passed.
        // Example: mask "+7 (###)", offset 1 gives 5. Offset 0 gives 0.
        var pos = 0
        var cursor = 0
        while (pos < offset + cursor) {
            if (mask[pos++] != numberChar) {
                cursor++
            }
        }
        return offset + cursor
    }

    /**
     * Преобразуем позицию курсора в форматированной строке в позицию в исходной строке
     */
    override fun transformedToOriginal(offset: Int): Int {
        // Subtracts the literals that come before the offset, counting only within the filled
        // part. Example: "+7 (1" with offset 5 gives 1.
        return minOf(insertedSize, offset) - mask.take(minOf(insertedSize, offset)).count { it != numberChar }
    }
}
