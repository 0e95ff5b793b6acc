// Stand-in for the app's backend (no server can be had): checklist templates, checks (create, save
// values, complete stages, sync values), corrective actions and checklist formulas. Error codes are
// those ChecklistRepositoryImpl maps.
package qcheck.backend

import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

internal val MANAGER_ROLES = setOf("admin", "owner", "manager")

internal fun canWork(check: Check, u: User) =
    u.role in MANAGER_ROLES || check.createdBy == u.id || u.positions.any { it in check.responsible }

internal fun filledCount(check: Check) = check.values.values.count { !it.value.isEmpty(it.type) }

/** Ids from a list of strings or of {"id"} objects under the first of the given names present. */
internal fun idsOf(o: JsonObject, vararg names: String): List<String>? =
    names.firstNotNullOfOrNull { n -> o.get(n)?.takeIf { it.isJsonArray } }?.asJsonArray?.mapNotNull { e ->
        if (e.isJsonObject) e.asJsonObject.str("id") else e.takeIf { it.isJsonPrimitive }?.asString
    }

internal fun caShortJson(s: BackendState, ca: CorrectiveAction) = obj(
    "id" to ca.id, "title" to ca.title, "status" to ca.status, "parent_id" to null,
    "is_overdue" to (ca.status != "completed" && (parseInstant(ca.deadline)?.let { it < s.now() } ?: false)),
    "deadline" to ca.deadline, "text" to ca.text, "photos" to ca.photos.map { mapOf("id" to it) },
    "responsible_employee_positions" to s.positionJson(ca.responsible),
    "notification_employee_positions" to s.positionJson(ca.notify),
)

