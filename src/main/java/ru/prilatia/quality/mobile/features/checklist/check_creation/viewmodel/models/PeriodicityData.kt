/*
 * Holds one schedule as an immutable value whose defaults are no periodicity, an interval,
 * quantity and day of month of "1", Monday and the first week. The fields for the daily, weekly
 * and monthly modes sit side by side, so changing mode keeps the other modes' values.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models

import java.time.Instant
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByWeek
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.WeekDay
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.WeekOfMonth

/**
 * The schedule of a new check as the periodicity screen sets it. Numbers are kept as typed.
 */
data class PeriodicityData(
    val periodicity: NotificationPeriodicity = NotificationPeriodicity.NONE,
    val startDate: Instant? = null,
    val endDate: Instant? = null,
    val repeatInterval: String = "1",
    val repetitionQuantity: String = "1",
    val repetitionByWeek: RepetitionByWeek = RepetitionByWeek.ANY_DAY_OF_WEEK,
    val daysOfWeek: List<WeekDay> = emptyList(),
    val dayOfWeek: WeekDay = WeekDay.MONDAY,
    val repetitionByMonth: RepetitionByMonth = RepetitionByMonth.SPECIFIC_DAY_OF_MONTH,
    val dayOfMonth: String = "1",
    val weekOfMonth: WeekOfMonth = WeekOfMonth.FIRST,
    val periodicityDescription: String = "",
) {
    /**
     * Both sides are copied with periodicityDescription blanked before the data-class equals, so
     * two schedules that differ only in their generated text compare equal.
     */
    fun equalsWithoutPeriodicityDescription(other: PeriodicityData): Boolean =
        copy(periodicityDescription = "") == other.copy(periodicityDescription = "")
}
