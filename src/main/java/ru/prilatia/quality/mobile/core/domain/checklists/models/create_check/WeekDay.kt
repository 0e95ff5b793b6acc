/*
 * Lists the days of the week from Monday to Sunday. Each day carries string resources for its full
 * name and its short name. It also carries two further texts, whose ending variant (male, female
 * or neuter) is chosen per day.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.create_check

import androidx.annotation.StringRes

import ru.prilatia.quality.mobile.R

/**
 * abbreviatedCountRes and lastRes default to the male-ending resources. A constant that gives only
 * the two labels gets those male endings.
 */
enum class WeekDay(
    @StringRes val labelRes: Int,
    @StringRes val abbreviatedLabelRes: Int,
    @StringRes val abbreviatedCountRes: Int = R.string.day_of_week_number_ending_male,
    @StringRes val lastRes: Int = R.string.day_of_last_week_ending_male,
) {
    /**
     * Monday, Tuesday and Thursday pass only their labels, so they take the male endings by
     * default.
     */
    MONDAY(
        labelRes = R.string.monday_day_of_week,
        abbreviatedLabelRes = R.string.abbreviated_monday_day_of_week
    ),
    TUESDAY(
        labelRes = R.string.tuesday_day_of_week,
        abbreviatedLabelRes = R.string.abbreviated_tuesday_day_of_week
    ),
    /**
     * Wednesday, Friday and Saturday override both ending resources with the female variants.
     */
    WEDNESDAY(
        labelRes = R.string.wednesday_day_of_week,
        abbreviatedLabelRes = R.string.abbreviated_wednesday_day_of_week,
        abbreviatedCountRes = R.string.day_of_week_number_ending_female,
        lastRes = R.string.day_of_last_week_ending_female,
    ),
    THURSDAY(
        labelRes = R.string.thursday_day_of_week,
        abbreviatedLabelRes = R.string.abbreviated_thursday_day_of_week
    ),
    FRIDAY(
        labelRes = R.string.friday_day_of_week,
        abbreviatedLabelRes = R.string.abbreviated_friday_day_of_week,
        abbreviatedCountRes = R.string.day_of_week_number_ending_female,
        lastRes = R.string.day_of_last_week_ending_female,
    ),
    SATURDAY(
        labelRes = R.string.saturday_day_of_week,
        abbreviatedLabelRes = R.string.abbreviated_saturday_day_of_week,
        abbreviatedCountRes = R.string.day_of_week_number_ending_female,
        lastRes = R.string.day_of_last_week_ending_female,
    ),
    /**
     * Sunday is the only day that uses the neuter variants for both endings.
     */
    SUNDAY(
        labelRes = R.string.sunday_day_of_week,
        abbreviatedLabelRes = R.string.abbreviated_sunday_day_of_week,
        abbreviatedCountRes = R.string.day_of_week_number_ending_neuter,
        lastRes = R.string.day_of_last_week_ending_neuter,
    )
}
