// Stand-in for the app's backend (no server can be had): logbooks (list, structure, entries with
// stages, timers, incomplete entries) and logbook formulas. Error codes are those
// LogbookRepositoryImpl and LogbookRepositoryImplKt map.
package qcheck.backend

import com.google.gson.JsonObject
import java.time.Instant

internal fun logbookVisible(l: Logbook, u: User) =
    l.permissions.any { it != "none" } && (l.positions.isEmpty() || u.positions.any { it in l.positions })

internal fun canFillStage(stage: LogbookStage, u: User) = stage.positions.isEmpty() || u.positions.any { it in stage.positions }

/**
 * The summary of an entry's filled stages ("values"): fields as {name, type, value} for tasks,
 * as {field_name, field_type, field_value} for notifications.
 */
internal fun stageSummary(l: Logbook, e: LogbookEntry, forNotification: Boolean = false): List<JsonObject> {
    val (n, t, v) = if (forNotification) Triple("field_name", "field_type", "field_value") else Triple("name", "type", "value")
    val groups = if (l.stages.isEmpty()) listOf(null to l.fields) else
        l.stages.filter { st -> e.stages.any { it.stageId == st.id } }.map { st -> st to l.fields.filter { it.str("id") in st.fieldIds } }
    return groups.map { (stage, fields) ->
        obj("stage_title" to (stage?.title ?: l.title), "fields" to fields.mapNotNull { f ->
            val type = f.str("type")!!
            e.values[f.str("id")]?.takeIf { !it.isEmpty(type) }?.let { mapOf(n to f.str("name"), t to type, v to it.display(type)) }
        })
    }
}

/** A running timer that keeps the next stage closed: action go_to_next_stage without early filling. */
internal fun blockingTimer(l: Logbook, e: LogbookEntry, now: Instant): Pair<String, FieldValue>? =
    e.values.entries.firstOrNull { (fid, v) ->
        val props = l.field(fid)?.takeIf { it.str("type") == "timer" }?.objOrNull("properties")?.objOrNull("timer")
        props != null && props.str("action") == "go_to_next_stage" && props.bool("allow_early_stage_filling") != true &&
            v.timerStart != null && v.timerCompleted == null && (v.timerEnd?.let { it > now } ?: false)
    }?.toPair()

