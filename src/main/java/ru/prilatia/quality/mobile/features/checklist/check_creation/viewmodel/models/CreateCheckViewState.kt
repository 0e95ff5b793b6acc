/*
 * Holds the immutable screen state for creating a check: the selected templates, employees,
 * periodicity, notification settings and the values of the requester form fields. The body's
 * properties are computed from the constructor values each time an instance is built, including
 * through copy(), so the empty-field list and first error field always match the current values.
 * The view model replaces the whole state rather than changing it in place.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models

import java.time.Instant
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationTimeBeforeType
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

/**
 * Parameter defaults are evaluated in order, so the text and option maps get one empty entry for
 * each field of their type in the fields argument. A copy() that changes only fields keeps the old
 * map keys unless the maps are passed too.
 */
data class CreateCheckViewState(
    val templates: List<ListOptionData> = listOf(),
    val periodicity: NotificationPeriodicity = NotificationPeriodicity.DAILY,
    val responsibleEmployees: List<ListOptionData> = listOf(),
    val notifyEmployees: List<ListOptionData> = listOf(),
    val periodicityData: PeriodicityData = PeriodicityData(),
    val isNotifyTimeChecked: Boolean = false,
    val notifyTime: String? = "10",
    val selectedNotificationByTimeOptionId: String = NotificationTimeBeforeType.entries.first().ordinal.toString(),
    val fields: List<RequesterFieldType> = RequesterFieldType.entries.filter { it.isUnconditional },
    val textFieldsValues: Map<RequesterFieldType, String> = fields.filter { it.type == FieldValueType.TEXT }.associateWith { "" },
    val listOptionsFieldsValues: Map<RequesterFieldType, List<ListOptionData>> = fields.filter { it.type == FieldValueType.OPTION }.associateWith { listOf() },
    val showFieldsErrors: Boolean = false,
    val validationTriggered: Boolean = false,
    val isTemplateFixed: Boolean = false,
    val showDateTimeErrorDialog: Boolean = false,
    val isCheckSending: Boolean = false,
    val dialogType: CreateCheckDialogType? = null,
) {
    // The dates live in periodicityData, where the view model writes them.
    val dateFieldsValues: Map<RequesterFieldType, Instant?> = fields.filter { it.type == FieldValueType.INSTANT }.associateWith { if (it == RequesterFieldType.START_DATE) periodicityData.startDate else periodicityData.endDate }

    // Fields left unfilled: blank text, no selected option, or no date; ordered by declaration order.
    val emptyRequiredFields: List<RequesterFieldType> = textFieldsValues.filterValues { it.isBlank() }.keys
        .toMutableList()
        .apply { addAll(listOptionsFieldsValues.filterValues { it.none { item -> item.isSelected } }.keys) }
        .apply { addAll(dateFieldsValues.filterValues { it == null }.keys) }
        .sortedBy { it.ordinal }

    // This is the lowest-ordinal field among the empty ones, or null when every field is filled.
    val firstErrorFieldType: RequesterFieldType? = emptyRequiredFields.firstOrNull()
}
