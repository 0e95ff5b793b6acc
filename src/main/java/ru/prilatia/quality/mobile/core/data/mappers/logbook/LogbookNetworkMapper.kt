/*
 * Converts logbook data between server responses, Room entities and domain models, and builds the
 * request bodies sent back to the server. Structure responses become a serializable tree that the
 * injected Json encodes into the data column of a permanent or temporary entity. Prefilled entry
 * responses become typed fill fields whose values are flattened to strings. In the other
 * direction, an edit form plus the list of local images becomes an entry submission; photo and
 * signature references that hold only a mobile id are resolved to backend ids through that list.
 * Postpone durations and formula-calculation requests are built from a single value or a chosen
 * set of form fields, and an UNKNOWN field type aborts structure and fill conversion with
 * LogbookUnknownType.
 */
package ru.prilatia.quality.mobile.core.data.mappers.logbook

import java.time.OffsetDateTime
import java.time.ZoneId

import javax.inject.Inject

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.prilatia.quality.mobile.core.data.mappers.formula.getFormulasToEndFieldsForLogbook
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.FieldValueRequest
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookBooleanValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDatetimeValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDoubleValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookFormulaValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookIntValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookListValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookListValueOption
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookPhotoData
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookPhotoValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookSignatureValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookTextValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookTimerValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.ValueEntry
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostFieldsForLogbookFormulaRequest
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostLogbookEntryRequest
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostPostponeDurationRequest
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueDateTimeResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.EntryPreFillFieldsResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.LogbookFillStageValuesResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.list.GetLogbooksResponse
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureEntity
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureTmpEntity
import ru.prilatia.quality.mobile.core.data.serialization.logbook.LogbookStructureSerializable
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType.Companion.toValue
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureData
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookUnknownType
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStageValues
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookImage
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryFillStructure
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.core.misc.formatTimestampUtc
import ru.prilatia.quality.mobile.core.misc.getDateByOrganizationTimeZone

/**
 * The only state is the injected Json, used solely to encode LogbookStructureSerializable for the
 * structure entities. Every method is a pure conversion, so call order does not matter.
 */
class LogbookNetworkMapper @Inject constructor(private val serializationJson: Json) {
    //response structure to entity
    fun toLogbookStructureEntityList(response: GetLogbooksResponse): List<LogbookStructureEntity> =
        response.logbooks.map { toLogbookStructureEntity(it) }

    /**
     * createdAt comes from the response timestamp when it parses as ISO-8601 with an offset. A
     * missing or unparseable value falls back to fallbackCreatedAt, so a null createdAt with
     * fallbackCreatedAt = 1000 stores 1000. A null autofillGroupId is stored as an empty string.
     */
    fun toLogbookStructureEntity(
        response: GetLogbookStructureResponse,
        fallbackCreatedAt: Long = 0L,
    ): LogbookStructureEntity =
        LogbookStructureEntity(
            logbookId = response.id,
            autofillGroupId = response.autofillGroupId ?: "",
            data =
                serializationJson.encodeToString<LogbookStructureSerializable>(
                    value = response.toLogbookStructureSerializable(),
                ),
            createdAt = response.createdAt?.toCreatedAtMillis() ?: fallbackCreatedAt,
        )

    /**
     * Produces temporary entities in the same order as response.logbooks, one per logbook.
     */
    internal fun toLogbookStructureTmpEntityList(response: GetLogbooksResponse): List<LogbookStructureTmpEntity> =
        response.logbooks.map { toLogbookStructureTmpEntity(it) }

    /**
     * Encodes data exactly as toLogbookStructureEntity does, but has no fallback parameter, so a
     * missing or unparseable createdAt is always stored as 0.
     */
    internal fun toLogbookStructureTmpEntity(response: GetLogbookStructureResponse): LogbookStructureTmpEntity =
        LogbookStructureTmpEntity(
            logbookId = response.id,
            autofillGroupId = response.autofillGroupId ?: "",
            data =
                serializationJson.encodeToString<LogbookStructureSerializable>(
                    value = response.toLogbookStructureSerializable(),
                ),
            createdAt = response.createdAt?.toCreatedAtMillis() ?: 0L,
        )

    //ISO-8601 with offset to epoch millis, null if it can't be parsed
    private fun String.toCreatedAtMillis(): Long? =
        runCatching { OffsetDateTime.parse(this).toInstant().toEpochMilli() }.getOrNull()