internal fun checklistRoutes(r: Routes, s: BackendState) {
    fun template(id: String) = s.templates[id] ?: throw notFound("template $id not found", 309)
    fun check(call: Call): Check {
        val c = s.checks[call.param("id")] ?: throw notFound("check not found", 301)
        if (!canWork(c, call.user(s))) throw forbidden("no rights for this check", 307)
        return c
    }
    fun checkAutofill(t: Template, groupId: String?) {
        if (!groupId.isNullOrBlank() && groupId !in t.autofillGroups) throw ApiError(400, 321, "autofill group $groupId is outdated")
    }
    fun valueJson(c: Check, fieldId: String): JsonObject {
        val cv = c.values[fieldId]
        val type = cv?.type ?: s.templates.getValue(c.templateId).field(fieldId)!!.str("type")!!
        return obj(
            "fieldValue" to obj("id" to fieldId, "type" to type, "value" to (cv?.value ?: FieldValue()).toChecklistWire(type)),
            "corrective_actions" to s.correctiveActions.values.filter { it.checkId == c.id && it.fieldId == fieldId }.map { caShortJson(s, it) },
            "comment" to (cv?.comment ?: ""),
            "photos" to (cv?.photos ?: emptyList()),
        )
    }

    r.get("/api/v1/checklist/templates") { call ->
        call.ok(obj("templates" to s.templates.values.map { mapOf("id" to it.id, "title" to it.title, "version" to it.version) }))
    }
    r.get("/api/v1/checklist/templates/{id}") { call ->
        val t = template(call.param("id"))
        call.q("version")?.let { v -> if (v.toIntOrNull() != t.version) throw notFound("template version $v not found", 310) }
        checkAutofill(t, call.q("autofill_group_id"))
        call.ok(obj("template" to obj("id" to t.id, "title" to t.title, "version" to t.version, "sections" to t.sections, "stages" to t.stages)))
    }

    r.post("/api/v1/checklist/checks") { call ->
        val b = call.json()
        val u = call.user(s)
        val t = template(b.str("template_id") ?: throw badRequest("template_id is required"))
        if (u.role !in MANAGER_ROLES) throw forbidden("no rights to create checks", 307)
        val now = s.now()
        val start = parseInstant(b.str("start_date")) ?: now
        val least = b.objOrNull("deadline_rule")?.num("least") ?: b.objOrNull("deadline_rule")?.num("hours")
        val end = parseInstant(b.str("end_date")) ?: least?.let { start.plus(Duration.ofMinutes((it * 60).toLong())) }
        if (end != null) {
            if (start > end) throw badRequest("start is after end", 230)
            if (end < now) throw badRequest("the interval is in the past", 235)
            val p = b.objOrNull("periodicity")
            val days = Duration.between(start, end).toMinutes() / 1440.0
            when {
                p?.objOrNull("daily") != null -> if (days > (p.objOrNull("daily")!!.num("step") ?: 1.0)) throw badRequest("interval is longer than the period", 231)
                p?.objOrNull("weekly") != null -> if (days > 7 * (p.objOrNull("weekly")!!.num("step") ?: 1.0)) throw badRequest("interval is longer than the period", 232)
                p?.objOrNull("monthly") != null -> if (days > 31) throw badRequest("interval is longer than the period", 233)
                else -> if (days > 366) throw badRequest("interval is longer than a year", 234)
            }
        }
        val responsible = idsOf(b, "responsible_employee_positions").orEmpty()
        if (responsible.isEmpty()) throw badRequest("responsible employee positions are required")
        responsible.forEach { if (it !in s.positions) throw badRequest("unknown position $it") }
        val c = Check(s.newId("chk"), b.str("name")?.takeIf { it.isNotBlank() } ?: t.title, t.id, t.version, responsible,
            idsOf(b, "overdue_employee_positions").orEmpty(), u.id, now, start, end, b)
        c.currentStageId = t.stageIds.firstOrNull()
        s.checks[c.id] = c
        s.notify(responsible, u.id, "check_created_event", "New check", c.name, mapOf("check_id" to c.id))
        call.ok(obj("id" to c.id))
    }

    r.get("/api/v1/checklist/checks/{id}") { call ->
        val c = check(call)
        val t = s.templates.getValue(c.templateId)
        val ids = t.fields.mapNotNull { it.str("id") }.filter { id -> id in c.values || s.correctiveActions.values.any { it.checkId == c.id && it.fieldId == id } }
        call.ok(obj("check" to obj(
            "id" to c.id, "name" to c.name, "template_id" to c.templateId, "template_version" to c.templateVersion,
            "values" to ids.map { valueJson(c, it) }, "current_stage" to c.currentStageId, "status" to c.status,
            "start_date" to c.startDate?.let(::iso), "end_date" to c.endDate?.let(::iso),
        )))
    }

    r.patch("/api/v1/checklist/checks/{id}") { call ->
        val c = check(call)
        val u = call.user(s)
        val t = s.templates.getValue(c.templateId)
        if (c.status == "completed") throw conflict("check is already completed", 308)
        if (c.startedBy != null && c.startedBy != u.id && u.role !in MANAGER_ROLES) throw conflict("check was started by another user", 303)
        checkAutofill(t, call.q("autofill_group_id"))
        val now = s.now()
        for (item in call.json().objs("values")) {
            val fv = item.objOrNull("fieldValue") ?: throw badRequest("fieldValue is required")
            val id = fv.str("id") ?: throw badRequest("field id is required")
            val def = t.field(id) ?: throw badRequest("unknown field $id")
            val type = def.str("type")!!
            var value = FieldValue.fromWire(fv.objOrNull("value"))
            if (type == "timer") {
                // A timer keeps its state; a start time or a duration in the request (re)starts it.
                val old = c.values[id]?.value
                if (value.timerStart != null || value.duration?.isEmpty() == false) {
                    value.timerStart = value.timerStart ?: now
                    value.duration = value.duration?.takeIf { !it.isEmpty() } ?: old?.duration ?: TimerDuration(minutes = 10)
                    value.timerEnd = value.timerStart!!.plus(value.duration!!.toDuration())
                } else {
                    value = old ?: FieldValue()
                }
            }
            val old = c.values[id]
            val comment = item.str("comment") ?: ""
            val photos = idsOf(item, "photos").orEmpty()
            val changed = old == null || gson.toJson(old.value.toChecklistWire(type)) != gson.toJson(value.toChecklistWire(type)) ||
                old.comment != comment || old.photos != photos
            c.values[id] = CheckValue(id, type, value, comment, photos, if (changed) now else old!!.updatedAt)
            item.objOrNull("corrective_action")?.let { upsertCorrectiveAction(s, c, id, it, u) }
        }
        recomputeFormulas(c, t, now)
        if (c.status == "new") c.status = "in_progress"
        c.startedBy = c.startedBy ?: u.id
        call.ok()
    }

    r.post("/api/v1/checklist/checks/{id}/complete") { call ->
        val c = check(call)
        val u = call.user(s)
        val t = s.templates.getValue(c.templateId)
        val b = call.json()
        if (c.status == "completed") throw conflict("check is already completed", 308)
        if (c.startedBy != null && c.startedBy != u.id && u.role !in MANAGER_ROLES && t.stages.isEmpty()) throw conflict("check was started by another user", 303)
        checkAutofill(t, b.str("autofill_group_id"))
        val now = s.now()
        if (t.stages.isNotEmpty()) {
            val stageId = b.str("stage_id")?.takeIf { it.isNotBlank() } ?: throw badRequest("stage_id is required", 316)
            if (stageId !in t.stageIds) throw notFound("stage $stageId not found", 313)
            if (stageId in c.completedStages) throw conflict("stage is already completed", 314)
            if (stageId != c.currentStageId) throw conflict("the previous stage is not completed", 315)
            c.completedStages += stageId
            c.currentStageId = t.stageIds.firstOrNull { it !in c.completedStages }
            c.currentStageId?.let { next ->
                s.notify(c.responsible, u.id, "checklist_stage_event", c.name, t.stageTitle(next) ?: "",
                    mapOf("check_id" to c.id, "next_stage_id" to next, "next_stage_type" to (t.stageType(next) ?: "record")))
            }
        }
        if (c.status == "new") c.status = "in_progress"
        c.startedBy = c.startedBy ?: u.id
        if (c.currentStageId == null) {
            c.status = "completed"
            c.completedAt = now
            c.completedBy = u.id
        }
        call.ok()
    }

    r.get("/api/v1/checklist/checks/{id}/values") { call ->
        val c = check(call)
        val since = call.header("If-Modified-Since")?.let {
            runCatching { ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant() }.getOrNull()
        }
        val changed = c.values.values.filter { since == null || it.updatedAt.truncatedTo(ChronoUnit.SECONDS) > since }
        call.ok(obj("values" to changed.map { valueJson(c, it.fieldId) }))
    }

    r.get("/api/v1/checklist/corrective-actions/{id}") { call ->
        val ca = s.correctiveActions[call.param("id")] ?: throw notFound("corrective action not found")
        val c = s.checks.getValue(ca.checkId)
        val u = call.user(s)
        if (!canWork(c, u) && u.positions.none { it in ca.responsible || it in ca.notify }) throw forbidden("no rights for this corrective action", 307)
        val t = s.templates.getValue(c.templateId)
        val fd = t.fieldData(ca.fieldId)!!
        val section = t.sectionOf(ca.fieldId)!!
        val cv = c.values[ca.fieldId]
        val type = fd.objOrNull("field")!!.str("type")!!
        call.ok(obj(
            "field" to fd,
            "check_value" to obj(
                "fieldValue" to obj("id" to ca.fieldId, "type" to type, "value" to (cv?.value ?: FieldValue()).toChecklistWire(type)),
                "comment" to (cv?.comment ?: ""), "photos" to (cv?.photos ?: emptyList()),
            ),
            "corrective_action" to caShortJson(s, ca).apply {
                add("result", obj("comment" to ca.resultComment, "photos" to ca.resultPhotos.map { mapOf("id" to it) },
                    "completed_at" to ca.completedAt?.let(::iso)))
                addProperty("priority", ca.priority)
            },
            "section" to obj("id" to section.str("id"), "title" to section.str("title")),
            "check" to obj("id" to c.id, "title" to c.name),
        ))
    }

    r.post("/api/v1/checklist/corrective-actions/{id}/complete") { call ->
        val ca = s.correctiveActions[call.param("id")] ?: throw notFound("corrective action not found")
        val u = call.user(s)
        if (u.role !in MANAGER_ROLES && u.positions.none { it in ca.responsible }) throw forbidden("not responsible for this corrective action", 307)
        if (ca.status == "completed") throw conflict("corrective action is already completed", 308)
        val body = call.json().let { it.objOrNull("body") ?: it }
        val photos = idsOf(body, "photos").orEmpty()
        photos.forEach { if (it !in s.files) throw badRequest("file $it not found") }
        ca.status = "completed"
        ca.resultComment = body.str("comment")
        ca.resultPhotos = photos
        ca.completedBy = u.id
        ca.completedAt = s.now()
        val c = s.checks.getValue(ca.checkId)
        s.notify(ca.notify, u.id, "corrective_action_completed_event", ca.title, ca.resultComment ?: "",
            mapOf("corrective_action_id" to ca.id, "check_id" to c.id))
        call.ok()
    }

    r.post("/api/v1/checklist/formula/calculate") { call ->
        val b = call.json()
        val moduleId = b.str("module_id") ?: throw badRequest("module_id is required")
        val c = s.checks[moduleId]
        val t = c?.let { s.templates.getValue(it.templateId) } ?: s.templates[moduleId] ?: throw notFound("check or template $moduleId not found")
        val values = HashMap<String, FieldValue>()
        c?.values?.forEach { (k, v) -> values[k] = v.value }
        b.objs("values").forEach { e -> e.str("id")?.let { id -> values[id] = FieldValue.fromWire(e.objOrNull("value")) } }
        val result = FormulaEvaluator(t.fields, values).compute(b.str("formula_field_id") ?: throw badRequest("formula_field_id is required"))
        call.ok(obj("result" to result))
    }
}