internal fun logbookRoutes(r: Routes, s: BackendState) {
    fun logbook(call: Call, name: String = "id"): Logbook {
        val l = s.logbooks[call.param(name)] ?: throw notFound("logbook not found", 203)
        if (!logbookVisible(l, call.user(s))) throw forbidden("no permissions for this logbook", 210)
        return l
    }
    fun entry(l: Logbook, id: String?): LogbookEntry =
        s.entries[id ?: ""]?.takeIf { it.logbookId == l.id } ?: throw notFound("logbook entry $id not found", 241)
    fun group(l: Logbook, id: String?): AutofillGroup? =
        if (id.isNullOrBlank()) null else l.autofillGroups.firstOrNull { it.id == id } ?: throw badRequest("autofill group $id is outdated", 251)
    fun incomplete(l: Logbook, u: User) = s.entries.values.filter { e ->
        e.logbookId == l.id && !e.completed && l.stage(e.nextStageId)?.let { canFillStage(it, u) } == true
    }
    fun previousValue(l: Logbook, exceptEntry: String?): (String) -> Double? = { fid ->
        s.entries.values.filter { it.logbookId == l.id && it.id != exceptEntry && it.values[fid]?.numeric() != null }
            .maxByOrNull { it.createdAt }?.values?.get(fid)?.numeric()
    }

    fun structure(l: Logbook, u: User, full: Boolean, group: AutofillGroup? = null, entry: LogbookEntry? = null) = obj(
        "id" to l.id, "version" to l.version, "autofill_group_id" to group?.id, "title" to l.title, "created_at" to iso(l.createdAt),
        "fields" to if (!full) emptyList() else l.fields.map { f ->
            val type = f.str("type")!!
            val v = entry?.values?.get(f.str("id")) ?: group?.values?.get(f.str("id"))
            f.deepCopy().apply { add("value", v?.toLogbookWire(type, entry?.id) ?: JsonObject()) }
        },
        "with_stages" to l.stages.isNotEmpty(),
        "has_incomplete_stages" to incomplete(l, u).isNotEmpty(),
        "can_fill_first_stage" to (l.stages.firstOrNull()?.let { canFillStage(it, u) } ?: true),
        "stages" to l.stages.map { st ->
            mapOf("id" to st.id, "type" to st.type, "title" to st.title, "employee_position_ids" to st.positions, "fields" to st.fieldIds.map { mapOf("id" to it) })
        },
        "permissions" to l.permissions.map { mapOf("type" to it) },
    )

    r.get("/api/v1/logbooks") { call ->
        val u = call.user(s)
        val search = call.q("filter.search")?.lowercase()
        val all = s.logbooks.values.filter { logbookVisible(it, u) && (search == null || search in it.title.lowercase()) }
            .sortedWith(compareBy({ it.title.lowercase() }, { it.id }))
        val from = call.q("last_id")?.let { id -> all.indexOfFirst { it.id == id } + 1 } ?: 0
        val limit = call.q("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val full = call.q("full_mode")?.toBoolean() ?: false
        call.ok(obj("logbooks" to all.drop(from).take(limit).map { structure(it, u, full) }))
    }

    r.get("/api/v1/logbooks/{id}") { call ->
        val l = logbook(call)
        val e = call.q("logbook_entry_id")?.let { entry(l, it) }
        call.ok(structure(l, call.user(s), true, group(l, call.q("autofill_group_id") ?: e?.autofillGroupId), e))
    }

    r.get("/api/v1/logbooks/{id}/entries/{entryId}") { call ->
        val l = logbook(call)
        val e = entry(l, call.param("entryId"))
        call.ok(obj("entry" to obj(
            "id" to e.id,
            "values" to e.values.map { (fid, v) -> l.field(fid)!!.str("type")!!.let { t -> mapOf("id" to fid, "type" to t, "value" to v.toLogbookWire(t, e.id)) } },
            "stage_values" to e.stages.map { st ->
                mapOf("stage_id" to st.stageId, "photos" to st.photos, "comments" to listOfNotNull(st.comment?.let { mapOf("comment" to it) }))
            },
        )))
    }

    r.get("/api/v1/logbooks/{id}/incomplete-entries") { call ->
        val l = logbook(call)
        call.ok(obj("entries" to incomplete(l, call.user(s)).sortedBy { it.updatedAt }.map { e ->
            mapOf("logbook_entry_id" to e.id, "logbook_id" to l.id, "logbook_title" to l.title, "next_stage_id" to e.nextStageId,
                "next_stage_type" to l.stage(e.nextStageId)?.type, "last_stage_created_at" to iso(e.updatedAt))
        }))
    }

    r.post("/api/v1/logbooks/{id}/entries") { call ->
        val l = logbook(call)
        val u = call.user(s)
        idempotent(s, call, "entries:${l.id}") {
            val b = call.json()
            val now = s.now()
            if (b.num("logbook_version")?.toInt() != l.version) throw badRequest("logbook version differs: ${l.version}", 208)
            if (l.permissions.none { it == "mobile_list" || it == "write_qr" || it == "read_qr" }) throw forbidden("no permissions for this logbook", 210)
            val group = group(l, b.str("autofill_group_id"))
            val posted = b.objs("values").associate { v ->
                val id = v.str("id") ?: throw badRequest("value id is required")
                if (l.field(id) == null) throw badRequest("unknown field $id")
                id to FieldValue.fromWire(v.objOrNull("value"))
            }
            val entryId = b.str("logbook_entry_id")?.takeIf { it.isNotBlank() }
            val stageId = b.str("stageId")?.takeIf { it.isNotBlank() }
            val e: LogbookEntry
            val stage: LogbookStage?
            if (entryId == null) {
                stage = l.stages.firstOrNull()
                if (stage != null && stageId != null && stageId != stage.id) throw badRequest("the previous stage is not completed", 215)
                if (stage != null && !canFillStage(stage, u)) throw forbidden("no access to this stage", 214)
                e = LogbookEntry(s.newId("entry"), l.id, u.id, parseInstant(b.str("created_at")) ?: now, group?.id)
                group?.values?.forEach { (k, v) -> e.values[k] = v }
            } else {
                e = entry(l, entryId)
                if (e.completed) throw conflict("the entry was completed by another user", 213)
                stage = l.stage(stageId ?: e.nextStageId) ?: throw notFound("stage $stageId not found", 241)
                if (e.stages.any { it.stageId == stage.id }) throw conflict("the stage was completed by another user", 213)
                if (stage.id != e.nextStageId) throw badRequest("the previous stage is not completed", 215)
                if (!canFillStage(stage, u)) throw forbidden("no access to this stage", 214)
                if (blockingTimer(l, e, now) != null) throw badRequest("the stage cannot be filled before its timer ends", 226)
            }
            posted.forEach { (fid, v) ->
                val def = l.field(fid)!!
                if (stage != null && l.stageOfField(fid)?.let { it.id != stage.id } == true) return@forEach
                when (def.str("type")) {
                    "timer" -> if (v.duration?.isEmpty() == false) {
                        v.timerStart = now
                        v.timerEnd = now.plus(v.duration!!.toDuration())
                    }
                    "signature" -> v.signature?.let { sig ->
                        val signer = s.user(sig.userId) ?: u
                        v.signature = SignatureValue(signer.id, sig.firstName ?: signer.firstName, sig.lastName ?: signer.lastName,
                            sig.fileId ?: s.signatures[signer.id]?.fileId)
                    }
                }
                e.values[fid] = v
            }
            l.fields.filter { it.str("type") == "formula" && (stage == null || l.stageOfField(it.str("id")!!)?.id in listOf(null, stage.id)) }.forEach { f ->
                val id = f.str("id")!!
                runCatching { FormulaEvaluator(l.fields, e.values, previousValue(l, e.id)).compute(id) }.getOrNull()
                    ?.let { e.values[id] = FieldValue(number = it) }
            }
            // Filling the next stage ends the timers that were waiting for it.
            if (entryId != null) e.values.forEach { (fid, v) ->
                if (v.timerStart != null && v.timerCompleted == null &&
                    l.field(fid)?.objOrNull("properties")?.objOrNull("timer")?.str("action") == "go_to_next_stage") v.timerCompleted = now
            }
            e.stages += StageRecord(stage?.id, u.id, now, idsOf(b, "photos").orEmpty(), b.str("comment")?.takeIf { it.isNotBlank() })
            e.nextStageId = stage?.let { st -> l.stages.getOrNull(l.stages.indexOf(st) + 1)?.id }
            e.updatedAt = now
            s.entries[e.id] = e
            l.stage(e.nextStageId)?.let { next ->
                s.notify(next.positions, u.id, "stage_event", l.title, next.title, mapOf(
                    "logbook_id" to l.id, "logbook_entry_id" to e.id, "next_stage_id" to next.id, "next_stage_type" to next.type,
                    "values" to gson.toJson(stageSummary(l, e, forNotification = true)),
                ))
            }
            obj("id" to e.id, "logbook_entry_id" to e.id, "next_stage_id" to e.nextStageId)
        }
    }

    fun timer(call: Call): Triple<Logbook, LogbookEntry, FieldValue> {
        val l = logbook(call, "logbookId")
        val e = entry(l, call.param("entryId"))
        val def = l.field(call.param("fieldId"))?.takeIf { it.str("type") == "timer" } ?: throw notFound("timer field not found")
        val v = e.values[def.str("id")]?.takeIf { it.timerStart != null } ?: throw badRequest("the timer was not started")
        if (v.timerCompleted != null) throw conflict("the timer is already completed", 213)
        return Triple(l, e, v)
    }
    r.post("/api/v1/logbooks/{logbookId}/entries/{entryId}/timer/{fieldId}/complete") { call ->
        val (l, e, v) = timer(call)
        val now = s.now()
        val props = l.field(call.param("fieldId"))!!.objOrNull("properties")?.objOrNull("timer")
        if (props?.bool("allow_early_stage_filling") != true && (v.timerEnd?.let { it > now } ?: false)) {
            throw badRequest("the timer has not ended yet", 226)
        }
        v.timerCompleted = now
        e.updatedAt = now
        call.ok()
    }
    r.post("/api/v1/logbooks/{logbookId}/entries/{entryId}/timer/{fieldId}/postpone") { call ->
        val (_, e, v) = timer(call)
        val d = TimerDuration.read(call.json().objOrNull("postpone_duration"))?.takeIf { !it.isEmpty() }
            ?: throw badRequest("postpone_duration is required")
        v.timerEnd = s.now().plus(d.toDuration())
        e.updatedAt = s.now()
        call.ok()
    }

    r.post("/api/v1/formula/calculate") { call ->
        val b = call.json()
        val l = s.logbooks[b.str("logbook_id") ?: ""] ?: throw notFound("logbook not found", 203)
        if (!logbookVisible(l, call.user(s))) throw forbidden("no permissions for this logbook", 210)
        val e = b.str("logbook_entry_id")?.takeIf { it.isNotBlank() }?.let { entry(l, it) }
        val values = HashMap<String, FieldValue>()
        group(l, b.str("autofill_group_id"))?.values?.let(values::putAll)
        e?.values?.let(values::putAll)
        b.objs("values").forEach { v -> v.str("id")?.let { id -> values[id] = FieldValue.fromWire(v.objOrNull("value")) } }
        val result = FormulaEvaluator(l.fields, values, previousValue(l, e?.id)).compute(b.str("formula_field_id") ?: throw badRequest("formula_field_id is required"))
        call.ok(obj("result" to result))
    }
}
