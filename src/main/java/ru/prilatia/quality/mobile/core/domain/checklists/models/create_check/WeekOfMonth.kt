/*
 * Enumerates which week of a month a repeat falls in, first through fourth or the last one, each
 * with a label resource.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.create_check

import androidx.annotation.StringRes

import ru.prilatia.quality.mobile.R

enum class WeekOfMonth(@StringRes val labelRes: Int) {
    FIRST(R.string.first_week_of_month),
    SECOND(R.string.second_week_of_month),
    THIRD(R.string.third_week_of_month),
    FOURTH(R.string.fourth_week_of_month),
    LAST(R.string.last_week_of_month)
}