    //response structure to serializable
    private fun GetLogbookStructureResponse.toLogbookStructureSerializable(): LogbookStructureSerializable {
        // The formula-to-fields map is computed once over the whole field list and shared by every
        // field conversion. This lets a formula that references another field expand that
        // reference into the map's list of field ids.
        val formulasToEndFields = getFormulasToEndFieldsForLogbook(this.fields)
        // The title is trimmed and permissions are reduced to their type values. Stages stay null
        // when the response has none; otherwise each keeps only its id, responsible positions and
        // field ids.
        return LogbookStructureSerializable(
            id = this.id,
            version = this.version,
            title = this.title.trim(),
            fields =
                this.fields.map {
                    // A field whose type string is not a known FieldType throws
                    // LogbookUnknownType, which rejects the whole structure rather than skipping
                    // that field.
                    it.toLogbookFieldStructureSerializable(
                        formulasToEndFields = formulasToEndFields,
                    )
                },
            hasStages = this.hasStages,
            hasIncompleteStages = this.hasIncompleteStages,
            canFillFirstStage = this.canFillFirstStage,
            permissions = this.permissions.map { it.type },
            stages = this.stages?.map { stage ->
                LogbookStructureSerializable.StageInfo(
                    stageId = stage.stageId,
                    responsibleEmployeesIds = stage.responsiblePositions,
                    fieldsIds = stage.fields.map { it.id },
                )
            },
        )
    }

    //response EntryPreFillFields to structure
    fun responseToLogbookEntryStructure(
        response: EntryPreFillFieldsResponse,
        organizationTimeZone: Int,
    ): LogbookEntryFillStructure =
        LogbookEntryFillStructure(
            entryId = response.entry.id,
            fields =
                response.entry.values.map { fieldValue ->
                    fieldValue.toLogbookFillStructure(organizationTimeZone)
                },
            stageValues = response.entry.stageValues.map { it.toStageValues() },
        )

    /**
     * Every branch takes its string value from ValueResponse.toValue, and DATETIME and TIMER add
     * extra handling. organizationTimeZone is used only by the DATETIME branch.
     */
    private fun GetLogbookStructureResponse.LogbookFillField.toLogbookFillStructure(
        organizationTimeZone: Int,
    ): LogbookFillStructure.LogbookFillFieldStructure {
        val fieldType = FieldType.fromValue(value = this.type)
        return when (fieldType) {
            FieldType.TEXT ->
                LogbookFillStructure.TextFillField(
                    id = this.id,
                    type = fieldType,
                    value = this.value.toValue(fieldType = fieldType),
                )
            FieldType.DOUBLE ->
                LogbookFillStructure.DoubleFillField(
                    id = this.id,
                    type = fieldType,
                    value = this.value.toValue(fieldType = fieldType),
                )
            FieldType.INT ->
                LogbookFillStructure.IntegerFillField(
                    id = this.id,
                    type = fieldType,
                    value = this.value.toValue(fieldType = fieldType),
                )
            FieldType.BOOL ->
                LogbookFillStructure.BooleanFillField(
                    id = this.id,
                    type = fieldType,
                    value = this.value.toValue(fieldType = fieldType),
                )
            FieldType.PHOTO ->
                LogbookFillStructure.PhotoFillField(
                    id = this.id,
                    type = fieldType,
                    value = this.value.toValue(fieldType = fieldType),
                )
            FieldType.DATETIME -> {
                // The stored timestamp is shifted into the organization's time zone and
                // re-formatted. It is then swapped into a copy of the value through
                // copyWithDateTime before the shared string conversion, so the field holds
                // organization-local time. If that yields null, the copy carries a null date and
                // the value becomes an empty string.
                val dateByOrgTZ = getDateByOrganizationTimeZone(this.value.dateTime?.value, organizationTimeZone)
                LogbookFillStructure.DatetimeFillField(
                    id = this.id,
                    type = fieldType,
                    value = ValueResponse.copyWithDateTime(
                        this.value,
                        ValueDateTimeResponse(dateByOrgTZ?.formatTimestampUtc()),
                    ).toValue(fieldType = fieldType),
                )
            }
            // The string value holds only the selected option names; option ids are not kept in
            // this structure.
            FieldType.LIST ->
                LogbookFillStructure.ListFillField(
                    id = this.id,
                    type = fieldType,
                    value = this.value.toValue(fieldType = fieldType),
                )
            FieldType.FORMULA ->
                LogbookFillStructure.FormulaFillField(
                    id = this.id,
                    type = fieldType,
                    value = this.value.toValue(fieldType = fieldType),
                )
            // The string value of a timer is its start time, while endDatetime and
            // completedDatetime pass through unchanged. isTimerSet is true exactly when the
            // response has a duration object.
            FieldType.TIMER ->
                LogbookFillStructure.TimerFillField(
                    id = this.id,
                    type = fieldType,
                    value = this.value.toValue(fieldType = fieldType),
                    endDatetime = this.value.timer?.endDatetime,
                    completedDatetime = this.value.timer?.completedDatetime,
                    isTimerSet = this.value.timer?.duration != null,
                    duration =
                        if (this.value.timer?.duration != null) {
                            // The null check on timer.duration lets the compiler smart-cast it
                            // here, so the four units are copied as they arrive.
                            LogbookFillStructure.TimerFillField.Duration(
                                minutes = this.value.timer.duration.minutes,
                                hours = this.value.timer.duration.hours,
                                days = this.value.timer.duration.days,
                                weeks = this.value.timer.duration.weeks,
                            )
                        } else {
                            null
                        },
                )

            FieldType.SIGNATURE ->
                LogbookFillStructure.SignatureFillField(
                    id = this.id,
                    type = fieldType,
                    value = this.value.toValue(fieldType = fieldType),
                )
            // An unknown type ends conversion of the whole entry instead of producing a
            // placeholder field.
            FieldType.UNKNOWN -> throw LogbookUnknownType("Unknown logbook field type: ${this.type}")
        }
    }

