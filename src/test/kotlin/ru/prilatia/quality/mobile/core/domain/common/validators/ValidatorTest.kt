/*
 * Checks the two complex-field validators on lists of part values. The empty validator gives an
 * empty error when no part is filled, a not-complete error when only some are, and nothing when
 * all are. The incomplete validator accepts an all-empty list and flags only partial filling. The
 * last check resolves the message through app resources, so it depends on the default string
 * values.
 */
package ru.prilatia.quality.mobile.core.domain.common.validators

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.R

@RunWith(RobolectricTestRunner::class)
class ValidatorTest {

    @Test
    fun complexFieldValidatorsTellEmptyFromPartlyFilled() {
        val empty = Validator.ComplexFieldEmptyValidator
        assertEquals(listOf(R.string.logbook_edit_error_empty), empty.validate(listOf("", null)))
        assertEquals(listOf(R.string.logbook_edit_error_field_not_complete), empty.validate(listOf("a", "")))
        assertEquals(emptyList<Int>(), empty.validate(listOf("a", "b")))

        val incomplete = Validator.ComplexFieldIncompleteValidator
        assertEquals(emptyList<Int>(), incomplete.validate(listOf("", "")))
        assertEquals(listOf(R.string.logbook_edit_error_field_not_complete), incomplete.validate(listOf("", "b")))

        val context = ApplicationProvider.getApplicationContext<Context>()
        // validate on a single string returns a nullable list of nullable ids, hence the two
        // non-null assertions before getString.
        assertEquals("Required field", context.getString(empty.validate("")!!.single()!!))
    }
}
