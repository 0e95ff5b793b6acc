/*
 * Converts entry blanks between the domain model and Room, and logbook structures between their
 * kotlinx serialization classes and the domain. Writing runs toLogbookEntryBlankEntity,
 * toLogbookFormStateSerializable, toFieldStateSerializable and toLogbookStructureSerializable,
 * then encodes the result to the row's JSON string. Reading decodes that string and goes back
 * through toLogbookFormState, toLogbookStructure and toFieldStructure. Image rows are mapped one
 * by one beside the blank row. Field structures and field states each have one exhaustive when per
 * direction, so a new subtype fails to compile until both of its converters handle it.
 */
package ru.prilatia.quality.mobile.core.data.mappers.logbook

import javax.inject.Inject
import kotlinx.serialization.json.Json
import ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankEntity
import ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankMainEntity
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageEntity
import ru.prilatia.quality.mobile.core.data.serialization.logbook.BooleanFieldState
import ru.prilatia.quality.mobile.core.data.serialization.logbook.DatetimeFieldState
import ru.prilatia.quality.mobile.core.data.serialization.logbook.DoubleFieldState
import ru.prilatia.quality.mobile.core.data.serialization.logbook.FormulaFieldState
import ru.prilatia.quality.mobile.core.data.serialization.logbook.IntegerFieldState
import ru.prilatia.quality.mobile.core.data.serialization.logbook.ListFieldState
import ru.prilatia.quality.mobile.core.data.serialization.logbook.LogbookAdditionsSerializable
import ru.prilatia.quality.mobile.core.data.serialization.logbook.LogbookFieldStateSerializable
import ru.prilatia.quality.mobile.core.data.serialization.logbook.LogbookFormStateSerializable
import ru.prilatia.quality.mobile.core.data.serialization.logbook.LogbookStructureSerializable
import ru.prilatia.quality.mobile.core.data.serialization.logbook.PhotoFieldState
import ru.prilatia.quality.mobile.core.data.serialization.logbook.SignatureFieldState
import ru.prilatia.quality.mobile.core.data.serialization.logbook.TextFieldState
import ru.prilatia.quality.mobile.core.data.serialization.logbook.TimerFieldState
import ru.prilatia.quality.mobile.core.domain.common.fields.BooleanFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.DatetimeFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.DoubleFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldState
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType.Companion.toValue
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaResultType
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaResultType.Companion.toValue
import ru.prilatia.quality.mobile.core.domain.common.fields.IntegerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.PhotoFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TimerFieldStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookAdditions
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFormState
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookImage
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType.Companion.toValue
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType.Companion.toValue

/**
 * Maps logbook entry blanks (the local drafts and pending entries) to their Room rows and back,
 * and stored logbook structures to the domain structure. The form state of a blank is kept in
 * the row as JSON written with the injected Json; a blank without a form state is stored as "".
 */
class LogbookEntryBlankMapper @Inject constructor(private val serializationJson: Json) {

    /**
     * An empty or unreadable form state gives a blank without form state; its images are still
     * returned, in their stored order.
     */
    fun toLogbookEntryBlank(entity: LogbookEntryBlankMainEntity): LogbookEntryBlank {
        val blankEntity = entity.logbookEntryBlankEntity
        val formState =
            if (blankEntity.data.isNotEmpty()) {
                // runCatching catches every Throwable, not only JSON parse errors. An exception
                // from toLogbookFormState, or from the toLogbookStructure call inside it, also
                // ends in a null form state rather than failing the whole read.
                runCatching {
                    toLogbookFormState(
                        serializationJson.decodeFromString(LogbookFormStateSerializable.serializer(), blankEntity.data)
                    )
                }.getOrNull()
            } else {
                // An empty string is what toLogbookEntryBlankEntity writes for a null form state,
                // so this branch skips parsing and gives null directly.
                null
            }
        // The scalar columns, status included, are copied without conversion. The images come from
        // the entity's image rows, not from the blank row, and each one is converted with
        // toLogbookImage.
        return LogbookEntryBlank(
            id = blankEntity.id,
            userId = blankEntity.userId,
            draftCreatedTimestamp = blankEntity.draftCreatedTimestamp,
            pendingRequestCreatedTimestamp = blankEntity.pendingRequestCreatedTimestamp,
            status = blankEntity.status,
            formState = formState,
            imageList = entity.logbookImageEntityList.map { toLogbookImage(it) },
        )
    }

