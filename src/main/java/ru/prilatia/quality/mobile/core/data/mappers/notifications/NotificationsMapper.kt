/*
 * Converts notifications along two paths: server response DTOs become Room entities, and Room
 * entities become domain models. On the inbound path, each DTO is given the caller's userId and a
 * type derived from the next stage. It also gets a strict critical flag, a parsed timestamp, and a
 * single JSON string built from three optional raw fields. On the outbound path, that JSON string
 * is decoded with the injected Json into ExtendedInfo. Failures in timestamp parsing or data
 * decoding are logged and replaced with the current time or null rather than thrown, so one bad
 * record never aborts a whole list.
 */
package ru.prilatia.quality.mobile.core.data.mappers.notifications

import java.time.Instant
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import ru.prilatia.quality.mobile.core.data.network.data.notifications.GetNotificationsResponse
import ru.prilatia.quality.mobile.core.data.network.data.notifications.GetNotificationsResponse.NotificationDto
import ru.prilatia.quality.mobile.core.data.room.notifications.NotificationEntity
import ru.prilatia.quality.mobile.core.data.serialization.notifications.NotificationExtendedInfoSerializable
import ru.prilatia.quality.mobile.core.domain.notifications.models.EmployeeType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationFieldType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel.ExtendedInfo
import ru.prilatia.quality.mobile.features.dashboard.notifications.dto.NotificationTypePushDto.NotificationPushPayload
import ru.prilatia.quality.mobile.features.dashboard.notifications.toNotificationType
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * The injected Json is used only to decode the entity data column; the JSON written to that column
 * is produced by toEntityDataJson with its own local configuration.
 */
