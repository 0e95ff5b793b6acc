/*
 * Calls the check-creation screen's periodicity helpers directly. emptyRequiredFields lists which
 * inputs still block saving for a given schedule. periodicityDescription turns a schedule into its
 * summary line, using the application context's string resources.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.ui

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByWeek
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityRequesterFieldType.DAY_OF_MONTH
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityRequesterFieldType.DAY_OF_WEEK
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityRequesterFieldType.REPEAT_INTERVAL

@RunWith(RobolectricTestRunner::class)
class PeriodicitySelectionRulesTest {

    @Test
    fun savingNeedsTheFieldsOfTheChosenScheduleAndDescribesIt() {
        // Weekly on chosen days needs at least one day and an interval of one or more.
        val weekly = PeriodicityData(periodicity = NotificationPeriodicity.WEEKLY, repetitionByWeek = RepetitionByWeek.SPECIFIC_DAY_OF_WEEK, repeatInterval = "0")
        // Both problems are reported, interval first and then day of week: an interval of "0" is
        // below one, and no day was chosen.
        assertEquals(listOf(REPEAT_INTERVAL, DAY_OF_WEEK), emptyRequiredFields(weekly))
        // A day of the month must lie in 1..31; a one-time check needs nothing.
        assertEquals(listOf(DAY_OF_MONTH), emptyRequiredFields(PeriodicityData(periodicity = NotificationPeriodicity.MONTHLY, repetitionByMonth = RepetitionByMonth.SPECIFIC_DAY_OF_MONTH, dayOfMonth = "32")))
        assertEquals(emptyList<Any>(), emptyRequiredFields(PeriodicityData()))

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Interval 2 and quantity 5 both appear in the daily summary. The whole string is
        // compared, so rewording that resource breaks this assertion.
        assertEquals("Every 2 day(s), 5 time(s)", periodicityDescription(context, PeriodicityData(periodicity = NotificationPeriodicity.DAILY, repeatInterval = "2", repetitionQuantity = "5")))
    }
}