    /**
     * Images are not part of the row; they are stored on their own with toLogbookImageEntity.
     */
    fun toLogbookEntryBlankEntity(logbookEntryBlank: LogbookEntryBlank): LogbookEntryBlankEntity =
        LogbookEntryBlankEntity(
            id = logbookEntryBlank.id,
            userId = logbookEntryBlank.userId,
            draftCreatedTimestamp = logbookEntryBlank.draftCreatedTimestamp,
            pendingRequestCreatedTimestamp = logbookEntryBlank.pendingRequestCreatedTimestamp,
            status = logbookEntryBlank.status,
            data = logbookEntryBlank.formState?.let {
                // Encodes the converted form state with the whole logbook structure embedded
                // beside the field states. toLogbookEntryBlank decodes it with the same injected
                // Json, so both directions see one configuration.
                serializationJson.encodeToString(LogbookFormStateSerializable.serializer(), toLogbookFormStateSerializable(it))
            } ?: "",
        )

    /**
     * Field-for-field copy, the inverse of toLogbookImage. logbookEntryBlankId is what links the
     * image row to its blank, because the blank row written by toLogbookEntryBlankEntity holds no
     * images.
     */
    fun toLogbookImageEntity(logbookImage: LogbookImage): LogbookImageEntity =
        LogbookImageEntity(
            mobileId = logbookImage.mobileId,
            backendId = logbookImage.backendId,
            logbookEntryBlankId = logbookImage.logbookEntryBlankId,
            imageJpegBytes = logbookImage.imageJpegBytes,
        )

    /**
     * Inverse of toLogbookImageEntity. toLogbookEntryBlank applies it to every image row that
     * comes with the blank.
     */
    fun toLogbookImage(entity: LogbookImageEntity): LogbookImage =
        LogbookImage(
            mobileId = entity.mobileId,
            backendId = entity.backendId,
            logbookEntryBlankId = entity.logbookEntryBlankId,
            imageJpegBytes = entity.imageJpegBytes,
        )

    /**
     * Unknown permission names become NONE and a missing permission list an empty one; a missing
     * stage list stays null. Fields and options keep their stored order.
     */
    fun toLogbookStructure(logbookStructure: LogbookStructureSerializable): LogbookStructure =
        LogbookStructure(
            id = logbookStructure.id,
            version = logbookStructure.version,
            title = logbookStructure.title,
            fields = logbookStructure.fields.map { toFieldStructure(it) },
            hasStages = logbookStructure.hasStages,
            hasIncompleteStages = logbookStructure.hasIncompleteStages,
            canFillFirstStage = logbookStructure.canFillFirstStage,
            permissions = logbookStructure.permissions?.map { PermissionType.fromValue(it) } ?: emptyList(),
            stages = logbookStructure.stages?.map {
                // Each stage is rebuilt one to one, in list order, with its responsible employee
                // ids and field ids copied unchanged.
                LogbookStructure.StageInfo(
                    stageId = it.stageId,
                    responsibleEmployeesIds = it.responsibleEmployeesIds,
                    fieldsIds = it.fieldsIds,
                )
            },
        )

