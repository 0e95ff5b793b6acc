/*
 * Checks the formatting helpers. Numbers get fixed decimals with a dot and no grouping. Integer
 * parsing ignores grouping commas and drops the fraction. An Instant prints as a UTC date or
 * date-time. An empty server time gives zero time difference.
 */
package ru.prilatia.quality.mobile.core.misc

import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FormatUtilsTest {

    @Test
    fun numbersUseADotFixedDecimalsAndNoGrouping() {
        assertEquals("2.00", 2.0.formatToDecimalsString(2))
        assertEquals("1234.57", 1234.567.formatToDecimalsString(2))
        // "1,234.9" parses to 1234: the comma is ignored and the fraction is cut off, not rounded
        // up to 1235.
        assertEquals(1234, "1,234.9".parseToInt())
    }

    @Test
    fun instantsPrintAsUtcDateOrDateTime() {
        val instant = Instant.parse("2024-03-05T21:07:00Z")
        // 21:07 UTC prints as 21:07, so no local offset is applied. The last argument set to true
        // drops the time part.
        assertEquals("05.03.24 21:07", instantToString(false, instant, false))
        assertEquals("05.03.24", instantToString(false, instant, true))
        assertNull(instantToString(false, null, true))
    }

    @Test
    fun aMissingServerTimeGivesNoTimeDifference() {
        // A task without lastStageCreatedAt reaches getTimeDifference as ""
        assertEquals(0, getTimeDifference(""))
    }
}
