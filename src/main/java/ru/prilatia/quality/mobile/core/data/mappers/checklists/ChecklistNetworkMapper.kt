/*
 * Converts between the checklist server's response and request shapes and the app's domain and
 * form models. It covers templates, filled checks, corrective actions, sync values and check
 * scheduling. Template responses go through toChecklistTemplateStructure, which walks stages and
 * sections down to toFieldStructure. Filled values go through toChecklistField and
 * toChecklistValue, or through getCheckSyncValuesToCheckData for sync. Corrective actions go
 * through toCorrectiveActionStructure, which builds one editable form field and scores the
 * recorded answer with toAnswerProperty. Outbound, toPostCheckRequest assembles a scheduled check
 * with its periodicity and notification rule, and toCheckDataRequest turns an edit form into the
 * values to save.
 */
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
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType.Companion.toValue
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
 * Mapper created through constructor injection. It has no fields, so no method stores anything
 * between calls and the methods can be called in any order; each result depends only on the
 * arguments and the helper functions it calls.
 */
class ChecklistNetworkMapper @Inject constructor() {
    /**
     * Stages and top-level sections are mapped separately, and both end up in
     * toPartitionStructure. The formula lookup is therefore rebuilt per section, whether or not
     * the section belongs to a stage. The lists keep the response order; positions are copied, not
     * used for sorting.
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
     * The stage type text is parsed with StageType.fromValue. The stage's own sections are mapped
     * exactly like top-level ones, so a field inside a stage gets the same defaults and formula
     * handling as one outside.
     */
    private fun toStageStructure(
        response: GetChecklistTemplateResponse.Stage
    ) = ChecklistTemplateStructure.StageStructure(
        id = response.id,
        title = response.title,
        type = StageType.fromValue(response.type),
        position = response.position,
        partitions = response.sections.map { toPartitionStructure(it) }
    )

    private fun toPartitionStructure(
        response: GetChecklistTemplateResponse.Section
    ): ChecklistTemplateStructure.PartitionStructure {
        // The formula lookup is built from this section's field definitions before any field is
        // mapped, because toFieldStructure needs the finished map to expand formula references. A
        // formula param is looked up only in this section's map. Any id missing from it falls back
        // to the id itself.
        val fields = response.fields.map { it.field }
        val formulasToEndFields = getFormulasToEndFieldsForChecklist(fields)

        return ChecklistTemplateStructure.PartitionStructure(
            id = response.id,
            title = response.title,
            position = response.position,
            fields = response.fields.map { toFieldStructure(it, formulasToEndFields) },
            type = SectionType.fromValue(response.type)
        )
    }

    /**
     * Picks the concrete field class from the raw type text. Properties missing from the response
     * fall back to fixed defaults: 0 decimal places, gallery allowed, date-only, multiple choice
     * and empty true and false titles. Only TEXT, BOOL and LIST get answer weights. An UNKNOWN
     * type throws LogbookUnknownType. Within this mapper nothing catches it, so it escapes
     * toPartitionStructure and aborts mapping of the whole template.
     */
    fun toFieldStructure(
        response: GetChecklistTemplateResponse.FieldData,
        formulasToEndFields: Map<String, List<String>>
    ): ChecklistFieldStructure {
        return when (FieldType.fromValue(response.field.type)) {
            FieldType.TEXT -> ChecklistTextFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.isRequired,
                position = response.field.position,
                isDisabled = response.field.isDisabled,
                description = response.field.description,
                type = FieldType.TEXT,
                weightData = toWeightData(response.answerData)
            )

            // Decimal places come from the double properties; when those are absent the field is
            // shown with 0 decimal places.
            FieldType.DOUBLE -> ChecklistDoubleFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.isRequired,
                position = response.field.position,
                isDisabled = response.field.isDisabled,
                description = response.field.description,
                type = FieldType.DOUBLE,
                decimalPlaces = response.field.properties.double?.decimalPlaces ?: 0
            )

