package ru.prilatia.quality.mobile.core.ui.list_items

/**
 * Данные для отображения одной опции во вью списков опций ([QCListOption]
 * или [QCListMultipleOption]).
 *
 * @property id Id опции, которое используется для обработки колбэков [onSelectClicked]
 * или [onSelectCheckClicked].
 * @property title Текст опции, который чаще всего показывается пользователю в списке.
 * @property abbreviatedTitle Сокращённое название, которое будет показано в свёрнутой шторке,
 * при условии что `showAbbreviatedTitle = true`.
 * @property isSelected Признак выбора опции. Если `true`, то опция отображается как
 * активная и выбранная, в противном случае как неактивная.
 */
data class ListOptionData(
    val id: String,
    val title: String,
    val abbreviatedTitle: String? = null,
    val isSelected: Boolean = false,
)
