package ru.prilatia.quality.mobile.core.data.mappers.checklists

import java.time.ZoneId

import javax.inject.Inject

import kotlin.Pair

import ru.prilatia.quality.mobile.core.data.mappers.formula.getFormulasToEndFieldsForChecklist
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.PostCheckDataRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.PostCheckRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.response.GetAllTemplatesResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request.CorrectiveActionExecutionRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.GetFieldCorrectiveActionResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.request.PostFieldsForChecklistFormulaRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetCheckDataResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetCheckValuesForSyncResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetChecklistTemplateResponse
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.FieldValueRequest
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDatetimeValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDoubleValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookFormulaValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookIntValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.ValueEntry
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ChecklistFieldUnknownType
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationTimeBeforeType
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByWeek
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.WeekOfMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.CheckDataStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.StageType
import ru.prilatia.quality.mobile.core.domain.checklists.models.template.ChecklistTemplateModel
import ru.prilatia.quality.mobile.core.domain.common.fields.BooleanFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistBooleanFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistDatetimeFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistDoubleFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFormulaDataStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistIntegerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistPhotoFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistTextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistTimerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.DatetimeFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.DoubleFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaResultType
import ru.prilatia.quality.mobile.core.domain.common.fields.IntegerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.PhotoFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SectionType
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureData
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TimerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.WeightData
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookUnknownType
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType
import ru.prilatia.quality.mobile.core.domain.timer.durationToType
import ru.prilatia.quality.mobile.core.domain.timer.durationToValue
import ru.prilatia.quality.mobile.core.misc.formatTimestampUtc
import ru.prilatia.quality.mobile.core.misc.getDateByOrganizationTimeZone
import ru.prilatia.quality.mobile.core.misc.tryParse
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData

/**
 * Converts between network responses or requests and checklist domain models, and holds no state.
 */
class ChecklistNetworkMapper @Inject constructor() {
    /**
     * Maps the template together with its stages and its top-level sections.
     */
    fun toChecklistTemplateStructure(
        response: GetChecklistTemplateResponse
    ): ChecklistTemplateStructure = ChecklistTemplateStructure(
        response.template.id,
        response.template.title,
        response.template.id,
        response.template.version,
        response.template.stages.map { toStageStructure(it) },
        response.template.sections.map { toPartitionStructure(it) }
    )

    /**
     * Stage sections go through the same toPartitionStructure as top-level sections, so formula
     * end fields are resolved per section in both.
     */
    private fun toStageStructure(
        response: GetChecklistTemplateResponse.Stage
    ) = ChecklistTemplateStructure.StageStructure(
        id = response.id,
        title = response.title,
        type = StageType.fromValue(response.type),
        position = response.position,
        sections = response.sections.map { toPartitionStructure(it) }
    )

    private fun toPartitionStructure(
        response: GetChecklistTemplateResponse.Section
    ): ChecklistTemplateStructure.PartitionStructure {
        // The end-field map is built from this section's fields alone and is shared by every field
        // mapped below.
        val fields = response.fields.map { it.field }
        val formulasToEndFields = fields.getFormulasToEndFieldsForChecklist()

        return ChecklistTemplateStructure.PartitionStructure(
            id = response.id,
            title = response.title,
            sortOrder = response.position,
            fields = response.fields.map { toFieldStructure(it, formulasToEndFields) },
            status = SectionType.fromValue(response.type)
        )
    }

    /**
     * Only TEXT, BOOL and LIST carry weight data. UNKNOWN and SIGNATURE throw, which aborts the
     * mapping of the whole section.
     */
    fun toFieldStructure(
        response: GetChecklistTemplateResponse.FieldData,
        formulasToEndFields: Map<String, List<String>>
    ): ChecklistFieldStructure {
        return when (FieldType.fromValue(response.field.type)) {
            FieldType.TEXT -> ChecklistTextFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.required,
                position = response.field.position,
                isDisabled = response.field.disabled,
                description = response.field.description,
                fieldType = FieldType.TEXT,
                weightData = toWeightData(response.answerData)
            )

            // A missing double property block means 0 decimal places.
            FieldType.DOUBLE -> ChecklistDoubleFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.required,
                position = response.field.position,
                isDisabled = response.field.disabled,
                description = response.field.description,
                fieldType = FieldType.DOUBLE,
                decimalPlaces = response.field.properties.double?.decimalPlaces ?: 0
            )

