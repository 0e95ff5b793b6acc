// Stand-in for the app's backend (no server can be had): the user's notifications, paged (newest
// first, keyed by the last id shown), counted, marked read and deleted. Types are the app's event
// names (check_created_event, stage_event, timer_task_event...).
package qcheck.backend

internal fun notificationRoutes(r: Routes, s: BackendState) {
    fun mine(userId: String?) = s.notifications.filter { it.userId == userId }
        .sortedWith(compareByDescending<Notification> { it.createdAt }.thenByDescending { it.id })

    /** The stored data plus what the app reads of the task now: whether it is done and the reader's part in it. */
    fun live(n: Notification): Map<String, String> {
        val u = s.user(n.userId) ?: return n.data
        val out = LinkedHashMap(n.data)
        fun part(positions: Collection<String>) = if (u.positions.any { it in positions }) "responsible" else "supervisor"
        s.checks[n.data["check_id"]]?.let { c -> out["is_completed"] = (c.status == "completed").toString(); out["employee"] = part(c.responsible) }
        s.correctiveActions[n.data["corrective_action_id"]]?.let { ca -> out["is_completed"] = (ca.status == "completed").toString(); out["employee"] = part(ca.responsible) }
        val e = s.entries[n.data["logbook_entry_id"]]
        if (e != null && n.data["field_id"] != null) out["is_completed"] = (e.values[n.data["field_id"]]?.timerCompleted != null).toString()
        else if (e != null && n.data["next_stage_id"] != null) {
            out["is_completed"] = (e.nextStageId != n.data["next_stage_id"]).toString()
            out["employee"] = part(s.logbooks[e.logbookId]?.stage(n.data["next_stage_id"])?.positions.orEmpty())
        }
        return out
    }

    r.get("/api/v1/notifications/count") { call ->
        val read = call.q("is_read")?.toBooleanStrictOrNull()
        call.ok(obj("total" to mine(call.userId).count { read == null || it.isRead == read }))
    }
    r.get("/api/v1/notifications") { call ->
        val all = mine(call.userId)
        val from = call.q("pagination.last_id")?.let { id ->
            val i = all.indexOfFirst { it.id == id }
            if (i < 0) throw notFound("notification $id not found")
            i + 1
        } ?: 0
        val limit = call.q("pagination.limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        call.ok(obj("notifications" to all.drop(from).take(limit).map { n ->
            obj("id" to n.id, "type" to n.type, "title" to n.title, "body" to n.body, "created_at" to iso(n.createdAt),
                "is_read" to n.isRead, "data" to live(n))
        }))
    }
    r.post("/api/v1/notifications/delete") { call ->
        val ids = call.json().strs("notification_ids").toSet()
        s.notifications.removeAll { it.userId == call.userId && it.id in ids }
        call.ok()
    }
    r.post("/api/v1/notifications/mark-all-read") { call ->
        val unread = s.notifications.filter { it.userId == call.userId && !it.isRead }
        unread.forEach { it.isRead = true }
        call.ok(obj("marked_count" to unread.size))
    }
}