class NotificationsMapper @Inject constructor(
    private val serializationJson: Json
) {

    /**
     * Repeats the field mapping of mapToNotificationModel line for line, so a change to either
     * must be mirrored. Several fields are renamed: logbookEntryId becomes entryId, entryStageId
     * becomes nextStageId and timerTaskId becomes taskId. An undecodable data column leaves that
     * item's extendedInfo null without dropping the item.
     */
    fun mapToNotificationModelList(notificationEntityList: List<NotificationEntity>): List<NotificationModel> =
        notificationEntityList.map { notificationEntity ->
            NotificationModel(
                id = notificationEntity.id,
                type = notificationEntity.type.toNotificationType(),
                userId = notificationEntity.userId,
                title = notificationEntity.title,
                text = notificationEntity.text,
                isCritical = notificationEntity.isCritical,
                notificationCreatedAt = notificationEntity.notificationCreatedAt,
                isRead = notificationEntity.isRead,
                logbookId = notificationEntity.logbookId,
                entryId = notificationEntity.logbookEntryId,
                nextStageId = notificationEntity.entryStageId,
                isCompleted = notificationEntity.isCompleted,
                checkId = notificationEntity.checkId,
                correctiveActionId = notificationEntity.correctiveActionId,
                employeeType = EmployeeType.fromValue(notificationEntity.employeeType),
                extendedInfo = decodeNotificationEntityJson(notificationEntity.data),
                taskId = notificationEntity.timerTaskId,
                timerFieldId = notificationEntity.timerFieldId
            )
        }

    fun mapToNotificationModel(notificationEntity: NotificationEntity): NotificationModel =
        NotificationModel(
            id = notificationEntity.id,
            type = notificationEntity.type.toNotificationType(),
            userId = notificationEntity.userId,
            title = notificationEntity.title,
            text = notificationEntity.text,
            isCritical = notificationEntity.isCritical,
            notificationCreatedAt = notificationEntity.notificationCreatedAt,
            isRead = notificationEntity.isRead,
            logbookId = notificationEntity.logbookId,
            entryId = notificationEntity.logbookEntryId,
            nextStageId = notificationEntity.entryStageId,
            isCompleted = notificationEntity.isCompleted,
            checkId = notificationEntity.checkId,
            correctiveActionId = notificationEntity.correctiveActionId,
            employeeType = EmployeeType.fromValue(notificationEntity.employeeType),
            extendedInfo = decodeNotificationEntityJson(notificationEntity.data),
            taskId = notificationEntity.timerTaskId,
            timerFieldId = notificationEntity.timerFieldId
        )

    /**
     * Every entity receives the userId passed in here, not a value from the DTO; an empty
     * notifications list yields an empty list.
     */
    fun mapDtoToNotificationEntityList(
        notificationsResponse: GetNotificationsResponse,
        userId: String
    ): List<NotificationEntity> =
        notificationsResponse.notifications.map { notificationDto -> notificationDto.toEntity(userId) }

    /**
     * On any parse failure the error is logged and the current time is used, so the notification
     * takes the moment of mapping as its creation time.
     */
    private fun parseInstant(text: String): Instant {
        return runCatching { Instant.parse(text) }
            .onFailure { e ->
                logE(TAG, "Failed to parse createdAt: $text", e)
            }
            .getOrElse { Instant.now() }
    }

    /**
     * Преобразует [type] уведомления к типу сущности в зависимости от типа следующего этапа ([nextStageType]).
     *
     * Если уведомление имеет тип [NOTIFICATION_TYPE_LOGBOOK_STAGE] ([NOTIFICATION_TYPE_CHECK_STAGE]),
     * то в зависимости от типа следующего этапа ([nextStageType]) формируется несколько типов:
     * - Если [nextStageType] равен "record", то тип будет "logbook_record" ("check_record")
     * - Если [nextStageType] равен "signature", то тип будет "logbook_signature" ("check_signature")
     *
     * @param notificationDto DTO уведомления, полученного с сервера
     * @return строка типа уведомления
     */
    private fun getNotificationType(notificationDto: NotificationDto): String {
        // Matching is exact and case sensitive. For example, "stage_event" with nextStageType
        // "signature" gives "logbook_signature", while any other nextStageType keeps the raw
        // "stage_event".
        return when (notificationDto.type) {
            NOTIFICATION_TYPE_LOGBOOK_STAGE -> when (notificationDto.data.nextStageType) {
                "record" -> "LOGBOOK_RECORD".lowercase()
                "signature" -> "LOGBOOK_SIGNATURE".lowercase()
                else -> notificationDto.type
            }

            NOTIFICATION_TYPE_CHECK_STAGE -> when (notificationDto.data.nextStageType) {
                "record" -> "CHECK_RECORD".lowercase()
                "signature" -> "CHECK_SIGNATURE".lowercase()
                else -> notificationDto.type
            }

            else -> notificationDto.type
        }
    }

    private fun getPushNotificationType(notificationPayload: NotificationPushPayload): String {
        return when (notificationPayload.type) {
            NOTIFICATION_TYPE_LOGBOOK_STAGE,
            NOTIFICATION_TYPE_CHECK_STAGE -> notificationPayload.payload?.nextStageType.orEmpty()

            else -> notificationPayload.type
        }
    }

    /**
     * isCritical is true only for the exact severity "critical". isCompleted is parsed strictly,
     * so "true" and "false" map to booleans while "True", "1" or any other text becomes null.
     */
    private fun NotificationDto.toEntity(userId: String): NotificationEntity =
        NotificationEntity(
            id = id,
            type = getNotificationType(this),
            userId = userId,
            title = title,
            text = body,
            isCritical = data.severity == "critical",
            notificationCreatedAt = parseInstant(createdAt),
            isRead = isRead,
            logbookId = data.logbookId,
            logbookEntryId = data.logbookEntryId,
            entryStageId = data.nextStageId,
            isCompleted = data.isCompleted?.toBooleanStrictOrNull(),
            checkId = data.checkId,
            correctiveActionId = data.correctiveActionId,
            employeeType = data.employee,
            data = toEntityDataJson(
                dateInfo = data.dateInfo,
                fieldInfo = data.fieldInfo,
                completionCriterias = data.completionCriterias
            ),
            timerTaskId = data.timerTaskId,
            timerFieldId = data.timerFieldId
        )

    /**
     * Absent dateInfo or stageInfo stay null in the model, and each field's raw type string is
     * converted through NotificationFieldType.fromValue.
     */
    private fun toNotificationModelStageInfo(serializableClass: NotificationExtendedInfoSerializable) =
        ExtendedInfo(
            dateData = serializableClass.dateInfo?.let {
                ExtendedInfo.DateInfo(
                    text = it.text,
                    date = it.date
                )
            },
            stageInfo = serializableClass.stageInfo?.map { stageInfo ->
                ExtendedInfo.StageInfo(
                    stageTitle = stageInfo.stageTitle,
                    fields = stageInfo.fields.map { fieldData ->
                        ExtendedInfo.StageInfo.FieldData(
                            name = fieldData.name,
                            type = NotificationFieldType.fromValue(fieldData.type),
                            value = fieldData.value
                        )
                    }
                )
            },
            false,
            completionCriterias = serializableClass.completionCriterias
        )

    /**
     * A null or empty column returns null without logging. A decode failure or an exception while
     * building ExtendedInfo is logged with the raw JSON and also yields null; a blank but
     * non-empty string reaches the decoder and takes that failure path.
     */
    private fun decodeNotificationEntityJson(json: String?): ExtendedInfo? =
        if (json.isNullOrEmpty()) null else runCatching {
            serializationJson.decodeFromString<NotificationExtendedInfoSerializable>(json)
        }.mapCatching { serializableClass ->
            toNotificationModelStageInfo(serializableClass)
        }.onFailure { exception ->
            logE(TAG, "Failed to decode notificationEntity data Json: $json", exception)
        }.getOrNull()

    /**
     * Packs the three optional raw strings into one JSON object string for the entity data column,
     * the same column that decodeNotificationEntityJson reads back.
     */
    private fun toEntityDataJson(
        dateInfo: String?,
        fieldInfo: String?,
        completionCriterias: String?
    ): String? {
        // When all three inputs are null or blank, nothing is stored and the column stays null.
        if (dateInfo.isNullOrBlank() && fieldInfo.isNullOrBlank() && completionCriterias.isNullOrBlank()) {
            return null
        }

        // isLenient lets parseToJsonElement accept loosely formatted input, such as unquoted keys
        // and string values.
        val json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
            isLenient = true
        }

        // Keys are inserted in the order system, values, completion_criterias, and JsonObject
        // keeps that order when printed.
        val parsedData = buildMap<String, JsonElement> {
            // system: object, otherwise the raw string
            dateInfo
                ?.takeIf { it.isNotBlank() }
                ?.let { raw ->
                    val parsed = runCatching { json.parseToJsonElement(raw) }.getOrNull()
                    // An object is stored as is. A JSON string whose content is itself an object
                    // is unwrapped one level, so the raw text "{\"date\":1}" becomes the object
                    // {"date":1}. Arrays, numbers, unparseable text and JsonNull (which is a
                    // JsonPrimitive with null content) are all stored as the original raw string.
                    when (parsed) {
                        is JsonObject -> put("system", parsed)
                        is JsonPrimitive -> {
                            // For a number such as 5, the content "5" parses to a primitive rather
                            // than an object, so the raw string is stored.
                            val inner = parsed.contentOrNull
                                ?.let { s -> runCatching { json.parseToJsonElement(s) }.getOrNull() }
                            if (inner is JsonObject) put("system", inner) else put("system", JsonPrimitive(raw))
                        }
                        else -> put("system", JsonPrimitive(raw))
                    }
                }

            // values: array, otherwise the raw string
            fieldInfo
                ?.takeIf { it.isNotBlank() }
                ?.let { raw ->
                    val parsed = runCatching { json.parseToJsonElement(raw) }.getOrNull()
                    // An array is kept, and a lone object is wrapped into a one-element array, so
                    // "values" is either an array or the raw string.
                    when (parsed) {
                        is JsonArray -> put("values", parsed)
                        is JsonObject -> put("values", JsonArray(listOf(parsed)))
                        is JsonPrimitive -> {
                            val inner = parsed.contentOrNull
                                ?.let { s -> runCatching { json.parseToJsonElement(s) }.getOrNull() }
                            // This is the same one-level unwrapping as for system: a string
                            // containing an array or object is parsed again before falling back to
                            // the raw text.
                            when (inner) {
                                is JsonArray -> put("values", inner)
                                is JsonObject -> put("values", JsonArray(listOf(inner)))
                                else -> put("values", JsonPrimitive(raw))
                            }
                        }
                        else -> put("values", JsonPrimitive(raw))
                    }
                }

            // completion_criterias: string (raw)
            completionCriterias
                ?.takeIf { it.isNotBlank() }
                ?.let { put("completion_criterias", JsonPrimitive(it)) }
        }

        // As an example, dateInfo {"date":1}, fieldInfo {"name":"a"} and blank completionCriterias
        // produce {"system":{"date":1},"values":[{"name":"a"}]}.
        return if (parsedData.isEmpty()) null else JsonObject(parsedData).toString()
    }

    /**
     * These server type strings are compared exactly against the DTO type in getNotificationType.
     */
    companion object {
        /** Тип уведомления, который приходит с сервера, когда был переход на следующий этап журнала. */
        const val NOTIFICATION_TYPE_LOGBOOK_STAGE = "stage_event"

        /** Тип уведомления, который приходит с сервера, когда был переход на следующий этап чек-листа. */
        const val NOTIFICATION_TYPE_CHECK_STAGE = "checklist_stage_event"

        /**
         * Used as the log tag by parseInstant and decodeNotificationEntityJson.
         */
        const val TAG = "NotificationsMapper"
    }
}