    /**
     * Flattens a typed response value into the single string that fill fields hold. For most types
     * a missing part becomes an empty string.
     */
    private fun ValueResponse.toValue(fieldType: FieldType): String =
        when (fieldType) {
            FieldType.TEXT -> this.text?.value ?: ""
            // Double and int values are already strings in the response and pass through without
            // parsing.
            FieldType.DOUBLE -> this.double?.value ?: ""
            FieldType.INT -> this.int?.value ?: ""
            // Boolean?.toString is used directly, so a missing value becomes the text "null"
            // rather than an empty string; present values become "true" or "false".
            FieldType.BOOL -> this.bool?.value.toString()
            // Photo ids are joined with the default ", " separator, so ids a and b become "a, b".
            FieldType.PHOTO -> this.photo?.value?.joinToString { it.id } ?: ""
            FieldType.DATETIME -> this.dateTime?.value ?: ""
            FieldType.LIST ->
                this.list?.value?.joinToString {
                    it.name.toString()
                } ?: ""
            FieldType.FORMULA -> this.formula?.value ?: ""
            // Only the start time is returned; the TIMER branch of toLogbookFillStructure reads
            // the duration separately.
            FieldType.TIMER -> this.timer?.startDateTime ?: ""
            // The signature is stored as a JSON string of SignatureData, encoded with the
            // library's default Json configuration rather than the injected instance. The one
            // server file id fills both the mobile and the backend image id, and wishToSign is
            // left null.
            FieldType.SIGNATURE ->
                Json.encodeToString<SignatureData>(
                    value =
                        SignatureData(
                            mobileImageId = this.signature?.fileId,
                            backendImageId = this.signature?.fileId,
                            firstName = this.signature?.firstName,
                            lastName = this.signature?.lastName,
                            userId = this.signature?.userId,
                            wishToSign = null,
                        )
                )
            // Reached only through direct calls, because toLogbookFillStructure throws for UNKNOWN
            // before it calls toValue.
            FieldType.UNKNOWN -> ""
        }

