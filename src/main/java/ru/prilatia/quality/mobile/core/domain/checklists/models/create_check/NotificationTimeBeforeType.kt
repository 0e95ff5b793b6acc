/*
 * Enumerates the units for how far ahead a notification fires, from minutes up to months, each
 * paired with a label string resource.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.create_check

import androidx.annotation.StringRes

import ru.prilatia.quality.mobile.R

enum class NotificationTimeBeforeType(@StringRes val labelRes: Int) {
    MINUTE(R.string.checklist_create_check_notify_by_minutes),
    HOUR(R.string.checklist_create_check_notify_by_hours),
    DAY(R.string.checklist_create_check_notify_by_days),
    WEEK(R.string.checklist_create_check_notify_by_weeks),
    MONTH(R.string.checklist_create_check_notify_by_months)
}
