// Stand-in for the app's backend (no server can be had): the task sections of the main and
// checklist screens, counted and paged from the state. Sections: today, overdue, record,
// signature, timer, corrective_action (main) and in_progress, assign, record, signature, overdue,
// corrective_action (checklists). Modules: logbook, logbook_stage, timer, checklist,
// checklist_stage, corrective_action.
package qcheck.backend

import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneOffset

class TaskItem(
    val id: String,
    val title: String,
    val module: String,
    val start: Instant?,
    val end: Instant?,
    val allDay: Boolean,
    val status: String,
    val statusUpdatedAt: Instant,
    val payload: JsonObject,
    val responsible: List<String>,
    val sections: Set<String>,
    val templateId: String?,
)

internal class Tasks(private val s: BackendState) {

    private fun endOfToday(now: Instant): Instant {
        val offset = ZoneOffset.ofHours(s.organization.timezoneHours)
        return now.atOffset(offset).toLocalDate().plusDays(1).atTime(LocalTime.MIDNIGHT).toInstant(offset)
    }

    /** Whether a logbook task was fulfilled: an entry in its window that meets its criteria. */
    private fun done(t: LogbookTask): Boolean = s.entries.values.any { e ->
        e.logbookId == t.logbookId && e.createdAt >= t.start && e.createdAt <= t.end && t.criteria.all { c ->
            val required = c.strs("required")
            val chosen = e.values[c.str("field_id")]?.options?.map { it.id }.orEmpty()
            required.all { it in chosen }
        }
    }

    /** Every task of the user, with the sections it belongs to. */
    fun all(u: User): List<TaskItem> {
        val now = s.now()
        val today = endOfToday(now)
        val out = mutableListOf<TaskItem>()
        fun mine(positions: Collection<String>) = u.positions.any { it in positions }

        for (t in s.logbookTasks) {
            val l = s.logbooks[t.logbookId] ?: continue
            if (!mine(t.positions)) continue
            val status = when { done(t) -> "done"; now > t.end -> "overdue"; else -> "todo" }
            val sections = when {
                status == "overdue" -> setOf("overdue")
                t.start < today && t.end >= today.minus(Duration.ofDays(1)) -> setOf("today")
                else -> emptySet()
            }
            val criteria = t.criteria.map { c ->
                val def = l.field(c.str("field_id")!!)
                val options = def?.objOrNull("properties")?.objOrNull("list")?.objs("options").orEmpty()
                obj("type" to (c.str("type") ?: "list_value"), "field_id" to c.str("field_id"), "field_name" to def?.str("name"),
                    "required_value" to obj("value" to c.strs("required").map { id -> mapOf("id" to id, "name" to options.firstOrNull { it.str("id") == id }?.str("name")) }))
            }
            out += TaskItem(t.id, t.title, "logbook", t.start, t.end, t.allDay, status, now,
                obj("logbook" to obj("logbook_id" to l.id, "logbook_title" to l.title, "completion_criterias" to criteria)),
                t.positions, sections, null)
        }

        for (e in s.entries.values) {
            val l = s.logbooks[e.logbookId] ?: continue
            // Running timers of the entry.
            e.values.forEach { (fid, v) ->
                val def = l.field(fid)?.takeIf { it.str("type") == "timer" } ?: return@forEach
                if (v.timerStart == null || v.timerCompleted != null) return@forEach
                val props = def.objOrNull("properties")?.objOrNull("timer")
                val positions = props?.strs("notification_employee_position_ids").orEmpty()
                    .ifEmpty { l.stage(e.nextStageId)?.positions.orEmpty() }.ifEmpty { l.positions }
                if (!mine(positions)) return@forEach
                out += TaskItem("timer:${e.id}:$fid", def.str("name") ?: l.title, "timer", v.timerStart, v.timerEnd, false,
                    if (v.timerEnd?.let { it <= now } == true) "expired" else "running", e.updatedAt,
                    obj("timer" to obj("logbook_id" to l.id, "logbook_title" to l.title, "field_id" to fid, "logbook_entry_id" to e.id,
                        "next_stage_id" to e.nextStageId, "values" to stageSummary(l, e), "action" to props?.str("action"),
                        "allow_early_stage_filling" to (props?.bool("allow_early_stage_filling") ?: false))),
                    positions, setOf("timer"), null)
            }
            // The stage that waits to be filled.
            val next = l.stage(e.nextStageId) ?: continue
            if (!canFillStage(next, u) || !logbookVisible(l, u)) continue
            if (blockingTimer(l, e, now) != null) continue
            out += TaskItem(e.id, l.title, "logbook_stage", e.updatedAt, null, false, "todo", e.updatedAt,
                obj("logbook_stage" to obj("logbook_id" to l.id, "logbook_title" to l.title, "next_stage_id" to next.id,
                    "logbook_entry_id" to e.id, "next_stage_type" to next.type, "values" to stageSummary(l, e))),
                next.positions, setOf(next.type), null)
        }

        for (c in s.checks.values) {
            if (c.status == "completed") continue
            val t = s.templates[c.templateId] ?: continue
            val overdue = c.endDate?.let { it < now } ?: false
            if (!mine(c.responsible) && !(overdue && mine(c.overdueNotify))) continue
            val sections = mutableSetOf<String>()
            if (overdue) sections += "overdue"
            else {
                if (c.startDate == null || c.startDate < today) sections += "today"
                if (t.stages.isEmpty() || c.completedStages.isEmpty()) sections += if (c.status == "new") "assign" else "in_progress"
                else sections += t.stageType(c.currentStageId) ?: "record"
            }
            val payload = if (t.stages.isEmpty()) {
                obj("checklist" to obj("check_id" to c.id, "filled_fields_count" to filledCount(c), "total_fields_count" to t.fields.size,
                    "template_title" to t.title, "status" to c.status))
            } else {
                val summary = c.completedStages.map { st ->
                    obj("stage_title" to t.stageTitle(st), "fields" to t.stageFieldIds(st).mapNotNull { fid ->
                        val cv = c.values[fid]?.takeIf { !it.value.isEmpty(it.type) } ?: return@mapNotNull null
                        mapOf("name" to t.field(fid)!!.str("name"), "type" to cv.type, "value" to cv.value.display(cv.type))
                    })
                }
                obj("checklist_stage" to obj("check_id" to c.id, "next_stage_id" to c.currentStageId,
                    "next_stage_type" to t.stageType(c.currentStageId), "values" to summary))
            }
            out += TaskItem(c.id, c.name, if (t.stages.isEmpty()) "checklist" else "checklist_stage", c.startDate, c.endDate, false,
                if (overdue) "overdue" else c.status, c.createdAt, payload, c.responsible, sections, t.id)
        }

        for (ca in s.correctiveActions.values) {
            if (ca.status == "completed" || !mine(ca.responsible)) continue
            val c = s.checks[ca.checkId] ?: continue
            val t = s.templates.getValue(c.templateId)
            val deadline = parseInstant(ca.deadline)
            val sections = mutableSetOf("corrective_action")
            if (deadline != null && deadline < now) sections += "overdue"
            out += TaskItem(ca.id, ca.title, "corrective_action", ca.createdAt, deadline, false, ca.status, ca.createdAt,
                obj("corrective_action" to obj("action_id" to ca.id, "check_id" to c.id, "check_title" to c.name, "status" to ca.status,
                    "priority" to ca.priority, "section_title" to t.sectionOf(ca.fieldId)?.str("title"),
                    "field_number" to (t.fields.indexOfFirst { it.str("id") == ca.fieldId } + 1))),
                ca.responsible, sections, t.id)
        }
        return out.sortedWith(compareBy<TaskItem>({ it.end ?: Instant.MAX }, { it.start ?: Instant.MAX }, { it.id }))
    }

