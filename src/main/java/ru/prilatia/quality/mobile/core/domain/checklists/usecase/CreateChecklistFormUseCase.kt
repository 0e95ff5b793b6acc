/*
 * Builds the ChecklistEditForm used to edit a checklist from its template structure, then
 * optionally fills it with saved check data. invoke takes fields either from stage partitions or
 * from top-level partitions and turns each partition into edit-form fields with validators and a
 * disabled flag that depends on the current stage. Partitions, stages and fields are sorted by
 * position, and one FieldAdditions entry is made per enabled field. fillData turns each saved
 * field into a per-type State keyed by field id, restores those states into the matching fields
 * and copies comments, photos and corrective actions into the additions. fillData is public, so it
 * can also refill an existing form while skipping the field that currently has focus.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.CheckDataStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.StageType
import ru.prilatia.quality.mobile.core.domain.common.fields.BooleanFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistBooleanFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistDatetimeFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistDoubleFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistIntegerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistPhotoFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistTextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistTimerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.DatetimeFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.DoubleFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.IntegerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.PhotoFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TimerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.WeightData
import ru.prilatia.quality.mobile.core.domain.common.validators.Validator
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookUnknownType
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.core.misc.extensions.addDecimals
import ru.prilatia.quality.mobile.core.misc.formatToDecimalsString
import ru.prilatia.quality.mobile.core.misc.tryParse
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData

/**
 * Преобразует строку с Instant в UNIX timestamp в миллисекундах.
 */
@Suppress("unused")
private fun String?.toEpochMilli(): Long? =
    if (this.isNullOrEmpty()) {
        null
    } else {
        val instant = this.tryParse()
        instant?.toEpochMilli()
    }

/**
 * The application context is only used to look up the localized title of the synthetic "not
 * selected" list option.
 */
