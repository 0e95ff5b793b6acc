/*
 * Checks a string against Android's Patterns.EMAIL_ADDRESS after rejecting blank input.
 */
package ru.prilatia.quality.mobile.features.authorization.validators

import android.util.Patterns

object EmailValidator {

    fun validate(value: String): Boolean {
        return value.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }
}
