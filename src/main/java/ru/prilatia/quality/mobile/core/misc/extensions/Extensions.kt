package ru.prilatia.quality.mobile.core.misc.extensions

/**
 * Добавляет нужное количество десятичных знаков к числу, если они отсутствуют. Используется для форматирования
 * значений полей с числовым типом данных.
 * @param decimalPlaces - количество десятичных знаков после точки.
 * @return [String] с нужным количеством знаков.
 */
fun String?.addDecimals(decimalPlaces: Int): String {
    // A null receiver gives an empty string, not a zero-padded number.
    if (this == null) return ""
    return indexOf('.').let { index ->
        if (index == -1) "$this.${"0".repeat(decimalPlaces)}"
        else {
            // With 2 places, "3.5" becomes "3.50" and "7" becomes "7.00". A longer fraction such
            // as "1.2345" is kept unchanged, never rounded or cut.
            val fraction = substring(index + 1)
            "${substring(0, index)}.${
                if (fraction.length == decimalPlaces) fraction
                else if (fraction.length < decimalPlaces) "$fraction${"0".repeat(decimalPlaces - fraction.length)}"
                else fraction
            }"
        }
    }
}