class CreateChecklistFormUseCase @Inject constructor(
    @ApplicationContext val context: Context,
) {
    /**
     * LogbookUnknownType can only come from fillData, so it is thrown only when checkData carries
     * saved fields and one of them has type UNKNOWN.
     */
    @Throws(LogbookUnknownType::class)
    operator fun invoke(
        templateStructure: ChecklistTemplateStructure,
        checkData: CheckDataStructure,
    ): ChecklistEditForm {
        // Stages take precedence: when the template has any stage, fields come only from stage
        // partitions and the top-level partitions are ignored, even if the template has some.
        val hasStages = templateStructure.stages.isNotEmpty()
        val fields = if (hasStages) {
            templateStructure.stages.flatMap { stage -> stage.partitions.flatMap { partition -> partition.fields } }
        } else {
            templateStructure.partitions.flatMap { it.fields }
        }
        // Stays null when the template has no stages or no stage id equals currentStageId;
        // toEditForm then disables no field by stage.
        val currentStage = templateStructure.stages.firstOrNull { it.id == checkData.currentStageId }

        // The form is built without values first. fieldsAdditions covers only fields whose
        // template isDisabled is false, and each entry gets a fresh random UUID as localId, so two
        // calls for the same template give different local ids.
        val form = ChecklistEditForm(
            id = templateStructure.id,
            title = templateStructure.name,
            version = templateStructure.templateVersion,
            partitions = if (hasStages) {
                // With stages, the form keeps partitions only inside its StageStructure entries.
                emptyList()
            } else {
                // currentStage is passed as null here, so fields in stageless partitions are never
                // disabled by stage rules.
                templateStructure.partitions.map {
                    toEditForm(
                        partition = it,
                        currentStage = null,
                        context = context,
                    )
                }.sortedBy { it.position }
            },
            stages = templateStructure.stages.map { stage ->
                ChecklistEditForm.StageStructure(
                    id = stage.id,
                    title = stage.title,
                    type = stage.type,
                    position = stage.position,
                    partitions = stage.partitions.map {
                        // Every stage's partitions get the same currentStage; a partition the
                        // current stage does not contain becomes read-only. Partitions inside a
                        // stage keep template order, and only the stages themselves are sorted by
                        // position.
                        toEditForm(
                            partition = it,
                            currentStage = currentStage,
                            context = context,
                        )
                    },
                )
            }.sortedBy { it.position },
            fieldsAdditions = fields.filter { !it.isDisabled }.map { structure ->
                ChecklistEditForm.FieldAdditions(parentFieldId = structure.id, localId = UUID.randomUUID().toString(), weightData = structure.toWeightData())
            },
        )

        // Without saved fields the form is returned with empty values. Otherwise fillData runs
        // with no focused field, so every saved value, comment and photo list is applied.
        return if (checkData.fields.isNotEmpty()) {
            fillData(form, checkData.fields, null)
        } else {
            form
        }
    }

    /**
     * Only boolean, list and text fields produce weights. Every other type returns null, and so do
     * these three when the template weightData or its matching bool/list/text part is null.
     * Boolean and text options are rebuilt from their weight and isViolation values.
     */
    private fun ChecklistFieldStructure.toWeightData(): WeightData? = when (this) {
        is ChecklistBooleanFieldStructure -> weightData?.bool?.let {
            WeightData(
                bool = WeightData.BoolProperty(
                    trueOption = WeightData.BoolProperty.BoolOption(it.trueOption.weight, it.trueOption.isViolation),
                    falseOption = WeightData.BoolProperty.BoolOption(it.falseOption.weight, it.falseOption.isViolation),
                    empty = WeightData.BoolProperty.BoolOption(it.empty.weight, it.empty.isViolation),
                )
            )
        }

        is ChecklistDatetimeFieldStructure -> null
        is ChecklistDoubleFieldStructure -> null
        is ChecklistFormulaFieldStructure -> null
        is ChecklistIntegerFieldStructure -> null
        is ChecklistListFieldStructure -> weightData?.list?.let {
            // List option weights and the empty weight are passed through as they are, not
            // rebuilt.
            WeightData(list = WeightData.ListProperty(options = it.options, empty = it.empty))
        }

        is ChecklistPhotoFieldStructure -> null
        is ChecklistTextFieldStructure -> weightData?.text?.let {
            WeightData(
                text = WeightData.TextProperty(
                    filled = WeightData.TextProperty.TextOption(it.filled.weight, it.filled.isViolation),
                    empty = WeightData.TextProperty.TextOption(it.empty.weight, it.empty.isViolation),
                )
            )
        }

        is ChecklistTimerFieldStructure -> null
    }

    /**
     * Converts one template partition into its edit-form counterpart. It maps every field by its
     * concrete subtype and then sorts the fields by structure.position.
     */
    private fun toEditForm(
        partition: ChecklistTemplateStructure.PartitionStructure,
        currentStage: ChecklistTemplateStructure.StageStructure?,
        context: Context,
    ) = ChecklistEditForm.PartitionStructure(
        id = partition.id,
        title = partition.title,
        position = partition.position,
        type = partition.type,
        fields = partition.fields.map { field ->
            // Read-only on a signature stage or when the partition is not part of the current stage
            val isDisabled = currentStage?.let { it.type == StageType.SIGNATURE || !it.partitions.any { it.id == partition.id } } ?: false
            // Example of the stage rule: if the current stage is not SIGNATURE and contains
            // partitions A and B, fields of A are editable and fields of partition C are disabled;
            // if it is SIGNATURE, all are disabled. Formula and timer fields ignore this and copy
            // the template's own isDisabled, and they get no validators. A formula without
            // formulaData gets 0 decimal places. A timer starts with MINUTES as its time type and
            // its datetimes parsed with tryParse.
            when (field) {
                is ChecklistTextFieldStructure -> FieldsEditForm.TextField(
                    structure = TextFieldStructure(
                        id = field.id, name = field.name, type = field.type, required = field.required, position = field.position, description = field.description, isDisabled = isDisabled
                    ),
                    validators = buildList {
                        // NotEmptyValidator is added only for required fields. The same pattern
                        // repeats for the datetime, boolean, list and photo branches.
                        if (field.required) {
                            add(Validator.NotEmptyValidator)
                        }
                    },
                    errorResIds = emptyList(),
                    value = null,
                )

                is ChecklistDatetimeFieldStructure -> FieldsEditForm.DatetimeField(
                    structure = DatetimeFieldStructure(
                        id = field.id, name = field.name, type = field.type, required = field.required, position = field.position, description = field.description, isDisabled = isDisabled, onlyDate = field.onlyDate
                    ),
                    validators = buildList {
                        if (field.required) {
                            add(Validator.NotEmptyValidator)
                        }
                    },
                    errorResIds = emptyList(),
                    value = null,
                )

                is ChecklistDoubleFieldStructure -> FieldsEditForm.DoubleField(
                    structure = DoubleFieldStructure(
                        id = field.id, name = field.name, type = field.type, required = field.required, position = field.position, description = field.description, isDisabled = isDisabled, decimalPlaces = field.decimalPlaces
                    ),
                    validators = buildList {
                        // The DoubleValidator is always first and carries the field's
                        // decimalPlaces. The emptiness check follows only when the field is
                        // required.
                        add(Validator.DoubleValidator(field.decimalPlaces))
                        if (field.required) {
                            add(Validator.NotEmptyValidator)
                        }
                    },
                    errorResIds = emptyList(),
                    value = null,
                )

                is ChecklistFormulaFieldStructure -> FieldsEditForm.FormulaField(
                    structure = FormulaFieldStructure(
                        id = field.id,
                        name = field.name,
                        type = field.type,
                        required = field.required,
                        position = field.position,
                        description = field.description,
                        isDisabled = field.isDisabled,
                        formulaData = FormulaFieldStructure.FormulaDataStructure(
                            calculatedFields = field.formulaData?.calculatedFields,
                            resultIn = field.formulaData?.resultIn,
                            decimalPlaces = field.formulaData?.decimalPlaces ?: 0,
                        ),
                    ),
                    value = null,
                    validators = emptyList(),
                    errorResIds = emptyList(),
                )

                is ChecklistTimerFieldStructure -> FieldsEditForm.TimerField(
                    structure = TimerFieldStructure(
                        id = field.id,
                        name = field.name,
                        type = field.type,
                        required = field.required,
                        position = field.position,
                        description = field.description,
                        isDisabled = field.isDisabled,
                        timerProperties = TimerFieldStructure.TimerProperties(
                            action = field.properties.action
                        )
                    ),
                    startDatetime = field.startDatetime?.tryParse(),
                    notifyTimeValue = null,
                    timerTimeType = DurationTimeType.MINUTES,
                    isTimerSet = null,
                    endDatetime = field.endDatetime?.tryParse(),
                    completionDatetime = field.completionDatetime?.tryParse(),
                    errorResIds = emptyList(),
                    validators = emptyList(),
                )

                is ChecklistIntegerFieldStructure -> FieldsEditForm.IntegerField(
                    structure = IntegerFieldStructure(id = field.id, name = field.name, type = field.type, required = field.required, position = field.position, description = field.description, isDisabled = isDisabled),
                    validators = buildList {
                        // Every integer field gets the format check; required ones also get the
                        // emptiness check.
                        add(Validator.IntegerValidator)
                        if (field.required) {
                            add(Validator.NotEmptyValidator)
                        }
                    },
                    errorResIds = emptyList(),
                    value = null,
                )

                is ChecklistBooleanFieldStructure -> FieldsEditForm.BooleanField(
                    structure = BooleanFieldStructure(
                        id = field.id,
                        name = field.name,
                        type = field.type,
                        required = field.required,
                        position = field.position,
                        description = field.description,
                        isDisabled = isDisabled,
                        trueTitle = field.trueTitle,
                        falseTitle = field.falseTitle,
                    ),
                    validators = buildList {
                        // Boolean fields are validated for presence only, and only when required.
                        if (field.required) {
                            add(Validator.NotEmptyValidator)
                        }
                    },
                    errorResIds = emptyList(),
                    value = null,
                )

                is ChecklistListFieldStructure -> {
                    // Options are sorted by sortOrder. A list that is neither multiple nor
                    // required then gets an extra option with id "-1", the localized "not
                    // selected" title and sortOrder Long.MAX_VALUE, appended after sorting.
                    // Example: options with sortOrder 2 and 1 become [1, 2, "-1"]. Multiple or
                    // required lists get no extra option.
                    val options = field.options.map {
                        ListOptionStructure(
                            id = it.id, name = it.name, sortOrder = it.sortOrder
                        )
                    }.sortedBy { it.sortOrder }.let { if (!field.multiple && !field.required) it.plus(ListOptionStructure(id = "-1", name = context.resources.getString(R.string.logbook_edit_not_selected), sortOrder = Long.MAX_VALUE)) else it }
                    // A list field starts with an empty selection rather than null.
                    FieldsEditForm.ListField(
                        structure = ListFieldStructure(
                            id = field.id, name = field.name, type = field.type, required = field.required, multiple = field.multiple, position = field.position, description = field.description, isDisabled = isDisabled, options = options
                        ),
                        validators = buildList { if (field.required) add(Validator.NotEmptyValidator) },
                        errorResIds = emptyList(),
                        value = emptyList(),
                    )
                }

                is ChecklistPhotoFieldStructure -> FieldsEditForm.PhotoField(
                    structure = PhotoFieldStructure(
                        id = field.id, name = field.name, type = field.type, required = field.required, position = field.position, description = field.description, isDisabled = isDisabled, canUseGallery = field.canUseGallery
                    ), validators = buildList {
                        // Photo fields start with no images, and only required ones must have at
                        // least one.
                        if (field.required) {
                            add(Validator.NotEmptyValidator)
                        }
                    }, errorResIds = emptyList(), imageIdsMap = emptyMap()
                )
            }
        }.sortedBy { it.structure.position },
    )

    /**
     * Works on any form built by invoke. currentFocusedFieldId is compared with field ids when
     * restoring states and with FieldsAdditions localIds when keeping comments, so the value or
     * comment being edited is not overwritten. All states are computed before anything is copied.
     */
    @Throws(LogbookUnknownType::class)
    fun fillData(
        form: ChecklistEditForm,
        checkDataStructureFields: List<CheckDataStructure.ChecklistField>,
        currentFocusedFieldId: String?,
    ): ChecklistEditForm {
        // Saved fields whose id equals the focused id are skipped. If two saved fields share an
        // id, associate keeps the last one.
        val states = checkDataStructureFields.filter { it.id != currentFocusedFieldId }.associate { field ->
            field.id to when (field.type) {
                // A missing text value restores as null.
                FieldType.TEXT -> FieldsEditForm.TextField.State(value = field.value.text?.value)
                FieldType.BOOL -> FieldsEditForm.BooleanField.State(value = field.value.bool)
                // An empty datetime string counts as no value. Otherwise the string is parsed to
                // an Instant and stored as epoch milliseconds, and a null tryParse result also
                // gives null.
                FieldType.DATETIME -> FieldsEditForm.DatetimeField.State(value = field.value.dateTime?.takeIf(String::isNotEmpty)?.tryParse()?.toEpochMilli())
                FieldType.INT -> FieldsEditForm.IntegerField.State(value = field.value.int)
                FieldType.DOUBLE -> {
                    // The matching DoubleField in the form supplies the decimal places. When the
                    // id is not found or the field is not a DoubleField, 1 is used. Example: a
                    // saved 3.5 on a field with 2 places becomes addDecimals("3.5", 2).
                    val doubleField = form.fields.firstOrNull { it.structure.id == field.id } as? FieldsEditForm.DoubleField
                    FieldsEditForm.DoubleField.State(
                        value = field.value.double?.let {
                            it.toString().addDecimals(doubleField?.structure?.decimalPlaces ?: 1)
                        }
                    )
                }

                // Photo ids become map keys with empty strings as values, and no ids give an empty
                // map.
                FieldType.PHOTO -> FieldsEditForm.PhotoField.State(imageIdsMap = field.value.photoIds?.associateWith { "" } ?: emptyMap())
                // Selected options are rebuilt from id and name only: a null name becomes "" and
                // sortOrder is 0. A missing list gives an empty selection.
                FieldType.LIST -> FieldsEditForm.ListField.State(value = field.value.list?.value?.map { v -> ListOptionStructure(id = v.id, name = v.name ?: "", 0) } ?: emptyList())
                FieldType.FORMULA -> {
                    // Decimal places come from the form's formula field and default to 0 when the
                    // field or its formulaData is not found.
                    val formulaField = form.fields.firstOrNull { it.structure.id == field.id } as? FieldsEditForm.FormulaField
                    FieldsEditForm.FormulaField.State(
                        value = field.value.formula?.let {
                            it.toDouble().formatToDecimalsString(formulaField?.structure?.formulaData?.decimalPlaces ?: 0)
                        }
                    )
                }

                // Each timer timestamp is parsed and converted to epoch milliseconds. isTimerSet
                // is always reset to null.
                FieldType.TIMER -> FieldsEditForm.TimerField.State(
                    startDatetime = field.value.timer?.startDatetime?.tryParse()?.toEpochMilli(),
                    notifyTimeValue = field.value.timer?.durationValue,
                    timerTimeType = field.value.timer?.durationTimeType,
                    isTimerSet = null,
                    endDatetime = field.value.timer?.endDatetime?.tryParse()?.toEpochMilli(),
                    completedDatetime = field.value.timer?.completedDatetime?.tryParse()?.toEpochMilli(),
                )

                // Signature data is copied as it is and may be null.
                FieldType.SIGNATURE -> FieldsEditForm.SignatureField.State(signatureData = field.value.signature?.signatureData)
                // One unknown type aborts the whole fill. No field has been restored yet, so the
                // input form stays untouched.
                FieldType.UNKNOWN -> throw LogbookUnknownType("Unknown logbook field type: ${field.type}")
            }
        }

        // Fields are matched by structure id. A field without saved state is returned unchanged.
        fun FieldsEditForm.Field.restore() = states[structure.id]?.let { restoreState(it) } ?: this

        // Top-level partitions and every stage's partitions are restored the same way, so the fill
        // works for both form layouts.
        val formPartitions = form.partitions.map { el -> el.copy(fields = el.fields.map { it.restore() }) }

        val formStages = form.stages.map { stage -> stage.copy(partitions = stage.partitions.map { partition -> partition.copy(fields = partition.fields.map { it.restore() }) }) }

        // Additions without a saved field of the same parentFieldId are kept as they are.
        val fieldAdditions = form.fieldsAdditions.map { ch ->
            val chDataField = checkDataStructureFields.find { it.id == ch.parentFieldId } ?: return@map ch
            // The comment is replaced by the saved one unless this addition is focused. Photos and
            // corrective action are always replaced, so a saved field without a corrective action
            // clears any existing one.
            ch.copy(
                commentText = if (ch.localId == currentFocusedFieldId) ch.commentText else chDataField.comment,
                additionalPhotosIds = chDataField.photos,
                correctiveActionData = chDataField.correctiveAction?.let {
                    CorrectiveActionData(
                        name = it.title,
                        dueDate = it.deadline.tryParse(),
                        responsibleEmployeesIds = it.responsibleEmployees.map(ListOptionData::id),
                        correctiveActionText = it.text,
                        notifyEmployeesIds = it.notifyEmployees.map(ListOptionData::id),
                        photoIds = it.photosIds,
                    )
                },
            )
        }
        // Only partitions, stages and additions change; every other form property is carried over
        // by copy.
        return form.copy(partitions = formPartitions, stages = formStages, fieldsAdditions = fieldAdditions)
    }
}