/** Stores the value of every formula field that can be computed from the check's values. */
private fun recomputeFormulas(c: Check, t: Template, now: Instant) {
    t.fields.filter { it.str("type") == "formula" }.forEach { f ->
        val id = f.str("id")!!
        val result = runCatching { FormulaEvaluator(t.fields, c.values.mapValues { it.value.value }).compute(id) }.getOrNull() ?: return@forEach
        val old = c.values[id]
        if (old?.value?.number != result) c.values[id] = CheckValue(id, "formula", FieldValue(number = result), old?.comment ?: "", old?.photos ?: emptyList(), now)
    }
}

/** The corrective action a saved check value carries: one per check field, created once, then updated. */
private fun upsertCorrectiveAction(s: BackendState, c: Check, fieldId: String, a: JsonObject, u: User) {
    val title = a.str("title")?.takeIf { it.isNotBlank() } ?: throw badRequest("corrective action title is required")
    val responsible = idsOf(a, "responsible_employee_positions", "responsible_employee_position_ids").orEmpty()
    val notify = idsOf(a, "notification_employee_positions", "notification_employee_position_ids").orEmpty()
    val deadline = a.str("deadline")?.let { parseInstant(it)?.let(::iso) } ?: ""
    val photos = idsOf(a, "photos").orEmpty()
    val existing = s.correctiveActions.values.firstOrNull { it.checkId == c.id && it.fieldId == fieldId && it.status != "completed" }
    if (existing != null) {
        existing.title = title; existing.text = a.str("text") ?: ""; existing.deadline = deadline
        existing.photos = photos; existing.responsible = responsible; existing.notify = notify
        return
    }
    val ca = CorrectiveAction(s.newId("ca"), c.id, fieldId, title, a.str("text") ?: "", deadline, photos, responsible, notify,
        u.id, s.now(), a.str("priority") ?: "medium")
    s.correctiveActions[ca.id] = ca
    s.notify(responsible, u.id, "corrective_action_created_event", title, c.name, mapOf("corrective_action_id" to ca.id, "check_id" to c.id))
}