    /**
     * Builds the domain field for each serializable subtype. The properties every kind shares are
     * copied straight over, with disabled renamed to isDisabled. Each branch then adds its own
     * kind's settings: decimal places, boolean titles, gallery use, date-only, list options,
     * formula data, timer action or signature filling.
     */
    private fun toFieldStructure(field: LogbookStructureSerializable.FieldStructureSerializable): FieldStructure {
        // The type is resolved once from the stored string, apart from which subclass matches. For
        // example, a TextFieldSerializable whose type string names another kind keeps that other
        // FieldType.
        val type = FieldType.fromValue(field.type)
        // There is no else branch, so this when must cover every FieldStructureSerializable
        // subclass. Adding a subclass fails compilation until it gets a branch here and in
        // toFieldStructureSerializable.
        return when (field) {
            is LogbookStructureSerializable.TextFieldSerializable -> TextFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
            )
            is LogbookStructureSerializable.DoubleFieldSerializable -> DoubleFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
                decimalPlaces = field.decimalPlaces,
            )
            is LogbookStructureSerializable.IntegerFieldSerializable -> IntegerFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
            )
            is LogbookStructureSerializable.BooleanFieldSerializable -> BooleanFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
                trueTitle = field.trueTitle,
                falseTitle = field.falseTitle,
            )
            is LogbookStructureSerializable.PhotoFieldSerializable -> PhotoFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
                canUseGallery = field.canUseGallery,
            )
            is LogbookStructureSerializable.DatetimeFieldSerializable -> DatetimeFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
                onlyDate = field.onlyDate,
            )
            is LogbookStructureSerializable.ListFieldSerializable -> ListFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
                multiple = field.multiple,
                options = field.options.map { ListOptionStructure(id = it.id, name = it.name, sortOrder = it.sortOrder) },
            )
            // A result unit that FormulaResultType does not know becomes null.
            is LogbookStructureSerializable.FormulaFieldSerializable -> FormulaFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
                formulaData = field.formulaData?.let {
                    // A null formulaData stays null. Otherwise calculated fields and decimal
                    // places are copied unchanged, and only resultIn is resolved through
                    // FormulaResultType.
                    FormulaFieldStructure.FormulaDataStructure(
                        calculatedFields = it.calculatedFields,
                        resultIn = FormulaResultType.fromValue(it.resultIn),
                        decimalPlaces = it.decimalPlaces,
                    )
                },
            )
            is LogbookStructureSerializable.TimerFieldSerializable -> TimerFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
                timerProperties = TimerFieldStructure.TimerProperties(
                    action = TimerActionType.fromValue(field.properties.action),
                ),
            )
            is LogbookStructureSerializable.SignatureFieldSerializable -> SignatureFieldStructure(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                isDisabled = field.disabled,
                allowFillByAnyEmployee = field.allowFillByAnyEmployee,
            )
        }
    }

    /**
     * The stored timer state holds only the start, the notify value and its unit, so a restored
     * timer state has no end, completion or is-set flag.
     */
    private fun toLogbookFormState(formState: LogbookFormStateSerializable): LogbookFormState =
        LogbookFormState(
            logbookId = formState.logbookId,
            autofillGroupId = formState.autofillGroupId,
            fieldStatesMap = formState.fieldStatesMap.mapValues { (_, state) ->
                when (state) {
                    is TextFieldState -> FieldsEditForm.TextField.State(value = state.value)
                    is IntegerFieldState -> FieldsEditForm.IntegerField.State(value = state.value)
                    is DoubleFieldState -> FieldsEditForm.DoubleField.State(value = state.value)
                    is BooleanFieldState -> FieldsEditForm.BooleanField.State(value = state.value)
                    is PhotoFieldState -> FieldsEditForm.PhotoField.State(imageIdsMap = state.imageIdsMap)
                    is DatetimeFieldState -> FieldsEditForm.DatetimeField.State(value = state.value)
                    is ListFieldState -> FieldsEditForm.ListField.State(
                        value = state.value.map { ListOptionStructure(id = it.id, name = it.name, sortOrder = it.sortOrder) },
                    )
                    is FormulaFieldState -> FieldsEditForm.FormulaField.State(value = state.value)
                    is TimerFieldState -> FieldsEditForm.TimerField.State(
                        startDatetime = state.startDatetime,
                        notifyTimeValue = state.notifyTimeValue,
                        timerTimeType = state.timerTimeType,
                        isTimerSet = null,
                        endDatetime = null,
                        completedDatetime = null,
                    )
                    is SignatureFieldState -> FieldsEditForm.SignatureField.State(signatureData = state.signatureData)
                }
            },
            additions = LogbookAdditions(
                additionalPhotosIdsMap = formState.additions.additionalPhotosIds,
                comment = formState.additions.comment,
            ),
            logbookStructure = toLogbookStructure(formState.logbookStructure),
        )

    /**
     * Inverse of toLogbookFormState, reached only from toLogbookEntryBlankEntity. It nests
     * toLogbookStructureSerializable, so the saved JSON carries the full structure the form was
     * filled against. Additions keep their photo id map and comment as they are.
     */
    private fun toLogbookFormStateSerializable(formState: LogbookFormState): LogbookFormStateSerializable =
        LogbookFormStateSerializable(
            logbookId = formState.logbookId,
            autofillGroupId = formState.autofillGroupId,
            fieldStatesMap = formState.fieldStatesMap.mapValuesNotNull { (_, state) -> toFieldStateSerializable(state) },
            additions = LogbookAdditionsSerializable(
                additionalPhotosIds = formState.additions.additionalPhotosIdsMap,
                comment = formState.additions.comment,
            ),
            logbookStructure = toLogbookStructureSerializable(formState.logbookStructure),
        )

    /**
     * Timer states keep only startDatetime, notifyTimeValue and timerTimeType; isTimerSet,
     * endDatetime and completedDatetime are dropped. That is why toLogbookFormState restores them
     * as null. For example, a timer saved with both a start and an end reloads with its start
     * only. The when has no else, so a new FieldState subtype must be handled here and in
     * toLogbookFormState.
     */
    private fun toFieldStateSerializable(state: FieldState): LogbookFieldStateSerializable =
        when (state) {
            is FieldsEditForm.TextField.State -> TextFieldState(value = state.value)
            is FieldsEditForm.IntegerField.State -> IntegerFieldState(value = state.value)
            is FieldsEditForm.DoubleField.State -> DoubleFieldState(value = state.value)
            is FieldsEditForm.BooleanField.State -> BooleanFieldState(value = state.value)
            is FieldsEditForm.PhotoField.State -> PhotoFieldState(imageIdsMap = state.imageIdsMap)
            is FieldsEditForm.DatetimeField.State -> DatetimeFieldState(value = state.value)
            is FieldsEditForm.ListField.State -> ListFieldState(
                value = state.value.map {
                    // A list field's value is its chosen options, written with the same
                    // ListOptionSerializable that structure options use, keeping id, name and
                    // sortOrder in list order.
                    LogbookStructureSerializable.ListOptionSerializable(id = it.id, name = it.name, sortOrder = it.sortOrder)
                },
            )
            is FieldsEditForm.FormulaField.State -> FormulaFieldState(value = state.value)
            is FieldsEditForm.TimerField.State -> TimerFieldState(
                startDatetime = state.startDatetime,
                notifyTimeValue = state.notifyTimeValue,
                timerTimeType = state.timerTimeType,
            )
            is FieldsEditForm.SignatureField.State -> SignatureFieldState(signatureData = state.signatureData)
        }

    /**
     * A type, result unit, timer action or permission that has no name is written as "".
     */
    private fun toLogbookStructureSerializable(logbookStructure: LogbookStructure): LogbookStructureSerializable =
        LogbookStructureSerializable(
            id = logbookStructure.id,
            version = logbookStructure.version,
            title = logbookStructure.title,
            fields = logbookStructure.fields.map { toFieldStructureSerializable(it) },
            hasStages = logbookStructure.hasStages,
            hasIncompleteStages = logbookStructure.hasIncompleteStages,
            canFillFirstStage = logbookStructure.canFillFirstStage,
            permissions = logbookStructure.permissions.map { it.toValue() ?: "" },
            stages = logbookStructure.stages?.map {
                // A null stage list is written as null, and toLogbookStructure keeps it null on
                // read, so the difference between no stages and an empty list survives the round
                // trip.
                LogbookStructureSerializable.StageInfo(
                    stageId = it.stageId,
                    responsibleEmployeesIds = it.responsibleEmployeesIds,
                    fieldsIds = it.fieldsIds,
                )
            },
        )

    /**
     * Mirror of toFieldStructure: each domain subtype becomes the serializable subtype of the same
     * kind, and isDisabled goes back to disabled. The type string is taken from field.type rather
     * than from the subclass. The when is exhaustive, so a new FieldStructure subtype must be
     * handled here before the code compiles.
     */
    private fun toFieldStructureSerializable(field: FieldStructure): LogbookStructureSerializable.FieldStructureSerializable {
        val type = field.type.toValue() ?: ""
        return when (field) {
            is TextFieldStructure -> LogbookStructureSerializable.TextFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
            )
            is DoubleFieldStructure -> LogbookStructureSerializable.DoubleFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
                decimalPlaces = field.decimalPlaces,
            )
            is IntegerFieldStructure -> LogbookStructureSerializable.IntegerFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
            )
            is BooleanFieldStructure -> LogbookStructureSerializable.BooleanFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
                trueTitle = field.trueTitle,
                falseTitle = field.falseTitle,
            )
            is PhotoFieldStructure -> LogbookStructureSerializable.PhotoFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
                canUseGallery = field.canUseGallery,
            )
            is DatetimeFieldStructure -> LogbookStructureSerializable.DatetimeFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
                onlyDate = field.onlyDate,
            )
            is ListFieldStructure -> LogbookStructureSerializable.ListFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
                multiple = field.multiple,
                options = field.options.map {
                    // Options are written in their list order; sortOrder is copied as a value and
                    // is not used to reorder them.
                    LogbookStructureSerializable.ListOptionSerializable(id = it.id, name = it.name, sortOrder = it.sortOrder)
                },
            )
            is FormulaFieldStructure -> LogbookStructureSerializable.FormulaFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
                formulaData = field.formulaData?.let {
                    // A null formulaData is written as null. Calculated fields and decimal places
                    // are copied unchanged, and resultIn goes through FormulaResultType's toValue,
                    // the counterpart of the fromValue used in toFieldStructure.
                    LogbookStructureSerializable.FormulaFieldDataSerializable(
                        calculatedFields = it.calculatedFields,
                        resultIn = it.resultIn.toValue(),
                        decimalPlaces = it.decimalPlaces,
                    )
                },
            )
            is TimerFieldStructure -> LogbookStructureSerializable.TimerFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
                properties = LogbookStructureSerializable.TimerFieldSerializable.TimerProperties(
                    action = field.timerProperties.action.toValue() ?: "",
                ),
            )
            is SignatureFieldStructure -> LogbookStructureSerializable.SignatureFieldSerializable(
                id = field.id,
                name = field.name,
                type = type,
                required = field.required,
                position = field.position,
                description = field.description,
                disabled = field.isDisabled,
                allowFillByAnyEmployee = field.allowFillByAnyEmployee,
            )
        }
    }
}