    //response LogbookField to serializable
    private fun GetLogbookStructureResponse.LogbookField.toLogbookFieldStructureSerializable(
        formulasToEndFields: Map<String, List<String>>,
    ): LogbookStructureSerializable.FieldStructureSerializable =
        when (FieldType.fromValue(value = this.type)) {
            // Every branch copies id, name, type, required, position and disabled, and turns a
            // null description into an empty string. The branches differ only in the type-specific
            // properties they read.
            FieldType.TEXT ->
                LogbookStructureSerializable.TextFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                )
            // A missing double property block gives 0 decimal places.
            FieldType.DOUBLE ->
                LogbookStructureSerializable.DoubleFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                    decimalPlaces = this.properties.double?.decimalPlaces ?: 0,
                )
            FieldType.INT ->
                LogbookStructureSerializable.IntegerFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                )
            // Missing true and false titles become empty strings.
            FieldType.BOOL ->
                LogbookStructureSerializable.BooleanFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                    trueTitle = this.properties.bool?.trueTitle ?: "",
                    falseTitle = this.properties.bool?.falseTitle ?: "",
                )
            // Gallery use defaults to false when the photo property block is missing.
            FieldType.PHOTO ->
                LogbookStructureSerializable.PhotoFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                    canUseGallery = this.properties.photo?.canUseGallery ?: false,
                )
            // onlyDate defaults to false, which keeps the time part.
            FieldType.DATETIME ->
                LogbookStructureSerializable.DatetimeFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                    onlyDate = this.properties.datetime?.onlyDate ?: false,
                )
            // Options keep the order they arrive in, with sortOrder copied as given; missing
            // options give an empty list.
            FieldType.LIST ->
                LogbookStructureSerializable.ListFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                    multiple = this.properties.list?.multiple ?: false,
                    options =
                        this.properties.list?.options?.map { option ->
                            LogbookStructureSerializable.ListOptionSerializable(
                                id = option.id,
                                name = option.name,
                                sortOrder = option.sortOrder,
                            )
                        }
                            ?: emptyList(),
                )
            // Collects the field ids that the formula's function calls read into calculatedFields,
            // along with the result unit of a time-difference call.
            FieldType.FORMULA -> {
                // A formula with no properties or no function calls is treated as having an empty
                // call list, which leads to the else branch below.
                val functionCalls = this.properties.formula?.functionCalls?.values ?: listOf()
                val functionCallsWithPrevEntry = functionCalls.filter { it.previousEntry != null }
                // When the branch runs, ids from every call are collected, including calls that
                // have a previous entry. For example, three calls where one lacks previousEntry
                // collect ids from all three. Three calls that all have previousEntry, or no calls
                // at all, give null calculatedFields and null resultIn.
                val formulaProperties =
                    //field ids to update are collected only when some of the function calls have no previous entry
                    if (functionCalls.isNotEmpty() && functionCallsWithPrevEntry.size != functionCalls.size) {
                        val valueIdsToUpdate = mutableListOf<String>()
                        var resultIn: String? = null
                        // A call with a param contributes its field id, or that id's expansion. A
                        // call without a param contributes the field ids of its time-difference
                        // values. A call with neither adds nothing.
                        functionCalls.forEach { functionCall ->
                            if (functionCall.param != null) {
                                val fieldId = functionCall.param.fieldId
                                if (fieldId in formulasToEndFields) {
                                    // When the referenced field is a key of formulasToEndFields,
                                    // its mapped ids replace it. For example, a param pointing at
                                    // "f" with "f" mapped to ["a", "b"] adds "a" and "b" but not
                                    // "f".
                                    valueIdsToUpdate += formulasToEndFields.getValue(fieldId)
                                } else {
                                    valueIdsToUpdate += fieldId
                                }
                            } else {
                                functionCall.timeDifference?.let {
                                    it.values.forEach { value ->
                                        valueIdsToUpdate += value.value.fieldId
                                    }
                                    // resultIn is overwritten by each time-difference call, so the
                                    // last such call in list order wins.
                                    resultIn = it.resultIn
                                }
                            }
                        }
                        // distinct() drops ids reached through several calls and keeps first-seen
                        // order, so ["a", "b", "a"] becomes ["a", "b"].
                        LogbookStructureSerializable.FormulaFieldDataSerializable(
                            calculatedFields = valueIdsToUpdate.distinct(),
                            resultIn = resultIn,
                            decimalPlaces = this.properties.formula?.decimalPlaces ?: 0,
                        )
                    } else {
                        LogbookStructureSerializable.FormulaFieldDataSerializable(
                            calculatedFields = null,
                            resultIn = null,
                            decimalPlaces = this.properties.formula?.decimalPlaces ?: 0,
                        )
                    }
                LogbookStructureSerializable.FormulaFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                    formulaData = formulaProperties,
                )
            }
            // A missing timer action is stored as an empty string.
            FieldType.TIMER ->
                LogbookStructureSerializable.TimerFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                    properties =
                        LogbookStructureSerializable.TimerFieldSerializable.TimerProperties(
                            action = this.properties.timer?.action ?: "",
                        ),
                )
            // allowFillByAnyEmployee defaults to true when the signature block is missing, unlike
            // the other boolean defaults in this method, which are false.
            FieldType.SIGNATURE ->
                LogbookStructureSerializable.SignatureFieldSerializable(
                    id = this.id,
                    name = this.name,
                    type = this.type,
                    required = this.required,
                    position = this.position,
                    description = this.description ?: "",
                    disabled = this.isDisabled,
                    allowFillByAnyEmployee = this.properties.signature?.allowFillByAnyEmployee ?: true,
                )
            // Same failure as in fill conversion: the whole structure is rejected.
            FieldType.UNKNOWN -> throw LogbookUnknownType("Unknown logbook field type: ${this.type}")
        }

    /**
     * Only the first comment of a stage is kept, and an empty comment list gives null.
     */
    private fun LogbookFillStageValuesResponse.toStageValues(): LogbookFillStageValues =
        LogbookFillStageValues(
            stageId = this.stageId,
            photos = this.photos,
            comment = this.comments.firstOrNull()?.comment,
        )

    /**
     * Disabled fields are left out, and each remaining field becomes a ValueEntry whose
     * FieldValueRequest fills only the slot for its type. Photos, additional photos and signature
     * images known only by a mobile id are resolved to backend ids through logbookImageList. A
     * reference that cannot be resolved throws and aborts the whole request.
     */
    fun toPostLogbookEntryRequest(
        form: LogbookEditForm,
        logbookImageList: List<LogbookImage>,
        autofillGroupId: String?,
        logbookEntryId: String?,
        logbookEntryStageId: String?,
        requestCreatedAt: String?,
        requestSentAt: String?,
    ): PostLogbookEntryRequest {
        // Images are indexed by mobile id; if two images share a mobile id, the later one in the
        // list wins.
        val logbookImageMap = logbookImageList.associateBy { it.mobileId }
        val valueEntryList =
            form.fields
                .filter { !it.structure.isDisabled }
                .mapTo(ArrayList()) {
                    // A field type with no string form is sent as an empty type string.
                    val fieldType = it.structure.type.toValue() ?: ""
                    val fieldId = it.structure.id
                    // FieldValueRequest takes eleven positional arguments, in this order: text,
                    // int, double, bool, datetime, photo, list, formula, timer, signature, and a
                    // trailing 0. Each branch fills one slot and passes null to the rest.
                    // Datetimes are given the UTC zone before formatting, and list options whose
                    // id is "-1" are dropped before sending.
                    val fieldValueRequest =
                        when (it) {
                            is FieldsEditForm.TextField ->
                                FieldValueRequest(
                                    LogbookTextValue(it.value), null, null, null, null, null, null, null, null, null, 0,
                                )
                            is FieldsEditForm.IntegerField ->
                                FieldValueRequest(
                                    null, LogbookIntValue(it.value?.toLong()), null, null, null, null, null, null, null, null, 0,
                                )
                            is FieldsEditForm.DoubleField ->
                                FieldValueRequest(
                                    null, null, LogbookDoubleValue(it.value?.toDouble()), null, null, null, null, null, null, null, 0,
                                )
                            is FieldsEditForm.BooleanField ->
                                FieldValueRequest(
                                    null, null, null, LogbookBooleanValue(it.value), null, null, null, null, null, null, 0,
                                )
                            is FieldsEditForm.PhotoField ->
                                FieldValueRequest(
                                    null, null, null, null, null,
                                    LogbookPhotoValue(
                                                it.imageIdsMap.mapTo(ArrayList()) { imageMap ->
                                                    val imageId =
                                                        if (imageMap.value.isEmpty()) {
                                                            // An empty map value marks the key as a mobile id,
                                                            // and the backend id is taken from the matching
                                                            // LogbookImage; a non-empty value is sent as it is.
                                                            // For example, "m1" mapped to "" with an image whose
                                                            // mobileId is "m1" and backendId is "b1" sends "b1".
                                                            logbookImageMap[imageMap.key]?.backendId
                                                                ?: throw Exception("mobileImageIds ${it.imageIdsMap} not found in image list")
                                                        } else {
                                                            imageMap.value
                                                        }
                                                    LogbookPhotoData(id = imageId)
                                                },
                                    ),
                                    null, null, null, null, 0,
                                )
                            is FieldsEditForm.DatetimeField ->
                                FieldValueRequest(
                                    null, null, null, null,
                                        LogbookDatetimeValue(
                                                it.value
                                                    ?.atZone(ZoneId.of("UTC"))
                                                    ?.formatTimestampUtc(),
                                        ),
                                    null, null, null, null, null, 0,
                                )
                            is FieldsEditForm.ListField ->
                                FieldValueRequest(
                                    null, null, null, null, null, null,
                                        LogbookListValue(
                                                it.value
                                                    .filter { option -> option.id != "-1" }
                                                    .mapTo(ArrayList()) { option ->
                                                        LogbookListValueOption(
                                                            id = option.id,
                                                            name = option.name,
                                                        )
                                                    },
                                        ),
                                    null, null, null, 0,
                                )
                            is FieldsEditForm.FormulaField ->
                                FieldValueRequest(
                                    null, null, null, null, null, null, null, LogbookFormulaValue(it.value?.toDouble()), null, null, 0,
                                )
                            is FieldsEditForm.TimerField ->
                                if (it.structure.required || it.notifyTimeValue?.isNotBlank() == true) {
                                    // A timer value is built only when the field is required or a
                                    // duration text was entered; otherwise the value request is
                                    // null, but the ValueEntry is still added. The number goes
                                    // into the unit slot chosen by timerTimeType, so "3" with
                                    // HOURS gives Duration(null, 3, null, null, 0). A null unit
                                    // sends a default Duration. toInt throws NumberFormatException
                                    // on text that is not an integer.
                                    FieldValueRequest(
                                        null, null, null, null, null, null, null, null,
                                            LogbookTimerValue(
                                                    when (it.timerTimeType) {
                                                        DurationTimeType.MINUTES ->
                                                            LogbookTimerValue.Duration(
                                                                it.notifyTimeValue?.toInt(), null, null, null, 0,
                                                            )
                                                        DurationTimeType.HOURS ->
                                                            LogbookTimerValue.Duration(
                                                                null, it.notifyTimeValue?.toInt(), null, null, 0,
                                                            )
                                                        DurationTimeType.DAYS ->
                                                            LogbookTimerValue.Duration(
                                                                null, null, it.notifyTimeValue?.toInt(), null, 0,
                                                            )
                                                        DurationTimeType.WEEKS ->
                                                            LogbookTimerValue.Duration(
                                                                null, null, null, it.notifyTimeValue?.toInt(), 0,
                                                            )
                                                        null -> LogbookTimerValue.Duration()
                                                    },
                                            ),
                                        null, 0,
                                    )
                                } else {
                                    null
                                }
                            is FieldsEditForm.SignatureField -> {
                                // The signature image id is chosen in three cases. A null backend
                                // id sends null, and a non-empty backend id is sent directly. An
                                // empty backend id is resolved through mobileImageId in
                                // logbookImageList, which throws if that image is missing and
                                // sends null if there is no mobile id.
                                FieldValueRequest(
                                    null, null, null, null, null, null, null, null, null,
                                        LogbookSignatureValue(
                                            it.signatureData.userId,
                                            it.signatureData.firstName,
                                            it.signatureData.lastName,
                                                when {
                                                    it.signatureData.backendImageId == null -> {
                                                        null
                                                    }
                                                    it.signatureData.backendImageId.isNotEmpty() -> {
                                                        it.signatureData.backendImageId
                                                    }
                                                    else -> {
                                                        if (it.signatureData.mobileImageId != null) {
                                                            logbookImageMap[it.signatureData.mobileImageId]?.backendId
                                                                ?: throw Exception(
                                                                    "signature mobileImageId ${it.signatureData.mobileImageId} not found in image list",
                                                                )
                                                        } else {
                                                            null
                                                        }
                                                    }
                                                },
                                        ),
                                    0,
                                )
                            }
                        }
                    // Every non-disabled field yields exactly one entry in form order, even when
                    // its value request is null.
                    ValueEntry(
                        fieldId,
                        fieldType,
                        fieldValueRequest,
                    )
                }
        // The arguments are positional, so their order must match the PostLogbookEntryRequest
        // constructor. The form version, ids, timestamps and comment pass through unchanged.
        return PostLogbookEntryRequest(
            form.version,
            autofillGroupId,
            requestCreatedAt,
            requestSentAt,
            logbookEntryId,
            logbookEntryStageId,
            form.additions.comment,
            valueEntryList,
                form.additions.additionalPhotosIdsMap.mapTo(ArrayList()) { imageMap ->
                    val imageId =
                        if (imageMap.value.isEmpty()) {
                            // Additional photos follow the same rule as photo fields: an empty
                            // value means the key is a mobile id whose backendId is looked up, and
                            // a miss throws.
                            logbookImageMap[imageMap.key]?.backendId
                                ?: throw Exception("mobileImageIds ${imageMap.key} not found in image list")
                        } else {
                            imageMap.value
                        }
                    imageId
                },
        )
    }

    /**
     * Puts the whole postpone amount into the one unit slot named by durationTimeType, so "15"
     * with MINUTES gives Duration(15, null, null, null, 0). durationValue must be an integer
     * string, or toInt throws NumberFormatException. No else branch is needed because every
     * DurationTimeType value has its own branch.
     */
    fun toPostPostponeDurationRequest(
        durationValue: String,
        durationTimeType: DurationTimeType,
    ): PostPostponeDurationRequest =
        when (durationTimeType) {
            DurationTimeType.MINUTES ->
                PostPostponeDurationRequest(
                        PostPostponeDurationRequest.Duration(
                            durationValue.toInt(), null, null, null, 0,
                        ),
                )
            DurationTimeType.HOURS ->
                PostPostponeDurationRequest(
                        PostPostponeDurationRequest.Duration(
                            null, durationValue.toInt(), null, null, 0,
                        ),
                )
            DurationTimeType.DAYS ->
                PostPostponeDurationRequest(
                        PostPostponeDurationRequest.Duration(
                            null, null, durationValue.toInt(), null, 0,
                        ),
                )
            DurationTimeType.WEEKS ->
                PostPostponeDurationRequest(
                        PostPostponeDurationRequest.Duration(
                            null, null, null, durationValue.toInt(), 0,
                        ),
                )
        }

    /**
     * Builds the request that computes one formula field from the current values of the given
     * fields. Only integer, double, datetime and formula fields carry a value; any other field is
     * still sent with its id and type but with a null value request. Unlike
     * toPostLogbookEntryRequest, this method does not filter out disabled fields.
     */
    fun toPostFieldForFormulaCalculation(
        logbookId: String,
        logbookEntryId: String?,
        autofillGroupId: String?,
        formulaFieldId: String,
        fieldsForCalculation: List<FieldsEditForm.Field>,
    ): PostFieldsForLogbookFormulaRequest {
        // Entries keep the order of fieldsForCalculation, one per field.
        val valueEntryList =
            fieldsForCalculation
                .mapTo(ArrayList()) {
                    val fieldType = it.structure.type.toValue() ?: ""
                    val fieldId = it.structure.id
                    // The value slots use the same positional layout as in
                    // toPostLogbookEntryRequest, with datetimes given the UTC zone before
                    // formatting.
                    val fieldValueRequest: FieldValueRequest? =
                        when (it) {
                            is FieldsEditForm.IntegerField ->
                                FieldValueRequest(
                                    null, LogbookIntValue(it.value?.toLong()), null, null, null, null, null, null, null, null, 0,
                                )
                            is FieldsEditForm.DoubleField ->
                                FieldValueRequest(
                                    null, null, LogbookDoubleValue(it.value?.toDouble()), null, null, null, null, null, null, null, 0,
                                )
                            is FieldsEditForm.DatetimeField ->
                                FieldValueRequest(
                                    null, null, null, null,
                                        LogbookDatetimeValue(
                                                it.value
                                                    ?.atZone(ZoneId.of("UTC"))
                                                    ?.formatTimestampUtc(),
                                        ),
                                    null, null, null, null, null, 0,
                                )
                            is FieldsEditForm.FormulaField ->
                                FieldValueRequest(
                                    null, null, null, null, null, null, null, LogbookFormulaValue(it.value?.toDouble()), null, null, 0,
                                )
                            else -> null
                        }
                    ValueEntry(
                        fieldId,
                        fieldType,
                        fieldValueRequest,
                    )
                }
        // Positional arguments: formulaFieldId comes before logbookEntryId and autofillGroupId,
        // matching the constructor order of PostFieldsForLogbookFormulaRequest.
        return PostFieldsForLogbookFormulaRequest(
            logbookId,
            formulaFieldId,
            logbookEntryId,
            autofillGroupId,
            valueEntryList,
        )
    }
}
