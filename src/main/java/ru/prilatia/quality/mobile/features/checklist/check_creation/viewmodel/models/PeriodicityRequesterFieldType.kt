/*
 * Names the fields of a periodicity setting: repeat count, repeat interval, weekday and day of
 * month.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models

enum class PeriodicityRequesterFieldType {
    REPETITION_QUANTITY,
    REPEAT_INTERVAL,
    DAY_OF_WEEK,
    DAY_OF_MONTH
}
