package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel

import androidx.lifecycle.SavedStateHandle
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByWeek
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewEvent
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData
import ru.prilatia.quality.mobile.testutil.fake

@RunWith(RobolectricTestRunner::class)
class CreateCheckViewModelTest {

    private val vm = CreateCheckViewModel(
        fake { _, _ -> emptyList<Any>() },
        fake { _, _ -> emptyList<Any>() },
        SavedStateHandle(),
    )

    private fun save(data: PeriodicityData): PeriodicityData {
        vm.obtainEvent(CreateCheckViewEvent.OnSavePeriodicityButtonClicked(data))
        return vm.viewState.periodicityData
    }

    @Test
    fun savedPeriodicityGetsItsStartAndEnd() {
        val zone = ZoneId.systemDefault()
        val before = Instant.now()

        // A specific day of the month starts on the next such day and lasts one hour.
        val monthly = save(PeriodicityData(periodicity = NotificationPeriodicity.MONTHLY, repetitionByMonth = RepetitionByMonth.SPECIFIC_DAY_OF_MONTH, dayOfMonth = "15", repeatInterval = "2"))
        assertEquals(15, monthly.startDate!!.atZone(zone).dayOfMonth)
        assertTrue(!monthly.startDate!!.isBefore(before.minusSeconds(1)))
        assertEquals(Duration.ofHours(1), Duration.between(monthly.startDate, monthly.endDate))
        assertEquals("2", monthly.repeatInterval)

        // Any day of the week starts now and ends at the end of that week's Sunday.
        val weekly = save(PeriodicityData(periodicity = NotificationPeriodicity.WEEKLY, repetitionByWeek = RepetitionByWeek.ANY_DAY_OF_WEEK))
        val end = weekly.endDate!!.atZone(zone)
        assertEquals(DayOfWeek.SUNDAY, end.dayOfWeek)
        assertEquals(LocalTime.MAX, end.toLocalTime())
        assertTrue(Duration.between(weekly.startDate, weekly.endDate) <= Duration.ofDays(7))
    }
}
