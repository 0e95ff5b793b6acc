// Stand-in for the app's backend (no server can be had): the user's notifications, paged (newest
// first, keyed by the last id shown), counted, marked read and deleted.
package qcheck.backend

internal fun notificationRoutes(r: Routes, s: BackendState) {
    fun mine(userId: String?) = s.notifications.filter { it.userId == userId }
        .sortedWith(compareByDescending<Notification> { it.createdAt }.thenByDescending { it.id })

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
                "is_read" to n.isRead, "data" to n.data)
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
