package ru.prilatia.quality.mobile.features.checklist.check_creation.ui

/**
 * Набор тегов для тестируемых элементов экрана создания проверки.
 */
object CreateCheckScreenTestTags {

    /** Имя объекта. */
    @Suppress("ConstPropertyName")
    private const val objectName = "CreateCheckScreenTestTags"

    /** Корневой элемент. */
    const val Root = "$objectName.Root"

    /** Поле для ввода названия проверки. */
    const val CheckNameField = "$objectName.CheckNameField"

    /** Поле для выбора шаблона. */
    const val TemplateField = "$objectName.TemplateField"

    /** Чекбокс включения уведомления в указанный час. */
    const val NotifyTimeCheckbox = "$objectName.NotifyTimeCheckbox"

    /** Поле для выбора времени уведомлению. */
    const val NotifyByTimeField = "$objectName.NotifyByTimeField"

    /** Поле для выбора ответственных. */
    const val ResponsibleEmployeesField = "$objectName.ResponsibleEmployeesField"

    /** Поле для выбора информируемых. */
    const val NotifyEmployeesField = "$objectName.NotifyEmployeesField"

    /** Поле для выбора периодичности. */
    const val PeriodicityField = "$objectName.PeriodicityField"

    /** Поле для выбора даты начала периода действия чек-листов. */
    const val StartDateField = "$objectName.StartDateField"

    /** Поле для выбора даты окончания периода действия чек-листов. */
    const val EndDateField = "$objectName.EndDateField"

    /** Кнопка отмены. */
    const val CancelButton = "$objectName.CancelButton"

    /** Кнопка создания проверки. */
    const val CreateCheckButton = "$objectName.CreateCheckButton"
}
