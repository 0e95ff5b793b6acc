package ru.prilatia.quality.mobile.features.checklist.check_creation.ui

/**
 * Набор тегов для тестируемых элементов экрана выбора периодичности чек-листа.
 */
object PeriodicitySelectionScreenTestTags {

    /** Имя объекта. */
    @Suppress("ConstPropertyName")
    private const val objectName = "PeriodicitySelectionScreenTestTags"

    /** Корневой элемент. */
    const val Root = "$objectName.Root"

    /** Поле для выбора периодичности. */
    const val PeriodicityField = "$objectName.PeriodicityField"

    /** Поле для выбора повторения по неделям. */
    const val RepetitionByWeekField = "$objectName.RepetitionByWeekField"

    /** Поле для выбора повторения на месяц. */
    const val RepetitionByMonthField = "$objectName.RepetitionByMonthField"

    /** Поле для выбора номера недели. */
    const val WeekOfMonthField = "$objectName.WeekOfMonthField"

    /** Поле для выбора дня недели. */
    const val DayOfWeekField = "$objectName.DayOfWeekField"

    /** Поле для выбора дня месяца. */
    const val DayOfMonthField = "$objectName.DayOfMonthField"

    /** Поле для выбора повторения. */
    const val RepeatIntervalField = "$objectName.RepeatIntervalField"

    /** Поле для выбора количества повторений. */
    const val RepetitionQuantityField = "$objectName.RepetitionQuantityField"

    /** Блок с результатом выбора. */
    const val ResultView = "$objectName.ResultView"

    /** Кнопка подтверждения выбора. */
    const val SaveButton = "$objectName.SaveButton"

    /** Кнопка отмены. */
    const val CancelButton = "$objectName.CancelButton"
}
