// Stand-in for the app's backend (no server can be had): the in-memory state, seeded from
// stubs/backend/seed.json. Tests read it (under the state lock, see BackendServer.inspect).
package qcheck.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant

class Organization(val id: String, val name: String, val timezoneId: String, val timezoneTitle: String, val timezoneHours: Int)

class Position(val id: String, val title: String)

class User(
    val id: String,
    val username: String,
    val phone: String?,
    var password: String?,
    /** A temporary password (set by recovery or by the admin); signing in with it asks for a new one. */
    var tmpPassword: String?,
    /** active, blocked or demo_expired. */
    var status: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val role: String,
    var language: String,
    val positions: List<String>,
) {
    var failedLogins = 0
    var lockedUntil: Instant? = null
    var lastRecoveryAt: Instant? = null
    val fullName get() = "$firstName $lastName"
}

class RefreshToken(val token: String, val userId: String, val expiresAt: Instant)

class PushDevice(val userId: String, val token: String, val platform: String?, val deviceId: String?, val registeredAt: Instant)

class StoredFile(val id: String, val name: String, val contentType: String, val bytes: ByteArray, val ownerId: String?, val createdAt: Instant)

class Signature(val id: String, val userId: String, var fileId: String)

class Document(val id: String, val title: String, val url: String, val positions: List<String>)

class Notification(
    val id: String,
    val userId: String,
    val type: String,
    val title: String,
    val body: String,
    val createdAt: Instant,
    var isRead: Boolean,
    val data: Map<String, String>,
)

/** A mail the server would send (password recovery); kept for tests instead of being sent. */
class Mail(val to: String, val subject: String, val body: String, val at: Instant)

/** A checklist template; sections and stages are kept in the app's wire shape. */
class Template(
    val id: String,
    val title: String,
    val version: Int,
    val sections: List<JsonObject>,
    val stages: List<JsonObject>,
    val autofillGroups: List<String>,
) {
    private fun allSections(): List<JsonObject> = sections + stages.flatMap { it.objs("sections") }

    /** Every field definition ({id, name, type, properties...}) of the template. */
    val fields: List<JsonObject> get() = allSections().flatMap { s -> s.objs("fields").mapNotNull { it.objOrNull("field") } }

    fun field(id: String): JsonObject? = fields.firstOrNull { it.str("id") == id }
    fun fieldData(id: String): JsonObject? =
        allSections().flatMap { it.objs("fields") }.firstOrNull { it.objOrNull("field")?.str("id") == id }
    fun sectionOf(fieldId: String): JsonObject? =
        allSections().firstOrNull { s -> s.objs("fields").any { it.objOrNull("field")?.str("id") == fieldId } }
    val stageIds: List<String> get() = stages.map { it.str("id")!! }
    fun stageType(stageId: String?): String? = stages.firstOrNull { it.str("id") == stageId }?.str("type")
    fun stageTitle(stageId: String?): String? = stages.firstOrNull { it.str("id") == stageId }?.str("title")
    fun stageFieldIds(stageId: String): List<String> = stages.firstOrNull { it.str("id") == stageId }
        ?.objs("sections")?.flatMap { s -> s.objs("fields").mapNotNull { it.objOrNull("field")?.str("id") } } ?: emptyList()
}

class CheckValue(val fieldId: String, val type: String, var value: FieldValue, var comment: String, var photos: List<String>, var updatedAt: Instant)

class Check(
    val id: String,
    var name: String,
    val templateId: String,
    val templateVersion: Int,
    val responsible: List<String>,
    val overdueNotify: List<String>,
    val createdBy: String?,
    val createdAt: Instant,
    val startDate: Instant?,
    val endDate: Instant?,
    /** The creation request as the app sent it (periodicity, rules...). */
    val request: JsonObject?,
) {
    /** new, in_progress or completed. */
    var status = "new"
    var currentStageId: String? = null
    val completedStages = mutableListOf<String>()
    var startedBy: String? = null
    var completedBy: String? = null
    var completedAt: Instant? = null
    val values = LinkedHashMap<String, CheckValue>()
}

class CorrectiveAction(
    val id: String,
    val checkId: String,
    val fieldId: String,
    var title: String,
    var text: String,
    var deadline: String,
    var photos: List<String>,
    var responsible: List<String>,
    var notify: List<String>,
    val createdBy: String?,
    val createdAt: Instant,
    val priority: String,
) {
    /** new or completed. */
    var status = "new"
    var resultComment: String? = null
    var resultPhotos: List<String> = emptyList()
    var completedBy: String? = null
    var completedAt: Instant? = null
}

class LogbookStage(val id: String, val type: String, val title: String, val positions: List<String>, val fieldIds: List<String>)

class AutofillGroup(val id: String, val title: String, val values: Map<String, FieldValue>)