    fun filter(call: Call, u: User, section: String): List<TaskItem> {
        val modules = call.qs("modules")
        val templateIds = call.qs("template_ids")
        val search = call.q("search")?.lowercase()
        return all(u).filter { t ->
            section in t.sections && (modules == null || t.module in modules) &&
                (templateIds == null || t.templateId in templateIds) && (search == null || search in t.title.lowercase())
        }
    }

    fun itemJson(t: TaskItem) = obj(
        "id" to t.id, "title" to t.title, "module" to t.module, "start_date" to t.start?.let(::iso), "end_date" to t.end?.let(::iso),
        "all_day" to t.allDay, "status" to t.status, "status_updated_at" to iso(t.statusUpdatedAt), "payload" to t.payload,
        "responsible_employees" to s.positionJson(t.responsible),
    )
}

internal fun taskRoutes(r: Routes, s: BackendState) {
    val tasks = Tasks(s)
    r.get("/api/v3/tasks/main/timer/short") { call ->
        call.ok(obj("tasks" to tasks.filter(call, call.user(s), "timer").map(tasks::itemJson)))
    }
    r.get("/api/v3/tasks/main/{type}/count") { call ->
        call.ok(obj("total" to tasks.filter(call, call.user(s), call.param("type")).size))
    }
    r.get("/api/v3/tasks/main/{type}") { call ->
        val all = tasks.filter(call, call.user(s), call.param("type"))
        val from = call.q("cursor")?.toIntOrNull()?.coerceIn(0, all.size) ?: 0
        val limit = call.q("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val page = all.drop(from).take(limit)
        call.ok(obj("tasks" to page.map(tasks::itemJson), "nextCursor" to (from + page.size).takeIf { it < all.size }?.toString()))
    }
}
