/*
 * Enumerates how a monthly repeat picks its day: a set date, a weekday, or any day, each with a
 * label resource.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.create_check

import androidx.annotation.StringRes

import ru.prilatia.quality.mobile.R

enum class RepetitionByMonth(@StringRes val labelRes: Int) {
    SPECIFIC_DAY_OF_MONTH(R.string.specific_day_of_month),
    SPECIFIC_DAY_OF_WEEK(R.string.specific_day_of_week),
    ANY_DAY_OF_MONTH(R.string.any_day_of_month)
}
