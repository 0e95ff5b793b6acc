/*
 * Builds the edit form for an existing logbook entry. It creates a blank form from the logbook
 * structure, then reads the entry's filled values, first from the unfinished-entry cache and
 * otherwise from the repository. Each filled value is turned into the state type for its field
 * type and restored onto the blank form's field with the same id. It also attaches stage values to
 * fields: the last field of each run of consecutive same-stage fields gets that stage's values.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank

import javax.inject.Inject

import kotlinx.serialization.json.Json

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldState
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureData
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookUnknownType
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStageValues
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase
import ru.prilatia.quality.mobile.core.misc.formatToDecimalsString
import ru.prilatia.quality.mobile.core.misc.tryParse

class PrefillLogbookEntryFieldsUseCase @Inject constructor(
    private val createLogbookFormUseCase: CreateLogbookFormUseCase,
    private val logbookRepository: LogbookRepository,
    private val cacheRepository: LogbookEntryStageStructureCacheRepository,
) {
    /**
     * Заполняет "чистый" [LogbookEditForm] предзаполненными данными структуры журнальной записи.
     */
    suspend operator fun invoke(
        logbookStructure: LogbookStructure,
        logbookEntryId: String,
    ): LogbookEditForm {
        // The blank form fixes the field list and order, so filled values whose ids have no field
        // in it are dropped.
        val freshForm = createLogbookFormUseCase(logbookStructure)

        // The cache is checked with get and then read with consume. A null result leaves every
        // field blank and produces no stage data.
        val fillStructure: LogbookEntryFillStructure? = when {
            // Если есть кэш неоконченной записи, используем его
            cacheRepository.getLogbookFilledStructureCache(logbookEntryId) != null ->
                cacheRepository.consumeLogbookFilledStructureCache(logbookEntryId)

            // Иначе запрашиваем данные из репозитория
            else -> logbookRepository.getLogbookEntryFillStructure(
                logbookId = logbookStructure.id,
                logbookEntryId = logbookEntryId,
            )
        }

        // Создаём мапу "id поля" -> "State"
        val restoredStatesById: Map<String, FieldState> = buildMap {
            // If two fill fields share an id, put keeps the state of the later one.
            fillStructure?.fields.orEmpty().forEach { fillField ->
                val restoredState = when (fillField.type) {
                    FieldType.TEXT -> FieldsEditForm.TextField.State(fillField.value)

                    // toBooleanStrictOrNull accepts only "true" or "false". Any other text, such
                    // as "True" or "1", gives a null value instead of an error.
                    FieldType.BOOL -> FieldsEditForm.BooleanField.State(
                        value = fillField.value?.toBooleanStrictOrNull(),
                    )

                    // When tryParse returns null, the state holds null milliseconds instead of
                    // failing.
                    FieldType.DATETIME -> FieldsEditForm.DatetimeField.State(
                        value = fillField.value?.tryParse()
                            ?.toEpochMilli(),
                    )

                    // INT and DOUBLE values are passed on as raw strings, with no validation here.
                    FieldType.INT -> FieldsEditForm.IntegerField.State(fillField.value)

                    FieldType.DOUBLE -> FieldsEditForm.DoubleField.State(fillField.value)

                    // The value is read as ids joined by exactly ", ", and each id maps to itself:
                    // "a1, b2" gives {a1=a1, b2=b2}, while "a1,b2" stays one id. A null value
                    // gives an empty map.
                    FieldType.PHOTO -> FieldsEditForm.PhotoField.State(
                        imageIdsMap = fillField.value?.split(", ")
                            ?.associateBy { it } ?: mapOf(),
                    )

                    FieldType.LIST -> FieldsEditForm.ListField.State(
                        listOf(
                            // создаём фиктивный объект для ListField.State,
                            // чтобы записать в его value то, что хранится в заполненном поле
                            ListOptionStructure(
                                sortOrder = 0,
                                name = fillField.value.orEmpty(),
                                id = "",
                            ),
                        ),
                    )

                    FieldType.FORMULA -> {
                        // Decimal places come from the structure field with the same id. If there
                        // is no such field, or it is not a FormulaFieldStructure, 0 is used.
                        val formulaStructure = logbookStructure.fields
                            .find { it.id == fillField.id } as? FormulaFieldStructure

                        val formattedFormulaValue = fillField.value?.toDouble()
                            ?.formatToDecimalsString(
                                formulaStructure?.formulaData?.decimalPlaces
                                    ?: 0
                            )

                        FieldsEditForm.FormulaField.State(
                            value = formattedFormulaValue
                        )
                    }

                    // Only a TimerFillField carries isTimerSet and the end and completed
                    // datetimes, so other TIMER fill fields leave them null. Notify time and timer
                    // time type are never restored from fill data.
                    FieldType.TIMER -> {
                        FieldsEditForm.TimerField.State(
                            startDatetime = fillField.value?.tryParse()
                                ?.toEpochMilli(),
                            notifyTimeValue = null,
                            timerTimeType = null,
                            isTimerSet = (fillField as? LogbookFillStructure.TimerFillField)
                                ?.isTimerSet,
                            endDatetime = if (fillField is LogbookFillStructure.TimerFillField) {
                                fillField.endDatetime?.tryParse()?.toEpochMilli()
                            } else {
                                null
                            },
                            completedDatetime = if (fillField is LogbookFillStructure.TimerFillField) {
                                fillField.completedDatetime?.tryParse()?.toEpochMilli()
                            } else {
                                null
                            }
                        )
                    }

                    FieldType.SIGNATURE -> {
                        // Malformed JSON makes decodeFromString throw, which fails the whole
                        // prefill.
                        FieldsEditForm.SignatureField.State(
                            signatureData = fillField.value?.let { json ->
                                Json.decodeFromString<SignatureData>(json)
                            }
                        )
                    }

                    // One UNKNOWN field aborts the entire prefill instead of being skipped.
                    FieldType.UNKNOWN -> throw LogbookUnknownType(
                        "Unknown logbook field type: ${fillField.type}",
                    )
                }
                put(fillField.id, restoredState)
            }
        }

        val filledFields = freshForm.fields.map { field ->
            val restoredState = restoredStatesById[field.structure.id]
            if (restoredState != null) {
                // If restoreState returns null, the blank field is kept unchanged.
                field.restoreState(restoredState) ?: field
            } else {
                field
            }
        }

        // Missing stages become an empty list, which triggers the early return in
        // getFillStagesAdditionalData.
        val logbookFillStagesInfo = logbookStructure.stages
            .orEmpty()

        val logbookFillStagesValues = fillStructure?.stageValues
            .orEmpty()

        return freshForm.copy(
            fields = filledFields,
            fieldToStageAdditionsDataMap = getFillStagesAdditionalData(
                freshForm,
                logbookFillStagesInfo,
                logbookFillStagesValues,
            ),
        )
    }

    /**
     * For each run of consecutive form fields in one stage, only the run's last field is mapped to
     * that stage's values. Example: with fields A and B in s1 and C in s2, A is skipped because B
     * has the same stage, B gets s1's values, and C, which has no next field, gets s2's values. A
     * stage whose fields are split into several runs gets an entry at the end of each run.
     */
    private fun getFillStagesAdditionalData(
        form: LogbookEditForm,
        stagesInfo: List<LogbookStructure.StageInfo>,
        stagesFillValues: List<LogbookFillStageValues>,
    ): Map<String, LogbookFillStageValues> {
        // Создаём мапу, где id поля будет ключом, а id стэйджа значением
        val fieldsIdAndStagesIdMap = stagesInfo
            .flatMap { stageInfo ->
                stageInfo.fieldsIds.map { fieldId ->
                    fieldId to stageInfo.stageId
                }
            }
            .toMap()
        // toMap above keeps the last stage for a field id listed in several stages.
        val fieldsWithFillStageData = mutableMapOf<String, LogbookFillStageValues>()
        // Если для журнала не задано ни одного стэйджа или их значений, то пропускаем всю логику
        if (stagesInfo.isEmpty() || stagesFillValues.isEmpty()) {
            return emptyMap()
        }
        for (index in form.fields.indices) {
            val fieldId = form.fields[index].structure.id
            // Fields in no stage map to null, so adjacent stageless fields compare equal and are
            // skipped. The last one in such a run is looked up with a null stage id.
            val nextFieldId = form.fields.getOrNull(index + 1)?.structure?.id
            // Если следующее поле принадлежит к тому же стэйджу, что и текущее, то скипаем
            if (nextFieldId != null &&
                fieldsIdAndStagesIdMap[fieldId] == fieldsIdAndStagesIdMap[nextFieldId]
            ) {
                continue
            }
            val stageId = fieldsIdAndStagesIdMap[fieldId]
            // When several entries share a stage id, the first one is used.
            val stageValues = stagesFillValues.find { it.stageId == stageId }
            // A stage with no fill values adds no entry for its run.
            if (stageValues != null) {
                fieldsWithFillStageData[fieldId] = stageValues
            }
        }
        return fieldsWithFillStageData
    }
}
