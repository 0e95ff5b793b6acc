// Stand-in for the app's backend (no server can be had): the AI expert. No model can be had, so a
// chat message gets a plain reply built from the question (and what the workspace holds that
// matches its words), streamed as server-sent events in the format AIStreamChatService parses
// ("data: {json}" lines, "data: [DONE]" at the end). Conversations and usage are kept and served.
package qcheck.backend

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.Base64

internal fun aiRoutes(r: Routes, s: BackendState) {
    fun requireAccess(u: User) {
        if (s.subscription.bool("ai") != true) throw forbidden("the subscription does not include the AI expert")
        if (u.role.trim().lowercase() !in setOf("admin", "owner")) throw forbidden("the AI expert is for administrators")
    }

    fun dimension(u: User, now: Instant, periodStart: Instant, periodEnd: Instant, limit: Int): JsonObject {
        val used = s.aiUsage.count { (id, at) -> id == u.id && at >= periodStart && at < periodEnd }
        return obj("used_pct" to (100.0 * used / limit).coerceAtMost(100.0),
            "resets_in_sec" to Duration.between(now, periodEnd).seconds, "resets_at" to iso(periodEnd))
    }

    fun usage(u: User): JsonObject {
        val now = s.now()
        val offset = ZoneOffset.ofHours(s.organization.timezoneHours)
        val today = now.atOffset(offset).toLocalDate()
        val dayStart = today.atTime(LocalTime.MIDNIGHT).toInstant(offset)
        val weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atTime(LocalTime.MIDNIGHT).toInstant(offset)
        val day = dimension(u, now, dayStart, dayStart.plus(Duration.ofDays(1)), s.aiDailyMessages)
        val week = dimension(u, now, weekStart, weekStart.plus(Duration.ofDays(7)), s.aiWeeklyMessages)
        return obj("blocked" to (day.num("used_pct")!! >= 100.0 || week.num("used_pct")!! >= 100.0), "day" to day, "week" to week)
    }

    r.get("/api/v1/ai/usage") { call -> call.user(s).let { requireAccess(it); call.ok(usage(it)) } }

    r.get("/api/v1/ai/conversations") { call ->
        val u = call.user(s)
        requireAccess(u)
        val before = call.q("before")?.toLongOrNull()
        val limit = call.q("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 100
        val all = s.conversations.values.filter { it.userId == u.id && (before == null || it.updatedAt.toEpochMilli() < before) }
            .sortedByDescending { it.updatedAt }
        val page = all.take(limit)
        call.ok(obj(
            "conversations" to page.map {
                mapOf("id" to it.id, "title" to it.title, "createdAt" to it.createdAt.toEpochMilli(), "updatedAt" to it.updatedAt.toEpochMilli())
            },
            "next_before" to if (all.size > page.size) page.last().updatedAt.toEpochMilli() else null,
        ))
    }

    r.get("/api/v1/ai/conversations/{id}") { call ->
        val u = call.user(s)
        requireAccess(u)
        val c = s.conversations[call.param("id")]?.takeIf { it.userId == u.id } ?: throw notFound("conversation not found")
        call.ok(obj("id" to c.id, "title" to c.title, "messages" to c.messages.map { m ->
            obj("role" to m.role, "md" to m.text, "atts" to m.attachments, "suggestions" to m.suggestions)
        }))
    }

    r.post("/api/v1/ai/chat", locked = false) { call ->
        val events = synchronized(s) {
            val u = call.user(s)
            requireAccess(u)
            if (usage(u).bool("blocked") == true) throw ApiError(429, 8, "the AI expert usage limit is reached")
            val b = call.json()
            val message = b.str("message")?.trim().orEmpty()
            val attachments = b.objs("attachments").map { a ->
                val size = runCatching { Base64.getDecoder().decode(a.str("data_b64") ?: "").size }.getOrElse { throw badRequest("attachment is not base64") }
                (a.str("name") ?: "attachment") to size
            }
            if (message.isEmpty() && attachments.isEmpty()) throw badRequest("message is empty")
            val now = s.now()
            val id = b.str("conversation_id")?.takeIf { it.isNotBlank() } ?: s.newId("conv")
            val conv = s.conversations[id]?.also { if (it.userId != u.id) throw forbidden("not your conversation") }
                ?: Conversation(id, u.id, message.ifEmpty { attachments.first().first }.take(60), now, now).also { s.conversations[id] = it }
            conv.messages += AiMessage("user", message, attachments.map { it.first }, emptyList(), now)
            s.aiUsage += u.id to now

            val words = Regex("[\\p{L}\\p{N}]{4,}").findAll(message.lowercase()).map { it.value }.toSet()
            val matches = (s.documents.values.map { "Document" to it.title } + s.logbooks.values.filter { logbookVisible(it, u) }.map { "Logbook" to it.title } +
                s.templates.values.map { "Checklist" to it.title })
                .filter { (_, title) -> words.any { it in title.lowercase() } }
            val answer = buildString {
                append("You asked: \"").append(message).append("\".")
                if (attachments.isNotEmpty()) append("\nAttachments received: ").append(attachments.joinToString { "${it.first} (${it.second} bytes)" }).append('.')
                if (matches.isEmpty()) append("\nNothing in your documents, logbooks or checklists matches these words.")
                else {
                    append("\nRelated in your workspace:")
                    matches.forEach { (kind, title) -> append("\n- ").append(kind).append(": ").append(title) }
                }
            }
            val suggestions = matches.take(3).map { "Tell me more about ${it.second}" }
            conv.messages += AiMessage("assistant", answer, emptyList(), suggestions, now)
            conv.updatedAt = now
            val list = mutableListOf(obj("t" to "tool", "tool" to "search", "count" to matches.size))
            Regex("\\S+\\s*").findAll(answer).map { it.value }.chunked(4).forEach { list += obj("t" to "delta", "text" to it.joinToString("")) }
            list += obj("t" to "final", "answer" to answer, "suggestions" to suggestions, "stop_reason" to "end_turn")
            list
        }
        call.startStream("text/event-stream; charset=utf-8").use { out ->
            events.forEach { e ->
                out.write("data: ${gson.toJson(e)}\n\n".toByteArray(Charsets.UTF_8))
                out.flush()
            }
            out.write("data: [DONE]\n\n".toByteArray(Charsets.UTF_8))
            out.flush()
        }
    }
}