            FieldType.INT -> ChecklistIntegerFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.isRequired,
                position = response.field.position,
                isDisabled = response.field.isDisabled,
                description = response.field.description,
                type = FieldType.INT,
            )

            FieldType.BOOL -> ChecklistBooleanFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.isRequired,
                position = response.field.position,
                isDisabled = response.field.isDisabled,
                description = response.field.description,
                type = FieldType.BOOL,
                trueTitle = response.field.properties.bool?.titleTrue ?: "",
                falseTitle = response.field.properties.bool?.titleFalse ?: "",
                weightData = toWeightData(response.answerData)
            )

            // A missing photo property block allows the gallery, while toCorrectiveActionFieldData
            // always turns the gallery off for the same kind of field.
            FieldType.PHOTO -> ChecklistPhotoFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.isRequired,
                position = response.field.position,
                isDisabled = response.field.isDisabled,
                description = response.field.description,
                type = FieldType.PHOTO,
                canUseGallery = response.field.properties.photo?.isCanUseGallery ?: true
            )

            FieldType.DATETIME -> ChecklistDatetimeFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.isRequired,
                position = response.field.position,
                isDisabled = response.field.isDisabled,
                description = response.field.description,
                type = FieldType.DATETIME,
                onlyDate = response.field.properties.dateTime?.isOnlyDate ?: true
            )

            // Missing list properties make the field multiple-choice with no options, rather than
            // failing.
            FieldType.LIST -> ChecklistListFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.isRequired,
                position = response.field.position,
                isDisabled = response.field.isDisabled,
                description = response.field.description,
                type = FieldType.LIST,
                multiple = response.field.properties.list?.isMultiple ?: true,
                options = response.field.properties.list?.options?.map {
                    // Options keep the response order and copy sortOrder as received; nothing here
                    // sorts them.
                    ChecklistListOptionStructure(
                        id = it.id,
                        name = it.name,
                        sortOrder = it.sortOrder
                    )
                } ?: listOf(),
                weightData = toWeightData(response.answerData)
            )

            FieldType.FORMULA -> {
                // The function calls are the values of a map, so their order follows that map's
                // iteration order. A missing formula block or function-call map yields an empty
                // list, which picks the else branch below with no calculated fields.
                val functionCalls = response.field.properties.formula?.functionCalls?.values ?: emptyList()
                // Only the size of this list is used: it tells whether every call already has a
                // previous entry, in which case nothing needs resolving.
                val formulaDataFields = functionCalls.filter { it.previousEntry != null }

                // Fields for calculation are resolved only when some function calls have no previous entry
                val formulaData = if (functionCalls.isNotEmpty() && formulaDataFields.size != functionCalls.size) {
                    // Collects the field ids the formula depends on. Example: a param call on "a"
                    // and a timeDifference call over "x" and "c", with the lookup mapping "a" to
                    // ["x","y"]. That gives x, y, x, c, which distinct reduces to x, y, c.
                    val fieldsForCalculation = mutableListOf<String>()
                    // Only a timeDifference call sets resultIn, and a later one overwrites an
                    // earlier one. With no such call it stays null and goes through
                    // FormulaResultType.fromValue(null).
                    var resultIn: String? = null
                    for (functionCall in functionCalls) {
                        // The loop covers every call, including those with a previous entry. param
                        // is checked first, so a call carrying both a param and a timeDifference
                        // adds only the param's fields and leaves resultIn untouched. A call with
                        // neither adds nothing.
                        when {
                            functionCall.param != null -> fieldsForCalculation.addAll(
                                formulasToEndFields[functionCall.param.fieldId]
                                    ?: listOf(functionCall.param.fieldId)
                            )

                            functionCall.timeDifference != null -> {
                                // Unlike a param, the time-difference field ids are added
                                // directly, without expansion through formulasToEndFields.
                                fieldsForCalculation.addAll(functionCall.timeDifference.values.map { it.value.fieldId })
                                resultIn = functionCall.timeDifference.resultIn
                            }
                        }
                    }
                    ChecklistFormulaDataStructure(
                        calculatedFields = fieldsForCalculation.distinct(),
                        resultIn = FormulaResultType.fromValue(resultIn),
                        decimalPlaces = response.field.properties.formula?.decimalPlaces ?: 0
                    )
                } else {
                    // Reached when there are no calls or every call has a previous entry. Then no
                    // calculated fields or result unit are set, and only the decimal places are
                    // carried over.
                    ChecklistFormulaDataStructure(
                        calculatedFields = null,
                        resultIn = null,
                        decimalPlaces = response.field.properties.formula?.decimalPlaces ?: 0
                    )
                }

                ChecklistFormulaFieldStructure(
                    id = response.field.id,
                    name = response.field.name,
                    required = response.field.isRequired,
                    position = response.field.position,
                    isDisabled = response.field.isDisabled,
                    description = response.field.description,
                    type = FieldType.FORMULA,
                    formulaData = formulaData
                )
            }

            // Missing timer properties give empty notification lists and no early stage filling.
            // TimerActionType.fromValue still receives the action, which is null when the timer
            // block is absent. The start, end and completion dates all begin as null.
            FieldType.TIMER -> ChecklistTimerFieldStructure(
                id = response.field.id,
                name = response.field.name,
                required = response.field.isRequired,
                position = response.field.position,
                isDisabled = response.field.isDisabled,
                description = response.field.description,
                type = FieldType.TIMER,
                properties = ChecklistTimerFieldStructure.TimerProperties(
                    notificationFieldIds = response.field.properties.timer?.notificationFieldIds ?: listOf(),
                    notificationEmployeePositionIds = response.field.properties.timer?.notificationEmployeePositionIds ?: listOf(),
                    action = TimerActionType.fromValue(response.field.properties.timer?.action),
                    allowEarlyStageFilling = response.field.properties.timer?.isAllowEarlyStageFilling ?: false
                ),
                startDatetime = null,
                endDatetime = null,
                completionDatetime = null,
                // default timer duration: 10 minutes
                durationValue = "10",
                duration = DurationTimeType.MINUTES
            )

            FieldType.UNKNOWN -> {
                throw LogbookUnknownType("Unknown logbook field type: ${response.field.type}")
            }

            FieldType.SIGNATURE -> throw Exception()
        }
    }

    /**
     * Returns null only when there is no answer data. Otherwise all three groups (bool, list and
     * text) are always built, whatever the field's type. Any option missing from the response
     * becomes weight null with isViolation false. For example, a text-only answer still yields a
     * bool group whose true, false and empty options are all null and false.
     */
    fun toWeightData(response: GetChecklistTemplateResponse.FieldData.AnswerData?): WeightData? =
        response?.let {
            WeightData(
                bool = WeightData.BoolProperty(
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
                list = WeightData.ListProperty(
                    options = response.list?.options?.mapValues {
                        // The option map keeps the response's keys. Each entry's weight and
                        // violation flag are copied as given, without the false default used for
                        // the fixed options.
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
                text = WeightData.TextProperty(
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
     * Maps a filled check. The organization offset goes down to every field so that each date-time
     * value is shifted the same way. Fields keep the response order.
     */
    fun toChecklistFilledDataStructure(
        organizationTimeZone: Int,
        response: GetCheckDataResponse
    ) = CheckDataStructure(
        checklistId = response.check.id,
        name = response.check.name,
        templateId = response.check.templateId,
        templateVersion = response.check.templateVersion,
        fields = response.check.fields.map { field ->
            toChecklistField(organizationTimeZone, field)
        },
        currentStageId = response.check.currentStageId
    )

    /**
     * The type is parsed separately from the value, and toChecklistValue fills every slot the
     * response holds, whatever the type says. A null or empty corrective action list gives a null
     * correctiveAction.
     */
    fun toChecklistField(organizationTimeZone: Int, responseField: GetCheckDataResponse.FieldValue) =
        CheckDataStructure.ChecklistField(
            id = responseField.fieldValue.id,
            type = FieldType.fromValue(responseField.fieldValue.type),
            value = toChecklistValue(organizationTimeZone, responseField.fieldValue.value),
            correctiveAction = responseField.correctiveActions?.firstOrNull()?.let {
                // The field's first corrective action; each employee position becomes a ListOptionData
                // of its id and title.
                CheckDataStructure.CorrectiveAction(
                    id = it.id,
                    title = it.title,
                    deadline = it.deadline,
                    text = it.text,
                    photosIds = it.photos.map { photo -> photo.id },
                    responsibleEmployees = it.responsibleEmployeePositions.map { employee ->
                        ListOptionData(employee.id, employee.title)
                    },
                    notifyEmployees = it.notificationEmployeePositions.map { employee ->
                        ListOptionData(employee.id, employee.title)
                    }
                )
            },
            comment = responseField.comment,
            photos = responseField.photos
        )

    /**
     * text and list are always non-null objects, with the list empty when absent. The
     * other slots are null when the response lacks them. The date-time is shifted by
     * organizationTimeZone before being formatted as a UTC timestamp.
     */
    fun toChecklistValue(
        organizationTimeZone: Int,
        response: GetCheckDataResponse.CheckValueResponse
    ) = CheckDataStructure.ChecklistValue(
        text = CheckDataStructure.ChecklistValue.TextValue(
            value = response.text?.value,
            entityId = response.text?.entityId
        ),
        double = response.double?.value,
        dateTime = getDateByOrganizationTimeZone(response.dateTime?.value, organizationTimeZone)?.formatTimestampUtc(),
        int = response.int?.value,
        bool = response.bool?.value,
        photoIds = response.photo?.value?.map { it.id },
        list = CheckDataStructure.ChecklistValue.ListValue(
            value = response.list?.value?.map {
                // Each selected list entry keeps only its id and name.
                CheckDataStructure.ChecklistValue.ListValue.Value(
                    id = it.id,
                    name = it.name
                )
            } ?: listOf()
        ),
        formula = response.formula?.value
    )

    /**
     * The section title fills sectionName.
     */
    fun toCorrectiveActionStructure(
        correctiveActionResponse: GetFieldCorrectiveActionResponse,
        organizationTimeZone: Int
    ) = CorrectiveActionStructure(
        id = correctiveActionResponse.correctiveAction.id,
        checkName = correctiveActionResponse.check.title,
        sectionName = correctiveActionResponse.section.title,
        deadline = correctiveActionResponse.correctiveAction.deadline,
        correctiveActionText = correctiveActionResponse.correctiveAction.text,
        responsibleEmployeeData = correctiveActionResponse.correctiveAction.responsibleEmployeePositions.map {
            // Each responsible position's title becomes the employee name, in server order.
            CorrectiveActionStructure.EmployeeData(
                id = it.id,
                name = it.title
            )
        },
        notificationEmployeeData = correctiveActionResponse.correctiveAction.notificationEmployeePositions.map {
            // Notified positions are mapped the same way as responsible ones. Further down,
            // photosIds come from the corrective action itself, while additionalPhotos come from
            // the check value. The two lists are kept apart.
            CorrectiveActionStructure.EmployeeData(
                id = it.id,
                name = it.title
            )
        },
        fieldData = toCorrectiveActionFieldData(
            correctiveActionResponse, organizationTimeZone
        ),
        photosIds = correctiveActionResponse.correctiveAction.photos.map { it.id },
        additionalPhotos = correctiveActionResponse.checkValue.photos
    )

    /**
     * Every branch takes the template's disabled flag and starts with no validators and no errors,
     * whatever the template says. type is re-read from the raw type, so it equals the matched
     * branch.
     */
    fun toCorrectiveActionFieldData(
        response: GetFieldCorrectiveActionResponse,
        organizationTimeZone: Int
    ): CorrectiveActionStructure.FieldData = when (FieldType.fromValue(response.fieldData.field.type)) {
        // A missing text value becomes an empty string, so the text form field always holds text.
        FieldType.TEXT -> CorrectiveActionStructure.FieldData(
            field = FieldsEditForm.TextField(
                structure = TextFieldStructure(
                    id = response.fieldData.field.id,
                    name = response.fieldData.field.name,
                    type = FieldType.fromValue(response.fieldData.field.type),
                    required = response.fieldData.field.required,
                    position = response.fieldData.field.position,
                    description = response.fieldData.field.description,
                    isDisabled = response.fieldData.field.disabled
                ),
                validators = emptyList(),
                errorResIds = emptyList(),
                value = response.checkValue.fieldValue.value.text?.value ?: ""
            ),
            comment = response.checkValue.comment,
            answerProperty = toAnswerProperty(response)
        )

        // Template options come from listProps. Without them the field is multiple-choice with no
        // options, as in toFieldStructure.
        FieldType.LIST ->
            CorrectiveActionStructure.FieldData(
                field = FieldsEditForm.ListField(
                    structure = ListFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        type = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isDisabled = response.fieldData.field.disabled,
                        multiple = response.fieldData.field.properties.listProps?.multiple ?: true,
                        options = response.fieldData.field.properties.listProps?.options?.map {
                            ListOptionStructure(
                                id = it.id,
                                name = it.name,
                                sortOrder = it.sortOrder
                            )
                        } ?: listOf()
                    ),
                    validators = emptyList(),
                    errorResIds = emptyList(),
                    value = response.checkValue.fieldValue.value.listValue?.value?.map {
                        // The selected values carry only id and name, so each one gets sortOrder 0
                        // rather than its template position.
                        ListOptionStructure(
                            id = it.id,
                            name = it.name,
                            sortOrder = 0
                        )
                    } ?: emptyList()
                ),
                comment = response.checkValue.comment,
                answerProperty = toAnswerProperty(response)
            )

        // A missing integer value becomes an empty string rather than null.
        FieldType.INT ->
            CorrectiveActionStructure.FieldData(
                field = FieldsEditForm.IntegerField(
                    structure = IntegerFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        type = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isDisabled = response.fieldData.field.disabled
                    ),
                    validators = emptyList(),
                    errorResIds = emptyList(),
                    value = response.checkValue.fieldValue.value.int?.value ?: ""
                ),
                comment = response.checkValue.comment,
                answerProperty = toAnswerProperty(response)
            )

        // The double value is turned into text with toString, and a missing one stays null.
        FieldType.DOUBLE ->
            CorrectiveActionStructure.FieldData(
                field = FieldsEditForm.DoubleField(
                    structure = DoubleFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        type = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isDisabled = response.fieldData.field.disabled,
                        decimalPlaces = response.fieldData.field.properties.double?.decimalPlaces ?: 0
                    ),
                    validators = emptyList(),
                    errorResIds = emptyList(),
                    value = response.checkValue.fieldValue.value.double?.value?.toString()
                ),
                comment = response.checkValue.comment,
                answerProperty = toAnswerProperty(response)
            )

        // Unlike toFieldStructure, no calculated fields or result unit are resolved here; only the
        // decimal places come from the template. The stored result is shown as text.
        FieldType.FORMULA ->
            CorrectiveActionStructure.FieldData(
                field = FieldsEditForm.FormulaField(
                    structure = FormulaFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        type = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isDisabled = response.fieldData.field.disabled,
                        formulaData = FormulaFieldStructure.FormulaDataStructure(
                            calculatedFields = emptyList(),
                            resultIn = null,
                            decimalPlaces = response.fieldData.field.properties.formula?.decimalPlaces ?: 0
                        )
                    ),
                    value = response.checkValue.fieldValue.value.formula?.value?.toString(),
                    validators = emptyList(),
                    errorResIds = emptyList()
                ),
                comment = response.checkValue.comment,
                answerProperty = toAnswerProperty(response)
            )

        // Same shift as in toChecklistValue: the value is offset by the organization zone and
        // formatted as a UTC timestamp, then parsed back with tryParse. A null at any step leaves
        // the value null.
        FieldType.DATETIME ->
            CorrectiveActionStructure.FieldData(
                field = FieldsEditForm.DatetimeField(
                    structure = DatetimeFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        type = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isDisabled = response.fieldData.field.disabled,
                        onlyDate = response.fieldData.field.properties.dateTime?.onlyDate ?: true
                    ),
                    validators = emptyList(),
                    errorResIds = emptyList(),
                    value = getDateByOrganizationTimeZone(response.checkValue.fieldValue.value.dateTime?.value, organizationTimeZone)
                        ?.formatTimestampUtc()
                        ?.tryParse()
                ),
                comment = response.checkValue.comment,
                answerProperty = toAnswerProperty(response)
            )

        FieldType.BOOL ->
            CorrectiveActionStructure.FieldData(
                field = FieldsEditForm.BooleanField(
                    structure = BooleanFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        type = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isDisabled = response.fieldData.field.disabled,
                        trueTitle = response.fieldData.field.properties.bool?.titleTrue ?: "",
                        falseTitle = response.fieldData.field.properties.bool?.titleFalse ?: ""
                    ),
                    validators = emptyList(),
                    errorResIds = emptyList(),
                    value = response.checkValue.fieldValue.value.bool?.value
                ),
                comment = response.checkValue.comment,
                answerProperty = toAnswerProperty(response)
            )

        // The gallery is always off here. imageIdsMap maps each photo id to itself: ids p1 and p2
        // give {p1=p1, p2=p2}. A repeated id collapses into one entry, since associate keeps the
        // last pair per key.
        FieldType.PHOTO ->
            CorrectiveActionStructure.FieldData(
                field = FieldsEditForm.PhotoField(
                    structure = PhotoFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        type = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isDisabled = response.fieldData.field.disabled,
                        canUseGallery = false
                    ),
                    validators = emptyList(),
                    errorResIds = emptyList(),
                    imageIdsMap = response.checkValue.fieldValue.value.photo?.value?.associate { it.id to it.id }
                        ?: emptyMap()
                ),
                comment = response.checkValue.comment,
                answerProperty = toAnswerProperty(response)
            )

        // Only the timer action comes from the template. The positional nulls leave the timer's
        // run state empty, and the unit starts as minutes.
        FieldType.TIMER ->
            CorrectiveActionStructure.FieldData(
                field = FieldsEditForm.TimerField(
                    structure = TimerFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        type = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isDisabled = response.fieldData.field.disabled,
                        timerProperties = TimerFieldStructure.TimerProperties(
                            action = TimerActionType.fromValue(response.fieldData.field.properties.timer?.action)
                        )
                    ),
                    null,
                    null,
                    timerTimeType = DurationTimeType.MINUTES,
                    null,
                    null,
                    null,
                    validators = emptyList(),
                    errorResIds = emptyList()
                ),
                comment = response.checkValue.comment,
                answerProperty = toAnswerProperty(response)
            )

        FieldType.UNKNOWN -> {
            throw ChecklistFieldUnknownType("Unknown checklist field type: ${FieldType.fromValue(response.fieldData.field.type)}")
        }

        // A signature field starts with an all-null SignatureData and does not allow filling by
        // any employee.
        FieldType.SIGNATURE -> {
            CorrectiveActionStructure.FieldData(
                field = FieldsEditForm.SignatureField(
                    structure = SignatureFieldStructure(
                        id = response.fieldData.field.id,
                        name = response.fieldData.field.name,
                        type = FieldType.fromValue(response.fieldData.field.type),
                        required = response.fieldData.field.required,
                        position = response.fieldData.field.position,
                        description = response.fieldData.field.description,
                        isDisabled = response.fieldData.field.disabled,
                        allowFillByAnyEmployee = false
                    ),
                    validators = emptyList(),
                    errorResIds = emptyList(),
                    signatureData = SignatureData(null, null, null, null, null, null)
                ),
                comment = response.checkValue.comment,
                answerProperty = toAnswerProperty(response)
            )
        }
    }

    /**
     * Scores the recorded answer against the template's answer property. Only the first non-null
     * group is used, checked in the order text, bool, list; with none of them the result is null.
     * Weights are parsed with toIntOrNull, so "5" gives 5, while "5.0" or "" give null.
     */
    fun toAnswerProperty(response: GetFieldCorrectiveActionResponse): CorrectiveActionStructure.AnswerProperty? =
        when {
            response.fieldData.answerProperty?.text != null -> {
                // Blank counts as empty: null, "" and "  " all pick the empty option.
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
                // Trace: a value of true picks trueOption. A value of false makes boolValue false
                // and boolValueEmpty true, which picks falseOption. A null value makes both false,
                // which picks the empty option. So boolValueEmpty is true only for an explicit
                // false.
                val boolValue = response.checkValue.fieldValue.value.bool?.value ?: false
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
                // This is true only when a list value is present and has no items. A missing list
                // value leaves it false and goes to the selected-options path.
                val listValueIsEmpty = response.checkValue.fieldValue.value.listValue?.value?.isEmpty() == true

                // Keeps the answer-property entries whose key is among the selected ids, then
                // reorders them by the template's option list. Example: selected b and a, template
                // options a, b, c, property entries for a and b; the result is a's entry then b's.
                // A selected id absent from listProps is dropped, and a null listProps makes the
                // result null.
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
                        // "2", null and "3" give 5. A non-numeric weight is skipped through
                        // toIntOrNull, as in the other branches.
                        filledOptions?.mapNotNull { option -> option.weight?.toIntOrNull() }
                            ?.sum()
                    },
                    isViolation = if (listValueIsEmpty) {
                        response.fieldData.answerProperty.list.empty.isViolation
                    } else {
                        // Any selected option flagged as a violation marks the whole answer. A
                        // null filledOptions counts as no violation.
                        filledOptions?.any { it.isViolation } == true
                    }
                )
            }

            else -> null
        }

    /**
     * Only each template's id and title are kept, in response order.
     */
    fun toChecklistTemplateModels(
        getAllTemplatesResponse: GetAllTemplatesResponse
    ) = getAllTemplatesResponse.templates.map {
        ChecklistTemplateModel(
            id = it.id,
            title = it.title
        )
    }

    /**
     * Start and end dates are read as UTC before formatting, and a missing date is sent as an
     * empty string. repetitionQuantity becomes the deadline rule through toInt. The responsible
     * ids are copied into a new ArrayList, while the notify ids are passed on as given.
     */
    fun toPostCheckRequest(
        checkName: String,
        templateId: String,
        responsibleEmployeesIds: List<String>,
        notifyEmployeesIds: List<String>,
        notifyByTime: Pair<Int, NotificationTimeBeforeType>?,
        periodicityData: PeriodicityData
    ) = PostCheckRequest(
        checkName,
        templateId,
        periodicityDataToPostPeriodicity(periodicityData),
        periodicityData.periodicityDescription,
        PostCheckRequest.DeadlineRule(
            periodicityData.repetitionQuantity.toInt()
        ),
        ArrayList(responsibleEmployeesIds),
        notifyEmployeesIds,
        notifyByTimeToNotificationRule(notifyByTime),
        periodicityData.startDate?.atZone(ZoneId.of("UTC"))?.formatTimestampUtc() ?: "",
        periodicityData.endDate?.atZone(ZoneId.of("UTC"))?.formatTimestampUtc() ?: ""
    )

    /**
     * Each photo id becomes one Photo entry, in the given order, next to the comment.
     */
    fun toCorrectiveActionExecutionRequest(
        comment: String,
        photoIds: List<String>
    ): CorrectiveActionExecutionRequest = CorrectiveActionExecutionRequest(
        body = CorrectiveActionExecutionRequest.Body(
            comment = comment,
            photos = photoIds.map { CorrectiveActionExecutionRequest.Body.Photo(it) }
        )
    )

    /**
     * Disabled fields are filtered out first, so they are never sent. For each remaining field,
     * the first addition whose parentFieldId equals the field id supplies the comment, corrective
     * action and extra photos. Without a match these become "", null and an empty list. The type
     * is sent through toValue, or "" when that gives null.
     */
    fun toCheckDataRequest(
        checklistForm: ChecklistEditForm
    ) = PostCheckDataRequest(
        checklistForm.fields.filterNot { field ->
            field.structure.isDisabled
        }.mapTo(ArrayList()) { field ->
            val additionFields = checklistForm.fieldsAdditions.firstOrNull {
                // Only the first matching addition is used; any later addition for the same field
                // id is ignored.
                it.parentFieldId == field.structure.id
            }

            PostCheckDataRequest.CheckValue(
                PostCheckDataRequest.FieldValue(
                    field.structure.id,
                    field.structure.type.toValue() ?: "",
                    when (field) {
                        is FieldsEditForm.TextField -> {
                            // Each branch fills only the value slot for its own type, by position,
                            // and leaves the rest null. A null text value sends a null text slot.
                            PostCheckDataRequest.FieldValueValue(
                                field.value?.let { PostCheckDataRequest.TextValue(it) }, null, null, null, null, null, null, null, null, 0
                            )
                        }

                        is FieldsEditForm.IntegerField -> {
                            // The integer value is passed into IntValue as it is, without
                            // conversion; a null value leaves the slot null.
                            PostCheckDataRequest.FieldValueValue(
                                null, field.value?.let { PostCheckDataRequest.IntValue(it) }, null, null, null, null, null, null, null, 0
                            )
                        }

                        is FieldsEditForm.DoubleField -> {
                            PostCheckDataRequest.FieldValueValue(
                                null, null, field.value?.let { PostCheckDataRequest.DoubleValue(it.toDouble()) }, null, null, null, null, null, null, 0
                            )
                        }

                        is FieldsEditForm.BooleanField -> {
                            // A null boolean leaves the slot null, so an unanswered field is
                            // distinct from false.
                            PostCheckDataRequest.FieldValueValue(
                                null, null, null, null, null, null, field.value?.let { PostCheckDataRequest.BoolValue(it) }, null, null, 0
                            )
                        }

                        is FieldsEditForm.PhotoField -> {
                            // The keys of imageIdsMap are sent as the photo ids. An empty map
                            // sends no photo value at all instead of an empty list.
                            PostCheckDataRequest.FieldValueValue(
                                null, null, null,
                                if (field.imageIdsMap.isNotEmpty()) {
                                    PostCheckDataRequest.PhotoValue(
                                        field.imageIdsMap.mapTo(ArrayList()) {
                                            PostCheckDataRequest.PhotoItem(it.key)
                                        }
                                    )
                                } else {
                                    null
                                },
                                null, null, null, null, null, 0
                            )
                        }

                        is FieldsEditForm.DatetimeField -> {
                            // The date-time is sent as its toString() text, without the UTC
                            // conversion used for check dates.
                            PostCheckDataRequest.FieldValueValue(
                                null, null, null, null, null, field.value?.let { PostCheckDataRequest.DateTimeValue(it.toString()) }, null, null, null, 0
                            )
                        }

                        is FieldsEditForm.ListField -> {
                            // An empty selection sends null. Otherwise entries whose id is "-1"
                            // are removed: [-1, a] sends [a]. A selection holding only "-1" sends
                            // a ListValue with an empty list, not null.
                            PostCheckDataRequest.FieldValueValue(
                                null, null, null, null,
                                if (field.value.isNotEmpty()) {
                                    PostCheckDataRequest.ListValue(
                                        field.value
                                            .filter { it.id != "-1" }
                                            .mapTo(ArrayList()) {
                                                PostCheckDataRequest.ListItem(
                                                    it.id,
                                                    it.name
                                                )
                                            }
                                    )
                                } else {
                                    null
                                },
                                null, null, null, null, 0
                            )
                        }

                        is FieldsEditForm.FormulaField -> {
                            PostCheckDataRequest.FieldValueValue(
                                null, null, null, null, null, null, null, field.value?.let { PostCheckDataRequest.FormulaValue(it.toDouble()) }, null, 0
                            )
                        }

                        is FieldsEditForm.TimerField -> {
                            // Timer fields always send a TimerValue with an empty value, and
                            // none of the field's state is sent.
                            PostCheckDataRequest.FieldValueValue(
                                null, null, null, null, null, null, null, null, PostCheckDataRequest.TimerValue(), 0
                            )
                        }

                        is FieldsEditForm.SignatureField -> throw Exception()
                    }
                ),
                additionFields?.commentText ?: "",
                toCorrectiveAction(correctiveActionData = additionFields?.correctiveActionData),
                additionFields?.additionalPhotosIds ?: listOf()
            )
        }
    )

    /**
     * Null input gives null. The due date is read as UTC and formatted, and a missing one is sent
     * as "". Each photo id is wrapped in a PhotoItem, and the employee id lists are passed on as
     * given.
     */
    fun toCorrectiveAction(correctiveActionData: CorrectiveActionData?) = correctiveActionData?.let { action ->
        PostCheckDataRequest.CorrectiveAction(
            action.name,
            action.dueDate?.atZone(ZoneId.of("UTC"))?.formatTimestampUtc() ?: "",
            action.correctiveActionText,
            action.photoIds.map { PostCheckDataRequest.PhotoItem(it) },
            action.responsibleEmployeesIds,
            action.notifyEmployeesIds
        )
    }

    /**
     * The request has one slot per periodicity kind. The chosen kind fills its own position and
     * leaves the others null; NONE sends an empty None marker.
     */
    fun periodicityDataToPostPeriodicity(periodicityData: PeriodicityData): PostCheckRequest.Periodicity =
        when (periodicityData.periodicity) {
            NotificationPeriodicity.NONE -> PostCheckRequest.Periodicity(
                PostCheckRequest.Periodicity.None(), null, null, null, 0
            )

            // The daily interval is converted with toInt and is the only data sent for this kind.
            NotificationPeriodicity.DAILY -> PostCheckRequest.Periodicity(
                null, PostCheckRequest.Periodicity.Daily(
                    periodicityData.repeatInterval.toInt()
                ), null, null, 0
            )

            NotificationPeriodicity.WEEKLY -> PostCheckRequest.Periodicity(
                null, null, createWeeklyPeriodicity(periodicityData), null, 0
            )

            NotificationPeriodicity.MONTHLY -> PostCheckRequest.Periodicity(
                null, null, null, createMonthlyPeriodicity(periodicityData), 0
            )
        }

    /**
     * Days are sent as ordinal + 1, so the first constant of the day enum is sent as 1. An empty
     * selection sends null days. anyDay is true only for ANY_DAY_OF_WEEK; otherwise it is null
     * rather than false.
     */
    private fun createWeeklyPeriodicity(periodicityData: PeriodicityData): PostCheckRequest.Periodicity.Weekly {
        val daysOfWeek = if (periodicityData.daysOfWeek.isEmpty()) {
            null
        } else {
            PostCheckRequest.Periodicity.Weekly.Interval.DaysOfWeek(
                periodicityData.daysOfWeek.mapTo(ArrayList()) { it.ordinal + 1 }
            )
        }
        val anyDay = if (periodicityData.repetitionByWeek == RepetitionByWeek.ANY_DAY_OF_WEEK) {
            true
        } else {
            null
        }

        return PostCheckRequest.Periodicity.Weekly(
            periodicityData.repeatInterval.toInt(),
            PostCheckRequest.Periodicity.Weekly.Interval(
                daysOfWeek,
                anyDay
            )
        )
    }

    private fun createMonthlyPeriodicity(periodicityData: PeriodicityData): PostCheckRequest.Periodicity.Monthly =
        when (periodicityData.repetitionByMonth) {
            RepetitionByMonth.SPECIFIC_DAY_OF_WEEK -> {
                // Week and day are sent as ordinal + 1. For example, the third week constant and
                // the first day constant give 3 and 1. For LAST, its own ordinal + 1 is still
                // sent, and the last-week flag is also set to true.
                val daysOfWeekOfMonth = PostCheckRequest.Periodicity.Monthly.Interval.DaysOfWeekOfMonth(
                    periodicityData.weekOfMonth.ordinal + 1,
                    periodicityData.dayOfWeek.ordinal + 1,
                    periodicityData.repeatInterval.toInt(),
                    periodicityData.weekOfMonth == WeekOfMonth.LAST
                )
                // Bit 4 of the defaults leaves anyDay null.
                PostCheckRequest.Periodicity.Monthly(
                    PostCheckRequest.Periodicity.Monthly.Interval(
                        null, daysOfWeekOfMonth, 4
                    )
                )
            }

            RepetitionByMonth.SPECIFIC_DAY_OF_MONTH -> {
                // The day of the month and the repeat interval are both converted with toInt.
                val daysOfMonth = PostCheckRequest.Periodicity.Monthly.Interval.DaysOfMonth(
                    periodicityData.dayOfMonth.toInt(),
                    periodicityData.repeatInterval.toInt()
                )
                PostCheckRequest.Periodicity.Monthly(
                    PostCheckRequest.Periodicity.Monthly.Interval(
                        daysOfMonth, null, 4
                    )
                )
            }

            // Choosing any day of the month sends no repeat interval.
            // Bit 4 of the defaults clear: anyDay is sent as true.
            RepetitionByMonth.ANY_DAY_OF_MONTH -> PostCheckRequest.Periodicity.Monthly(
                PostCheckRequest.Periodicity.Monthly.Interval(
                    null, null, 0
                )
            )
        }

    /**
     * A null pair gives a null rule. Otherwise the amount goes into the position that matches its
     * unit and the rest stay null. For example, (2, DAY) puts 2 in the third position.
     */
    fun notifyByTimeToNotificationRule(
        notifyByTime: Pair<Int, NotificationTimeBeforeType>?
    ): PostCheckRequest.NotificationRule? =
        notifyByTime?.let {
            when (it.second) {
                NotificationTimeBeforeType.MINUTE -> PostCheckRequest.NotificationRule(
                    it.first, null, null, null, null, 0
                )

                NotificationTimeBeforeType.HOUR -> PostCheckRequest.NotificationRule(
                    null, it.first, null, null, null, 0
                )

                NotificationTimeBeforeType.DAY -> PostCheckRequest.NotificationRule(
                    null, null, it.first, null, null, 0
                )

                NotificationTimeBeforeType.WEEK -> PostCheckRequest.NotificationRule(
                    null, null, null, it.first, null, 0
                )

                NotificationTimeBeforeType.MONTH -> PostCheckRequest.NotificationRule(
                    null, null, null, null, it.first, 0
                )
            }
        }

    fun toPostFieldForFormulaCalculation(
        moduleId: String,
        formulaFieldId: String,
        fieldsForCalculation: List<FieldsEditForm.Field>,
    ): PostFieldsForChecklistFormulaRequest =
        PostFieldsForChecklistFormulaRequest(
            moduleId, formulaFieldId,
            fieldsForCalculation.mapTo(ArrayList()) { field ->
                ValueEntry(
                    field.structure.id,
                    field.structure.type.toValue() ?: "",
                    when (field) {
                        is FieldsEditForm.IntegerField -> FieldValueRequest(
                            null, LogbookIntValue(field.value?.toLong()), null, null, null, null, null, null, null, null, 0
                        )

                        is FieldsEditForm.DoubleField -> FieldValueRequest(
                            null, null, LogbookDoubleValue(field.value?.toDouble()), null, null, null, null, null, null, null, 0
                        )

                        is FieldsEditForm.DatetimeField -> FieldValueRequest(
                            null, null, null, null, LogbookDatetimeValue(
                                field.value?.atZone(ZoneId.of("UTC"))?.formatTimestampUtc()
                            ), null, null, null, null, null, 0
                        )

                        is FieldsEditForm.FormulaField -> FieldValueRequest(
                            null, null, null, null, null, null, null, LogbookFormulaValue(field.value?.toDouble()), null, null, 0
                        )

                        else -> null
                    }
                )
            }
        )

    /**
     * Unlike toChecklistValue, only the slot for the field's type is set, and every other slot is
     * left to the constructor's defaults. The date-time is passed on as received, with no shift by
     * the organization zone. An UNKNOWN type throws ChecklistFieldUnknownType.
     */
    private fun toSyncValue(
        value: GetCheckValuesForSyncResponse.FieldValue
    ): CheckDataStructure.ChecklistValue =
        when (val type = FieldType.fromValue(value.fieldValue.type)) {
            FieldType.TEXT -> CheckDataStructure.ChecklistValue(
                text = CheckDataStructure.ChecklistValue.TextValue(
                    value = value.fieldValue.value.text?.value,
                    entityId = value.fieldValue.value.text?.entityId
                )
            )

            FieldType.DOUBLE -> CheckDataStructure.ChecklistValue(
                double = value.fieldValue.value.double?.value
            )

            FieldType.INT -> CheckDataStructure.ChecklistValue(
                int = value.fieldValue.value.int?.value
            )

            FieldType.BOOL -> CheckDataStructure.ChecklistValue(
                bool = value.fieldValue.value.bool?.value
            )

            FieldType.PHOTO -> CheckDataStructure.ChecklistValue(
                photoIds = value.fieldValue.value.photo?.value?.map { it.id }
            )

            FieldType.DATETIME -> CheckDataStructure.ChecklistValue(
                dateTime = value.fieldValue.value.dateTime?.value
            )

            FieldType.LIST -> CheckDataStructure.ChecklistValue(
                list = CheckDataStructure.ChecklistValue.ListValue(
                    value.fieldValue.value.list?.value?.map {
                        CheckDataStructure.ChecklistValue.ListValue.Value(
                            id = it.id,
                            name = it.name
                        )
                    } ?: listOf()
                )
            )

            FieldType.FORMULA -> CheckDataStructure.ChecklistValue(
                formula = value.fieldValue.value.formula?.value
            )

            // The timer's duration is split by durationToValue into its number, turned into text,
            // and by durationToType into its unit. The start, end and completion dates are copied
            // as received.
            FieldType.TIMER -> CheckDataStructure.ChecklistValue(
                timer = CheckDataStructure.ChecklistValue.TimerValue(
                    startDatetime = value.fieldValue.value.timer?.startDatetime,
                    durationValue = durationToValue(value.fieldValue.value.timer?.duration)?.toString(),
                    durationTimeType = durationToType(value.fieldValue.value.timer?.duration),
                    endDatetime = value.fieldValue.value.timer?.endDatetime,
                    completedDatetime = value.fieldValue.value.timer?.completedDatetime
                )
            )

            FieldType.UNKNOWN -> throw ChecklistFieldUnknownType("Unknown checklist field type: $type")

            FieldType.SIGNATURE -> throw Exception()
        }

    /**
     * Keeps only the first corrective action, in the same shape as toChecklistField builds. A null
     * or empty list gives null.
     */
    private fun toSyncCorrectiveAction(
        value: GetCheckValuesForSyncResponse.FieldValue
    ): CheckDataStructure.CorrectiveAction? =
        value.correctiveActions?.firstOrNull()?.let {
            CheckDataStructure.CorrectiveAction(
                id = it.id,
                title = it.title,
                deadline = it.deadline,
                text = it.text,
                photosIds = it.photos.map { photo -> photo.id },
                responsibleEmployees = it.responsibleEmployeePositions.map { employee ->
                    ListOptionData(employee.id, employee.title)
                },
                notifyEmployees = it.notificationEmployeePositions.map { employee ->
                    ListOptionData(employee.id, employee.title)
                }
            )
        }

    /**
     * Builds one sync field from the value and the first corrective action. The type is parsed
     * again here, apart from the branch choice in toSyncValue, and the comment and photos are
     * copied as received.
     */
    fun getCheckSyncValuesToCheckData(
        response: GetCheckValuesForSyncResponse.FieldValue
    ): CheckDataStructure.ChecklistField =
        CheckDataStructure.ChecklistField(
            id = response.fieldValue.id,
            type = FieldType.fromValue(response.fieldValue.type),
            value = toSyncValue(response),
            correctiveAction = toSyncCorrectiveAction(response),
            comment = response.comment,
            photos = response.photos
        )
}
