package ru.prilatia.quality.mobile.core.ui.views.textfields

/**
 * Класс-перечеслитель периода для представления даты.
 */
enum class DateRangeType {
    /**
     * NONE is listed first, so its ordinal is 0.
     */
    NONE,
    DAY,
    WEEK,
    MONTH,
    YEAR,
}
