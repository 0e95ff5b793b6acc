// Stand-in for the app's backend (no server can be had): account, profile, language, push devices,
// signatures, subscription, employee positions, documents and files.
package qcheck.backend

import com.google.gson.JsonElement
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

internal val LANGUAGES = setOf("ru-RU", "uz-UZ", "uz-Cyrl-UZ")

internal fun Call.user(s: BackendState): User = s.users.getValue(userId!!)

/**
 * Runs [block] once per Idempotency-Key (per user and route): a repeated key gets the stored
 * reply again and changes nothing.
 */
internal fun idempotent(s: BackendState, call: Call, route: String, block: () -> JsonElement) {
    val key = call.header("Idempotency-Key")?.takeIf { it.isNotBlank() }?.let { "${call.userId}|$route|$it" }
    val stored = key?.let { s.idempotentReplies[it] }
    if (stored != null) {
        call.respond(stored.first, stored.second)
        return
    }
    val reply = block()
    if (key != null) s.idempotentReplies[key] = 200 to reply
    call.ok(reply)
}

internal fun accountRoutes(r: Routes, s: BackendState, auth: Auth) {
    r.post("/api/v1/oauth/token", auth = false) { auth.token(it) }
    r.post("/api/v1/account/password/recovery", auth = false) { auth.recoverPassword(it) }
    r.post("/api/v1/account/password", auth = false) { auth.setPassword(it) }

    r.get("/api/v1/profile") { call ->
        val u = call.user(s)
        val o = s.organization
        call.ok(obj(
            "id" to u.id, "first_name" to u.firstName, "middle_name" to u.middleName, "last_name" to u.lastName,
            "role" to u.role, "language" to u.language, "employee_positions" to s.positionJson(u.positions),
            "organization" to obj("id" to o.id, "name" to o.name,
                "timezone" to obj("id" to o.timezoneId, "title" to o.timezoneTitle, "hours" to o.timezoneHours)),
        ))
    }
    r.post("/api/v1/account/language") { call ->
        val language = call.json().str("language")
        if (language !in LANGUAGES) throw badRequest("unsupported language $language")
        call.user(s).language = language!!
        call.ok()
    }

    r.post("/api/v1/push/devices") { call ->
        val b = call.json()
        val token = b.str("token")?.takeIf { it.isNotBlank() } ?: throw badRequest("token is required")
        s.pushDevices.removeAll { it.token == token || (b.str("device_id") != null && it.deviceId == b.str("device_id") && it.userId == call.userId) }
        s.pushDevices += PushDevice(call.userId!!, token, b.str("platform"), b.str("device_id"), s.now())
        call.ok()
    }
    r.delete("/api/v1/push/devices/{token}") { call ->
        s.pushDevices.removeAll { it.token == call.param("token") && it.userId == call.userId }
        call.ok()
    }

    fun signatureJson(sig: Signature?) = obj("signature" to sig?.let { obj("id" to it.id, "file_id" to it.fileId, "user_id" to it.userId) })
    r.get("/api/v1/signatures/my") { call -> call.ok(signatureJson(s.signatures[call.userId])) }
    r.post("/api/v1/signatures") { call ->
        val fileId = call.json().str("file_id") ?: throw badRequest("file_id is required")
        if (fileId !in s.files) throw notFound("file $fileId not found")
        val sig = s.signatures[call.userId]?.also { it.fileId = fileId } ?: Signature(s.newId("sig"), call.userId!!, fileId)
        s.signatures[call.userId!!] = sig
        call.ok(signatureJson(sig))
    }

    r.get("/api/v1/subscriptions/current") { call ->
        call.ok(obj("pricing_plan" to obj("name" to s.subscription.str("plan"), "limits" to obj("ai" to (s.subscription.bool("ai") ?: false)))))
    }
    r.get("/api/v1/employee-positions") { call -> call.ok(obj("employee_positions" to s.positionJson(s.positions.keys.toList()))) }

    fun visible(d: Document, u: User) = d.positions.isEmpty() || d.positions.any { it in u.positions }
    fun documentJson(d: Document) = obj("id" to d.id, "title" to d.title, "url" to d.url)
    r.get("/api/v1/documents") { call ->
        val u = call.user(s)
        call.ok(obj("documents" to s.documents.values.filter { visible(it, u) }.map(::documentJson)))
    }
    r.get("/api/v1/documents/{id}") { call ->
        val d = s.documents[call.param("id")]?.takeIf { visible(it, call.user(s)) } ?: throw notFound("document not found")
        call.ok(obj("document" to documentJson(d)))
    }

    r.post("/api/v1/files") { call ->
        idempotent(s, call, "files") {
            val part = multipartFile(call) ?: throw badRequest("multipart part with a file is required")
            val file = StoredFile(s.newId("file"), part.first, part.second, part.third, call.userId, s.now())
            s.files[file.id] = file
            obj("file" to obj("id" to file.id, "name" to file.name), "id" to file.id)
        }
    }
    r.get("/api/v1/files/{module}/{id}/preview/{size}") { call ->
        val file = s.files[call.param("id")] ?: throw notFound("file not found")
        if (call.param("module").lowercase() !in setOf("logbook", "checklist")) throw badRequest("unknown module ${call.param("module")}")
        val max = when (call.param("size").lowercase()) { "s" -> 256; "m" -> 1024; "l" -> 0; else -> throw badRequest("unknown preview size") }
        call.ok(obj("preview" to Base64.getEncoder().encodeToString(preview(file, max))))
    }
}

/** The first part with a file name of a multipart/form-data body: (file name, content type, bytes). */
private fun multipartFile(call: Call): Triple<String, String, ByteArray>? {
    val type = call.header("Content-Type") ?: return null
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1) ?: return null
    val body = call.body
    val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
    var pos = indexOf(body, delimiter, 0)
    while (pos >= 0) {
        val headerStart = pos + delimiter.size + 2
        if (headerStart > body.size) return null
        val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart).takeIf { it >= 0 } ?: return null
        val headers = String(body, headerStart, headerEnd - headerStart, Charsets.UTF_8)
        val next = indexOf(body, delimiter, headerEnd + 4).takeIf { it >= 0 } ?: return null
        val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
        if (fileName != null) {
            val contentType = Regex("(?i)content-type:\\s*([^\r\n]+)").find(headers)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
            return Triple(fileName, contentType, body.copyOfRange(headerEnd + 4, next - 2))
        }
        pos = next
    }
    return null
}

private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
    outer@ for (i in from..data.size - pattern.size) {
        for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
        return i
    }
    return -1
}

/** The image scaled down to fit [max] pixels (0: as stored); other files are returned as stored. */
private fun preview(file: StoredFile, max: Int): ByteArray {
    if (max == 0) return file.bytes
    val image = runCatching { ImageIO.read(file.bytes.inputStream()) }.getOrNull() ?: return file.bytes
    if (image.width <= max && image.height <= max) return file.bytes
    val scale = max.toDouble() / maxOf(image.width, image.height)
    val w = maxOf(1, (image.width * scale).toInt())
    val h = maxOf(1, (image.height * scale).toInt())
    val scaled = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    scaled.createGraphics().apply { drawImage(image.getScaledInstance(w, h, java.awt.Image.SCALE_SMOOTH), 0, 0, null); dispose() }
    val format = if (file.contentType.contains("png")) "png" else "jpg"
    return ByteArrayOutputStream().also { ImageIO.write(scaled, format, it) }.toByteArray()
}