            FieldType.INT -> ChecklistIntegerFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.required,
                position = response.field.position,
                isDisabled = response.field.disabled,
                description = response.field.description,
                fieldType = FieldType.INT,
            )

            FieldType.BOOL -> ChecklistBooleanFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.required,
                position = response.field.position,
                isDisabled = response.field.disabled,
                description = response.field.description,
                fieldType = FieldType.BOOL,
                textTrue = response.field.properties.bool?.titleTrue ?: "",
                textFalse = response.field.properties.bool?.titleFalse ?: "",
                weightData = toWeightData(response.answerData)
            )

            // Missing photo properties allow gallery selection.
            FieldType.PHOTO -> ChecklistPhotoFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.required,
                position = response.field.position,
                isDisabled = response.field.disabled,
                description = response.field.description,
                fieldType = FieldType.PHOTO,
                canSelectGallery = response.field.properties.photo?.canUseGallery ?: true
            )

            // Missing date-time properties mean a date-only field.
            FieldType.DATETIME -> ChecklistDatetimeFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.required,
                position = response.field.position,
                isDisabled = response.field.disabled,
                description = response.field.description,
                fieldType = FieldType.DATETIME,
                onlyDate = response.field.properties.dateTime?.onlyDate ?: true
            )

            // Missing list properties mean multiple selection with no options.
            FieldType.LIST -> ChecklistListFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.required,
                position = response.field.position,
                isDisabled = response.field.disabled,
                description = response.field.description,
                fieldType = FieldType.LIST,
                multiple = response.field.properties.list?.multiple ?: true,
                options = response.field.properties.list?.options?.map {
                    ChecklistListOptionStructure(
                        id = it.id,
                        name = it.name,
                        position = it.sortOrder
                    )
                } ?: listOf(),
                weightData = toWeightData(response.answerData)
            )

            FieldType.FORMULA -> {
                // Calls are the values of a map, so they are processed in that map's iteration
                // order. Missing formula properties give an empty list and therefore the second
                // branch below.
                val functionCalls = response.field.properties.formula?.functionCalls?.values ?: emptyList()
                val formulaDataFields = functionCalls.filter { it.previousEntry != null }

                // Fields for calculation are resolved only when some function calls have no previous entry
                val formulaData = if (functionCalls.isNotEmpty() && formulaDataFields.size != functionCalls.size) {
                    val fieldsForCalculation = mutableListOf<String>()
                    var resultIn: String? = null
                    // Every call is walked here, including those that have a previous entry, not
                    // only the ones without one.
                    for (functionCall in functionCalls) {
                        when {
                            // A call that has both a param and a timeDifference contributes only
                            // its param. A param whose field id has an entry in
                            // formulasToEndFields is expanded to that list; otherwise the id
                            // itself is used.
                            functionCall.param != null -> fieldsForCalculation.addAll(
                                formulasToEndFields[functionCall.param.fieldId]
                                    ?: listOf(functionCall.param.fieldId)
                            )

                            functionCall.timeDifference != null -> {
                                fieldsForCalculation.addAll(functionCall.timeDifference.values.map { it.value.fieldId })
                                // When several calls have a time difference, the last one's
                                // resultIn wins. With none, null is passed to
                                // FormulaResultType.fromValue.
                                resultIn = functionCall.timeDifference.resultIn
                            }
                        }
                    }
                    // distinct keeps first occurrences in order. A param expanding to [B, C] plus
                    // a time difference over C and D gives [B, C, D].
                    ChecklistFormulaDataStructure(
                        fieldsForCalculation = fieldsForCalculation.distinct(),
                        formulaResultType = FormulaResultType.fromValue(resultIn),
                        decimalPlaces = response.field.properties.formula?.decimalPlaces ?: 0
                    )
                } else {
                    // Decimal places still default to 0 when no calculation data is built.
                    ChecklistFormulaDataStructure(
                        fieldsForCalculation = null,
                        formulaResultType = null,
                        decimalPlaces = response.field.properties.formula?.decimalPlaces ?: 0
                    )
                }

                ChecklistFormulaFieldStructure(
                    id = response.field.id,
                    name = response.field.name,
                    required = response.field.required,
                    position = response.field.position,
                    isDisabled = response.field.disabled,
                    description = response.field.description,
                    fieldType = FieldType.FORMULA,
                    formulaData = formulaData
                )
            }

            // The run state starts empty. When timer properties are absent, the notification ids
            // default to empty lists and early stage filling defaults to false.
            FieldType.TIMER -> ChecklistTimerFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.required,
                position = response.field.position,
                isDisabled = response.field.disabled,
                description = response.field.description,
                fieldType = FieldType.TIMER,
                timerProperties = ChecklistTimerFieldStructure.TimerProperties(
                    nameFieldsIds = response.field.properties.timer?.notificationFieldIds ?: listOf(),
                    nameUsersOrPositionsIds = response.field.properties.timer?.notificationEmployeePositionIds ?: listOf(),
                    action = TimerActionType.fromValue(response.field.properties.timer?.action),
                    allowBeforeStart = response.field.properties.timer?.allowEarlyStageFilling ?: false
                ),
                startDate = null,
                timerEndDate = null,
                completedDate = null,
                // default timer duration: 10 minutes
                completionTime = "10",
                completionTimeType = DurationTimeType.MINUTES
            )

            // Throws LogbookUnknownType, while the corrective-action and sync mappers throw
            // ChecklistFieldUnknownType for the same case.
            FieldType.UNKNOWN -> {
                throw LogbookUnknownType("Unknown logbook field type: ${response.field.type}")
            }

            // Signature fields have no template structure here. One in any section fails the whole
            // template with a plain Exception.
            FieldType.SIGNATURE -> throw Exception()
        }
    }

    /**
     * Null answer data gives null. Otherwise all three property groups are built whatever the
     * field type; absent weights stay null and absent isViolation flags become false.
     */
    fun toWeightData(response: GetChecklistTemplateResponse.FieldData.AnswerData?): WeightData? =
        response?.let {
            WeightData(
                boolProperty = WeightData.BoolProperty(
                    trueOption = WeightData.BoolProperty.BoolOption(
                        weight = response.bool?.trueOption?.weight,
                        isViolation = response.bool?.trueOption?.isViolation ?: false
                    ),
                    falseOption = WeightData.BoolProperty.BoolOption(
                        weight = response.bool?.falseOption?.weight,
                        isViolation = response.bool?.falseOption?.isViolation ?: false
                    ),
                    empty = WeightData.BoolProperty.BoolOption(
                        weight = response.bool?.empty?.weight,
                        isViolation = response.bool?.empty?.isViolation ?: false
                    )
                ),
                listProperty = WeightData.ListProperty(
                    options = response.list?.options?.mapValues {
                        // Keeps the response's option keys and copies each entry's weight and
                        // isViolation as they are.
                        WeightData.ListProperty.ListOption(
                            weight = it.value.weight,
                            isViolation = it.value.isViolation
                        )
                    } ?: mapOf(),
                    empty = WeightData.ListProperty.ListOption(
                        weight = response.list?.empty?.weight,
                        isViolation = response.list?.empty?.isViolation ?: false
                    )
                ),
                textProperty = WeightData.TextProperty(
                    filled = WeightData.TextProperty.TextOption(
                        weight = response.text?.filled?.weight,
                        isViolation = response.text?.filled?.isViolation ?: false
                    ),
                    empty = WeightData.TextProperty.TextOption(
                        weight = response.text?.empty?.weight,
                        isViolation = response.text?.empty?.isViolation ?: false
                    )
                )
            )
        }

    /**
     * Maps a filled check. Each field value's date-time is shifted by organizationTimeZone.
     */
    fun toChecklistFilledDataStructure(
        organizationTimeZone: Int,
        response: GetCheckDataResponse
    ) = CheckDataStructure(
        id = response.check.id,
        checklistName = response.check.name,
        templateId = response.check.templateId,
        version = response.check.templateVersion,
        fields = response.check.fields.map { field ->
            toChecklistField(organizationTimeZone, field)
        },
        currentStageId = response.check.currentStageId
    )

    fun toChecklistField(organizationTimeZone: Int, responseField: GetCheckDataResponse.FieldValue) =
        CheckDataStructure.ChecklistField(
            fieldId = responseField.fieldValue.id,
            fieldType = FieldType.fromValue(responseField.fieldValue.type),
            value = toChecklistValue(organizationTimeZone, responseField.fieldValue.value),
            correctiveAction = responseField.correctiveAction?.let {
                // Each employee becomes a ListOptionData with an empty second value, and no name
                // is resolved here.
                CheckDataStructure.CorrectiveAction(
                    id = it.id,
                    title = it.title,
                    deadline = it.deadline,
                    description = it.text,
                    imagesIds = it.photos.map { photo -> photo.id },
                    responsiblePeople = it.responsibleEmployees.map { employee ->
                        ListOptionData(employee, "")
                    },
                    whoInformedPeople = it.notifyEmployees.map { employee ->
                        ListOptionData(employee, "")
                    }
                )
            },
            fieldComment = responseField.comment,
            imagesIds = responseField.photos
        )

    /**
     * textValue and listValue are always non-null objects, with the list empty when absent. The
     * other slots are null when the response lacks them. The date-time is shifted by
     * organizationTimeZone before being formatted as a UTC timestamp.
     */
    fun toChecklistValue(
        organizationTimeZone: Int,
        response: GetCheckDataResponse.CheckValueResponse
    ) = CheckDataStructure.ChecklistValue(
        textValue = CheckDataStructure.ChecklistValue.TextValue(
            value = response.text?.value,
            entityId = response.text?.entityId
        ),
        doubleValue = response.double?.value,
        dateTimeValue = response.dateTime?.value.getDateByOrganizationTimeZone(organizationTimeZone)?.formatTimestampUtc(),
        intValue = response.int?.value,
        boolValue = response.bool?.value,
        photoValues = response.photo?.value?.map { it.id },
        listValue = CheckDataStructure.ChecklistValue.ListValue(
            value = response.list?.value?.map {
                CheckDataStructure.ChecklistValue.ListValue.Value(
                    id = it.id,
                    name = it.name
                )
            } ?: listOf()
        ),
        formulaValue = response.formula?.value
    )

    /**
     * The section title fills checklistStage.
     */
    fun toCorrectiveActionStructure(
        correctiveActionResponse: GetFieldCorrectiveActionResponse,
        organizationTimeZone: Int
    ) = CorrectiveActionStructure(
        id = correctiveActionResponse.correctiveAction.id,
        checklistName = correctiveActionResponse.check.title,
        checklistStage = correctiveActionResponse.section.title,
        deadline = correctiveActionResponse.correctiveAction.deadline,
        description = correctiveActionResponse.correctiveAction.text,
        responsiblePeople = correctiveActionResponse.correctiveAction.responsibleEmployeePositions.map {
            CorrectiveActionStructure.EmployeeData(
                id = it.id,
                name = it.title
            )
        },
        notifyPeople = correctiveActionResponse.correctiveAction.notificationEmployeePositions.map {
            CorrectiveActionStructure.EmployeeData(
                id = it.id,
                name = it.title
            )
        },
        fieldData = toCorrectiveActionFieldData(
            correctiveActionResponse, organizationTimeZone
        ),
        correctiveActionImagesIds = correctiveActionResponse.correctiveAction.photos.map { it.id },
        fieldImagesIds = correctiveActionResponse.checkValue.photos
    )

    /**
     * Every branch sets isCritical to true and starts with no dependent fields and no errors,
     * whatever the template says. fieldType is re-read from the raw type, so it equals the matched
     * branch.
     */
    fun toCorrectiveActionFieldData(
        response: GetFieldCorrectiveActionResponse,
        organizationTimeZone: Int
    ): CorrectiveActionStructure.FieldData = when (FieldType.fromValue(response.fieldData.field.type)) {
        FieldType.TEXT -> CorrectiveActionStructure.FieldData(
            fieldValue = FieldsEditForm.TextField(
                structure = TextFieldStructure(
                    id = response.fieldData.field.id,
                    name = response.fieldData.field.name,
                    fieldType = FieldType.fromValue(response.fieldData.field.type),
                    required = response.fieldData.field.required,
                    position = response.fieldData.field.position,
                    description = response.fieldData.field.description,
                    isCritical = true
                ),
                dependentFields = emptyList(),
                errors = emptyList(),
                value = response.checkValue.fieldValue.value.text?.value ?: ""
            ),
            fieldComment = response.checkValue.comment,
            fieldAnswerProperty = toAnswerProperty(response)
        )

        FieldType.LIST ->
            CorrectiveActionStructure.FieldData(
                fieldValue = FieldsEditForm.ListField(
                    structure = ListFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        fieldType = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isCritical = true,
                        multiple = response.fieldData.field.properties.listProps?.multiple ?: true,
                        options = response.fieldData.field.properties.listProps?.options?.map {
                            ListOptionStructure(
                                id = it.id,
                                name = it.name,
                                position = it.sortOrder
                            )
                        } ?: listOf()
                    ),
                    dependentFields = emptyList(),
                    errors = emptyList(),
                    value = response.checkValue.fieldValue.value.listValue?.value?.map {
                        // Selected values carry no sort order here, so each one gets position 0.
                        ListOptionStructure(
                            id = it.id,
                            name = it.name,
                            position = 0
                        )
                    } ?: emptyList()
                ),
                fieldComment = response.checkValue.comment,
                fieldAnswerProperty = toAnswerProperty(response)
            )

        // A missing int value becomes an empty string.
        FieldType.INT ->
            CorrectiveActionStructure.FieldData(
                fieldValue = FieldsEditForm.IntegerField(
                    structure = IntegerFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        fieldType = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isCritical = true
                    ),
                    dependentFields = emptyList(),
                    errors = emptyList(),
                    value = response.checkValue.fieldValue.value.int?.value ?: ""
                ),
                fieldComment = response.checkValue.comment,
                fieldAnswerProperty = toAnswerProperty(response)
            )

        FieldType.DOUBLE ->
            CorrectiveActionStructure.FieldData(
                fieldValue = FieldsEditForm.DoubleField(
                    structure = DoubleFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        fieldType = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isCritical = true,
                        decimalPlaces = response.fieldData.field.properties.double?.decimalPlaces ?: 0
                    ),
                    dependentFields = emptyList(),
                    errors = emptyList(),
                    value = response.checkValue.fieldValue.value.double?.value.toString()
                ),
                fieldComment = response.checkValue.comment,
                fieldAnswerProperty = toAnswerProperty(response)
            )

        FieldType.FORMULA ->
            CorrectiveActionStructure.FieldData(
                fieldValue = FieldsEditForm.FormulaField(
                    structure = FormulaFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        fieldType = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isCritical = true,
                        formulaData = FormulaFieldStructure.FormulaDataStructure(
                            fieldsForCalculation = emptyList(),
                            formulaResultType = null,
                            decimalPlaces = response.fieldData.field.properties.formula?.decimalPlaces ?: 0
                        )
                    ),
                    value = response.checkValue.fieldValue.value.formula?.value.toString(),
                    dependentFields = emptyList(),
                    errors = emptyList()
                ),
                fieldComment = response.checkValue.comment,
                fieldAnswerProperty = toAnswerProperty(response)
            )

        // Shifts the value to the organization time zone, formats it as a UTC timestamp, then
        // parses that text back with tryParse into the field's value.
        FieldType.DATETIME ->
            CorrectiveActionStructure.FieldData(
                fieldValue = FieldsEditForm.DatetimeField(
                    structure = DatetimeFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        fieldType = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isCritical = true,
                        onlyDate = response.fieldData.field.properties.dateTime?.onlyDate ?: true
                    ),
                    dependentFields = emptyList(),
                    errors = emptyList(),
                    value = response.checkValue.fieldValue.value.dateTime?.value
                        .getDateByOrganizationTimeZone(organizationTimeZone)?.formatTimestampUtc()
                        ?.tryParse()
                ),
                fieldComment = response.checkValue.comment,
                fieldAnswerProperty = toAnswerProperty(response)
            )

        FieldType.BOOL ->
            CorrectiveActionStructure.FieldData(
                fieldValue = FieldsEditForm.BooleanField(
                    structure = BooleanFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        fieldType = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isCritical = true,
                        textTrue = response.fieldData.field.properties.bool?.titleTrue ?: "",
                        textFalse = response.fieldData.field.properties.bool?.titleFalse ?: ""
                    ),
                    dependentFields = emptyList(),
                    errors = emptyList(),
                    value = response.checkValue.fieldValue.value.bool?.value
                ),
                fieldComment = response.checkValue.comment,
                fieldAnswerProperty = toAnswerProperty(response)
            )

        // Gallery selection is off here. Each photo id maps to itself, so the keys that
        // toCheckDataRequest sends back are the server ids.
        FieldType.PHOTO ->
            CorrectiveActionStructure.FieldData(
                fieldValue = FieldsEditForm.PhotoField(
                    structure = PhotoFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        fieldType = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isCritical = true,
                        canSelectGallery = false
                    ),
                    dependentFields = emptyList(),
                    errors = emptyList(),
                    imageIdsMap = response.checkValue.fieldValue.value.photo?.value?.associate { it.id to it.id }
                        ?: emptyMap()
                ),
                fieldComment = response.checkValue.comment,
                fieldAnswerProperty = toAnswerProperty(response)
            )

        // Only the timer action comes from the template. The check value's timer state is not
        // read, so the run-state arguments stay null with minutes as the unit.
        FieldType.TIMER ->
            CorrectiveActionStructure.FieldData(
                fieldValue = FieldsEditForm.TimerField(
                    structure = TimerFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        fieldType = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isCritical = true,
                        timerProperties = TimerFieldStructure.TimerProperties(
                            action = TimerActionType.fromValue(response.fieldData.field.properties.timer?.action)
                        )
                    ),
                    null,
                    null,
                    durationTimeType = DurationTimeType.MINUTES,
                    null,
                    null,
                    null,
                    dependentFields = emptyList(),
                    errors = emptyList()
                ),
                fieldComment = response.checkValue.comment,
                fieldAnswerProperty = toAnswerProperty(response)
            )

        FieldType.UNKNOWN -> {
            throw ChecklistFieldUnknownType("Unknown checklist field type: ${FieldType.fromValue(response.fieldData.field.type)}")
        }

        // Signatures are mapped here, unlike in template mapping. All six signature values are
        // null and organization fields are hidden.
        FieldType.SIGNATURE -> {
            CorrectiveActionStructure.FieldData(
                fieldValue = FieldsEditForm.SignatureField(
                    structure = SignatureFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        fieldType = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isCritical = true,
                        showOrganizationFields = false
                    ),
                    dependentFields = emptyList(),
                    errors = emptyList(),
                    signatureData = SignatureData(null, null, null, null, null, null)
                ),
                fieldComment = response.checkValue.comment,
                fieldAnswerProperty = toAnswerProperty(response)
            )
        }
    }

    fun toAnswerProperty(response: GetFieldCorrectiveActionResponse): CorrectiveActionStructure.AnswerProperty? =
        when {
            // Kinds are tried in the order text, bool, list. The first non-null answer property
            // decides and the others are ignored. Weights arrive as strings, and a non-numeric one
            // becomes a null weight through toIntOrNull.
            response.fieldData.answerProperty?.text != null -> {
                // Blank text counts as empty, so a value made only of spaces takes the empty
                // option.
                val filledText = response.checkValue.fieldValue.value.text?.value.isNullOrBlank().not()
                val isViolation = if (filledText) {
                    response.fieldData.answerProperty.text.filled.isViolation
                } else {
                    response.fieldData.answerProperty.text.empty.isViolation
                }
                CorrectiveActionStructure.AnswerProperty(
                    weight =
                    if (filledText) {
                        response.fieldData.answerProperty.text.filled.weight
                    } else {
                        response.fieldData.answerProperty.text.empty.weight
                    }?.toIntOrNull(),
                    isViolation = isViolation
                )
            }

            response.fieldData.answerProperty?.bool != null -> {
                val boolValue = response.checkValue.fieldValue.value.bool?.value ?: false
                // True only when the answer is false. A null answer leaves both this and boolValue
                // false. So true maps to trueOption, false maps to falseOption, and no answer maps
                // to the empty option.
                val boolValueEmpty = response.checkValue.fieldValue.value.bool?.value?.not() ?: false
                val isViolation = when {
                    boolValue -> response.fieldData.answerProperty.bool.trueOption.isViolation
                    boolValueEmpty -> response.fieldData.answerProperty.bool.falseOption.isViolation
                    else -> response.fieldData.answerProperty.bool.empty.isViolation
                }
                CorrectiveActionStructure.AnswerProperty(
                    weight = when {
                        boolValue -> response.fieldData.answerProperty.bool.trueOption.weight
                        boolValueEmpty -> response.fieldData.answerProperty.bool.falseOption.weight
                        else -> response.fieldData.answerProperty.bool.empty.weight
                    }?.toIntOrNull(),
                    isViolation = isViolation
                )
            }

            response.fieldData.answerProperty?.list != null -> {
                // Only a list value that is present and empty counts as empty. A missing list
                // value takes the filled branch, where nothing matches, so the weight is 0 (or
                // null when the template has no list properties) and isViolation is false.
                val listValueIsEmpty = response.checkValue.fieldValue.value.listValue?.value?.isEmpty() == true

                // Keeps the answer entries whose key is a selected option id, then reorders them
                // by the template's option list. A selected id that the template options lack is
                // dropped. The result is null when the template has no list properties.
                val filledOptions = response.fieldData.answerProperty.list.options.mapNotNull {
                    if (response.checkValue.fieldValue.value.listValue?.value?.map { it.id }?.contains(it.key) == true) {
                        it.key to it.value
                    } else null
                }.toMap()
                    .let { selectedOptions ->
                        response.fieldData.field.properties.listProps?.options
                            ?.mapNotNull { selectedOptions[it.id] }
                    }

                CorrectiveActionStructure.AnswerProperty(
                    weight = if (listValueIsEmpty) {
                        response.fieldData.answerProperty.list.empty.weight?.toIntOrNull()
                    } else {
                        // Sums the weights of the selected options and skips null ones: weights
                        // "2", null and "3" give 5. Here toInt throws NumberFormatException on a
                        // non-numeric weight, while the other branches use toIntOrNull.
                        filledOptions?.mapNotNull { option -> option.weight }
                            ?.sumOf { it.toInt() }
                    },
                    isViolation = if (listValueIsEmpty) {
                        response.fieldData.answerProperty.list.empty.isViolation
                    } else {
                        filledOptions?.any { it.isViolation } == true
                    }
                )
            }

            else -> null
        }

    fun toChecklistTemplateModels(
        getAllTemplatesResponse: GetAllTemplatesResponse
    ) = getAllTemplatesResponse.templates.map {
        ChecklistTemplateModel(
            id = it.id,
            title = it.title
        )
    }

    /**
     * Start and end dates are taken at UTC, not the device or organization zone, and a missing one
     * goes out as an empty string. repetitionQuantity is sent as the deadline in hours.
     */
    fun toPostCheckRequest(
        checkName: String,
        templateId: String,
        responsibleEmployeesIds: List<String>,
        notifyEmployeesIds: List<String>,
        notifyByTime: Pair<Int, NotificationTimeBeforeType>?,
        periodicityData: PeriodicityData
    ) = PostCheckRequest(
        name = checkName,
        templateId = templateId,
        periodicity = periodicityDataToPostPeriodicity(periodicityData),
        description = periodicityData.periodicityDescription,
        deadlineRule = PostCheckRequest.DeadlineRule(
            hours = periodicityData.repetitionQuantity.toInt()
        ),
        responsibleEmployees = responsibleEmployeesIds,
        informedEmployees = notifyEmployeesIds,
        notificationRule = notifyByTimeToNotificationRule(notifyByTime),
        startedAt = periodicityData.startDate?.atZone(ZoneId.of("UTC"))?.formatTimestampUtc() ?: "",
        expiredAt = periodicityData.endDate?.atZone(ZoneId.of("UTC"))?.formatTimestampUtc() ?: ""
    )

    fun toCorrectiveActionExecutionRequest(
        comment: String,
        photoIds: List<String>
    ): CorrectiveActionExecutionRequest = CorrectiveActionExecutionRequest(
        request = CorrectiveActionExecutionRequest.Body(
            comment = comment,
            uploadedPhotoIds = photoIds.map { CorrectiveActionExecutionRequest.Body.Photo(it) }
        )
    )

    /**
     * Disabled fields are left out of the request entirely. Each field takes the first addition
     * whose parentFieldId matches its id. With no match, the comment is empty, no corrective
     * action is sent and no extra photos are sent.
     */
    fun toCheckDataRequest(
        checklistForm: ChecklistEditForm
    ) = PostCheckDataRequest(
        checkValues = checklistForm.fields.filterNot { field ->
            field.structure.isDisabled
        }.map { field ->
            val additionFields = checklistForm.fieldsAdditions.firstOrNull {
                it.parentFieldId == field.structure.id
            }

            // A field type that FieldType.toValue cannot map is sent as an empty type string.
            PostCheckDataRequest.CheckValue(
                fieldValue = PostCheckDataRequest.FieldValue(
                    fieldId = field.structure.id,
                    fieldType = FieldType.toValue(field.structure.type) ?: "",
                    value = when (field) {
                        is FieldsEditForm.TextField -> {
                            PostCheckDataRequest.FieldValueValue(
                                textValue = field.value?.let { PostCheckDataRequest.TextValue(value = it, entityId = null) }
                            )
                        }

                        is FieldsEditForm.IntegerField -> {
                            PostCheckDataRequest.FieldValueValue(
                                intValue = field.value?.let { PostCheckDataRequest.IntValue(value = it) }
                            )
                        }

                        is FieldsEditForm.DoubleField -> {
                            PostCheckDataRequest.FieldValueValue(
                                doubleValue = field.value?.let { PostCheckDataRequest.DoubleValue(value = it.toDouble()) }
                            )
                        }

                        is FieldsEditForm.BooleanField -> {
                            PostCheckDataRequest.FieldValueValue(
                                boolValue = field.value?.let { PostCheckDataRequest.BoolValue(value = it) }
                            )
                        }

                        is FieldsEditForm.PhotoField -> {
                            // An empty photo map sends null. Otherwise only the map keys are sent
                            // as photo ids.
                            PostCheckDataRequest.FieldValueValue(
                                photoValues =
                                if (field.imageIdsMap.isNotEmpty()) {
                                    PostCheckDataRequest.PhotoValue(
                                        value = field.imageIdsMap.map {
                                            PostCheckDataRequest.PhotoItem(id = it.key)
                                        }
                                    )
                                } else {
                                    null
                                }
                            )
                        }

                        is FieldsEditForm.DatetimeField -> {
                            // The date-time goes out as its toString() text, with no zone
                            // conversion.
                            PostCheckDataRequest.FieldValueValue(
                                datetimeValue = field.value?.let { PostCheckDataRequest.DateTimeValue(value = it.toString()) }
                            )
                        }

                        is FieldsEditForm.ListField -> {
                            // An empty selection sends null. Entries with id "-1" are dropped only
                            // after that check, so a selection holding only such entries sends an
                            // empty list, not null.
                            PostCheckDataRequest.FieldValueValue(
                                listValue = if (field.value.isNotEmpty()) {
                                    PostCheckDataRequest.ListValue(
                                        value = field.value
                                            .filter { it.id != "-1" }
                                            .map {
                                                PostCheckDataRequest.ListItem(
                                                    id = it.id,
                                                    name = it.name
                                                )
                                            }
                                    )
                                } else {
                                    null
                                }
                            )
                        }

                        is FieldsEditForm.FormulaField -> {
                            PostCheckDataRequest.FieldValueValue(
                                formulaValue = field.value?.let { PostCheckDataRequest.FormulaValue(value = it.toDouble()) }
                            )
                        }

                        is FieldsEditForm.TimerField -> {
                            // Timer fields always send a TimerValue with an empty hashCode, and
                            // none of the field's state is sent.
                            PostCheckDataRequest.FieldValueValue(
                                timerValue = PostCheckDataRequest.TimerValue(hashCode = "")
                            )
                        }

                        is FieldsEditForm.SignatureField -> throw Exception()
                    }
                ),
                fieldComment = additionFields?.commentText ?: "",
                correctiveActionRequest = toCorrectiveAction(correctiveActionData = additionFields?.correctiveActionData),
                uploadPhotoIds = additionFields?.additionalPhotosIds ?: listOf()
            )
        }
    )

    /**
     * Null data gives no corrective action. A missing due date is sent as an empty string, and a
     * present one is taken at UTC.
     */
    fun toCorrectiveAction(correctiveActionData: CorrectiveActionData?) = correctiveActionData?.let { action ->
        PostCheckDataRequest.CorrectiveAction(
            title = action.name,
            deadline = action.dueDate?.atZone(ZoneId.of("UTC"))?.formatTimestampUtc() ?: "",
            text = action.correctiveActionText,
            photos = action.photoIds.map { PostCheckDataRequest.PhotoItem(id = it) },
            responsibleEmployeePositions = action.responsibleEmployeesIds,
            notificationEmployeePositions = action.notifyEmployeesIds
        )
    }

    /**
     * Exactly one periodicity kind is filled in, the one matching the chosen periodicity.
     */
    fun periodicityDataToPostPeriodicity(periodicityData: PeriodicityData): PostCheckRequest.Periodicity =
        when (periodicityData.periodicity) {
            NotificationPeriodicity.NONE -> PostCheckRequest.Periodicity(
                none = PostCheckRequest.Periodicity.None()
            )

            NotificationPeriodicity.DAILY -> PostCheckRequest.Periodicity(
                daily = PostCheckRequest.Periodicity.Daily(
                    repeatInterval = periodicityData.repeatInterval.toInt()
                ),
            )

            NotificationPeriodicity.WEEKLY -> PostCheckRequest.Periodicity(
                weekly = createWeeklyPeriodicity(periodicityData)
            )

            NotificationPeriodicity.MONTHLY -> PostCheckRequest.Periodicity(
                monthly = createMonthlyPeriodicity(periodicityData)
            )
        }

    private fun createWeeklyPeriodicity(periodicityData: PeriodicityData): PostCheckRequest.Periodicity.Weekly {
        // With no chosen days, null is sent instead of an empty list. Days go out 1-based from the
        // enum ordinal, so the first constant is 1 and the third is 3.
        val daysOfWeek = if (periodicityData.daysOfWeek.isEmpty()) {
            null
        } else {
            PostCheckRequest.Periodicity.Weekly.Interval.DaysOfWeek(
                value = periodicityData.daysOfWeek.map { it.ordinal + 1 }
            )
        }
        // anyDay is either true or left null, never false. It is set independently of the chosen
        // days, so both can be sent together.
        val anyDay = if (periodicityData.repetitionByWeek == RepetitionByWeek.ANY_DAY_OF_WEEK) {
            true
        } else {
            null
        }

        return PostCheckRequest.Periodicity.Weekly(
            repeatInterval = periodicityData.repeatInterval.toInt(),
            interval = PostCheckRequest.Periodicity.Weekly.Interval(
                daysOfWeek = daysOfWeek,
                anyDay = anyDay
            )
        )
    }

    private fun createMonthlyPeriodicity(periodicityData: PeriodicityData): PostCheckRequest.Periodicity.Monthly =
        when (periodicityData.repetitionByMonth) {
            RepetitionByMonth.SPECIFIC_DAY_OF_WEEK -> {
                // Week and day numbers are the enum ordinals plus one. A LAST week still sends its
                // own ordinal plus one, with lastWeek set to true.
                val daysOfWeekOfMonth = PostCheckRequest.Periodicity.Monthly.Interval.DaysOfWeekOfMonth(
                    weekOfMonth = periodicityData.weekOfMonth.ordinal + 1,
                    dayOfWeek = periodicityData.dayOfWeek.ordinal + 1,
                    lastWeek = periodicityData.weekOfMonth == WeekOfMonth.LAST,
                    repeatInterval = periodicityData.repeatInterval.toInt()
                )
                PostCheckRequest.Periodicity.Monthly(
                    interval = PostCheckRequest.Periodicity.Monthly.Interval(
                        daysOfWeekOfMonth = daysOfWeekOfMonth
                    )
                )
            }

            RepetitionByMonth.SPECIFIC_DAY_OF_MONTH -> {
                val daysOfMonth = PostCheckRequest.Periodicity.Monthly.Interval.DaysOfMonth(
                    dayOfMonth = periodicityData.dayOfMonth.toInt(),
                    repeatInterval = periodicityData.repeatInterval.toInt()
                )
                PostCheckRequest.Periodicity.Monthly(
                    interval = PostCheckRequest.Periodicity.Monthly.Interval(
                        daysOfMonth = daysOfMonth
                    )
                )
            }

            // Choosing any day of the month sends no repeat interval.
            RepetitionByMonth.ANY_DAY_OF_MONTH -> PostCheckRequest.Periodicity.Monthly(
                interval = PostCheckRequest.Periodicity.Monthly.Interval(
                    anyDay = true
                )
            )
        }

    /**
     * No pair gives no notification rule. The count goes into the one unit field that matches the
     * type, so (2, HOUR) sends hours = 2 and passes no other unit.
     */
    fun notifyByTimeToNotificationRule(
        notifyByTime: Pair<Int, NotificationTimeBeforeType>?
    ): PostCheckRequest.NotificationRule? =
        notifyByTime?.let {
            when (it.second) {
                NotificationTimeBeforeType.MINUTE -> PostCheckRequest.NotificationRule(
                    minutes = it.first
                )

                NotificationTimeBeforeType.HOUR -> PostCheckRequest.NotificationRule(
                    hours = it.first
                )

                NotificationTimeBeforeType.DAY -> PostCheckRequest.NotificationRule(
                    days = it.first
                )

                NotificationTimeBeforeType.WEEK -> PostCheckRequest.NotificationRule(
                    weeks = it.first
                )

                NotificationTimeBeforeType.MONTH -> PostCheckRequest.NotificationRule(
                    months = it.first
                )
            }
        }

    /**
     * Every field is listed, but only integer, double, date-time and formula fields carry a value;
     * the others send a null value. Date-times are taken at UTC.
     */
    fun toPostFieldForFormulaCalculation(
        moduleId: String,
        formulaFieldId: String,
        fieldsForCalculation: List<FieldsEditForm.Field>,
    ): PostFieldsForChecklistFormulaRequest =
        PostFieldsForChecklistFormulaRequest(
            moduleId, formulaFieldId,
            values = fieldsForCalculation.map { field ->
                ValueEntry(
                    fieldId = field.structure.id,
                    fieldType = FieldType.toValue(field.structure.type) ?: "",
                    value = when (field) {
                        is FieldsEditForm.IntegerField -> FieldValueRequest(
                            intValue = LogbookIntValue(value = field.value?.toLong())
                        )

                        is FieldsEditForm.DoubleField -> FieldValueRequest(
                            doubleValue = LogbookDoubleValue(value = field.value?.toDouble())
                        )

                        is FieldsEditForm.DatetimeField -> FieldValueRequest(
                            datetimeValue = LogbookDatetimeValue(
                                value = field.value?.atZone(ZoneId.of("UTC"))?.formatTimestampUtc()
                            )
                        )

                        is FieldsEditForm.FormulaField -> FieldValueRequest(
                            formulaValue = LogbookFormulaValue(value = field.value?.toDouble())
                        )

                        else -> null
                    }
                )
            }
        )

    /**
     * Only the slot for the field's own type is passed. The date-time is kept as received, with no
     * organization time-zone shift, while toChecklistValue applies one.
     */
    private fun toSyncValue(
        value: GetCheckValuesForSyncResponse.FieldValue
    ): CheckDataStructure.ChecklistValue =
        when (val type = FieldType.fromValue(value.fieldValue.type)) {
            FieldType.TEXT -> CheckDataStructure.ChecklistValue(
                textValue = CheckDataStructure.ChecklistValue.TextValue(
                    value = value.fieldValue.value.text?.value,
                    entityId = value.fieldValue.value.text?.entityId
                )
            )

            FieldType.DOUBLE -> CheckDataStructure.ChecklistValue(
                doubleValue = value.fieldValue.value.double?.value
            )

            FieldType.INT -> CheckDataStructure.ChecklistValue(
                intValue = value.fieldValue.value.int?.value
            )

            FieldType.BOOL -> CheckDataStructure.ChecklistValue(
                boolValue = value.fieldValue.value.bool?.value
            )

            FieldType.PHOTO -> CheckDataStructure.ChecklistValue(
                photoValues = value.fieldValue.value.photo?.value?.map { it.id }
            )

            FieldType.DATETIME -> CheckDataStructure.ChecklistValue(
                dateTimeValue = value.fieldValue.value.dateTime?.value
            )

            FieldType.LIST -> CheckDataStructure.ChecklistValue(
                listValue = CheckDataStructure.ChecklistValue.ListValue(
                    value.fieldValue.value.list?.value?.map {
                        CheckDataStructure.ChecklistValue.ListValue.Value(
                            id = it.id,
                            name = it.name
                        )
                    } ?: listOf()
                )
            )

            FieldType.FORMULA -> CheckDataStructure.ChecklistValue(
                formulaValue = value.fieldValue.value.formula?.value
            )

            // The timer duration is split by durationToValue and durationToType into a number,
            // sent as text, and its unit.
            FieldType.TIMER -> CheckDataStructure.ChecklistValue(
                timerValue = CheckDataStructure.ChecklistValue.TimerValue(
                    startDate = value.fieldValue.value.timer?.startDatetime,
                    completionTime = value.fieldValue.value.timer?.duration.durationToValue().toString(),
                    completionTimeType = value.fieldValue.value.timer?.duration.durationToType(),
                    timerEndDate = value.fieldValue.value.timer?.endDatetime,
                    completedDate = value.fieldValue.value.timer?.completedDatetime
                )
            )

            // Unknown and signature types abort the mapping of this value.
            FieldType.UNKNOWN -> throw ChecklistFieldUnknownType("Unknown checklist field type: $type")

            FieldType.SIGNATURE -> throw Exception()
        }

    private fun toSyncCorrectiveAction(
        value: GetCheckValuesForSyncResponse.FieldValue
    ): CheckDataStructure.CorrectiveAction? =
        value.correctiveAction?.let {
            CheckDataStructure.CorrectiveAction(
                id = it.id,
                title = it.title,
                deadline = it.deadline,
                description = it.text,
                imagesIds = it.photos.map { photo -> photo.id },
                responsiblePeople = it.responsibleEmployees.map { employee ->
                    ListOptionData(employee, "")
                },
                whoInformedPeople = it.notifyEmployees.map { employee ->
                    ListOptionData(employee, "")
                }
            )
        }

    /**
     * Maps one synced field into its value, corrective action, comment and photos.
     */
    fun getCheckSyncValuesToCheckData(
        response: GetCheckValuesForSyncResponse.FieldValue
    ): CheckDataStructure.ChecklistField =
        CheckDataStructure.ChecklistField(
            fieldId = response.fieldValue.id,
            fieldType = FieldType.fromValue(response.fieldValue.type),
            value = toSyncValue(response),
            correctiveAction = toSyncCorrectiveAction(response),
            fieldComment = response.comment,
            imagesIds = response.photos
        )
}