class Logbook(
    val id: String,
    val title: String,
    var version: Int,
    /** Field definitions in the app's wire shape ({id, name, type, properties...}). */
    val fields: List<JsonObject>,
    val stages: List<LogbookStage>,
    val permissions: List<String>,
    val positions: List<String>,
    val autofillGroups: List<AutofillGroup>,
    val createdAt: Instant,
) {
    fun field(id: String): JsonObject? = fields.firstOrNull { it.str("id") == id }
    fun stage(id: String?): LogbookStage? = stages.firstOrNull { it.id == id }
    /** The stage a field belongs to (null for logbooks without stages). */
    fun stageOfField(fieldId: String): LogbookStage? = stages.firstOrNull { fieldId in it.fieldIds }
}

class StageRecord(val stageId: String?, val userId: String, val at: Instant, val photos: List<String>, val comment: String?)

class LogbookEntry(
    val id: String,
    val logbookId: String,
    val createdBy: String,
    val createdAt: Instant,
    val autofillGroupId: String?,
) {
    val values = LinkedHashMap<String, FieldValue>()
    val stages = mutableListOf<StageRecord>()
    /** The stage that waits to be filled; null once the entry is complete. */
    var nextStageId: String? = null
    var updatedAt: Instant = createdAt
    val completed get() = nextStageId == null
}

/** A scheduled logbook task: fill the logbook between start and end (optionally with given values). */
class LogbookTask(
    val id: String,
    val logbookId: String,
    val title: String,
    val start: Instant,
    val end: Instant,
    val allDay: Boolean,
    val positions: List<String>,
    /** Completion criteria: {type, field_id, required: [option ids]}. */
    val criteria: List<JsonObject>,
)

class AiMessage(val role: String, val text: String, val attachments: List<String>, val suggestions: List<String>, val at: Instant)

class Conversation(val id: String, val userId: String, var title: String, val createdAt: Instant, var updatedAt: Instant) {
    val messages = mutableListOf<AiMessage>()
}

class FlagRule(val attribute: String, val values: List<String>, val value: JsonElement, val variant: String?)

class FlagDef(val key: String, val value: JsonElement, val variant: String?, val rules: List<FlagRule>)

class BackendState internal constructor() {
    /** Added to the wall clock; tests move time forward with advanceTime. */
    var timeShift: Duration = Duration.ZERO
    fun now(): Instant = Instant.now().plus(timeShift)
    fun advanceTime(d: Duration) { timeShift = timeShift.plus(d) }

    var jwtSecret = ""
    var accessTokenTtl: Duration = Duration.ofHours(1)
    var refreshTokenTtl: Duration = Duration.ofDays(30)
    var clientIds: List<String> = emptyList()
    var maxFailedLogins = 5
    var loginLock: Duration = Duration.ofMinutes(5)
    var recoveryInterval: Duration = Duration.ofMinutes(1)

    lateinit var organization: Organization
    var subscription: JsonObject = JsonObject()
    var aiDailyMessages = 50
    var aiWeeklyMessages = 200

    val positions = LinkedHashMap<String, Position>()
    val users = LinkedHashMap<String, User>()
    val refreshTokens = HashMap<String, RefreshToken>()
    val pushDevices = mutableListOf<PushDevice>()
    val files = LinkedHashMap<String, StoredFile>()
    /** By user id. */
    val signatures = LinkedHashMap<String, Signature>()
    val documents = LinkedHashMap<String, Document>()
    val notifications = mutableListOf<Notification>()
    val outbox = mutableListOf<Mail>()
    val templates = LinkedHashMap<String, Template>()
    val checks = LinkedHashMap<String, Check>()
    val correctiveActions = LinkedHashMap<String, CorrectiveAction>()
    val logbooks = LinkedHashMap<String, Logbook>()
    val entries = LinkedHashMap<String, LogbookEntry>()
    val logbookTasks = mutableListOf<LogbookTask>()
    val conversations = LinkedHashMap<String, Conversation>()
    /** One instant per AI chat message a user sent. */
    val aiUsage = mutableListOf<Pair<String, Instant>>()
    val flags = LinkedHashMap<String, FlagDef>()
    var flagApiKeys: List<String> = emptyList()
    /** Firebase Remote Config values, key to string value (GET /remote-config). */
    val remoteConfig = LinkedHashMap<String, String>()
    /** Idempotency-Key replies: "<user>|<route>|<key>" to the stored status and body. */
    val idempotentReplies = HashMap<String, Pair<Int, JsonElement>>()

    private var sequence = 0
    fun newId(prefix: String): String = "$prefix-n${++sequence}"

    fun user(id: String?): User? = id?.let { users[it] }
    fun positionJson(ids: List<String>) = ids.mapNotNull { positions[it] }.map { mapOf("id" to it.id, "title" to it.title) }
    fun usersIn(positionIds: Collection<String>): List<User> = users.values.filter { u -> u.positions.any { it in positionIds } }

    /** Adds a notification for every user of the given positions, except the one who acted. */
    fun notify(positionIds: Collection<String>, except: String?, type: String, title: String, body: String, data: Map<String, String>) {
        usersIn(positionIds).filter { it.id != except }.forEach { u ->
            notifications.add(Notification(newId("ntf"), u.id, type, title, body, now(), false, data))
        }
    }
}
