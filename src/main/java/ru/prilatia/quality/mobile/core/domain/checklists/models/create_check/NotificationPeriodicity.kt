/*
 * Enumerates notification repeat periods, each with a label string resource, plus a lowercase text
 * form of the chosen period.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.create_check

import androidx.annotation.StringRes
import java.util.Locale

import ru.prilatia.quality.mobile.R

enum class NotificationPeriodicity(@StringRes val labelRes: Int) {
    DAILY(R.string.checklist_create_check_periodicity_day),
    WEEKLY(R.string.checklist_create_check_periodicity_week),
    MONTHLY(R.string.checklist_create_check_periodicity_month),
    NONE(R.string.checklist_create_check_periodicity_none);

    companion object {
        /**
         * A null receiver stays null, and WEEKLY becomes "weekly"; the root locale keeps device
         * language from changing the result.
         */
        fun NotificationPeriodicity?.toValue(): String? {
            return this?.name?.lowercase(Locale.ROOT)
        }
    }
}
