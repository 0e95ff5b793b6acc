// Stand-in for the app's backend (no server can be had): request/response plumbing over the JDK
// HTTP server, the error body the app's ErrorParser reads, routing and the request log.
package qcheck.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.io.OutputStream
import java.net.URLDecoder
import java.time.Instant

/**
 * A failed call. The body is the app's ErrorResponse: {"code", "message", "details":[{"metadata":
 * {"@type", "owner", "attempts_left", "retry_after"}}]}; the app maps `code` to its domain errors.
 */
class ApiError(
    val status: Int,
    val code: Int,
    override val message: String,
    val metadata: Map<String, String>? = null,
) : RuntimeException(message) {
    fun body(): JsonObject = obj(
        "code" to code,
        "message" to message,
        "details" to metadata?.let {
            listOf(mapOf("metadata" to mapOf("@type" to "type.googleapis.com/qcheck.ErrorInfo") + it))
        },
    )
}

internal fun badRequest(message: String, code: Int = 3) = ApiError(400, code, message)
internal fun notFound(message: String, code: Int = 5) = ApiError(404, code, message)
internal fun forbidden(message: String, code: Int = 7) = ApiError(403, code, message)
internal fun conflict(message: String, code: Int) = ApiError(409, code, message)

/** One request as it reached the server, kept for tests (logged before it is handled). */
class RecordedRequest(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: String,
    val at: Instant,
) {
    /** The signed-in user, once the bearer token was checked. */
    @Volatile var userId: String? = null
        internal set
    /** The reply status, once sent (0 before). */
    @Volatile var status: Int = 0
        internal set

    fun header(name: String): String? = headers[name.lowercase()]

    /** The body parsed as JSON (null when it is not JSON). */
    fun json(): JsonElement? = runCatching { parseJson(body) }.getOrNull()

    override fun toString() = "$method $path $query -> $status"
}

class Call internal constructor(val exchange: HttpExchange) {
    val method: String = exchange.requestMethod.uppercase()
    val path: String = exchange.requestURI.rawPath
    val segments: List<String> = path.split('/').filter { it.isNotEmpty() }.map { decode(it) }
    val query: Map<String, List<String>> = parseQuery(exchange.requestURI.rawQuery)
    val body: ByteArray = exchange.requestBody.use { it.readBytes() }
    var params: Map<String, String> = emptyMap()
        internal set
    /** The signed-in user, set for routes that need a bearer token. */
    var userId: String? = null
        internal set
    var status: Int = 0
        private set

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun param(name: String): String = params.getValue(name)

    /** A query value; blank counts as absent. */
    fun q(name: String): String? = query[name]?.firstOrNull()?.takeIf { it.isNotBlank() }

    /** Every value of a repeated query parameter ("a=1&a=2", "a[]=1", or "a=1,2"). */
    fun qs(name: String): List<String>? =
        ((query[name] ?: emptyList()) + (query["$name[]"] ?: emptyList()))
            .flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() }

    fun text(): String = String(body, Charsets.UTF_8)

    /** The body as a JSON object; an empty body is an empty object. */
    fun json(): JsonObject {
        val t = text().trim()
        if (t.isEmpty()) return JsonObject()
        val e = runCatching { parseJson(t) }.getOrNull()
        if (e == null || !e.isJsonObject) throw badRequest("request body is not a JSON object")
        return e.asJsonObject
    }

    fun respond(status: Int, element: JsonElement, contentType: String = "application/json; charset=utf-8") {
        val bytes = gson.toJson(element).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", contentType)
        sendHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun ok(element: JsonElement = JsonObject()) = respond(200, element)

    fun sendHeaders(status: Int, length: Long) {
        this.status = status
        // The JDK server takes 0 for a chunked body and -1 for none.
        exchange.sendResponseHeaders(status, if (length == 0L) -1 else length)
    }

    /** Starts a streamed (chunked) 200 response and returns its body. */
    fun startStream(contentType: String): OutputStream {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.responseHeaders.set("Cache-Control", "no-cache")
        this.status = 200
        exchange.sendResponseHeaders(200, 0)
        return exchange.responseBody
    }

    internal fun recordedHeaders(): Map<String, String> =
        exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }

    internal fun recordedBody(): String {
        val type = header("Content-Type").orEmpty()
        return if (type.startsWith("multipart/", ignoreCase = true)) "<multipart ${body.size} bytes>" else text()
    }

    private companion object {
        fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

        fun parseQuery(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val out = LinkedHashMap<String, MutableList<String>>()
            raw.split('&').filter { it.isNotEmpty() }.forEach { pair ->
                val i = pair.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), Charsets.UTF_8)
                val v = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), Charsets.UTF_8)
                out.getOrPut(k) { mutableListOf() }.add(v)
            }
            return out
        }
    }
}

/** A route: method, a path pattern with {params}, whether it needs a bearer token, its handler. */
internal class Route(
    val method: String,
    pattern: String,
    val auth: Boolean,
    /** False for handlers that take the state lock themselves (the streamed AI chat). */
    val locked: Boolean,
    val handler: (Call) -> Unit,
) {
    private val parts = pattern.split('/').filter { it.isNotEmpty() }

    fun match(call: Call): Map<String, String>? = if (call.method == method) matchPath(call.segments) else null

    fun matchPath(segments: List<String>): Map<String, String>? {
        if (segments.size != parts.size) return null
        val params = HashMap<String, String>()
        for (i in parts.indices) {
            val p = parts[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = segments[i]
            else if (p != segments[i]) return null
        }
        return params
    }
}

internal class Routes {
    val all = mutableListOf<Route>()

    fun get(pattern: String, auth: Boolean = true, handler: (Call) -> Unit) = add("GET", pattern, auth, handler)
    fun post(pattern: String, auth: Boolean = true, locked: Boolean = true, handler: (Call) -> Unit) =
        all.add(Route("POST", pattern, auth, locked, handler))
    fun patch(pattern: String, handler: (Call) -> Unit) = add("PATCH", pattern, true, handler)
    fun delete(pattern: String, handler: (Call) -> Unit) = add("DELETE", pattern, true, handler)

    private fun add(method: String, pattern: String, auth: Boolean, handler: (Call) -> Unit) {
        all.add(Route(method, pattern, auth, true, handler))
    }
}
