// Stand-in for the feature-flag service (no server can be had): OFREP evaluation
// (POST /ofrep/v1/evaluate/flags and /ofrep/v1/evaluate/flags/{key}) from the flags of the data
// file; a flag's rules match an evaluation-context attribute (targetingKey, organizationId...).
// And for Firebase Remote Config's server: GET /remote-config serves the data file's Remote Config
// values (a JSON object of key to string value) to the Remote Config stand-in.
package qcheck.backend

import com.google.gson.JsonObject
import java.security.MessageDigest

internal fun flagRoutes(r: Routes, s: BackendState) {
    fun requireKey(call: Call) {
        if (s.flagApiKeys.isEmpty()) return
        val key = call.header("X-API-Key") ?: call.header("Authorization")?.removePrefix("Bearer")?.trim()
        if (key == null || key !in s.flagApiKeys) {
            call.respond(401, obj("errorCode" to "UNAUTHORIZED", "errorDetails" to "a valid API key is required"))
            throw Handled
        }
    }

    fun context(call: Call): JsonObject {
        val body = runCatching { call.json() }.getOrNull()
        val ctx = body?.get("context")
        if (body == null || (ctx != null && !ctx.isJsonObject && !ctx.isJsonNull)) {
            call.respond(400, obj("errorCode" to "INVALID_CONTEXT", "errorDetails" to "context must be a JSON object"))
            throw Handled
        }
        return ctx?.asObjectOrNull() ?: JsonObject()
    }

    fun evaluate(f: FlagDef, ctx: JsonObject): JsonObject {
        val rule = f.rules.firstOrNull { rule -> ctx.str(rule.attribute)?.let { it in rule.values } == true }
        return obj(
            "key" to f.key,
            "value" to (rule?.value ?: f.value),
            "reason" to when { rule != null -> "TARGETING_MATCH"; f.rules.isEmpty() -> "STATIC"; else -> "DEFAULT" },
            "variant" to (rule?.variant ?: f.variant),
            "metadata" to JsonObject(),
        )
    }

    r.post("/ofrep/v1/evaluate/flags", auth = false) { call ->
        requireKey(call)
        val ctx = context(call)
        val body = obj("flags" to s.flags.values.map { evaluate(it, ctx) })
        val etag = "\"" + MessageDigest.getInstance("SHA-256").digest(gson.toJson(body).toByteArray())
            .joinToString("") { "%02x".format(it) }.take(32) + "\""
        call.exchange.responseHeaders.set("ETag", etag)
        if (call.header("If-None-Match") == etag) {
            call.sendHeaders(304, 0)
            call.exchange.close()
        } else {
            call.ok(body)
        }
    }
    r.post("/ofrep/v1/evaluate/flags/{key}", auth = false) { call ->
        requireKey(call)
        val ctx = context(call)
        val f = s.flags[call.param("key")]
        if (f == null) call.respond(404, obj("key" to call.param("key"), "errorCode" to "FLAG_NOT_FOUND", "errorDetails" to "flag ${call.param("key")} not found"))
        else call.ok(evaluate(f, ctx))
    }
    r.get("/remote-config", auth = false) { call -> call.ok(toJson(s.remoteConfig)) }
}

/** Thrown after a handler has already sent its own reply. */
internal object Handled : RuntimeException() {
    private fun readResolve(): Any = Handled
}
