/*
 * Number-text helpers that always write a dot as the decimal separator and parse text under a
 * given locale.
 */
package ru.prilatia.quality.mobile.core.misc

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * The fraction length is fixed both ways, and rounding uses DecimalFormat's default half-even
 * mode. For example, 1234.5 with decimals 2 becomes "1234.50".
 */
fun Double.formatToDecimalsString(decimals: Int): String {
    return DecimalFormat().apply {
        minimumFractionDigits = decimals
        maximumFractionDigits = decimals
        decimalFormatSymbols = DecimalFormatSymbols(Locale.US) // Dot is always used as the decimal separator
        isGroupingUsed = false // '1 234' vs '1234'
    }.format(this).toString()
}

fun String.parseToInt(locale: Locale = Locale.US): Int {
    // The fraction is truncated, so "1,234.9" under Locale.US parses to 1234.9 and returns 1234.
    val number = NumberFormat.getNumberInstance(locale).parse(this)
    return number?.toDouble()?.toInt() ?: 0
}
