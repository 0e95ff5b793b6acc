// Stand-in for the app's backend (no server can be had): reads the one data file,
// stubs/backend/seed.json, into the in-memory state. Times in the file are absolute ISO instants
// or relative to the moment of loading ("now", "now+2h", "now-1d", "now-30m").
package qcheck.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.time.Duration
import java.time.Instant
import java.util.Base64

internal object Seed {

    /** The seed file: the given path, else stubs/backend/seed.json found walking up from the working directory. */
    fun locate(path: String?): File {
        if (path != null) return File(path).also { require(it.isFile) { "seed file $path not found" } }
        System.getProperty("qcheck.backend.seed")?.let { return File(it) }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val f = File(dir, "stubs/backend/seed.json")
            if (f.isFile) return f
            dir = dir.parentFile
        }
        error("stubs/backend/seed.json not found above ${System.getProperty("user.dir")}")
    }

    fun load(file: File): BackendState = load(parseJson(file.readText()).asJsonObject)

    fun load(root: JsonObject): BackendState {
        val s = BackendState()
        val now = s.now()
        fun time(e: String?): Instant? = e?.let { relativeTime(it, now) }

        root.objOrNull("server")?.let { o ->
            s.jwtSecret = o.str("jwtSecret") ?: error("server.jwtSecret is required")
            o.num("accessTokenTtlSeconds")?.let { s.accessTokenTtl = Duration.ofSeconds(it.toLong()) }
            o.num("refreshTokenTtlSeconds")?.let { s.refreshTokenTtl = Duration.ofSeconds(it.toLong()) }
            s.clientIds = o.strs("clientIds")
            o.num("maxFailedLogins")?.let { s.maxFailedLogins = it.toInt() }
            o.num("loginLockSeconds")?.let { s.loginLock = Duration.ofSeconds(it.toLong()) }
            o.num("recoveryIntervalSeconds")?.let { s.recoveryInterval = Duration.ofSeconds(it.toLong()) }
        }
        root.objOrNull("organization")!!.let { o ->
            val tz = o.objOrNull("timezone")!!
            s.organization = Organization(o.str("id")!!, o.str("name")!!, tz.str("id")!!, tz.str("title")!!, tz.num("hours")!!.toInt())
        }
        s.subscription = root.objOrNull("subscription") ?: JsonObject()
        root.objOrNull("ai")?.let { o ->
            o.num("dailyMessages")?.let { s.aiDailyMessages = it.toInt() }
            o.num("weeklyMessages")?.let { s.aiWeeklyMessages = it.toInt() }
        }
        root.objs("positions").forEach { s.positions[it.str("id")!!] = Position(it.str("id")!!, it.str("title")!!) }
        root.objs("users").forEach { u ->
            s.users[u.str("id")!!] = User(
                u.str("id")!!, u.str("username")!!, u.str("phone"), u.str("password"), u.str("tmpPassword"),
                u.str("status") ?: "active", u.str("firstName")!!, u.str("middleName") ?: "", u.str("lastName")!!,
                u.str("role")!!, u.str("language") ?: "ru-RU", u.strs("positions"),
            )
        }
        root.objs("files").forEach { f ->
            s.files[f.str("id")!!] = StoredFile(
                f.str("id")!!, f.str("name")!!, f.str("contentType") ?: "application/octet-stream",
                Base64.getDecoder().decode(f.str("base64")!!), f.str("owner"), now,
            )
        }
        root.objs("signatures").forEach { g -> s.signatures[g.str("user")!!] = Signature(g.str("id")!!, g.str("user")!!, g.str("file")!!) }
        root.objs("documents").forEach { d -> s.documents[d.str("id")!!] = Document(d.str("id")!!, d.str("title")!!, d.str("url")!!, d.strs("positions")) }

        root.objs("checklistTemplates").forEach { t ->
            var position = 0L
            fun section(sec: JsonObject): JsonObject {
                val fields = sec.objs("fields").map { fd -> obj("field" to normalizeField(fd.objOrNull("field")!!, ++position), "answer_property" to fd.objOrNull("answer_property")) }
                return obj("id" to sec.str("id"), "title" to sec.str("title"), "position" to (sec.num("position") ?: 0.0).toLong(),
                    "type" to (sec.str("type") ?: "step"), "fields" to fields)
            }
            val sections = t.objs("sections").map(::section)
            val stages = t.objs("stages").mapIndexed { i, st ->
                obj("id" to st.str("id"), "type" to st.str("type"), "title" to st.str("title"), "position" to i + 1L,
                    "sections" to st.objs("sections").map(::section))
            }
            s.templates[t.str("id")!!] = Template(t.str("id")!!, t.str("title")!!, t.num("version")!!.toInt(), sections, stages, t.strs("autofillGroups"))
        }
        root.objs("checks").forEach { c ->
            val tpl = s.templates[c.str("template")]!!
            val check = Check(
                c.str("id")!!, c.str("name")!!, tpl.id, tpl.version, c.strs("responsible"), c.strs("overdueNotify"),
                c.str("createdBy"), time(c.str("createdAt")) ?: now, time(c.str("start")), time(c.str("end")), null,
            )
            check.completedStages += c.strs("completedStages")
            check.currentStageId = tpl.stageIds.firstOrNull { it !in check.completedStages }
            check.startedBy = c.str("startedBy")
            val comments = c.objOrNull("comments")
            c.objOrNull("values")?.entrySet()?.forEach { (fid, raw) ->
                val def = tpl.field(fid) ?: error("check ${check.id}: no field $fid")
                val type = def.str("type")!!
                check.values[fid] = CheckValue(fid, type, seedValue(s, def, raw, now), comments?.str(fid) ?: "", emptyList(), check.createdAt)
            }
            check.status = c.str("status") ?: if (check.values.isEmpty() && check.completedStages.isEmpty()) "new" else "in_progress"
            if (check.status == "completed") { check.completedAt = time(c.str("completedAt")) ?: now; check.completedBy = check.startedBy }
            s.checks[check.id] = check
        }
        root.objs("correctiveActions").forEach { a ->
            val ca = CorrectiveAction(
                a.str("id")!!, a.str("check")!!, a.str("field")!!, a.str("title")!!, a.str("text") ?: "",
                time(a.str("deadline"))?.let(::iso) ?: "", a.strs("photos"), a.strs("responsible"), a.strs("notify"),
                a.str("createdBy"), time(a.str("createdAt")) ?: now, a.str("priority") ?: "medium",
            )
            ca.status = a.str("status") ?: "new"
            s.correctiveActions[ca.id] = ca
        }
        root.objs("logbooks").forEach { l ->
            var position = 0L
            val fields = l.objs("fields").map { normalizeField(it, ++position) }
            val stages = l.objs("stages").map { st ->
                LogbookStage(st.str("id")!!, st.str("type") ?: "record", st.str("title") ?: "", st.strs("positions"), st.strs("fields"))
            }
            val logbook = Logbook(l.str("id")!!, l.str("title")!!, l.num("version")!!.toInt(), fields, stages,
                l.strs("permissions"), l.strs("positions"), emptyList(), time(l.str("createdAt")) ?: now)
            val groups = l.objs("autofillGroups").map { g ->
                AutofillGroup(g.str("id")!!, g.str("title") ?: "", g.objOrNull("values")?.entrySet()?.associate { (fid, raw) ->
                    fid to seedValue(s, logbook.field(fid) ?: error("autofill ${g.str("id")}: no field $fid"), raw, now)
                } ?: emptyMap())
            }
            s.logbooks[logbook.id] = Logbook(logbook.id, logbook.title, logbook.version, fields, stages,
                logbook.permissions, logbook.positions, groups, logbook.createdAt)
        }
        root.objs("logbookEntries").forEach { e ->
            val logbook = s.logbooks[e.str("logbook")]!!
            val entry = LogbookEntry(e.str("id")!!, logbook.id, e.str("createdBy")!!, time(e.str("createdAt")) ?: now, e.str("autofillGroup"))
            e.objOrNull("values")?.entrySet()?.forEach { (fid, raw) ->
                entry.values[fid] = seedValue(s, logbook.field(fid) ?: error("entry ${entry.id}: no field $fid"), raw, now)
            }
            e.objs("stages").forEach { st ->
                entry.stages += StageRecord(st.str("stage"), st.str("by")!!, time(st.str("at")) ?: entry.createdAt, st.strs("photos"), st.str("comment"))
            }
            val done = entry.stages.mapNotNull { it.stageId }
            entry.nextStageId = logbook.stages.firstOrNull { it.id !in done }?.id
            entry.updatedAt = entry.stages.maxOfOrNull { it.at } ?: entry.createdAt
            s.entries[entry.id] = entry
        }
        root.objs("logbookTasks").forEach { t ->
            s.logbookTasks += LogbookTask(t.str("id")!!, t.str("logbook")!!, t.str("title")!!, time(t.str("start"))!!, time(t.str("end"))!!,
                t.bool("allDay") ?: false, t.strs("positions"), t.objs("criteria"))
        }
        root.objs("notifications").forEach { n ->
            s.notifications += Notification(n.str("id")!!, n.str("user")!!, n.str("type")!!, n.str("title")!!, n.str("body") ?: "",
                time(n.str("createdAt")) ?: now, n.bool("read") ?: false,
                n.objOrNull("data")?.entrySet()?.associate { (k, v) -> k to (if (v.isJsonPrimitive) v.asString else v.toString()) } ?: emptyMap())
        }
        root.objs("aiConversations").forEach { c ->
            val created = time(c.str("createdAt")) ?: now
            val conv = Conversation(c.str("id")!!, c.str("user")!!, c.str("title")!!, created, created)
            c.objs("messages").forEach { m -> conv.messages += AiMessage(m.str("role")!!, m.str("text")!!, m.strs("attachments"), m.strs("suggestions"), created) }
            s.conversations[conv.id] = conv
        }
        root.objOrNull("featureFlags")?.let { ff ->
            s.flagApiKeys = ff.strs("apiKeys")
            ff.objOrNull("flags")?.entrySet()?.forEach { (key, def) ->
                val d = def.asJsonObject
                s.flags[key] = FlagDef(key, d.get("value"), d.str("variant"), d.objs("rules").map { r ->
                    FlagRule(r.str("attribute")!!, r.strs("in"), r.get("value"), r.str("variant"))
                })
            }
        }
        root.objOrNull("remoteConfig")?.entrySet()?.forEach { (key, value) -> s.remoteConfig[key] = value.asString }
        return s
    }

    /** Fills the members the app's field DTOs expect (description, disabled, required, position, properties). */
    private fun normalizeField(f: JsonObject, position: Long): JsonObject = f.deepCopy().apply {
        if (!has("description")) addProperty("description", "")
        if (!has("disabled")) addProperty("disabled", false)
        if (!has("readonly")) addProperty("readonly", false)
        if (!has("required")) addProperty("required", false)
        if (!has("position")) addProperty("position", position)
        if (!has("properties")) add("properties", JsonObject())
    }

    private val RELATIVE = Regex("""now(?:([+-])(\d+)([smhdw]))?""")

    fun relativeTime(text: String, now: Instant): Instant {
        val m = RELATIVE.matchEntire(text.trim()) ?: return parseInstant(text) ?: error("bad time '$text'")
        if (m.groupValues[1].isEmpty()) return now
        val n = m.groupValues[2].toLong() * if (m.groupValues[1] == "-") -1 else 1
        val d = when (m.groupValues[3]) {
            "s" -> Duration.ofSeconds(n); "m" -> Duration.ofMinutes(n); "h" -> Duration.ofHours(n)
            "d" -> Duration.ofDays(n); else -> Duration.ofDays(7 * n)
        }
        return now.plus(d)
    }

    /**
     * A value in the seed's short form, by field type: text/number/boolean; datetime as a time;
     * photo as file ids; list as option ids; timer as {"start", "duration", "completed"};
     * signature as {"user"}.
     */
    fun seedValue(s: BackendState, def: JsonObject, raw: JsonElement, now: Instant): FieldValue {
        val v = FieldValue()
        when (def.str("type")) {
            "text" -> v.text = raw.asString
            "int", "double", "formula" -> v.number = raw.asDouble
            "bool" -> v.bool = raw.asBoolean
            "datetime" -> v.datetime = iso(relativeTime(raw.asString, now))
            "photo" -> v.photos = raw.asJsonArray.map { it.asString }
            "list" -> {
                val options = def.objOrNull("properties")?.objOrNull("list")?.objs("options").orEmpty()
                v.options = raw.asJsonArray.map { id -> ListOption(id.asString, options.first { it.str("id") == id.asString }.str("name")!!) }
            }
            "timer" -> raw.asJsonObject.let { t ->
                v.duration = TimerDuration.read(t.objOrNull("duration"))
                v.timerStart = t.str("start")?.let { relativeTime(it, now) }
                v.timerEnd = v.timerStart?.plus(v.duration?.toDuration() ?: Duration.ZERO)
                v.timerCompleted = t.str("completed")?.let { relativeTime(it, now) }
            }
            "signature" -> raw.asJsonObject.let { g ->
                val u = s.users[g.str("user")]!!
                v.signature = SignatureValue(u.id, u.firstName, u.lastName, s.signatures[u.id]?.fileId)
            }
            else -> error("unknown field type ${def.str("type")}")
        }
        return v
    }
}
