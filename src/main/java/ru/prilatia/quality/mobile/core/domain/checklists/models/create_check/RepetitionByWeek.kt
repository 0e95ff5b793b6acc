/*
 * Enumerates whether a weekly repeat runs on any weekday or on chosen weekdays, each paired with a
 * label string resource.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.create_check

import androidx.annotation.StringRes

import ru.prilatia.quality.mobile.R

enum class RepetitionByWeek(@StringRes val labelRes: Int) {
    ANY_DAY_OF_WEEK(R.string.checklist_create_check_repetition_any_day_of_week),
    SPECIFIC_DAY_OF_WEEK(R.string.checklist_create_check_repetition_specific_day_of_week)
}
