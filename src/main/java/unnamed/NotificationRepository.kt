/*
 * Keeps a local notifications table in step with a remote notifications API for the user named in
 * the current JWT. Each method that changes server data first calls the API through AuthorizedCall
 * with a fresh bearer token, and only then changes local rows, so a failed request leaves the
 * table untouched. Local reads and writes run inside Room's performSuspending, either as raw SQL
 * statements or through NotificationDao helpers. Stored rows become domain objects through the
 * mapper. saveNotifications turns API responses into entities, and the refresh and sync methods
 * combine it with local reads to report counts.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

import ru.prilatia.quality.mobile.core.data.network.data.notifications.GetNotificationsResponse
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase

/**
 * Ties authentication, the remote API, the database and mapping together, so that callers only
 * work with user-scoped domain notifications.
 */
class NotificationRepository(
    database: QCheckDatabase,
    val tokenProvider: AuthRepository,
    val remoteApi: NotificationApi,
    val mapper: NotificationMapper,
) {
    val notificationDao: NotificationDao = database.getNotificationDao()
    /**
     * With replay 0 and one extra buffer slot, a tryEmit can succeed without a waiting collector,
     * and new collectors receive no past events.
     */
    val refreshEvents = MutableSharedFlow<Unit>(0, 1)

    /**
     * The server delete runs first. If it throws, the exception propagates and the local rows stay
     * in place.
     */
    suspend fun deleteNotifications(notificationIds: List<String>) {
        AuthorizedCall.execute(tokenProvider::getFreshToken) { token ->
            remoteApi.deleteNotifications(bearer(token), notificationIds)
        }
        val sql =
            buildString {
                // appendPlaceholders writes one "?" per id, separated by commas, so three ids give
                // "IN (?,?,?)". The ids are then bound by position instead of being pasted into
                // the SQL.
                append("\n            DELETE FROM notifications\n            WHERE id IN (")
                appendPlaceholders(this, notificationIds.size)
                append(")")
                append("\n")
                append("            ")
            }

        // The flags mean a writable connection (not read-only) inside a transaction. Statement
        // parameters are 1-based, hence index + 1.
        performSuspending(notificationDao.db, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                notificationIds.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                statement.step()
            }
        }
    }

    /** Stored notifications of [userId] that follow the notification with [cursorId]. */
    suspend fun fetchNotifications(userId: String, cursorId: String): List<Notification> {
        val cursorTimestamp =
            performSuspending(notificationDao.db, true, false) { connection ->
                connection.prepare("SELECT datetime FROM notifications WHERE id = ?").use { statement ->
                    statement.bindText(1, cursorId)
                    // Returns null when no row has that id or its datetime column is null. The
                    // elvis operator below then returns an empty list instead of querying further.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                }
            } ?: return emptyList()

        // The cursor's own timestamp and id are passed to the DAO, which selects that user's rows
        // relative to the cursor row.
        val records =
            performSuspending(notificationDao.db, true, false) { connection ->
                notificationDao.selectAfterCursor(connection, userId, cursorTimestamp, cursorId)
            }
        return records.map { mapper.toDomain(it) }
    }

    suspend fun getStoredNotifications(userId: String): List<Notification> {
        val entities =
            performSuspending(notificationDao.db, true, false) { connection ->
                notificationDao.selectByUser(connection, userId)
            }
        return entities.map { mapper.toDomain(it) }
    }

    /**
     * getUserId runs outside the try, so an AuthException still reaches the caller. Any failure in
     * the fetch or save only falls back to counting what is already stored.
     */
    suspend fun refreshAndCountNotifications(): Int {
        val userId = getUserId()
        return try {
            val response =
                AuthorizedCall.execute(tokenProvider::getFreshToken) { token ->
                    remoteApi.getNotifications(bearer(token), null)
                }
            saveNotifications(response, userId)
            getStoredNotifications(userId).size
        } catch (e: Throwable) {
            getStoredNotifications(userId).size
        }
    }

    /**
     * A null cursor means no paging position, so only the local count is returned and no network
     * call is made.
     */
    suspend fun syncNotifications(cursorId: String?): Int {
        val userId = getUserId()
        if (cursorId == null) {
            return getStoredNotifications(userId).size
        }
        val stored = fetchNotifications(userId, cursorId)
        // A full page is already available locally.
        if (stored.size >= 20) {
            return stored.size
        }
        val response =
            AuthorizedCall.execute(tokenProvider::getFreshToken) { token ->
                remoteApi.getNotifications(bearer(token), cursorId)
            }
        saveNotifications(response, userId)
        fetchNotifications(userId, cursorId)
        // The result is the number of notifications the server returned for this page, not the
        // number now stored locally.
        return response.notifications.size
    }

    suspend fun getUserId(): String {
        val jwt = tokenProvider.fetchJwt()
        // The JWT must carry a user id, because every local query and insert is scoped by it.
        val userId = jwt.userId ?: throw AuthException("Failed to get user id", null)
        return userId
    }

    suspend fun clearNotifications() {
        val userId = getUserId()
        AuthorizedCall.execute(tokenProvider::getFreshToken) { token ->
            remoteApi.deleteAllNotifications(bearer(token))
        }
        // Only the current user's rows are deleted. Rows of other users in the same table are
        // kept.
        performSuspending(notificationDao.db, false, true) { connection ->
            connection.prepare("DELETE FROM notifications WHERE user_id = ?").use { statement ->
                statement.bindText(1, userId)
                statement.step()
            }
        }
    }

    /**
     * Converts each API notification into a NotificationEntity owned by userId, then inserts them
     * all in one transaction.
     */
    suspend fun saveNotifications(
        response: GetNotificationsResponse,
        userId: String,
    ) {
        val payload = GetNotificationsResponse(response.notifications)
        val entities = payload.notifications.map { notification ->
            val source = notification.id

            val notificationType = notification.type
            // Only two event types are refined by eventType. For example, "stage_event" with
            // "record" becomes "logbook_record", and "checklist_stage_event" with "signature"
            // becomes "check_signature". Any other combination keeps the raw type.
            val category =
                when (notificationType) {
                    "stage_event" ->
                        when (notification.data.eventType) {
                            "record" -> "LOGBOOK_RECORD".lowercase()
                            "signature" -> "LOGBOOK_SIGNATURE".lowercase()
                            else -> notification.type
                        }
                    "checklist_stage_event" ->
                        when (notification.data.eventType) {
                            "record" -> "CHECK_RECORD".lowercase()
                            "signature" -> "CHECK_SIGNATURE".lowercase()
                            else -> notification.type
                        }
                    else -> notification.type
                }
            val title = notification.title
            val content = notification.text
            // Only the exact string "critical" sets the flag. Null or any other priority gives
            // false.
            val flagCritical = notification.data.priority == "critical"
            val dateText = notification.createdAt

            // Instant.parse accepts only ISO-8601 instants in UTC. Unparseable or null text falls
            // back to the current time, so such rows appear as freshly created.
            val timestamp = runCatching { Instant.parse(dateText) }.getOrElse { Instant.now() }

            val success = notification.success
            val objectIdentifier = notification.data.objectIdentifier
            val typText = notification.data.typText
            val detailsText = notification.data.detailsText
            // toBooleanStrictOrNull accepts only "true" or "false" exactly. Values like "True" or
            // "1" become null, and so does a missing value.
            val confirmed = notification.data.confirmed?.toBooleanStrictOrNull()
            val userResponseId = notification.data.userResponseId
            val datetimeResponse = notification.data.datetimeResponse
            val responseTitle = notification.data.responseTitle
            val systemText = notification.data.system
            val valuesText = notification.data.values
            val completionCriterias = notification.data.completionCriterias
            val photosText = notification.data.photos
            // A comma-separated list is trimmed and empty entries are dropped, so " a, b,,c "
            // gives [a, b, c].
            val photoKeys =
                photosText
                    ?.split(",")
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() }
                    ?: emptyList()

            // The four extra fields are folded into one JSON object string. When all of them are
            // blank or empty, the column stays null.
            val responseJson =
                if (!systemText.isNullOrBlank() ||
                    !valuesText.isNullOrBlank() ||
                    !completionCriterias.isNullOrBlank() ||
                    !photoKeys.isEmpty()
                ) {
                    val jsonFormatter = Json { ignoreUnknownKeys = true }
                    val obj =
                        buildMap<String, JsonElement> {
                            systemText?.takeIf { !it.isBlank() }?.let { raw ->
                                val parsed =
                                    runCatching {
                                        jsonFormatter.decodeFromString(JsonElement.serializer(), raw)
                                    }.getOrNull()
                                // A JSON object is stored as is. A JSON string whose content is
                                // itself a JSON object is unwrapped one level. Anything else,
                                // including text that is not JSON, is kept as the original raw
                                // string.
                                when (parsed) {
                                    is JsonObject -> put("system", parsed)
                                    is JsonPrimitive -> {
                                        val str = parsed.contentOrNull
                                        val inner =
                                            str?.let {
                                                runCatching {
                                                    jsonFormatter.decodeFromString(JsonElement.serializer(), it)
                                                }.getOrNull()
                                            }
                                        if (inner is JsonObject) {
                                            put("system", inner)
                                        } else {
                                            put("system", JsonPrimitive(raw))
                                        }
                                    }
                                    else -> put("system", JsonPrimitive(raw))
                                }
                            }

                            valuesText?.takeIf { !it.isBlank() }?.let { raw ->
                                val parsed =
                                    runCatching {
                                        jsonFormatter.decodeFromString(JsonElement.serializer(), raw)
                                    }.getOrNull()
                                // "values" is normalised to an array where possible. An object is
                                // wrapped as a one-element array, and a string holding an array or
                                // object is unwrapped first. For example, "{\"a\":1}" becomes
                                // [{"a":1}]. Other input is kept as the raw string.
                                when (parsed) {
                                    is JsonArray -> put("values", parsed)
                                    is JsonObject -> put("values", JsonArray(listOf(parsed)))
                                    is JsonPrimitive -> {
                                        val str = parsed.contentOrNull
                                        val inner =
                                            str?.let {
                                                runCatching {
                                                    jsonFormatter.decodeFromString(JsonElement.serializer(), it)
                                                }.getOrNull()
                                            }
                                        when (inner) {
                                            is JsonArray -> put("values", inner)
                                            is JsonObject -> put("values", JsonArray(listOf(inner)))
                                            else -> put("values", JsonPrimitive(raw))
                                        }
                                    }
                                    else -> put("values", JsonPrimitive(raw))
                                }
                            }

                            completionCriterias?.takeIf { !it.isBlank() }?.let {
                                // completion_criterias is stored as a plain string and is not
                                // parsed.
                                put("completion_criterias", JsonPrimitive(it))
                            }
                            if (!photoKeys.isEmpty()) {
                                put("photos", JsonArray(photoKeys.map { JsonPrimitive(it) }))
                            }
                        }

                    if (!obj.isEmpty()) {
                        JsonObject(obj).toString()
                    } else {
                        null
                    }
                } else {
                    null
                }
            val linkUrl = notification.data.linkUrl

            val contentOfUser = notification.data.contentOfUser

            // The arguments are positional, so their order must match NotificationEntity's
            // constructor exactly. Reordering either side silently swaps same-typed columns.
            NotificationEntity(
                source,
                category,
                userId,
                title,
                content,
                flagCritical,
                timestamp,
                success,
                objectIdentifier,
                userResponseId,
                datetimeResponse,
                responseTitle,
                typText,
                detailsText,
                linkUrl,
                contentOfUser,
                confirmed,
                responseJson,
            )
        }
        // Writing is skipped for an empty page, which avoids opening a write transaction with
        // nothing to insert.
        if (entities.isNotEmpty()) {
            performSuspending(notificationDao.db, false, true) { connection ->
                notificationDao.insertAll(connection, entities)
            }
        }
    }

    companion object {
        /**
         * Builds an Authorization header value, for example "abc" becomes "Bearer abc".
         */
        fun bearer(token: String): String = "Bearer $token"
    }
}
