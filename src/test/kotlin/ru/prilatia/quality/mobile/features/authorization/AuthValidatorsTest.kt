/*
 * Checks the login validators, the phone mask's cursor mapping and the password rule with value
 * tables. Each list of inputs is matched element by element against a list of expected results.
 */
package ru.prilatia.quality.mobile.features.authorization

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.features.authorization.ui.auth.PhoneVisualTransformation
import ru.prilatia.quality.mobile.features.authorization.validators.EmailValidator
import ru.prilatia.quality.mobile.features.authorization.validators.PhoneValidator
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewState

@RunWith(RobolectricTestRunner::class)
class AuthValidatorsTest {

    @Test
    fun loginIsAPlusAndElevenToThirteenDigitsOrAnEmail() {
        // Only a plus followed by 11 to 13 digits passes: +79991234567 has 11 digits and
        // +998901234567 has 12. Ten or fourteen digits, a leading 8 without the plus, spaces and
        // the empty string all fail.
        val phones = listOf("+79991234567", "+998901234567", "+7999123456", "+79991234567890", "89991234567", "+7 999 123 45 67", "")
        assertEquals(listOf(true, true, false, false, false, false, false), phones.map(PhoneValidator::validate))
        // Only the complete address passes. A missing domain, a missing at sign or a blank string
        // each fail.
        val emails = listOf("user@example.com", "user@", "user.example.com", " ")
        assertEquals(listOf(true, false, false, false), emails.map(EmailValidator::validate))
    }

    @Test
    fun aTapInTheGreyRestOfThePhoneMaskPutsTheCursorAfterTheLastDigit() {
        // With the mask (000) 000 00-00 and two typed digits, offset 0 maps to 0. Offsets 10 and
        // 15 fall in the unfilled part of the mask and both map to 2, the end of the typed text.
        val mapping = PhoneVisualTransformation("(000) 000 00-00", '0').filter(AnnotatedString("99")).offsetMapping
        assertEquals(listOf(0, 2, 2), listOf(0, 10, 15).map(mapping::transformedToOriginal))
    }

    @Test
    fun passwordIsExactlySixDigits() {
        // Five digits, seven digits, a letter among digits and the empty string are all rejected
        // by isPasswordValid.
        val passwords = listOf("123456", "12345", "1234567", "12345a", "")
        assertEquals(
            listOf(true, false, false, false, false),
            passwords.map { AuthorizationViewState(password = it).isPasswordValid },
        )
    }
}
