/*
 * Sealed set of inputs for the check creation screen's logic: loaded option lists, field edits,
 * periodicity and notification changes, button clicks and dialog outcomes. Because the class is
 * sealed, a `when` over it can cover every subtype without an else branch.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models

import java.time.Instant
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

sealed class CreateCheckViewEvent {

    data class OnTemplatesLoaded(
        val templates: List<ListOptionData>,
    ) : CreateCheckViewEvent()

    data class OnResponsibleEmployeesLoaded(
        val responsibleEmployees: List<ListOptionData>,
    ) : CreateCheckViewEvent()

    /**
     * The same event serves several option fields, so fieldType says which field the new option
     * list belongs to.
     */
    data class OnCheckedChanged(
        val options: List<ListOptionData>,
        val fieldType: RequesterFieldType,
    ) : CreateCheckViewEvent()

    /**
     * iStartDate selects the start or end date, and value is nullable, so the event can carry no
     * date at all.
     */
    data class OnDateTimeChanged(
        val iStartDate: Boolean,
        val value: Instant?,
    ) : CreateCheckViewEvent()

    data class OnPeriodicityChanged(
        val periodicity: NotificationPeriodicity,
    ) : CreateCheckViewEvent()

    /**
     * fieldType routes the same text input to the right field.
     */
    data class OnCheckNameChanged(
        val input: String,
        val fieldType: RequesterFieldType
    ) : CreateCheckViewEvent()

    data class DefaultPeriodicityValueSet(
        val defaultValue: String,
    ) : CreateCheckViewEvent()

    data class OnNotifyCheckedChanged(
        val isChecked: Boolean,
    ) : CreateCheckViewEvent()

    data class OnSavePeriodicityButtonClicked(
        val periodicityData: PeriodicityData,
    ) : CreateCheckViewEvent()

    object OnPeriodicityFieldClicked : CreateCheckViewEvent()

    object OnCreateCheckButtonClicked : CreateCheckViewEvent()

    object OnDismissDialogClicked : CreateCheckViewEvent()

    object ActionInvoked : CreateCheckViewEvent()

    object OnValidationFailed : CreateCheckViewEvent()

    object OnBackClicked : CreateCheckViewEvent()

    object OnConfirmExitClicked : CreateCheckViewEvent()
}
