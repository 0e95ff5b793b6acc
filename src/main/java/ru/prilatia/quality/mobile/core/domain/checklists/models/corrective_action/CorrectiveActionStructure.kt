/*
 * Immutable value types hold a corrective action: deadline, responsible and notified employees,
 * the checklist field concerned, action text and two photo id lists.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

data class CorrectiveActionStructure(
    val id: String,
    val checkName: String,
    val sectionName: String,
    val deadline: String,
    val responsibleEmployeeData: List<EmployeeData>,
    val notificationEmployeeData: List<EmployeeData>,
    val fieldData: FieldData,
    val correctiveActionText: String,
    val photosIds: List<String>,
    val additionalPhotos: List<String>
) {

    /**
     * The field pairs with a comment, and answerProperty may be null.
     */
    data class FieldData(
        val field: FieldsEditForm.Field,
        val comment: String,
        val answerProperty: AnswerProperty?,
    )

    data class EmployeeData(
        val id: String,
        val name: String
    )

    /**
     * The weight may be null while isViolation is always set.
     */
    data class AnswerProperty(
        val weight: Int?,
        val isViolation: Boolean
    )
}
