/*
 * Names the error cases a date or date-range check can report.
 */
package ru.prilatia.quality.mobile.core.ui

enum class DateTimeError {
    EmptyRequiredField,
    DateIsEarlierThanCurrent,
    DateRangeMoreThanYear,
    DateRangeMoreThanDay,
    DateRangeMoreThanWeek,
    DateRangeMoreThanMonth,
    StartDateLessThanEndDate
}
