/*
 * Checks that a phone string is a plus sign followed only by digits, with a digit count that
 * depends on the build flavor.
 */
package ru.prilatia.quality.mobile.features.authorization.validators

import java.util.regex.Pattern

import ru.prilatia.quality.mobile.BuildConfig

object PhoneValidator {

    fun validate(value: String): Boolean {
        // With IS_NAZORAT exactly 12 digits must follow the plus, otherwise 11 to 13; +12345678901
        // has 11 digits and passes only the second pattern.
        val phonePattern = if (BuildConfig.IS_NAZORAT) {
            "^\\+[0-9]{12}$"
        } else {
            "^\\+[0-9]{11,13}$"
        }
        val pattern = Pattern.compile(phonePattern)
        return value.isNotBlank() && pattern.matcher(value).matches()
    }
}
