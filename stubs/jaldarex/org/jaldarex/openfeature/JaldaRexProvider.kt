// Stand-in for org.jaldarex.openfeature.JaldaRexProvider of the app's feature-flag provider
// library, which no registry serves: an OpenFeature provider over OFREP bulk evaluation
// (POST {endpoint}/ofrep/v1/evaluate/flags with {"context": {...}}, ETag / If-None-Match, 401, 403,
// 429 + Retry-After). Flags are evaluated for the current context and served from that result.
// When the JVM system property qcheck.backend is set (http://127.0.0.1:PORT), it replaces scheme,
// host and port of the flag URL, as for the app's other requests.
package org.jaldarex.openfeature

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import dev.openfeature.sdk.EvaluationContext
import dev.openfeature.sdk.FeatureProvider
import dev.openfeature.sdk.ProviderEvaluation
import dev.openfeature.sdk.Value
import dev.openfeature.sdk.exceptions.OpenFeatureError
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.jaldarex.openfeature.bean.JaldaRexOptions
import org.jaldarex.openfeature.ofrep.enum_.BulkEvaluationStatus
import org.jaldarex.openfeature.ofrep.error.OfrepError

class JaldaRexProvider(private val options: JaldaRexOptions) : FeatureProvider {

    private val client = OkHttpClient.Builder().callTimeout(options.timeout, TimeUnit.MILLISECONDS).build()
    private var flags: Map<String, JsonObject> = emptyMap()
    private var evaluatedContext: EvaluationContext? = null
    private var ready = false
    private var etag: String? = null
    private var retryAfterMillis = 0L
    private var lastError: Exception? = null

    @Synchronized
    override fun initialize(initialContext: EvaluationContext?) = refresh(initialContext)

    override fun shutdown() {
        client.dispatcher.executorService.shutdown()
        client.connectionPool.evictAll()
    }

    @Synchronized
    override fun onContextSet(oldContext: EvaluationContext?, newContext: EvaluationContext) = refresh(newContext)

    @Synchronized
    override fun getBooleanEvaluation(key: String, defaultValue: Boolean, context: EvaluationContext?): ProviderEvaluation<Boolean> {
        if (context != evaluatedContext || !ready) refresh(context)
        if (!ready) throw OpenFeatureError.ProviderNotReadyError("Flags could not be evaluated: $lastError")
        val flag = flags[key] ?: throw OpenFeatureError.FlagNotFoundError(key)
        flag.get("errorCode")?.takeIf { it.isJsonPrimitive }?.asString?.let { code ->
            val details = flag.get("errorDetails")?.takeIf { it.isJsonPrimitive }?.asString ?: code
            throw when (code) {
                "FLAG_NOT_FOUND" -> OpenFeatureError.FlagNotFoundError(key)
                "TYPE_MISMATCH" -> OpenFeatureError.TypeMismatchError(details)
                "PARSE_ERROR" -> OpenFeatureError.ParseError(details)
                else -> OpenFeatureError.GeneralError(details)
            }
        }
        val value = flag.get("value")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
            ?: throw OpenFeatureError.TypeMismatchError("Flag $key is not a boolean")
        return ProviderEvaluation(
            value = value.asBoolean,
            variant = flag.get("variant")?.takeIf { it.isJsonPrimitive }?.asString,
            reason = flag.get("reason")?.takeIf { it.isJsonPrimitive }?.asString,
        )
    }

    /** Evaluates all flags for [context]; a failure keeps the previous result and is remembered. */
    private fun refresh(context: EvaluationContext?) {
        try {
            val status = bulkEvaluate(context)
            if (status != BulkEvaluationStatus.RATE_LIMITED) {
                evaluatedContext = context
                ready = true
                lastError = null
            }
        } catch (e: OfrepError) {
            lastError = e
        } catch (e: IOException) {
            lastError = e
        }
    }

    private fun bulkEvaluate(context: EvaluationContext?): BulkEvaluationStatus {
        if (System.currentTimeMillis() < retryAfterMillis) return BulkEvaluationStatus.RATE_LIMITED
        val ctx = LinkedHashMap<String, Any?>()
        context?.asMap()?.forEach { (k, v) -> ctx[k] = (v as? Value.String)?.string }
        context?.getTargetingKey()?.takeIf { it.isNotEmpty() }?.let { ctx["targetingKey"] = it }
        val body = JsonObject().apply { add("context", com.google.gson.Gson().toJsonTree(ctx)) }
        val request = Request.Builder()
            .url(flagsUrl())
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .apply {
                options.apiKey?.takeIf { it.isNotBlank() }?.let { header("X-API-Key", it) }
                if (context == evaluatedContext) etag?.let { header("If-None-Match", it) }
            }
            .build()
        client.newCall(request).execute().use { response ->
            when (response.code) {
                304 -> return BulkEvaluationStatus.SUCCESS_NO_CHANGE
                401 -> throw OfrepError.ApiUnauthorizedError(response)
                403 -> throw OfrepError.ForbiddenError(response)
                429 -> {
                    val seconds = response.header("Retry-After")?.trim()?.toLongOrNull() ?: 60L
                    retryAfterMillis = System.currentTimeMillis() + seconds * 1000
                    throw OfrepError.ApiTooManyRequestsError(response)
                }
            }
            if (!response.isSuccessful) throw OfrepError.UnexpectedResponseError(response)
            val parsed = try {
                JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject
                    .getAsJsonArray("flags")?.map { it.asJsonObject }
                    ?: throw JsonSyntaxException("no flags in the response")
            } catch (e: JsonParseException) {
                throw OfrepError.UnmarshallError(e)
            } catch (e: IllegalStateException) {
                throw OfrepError.UnmarshallError(JsonSyntaxException(e))
            }
            flags = parsed.filter { it.has("key") }.associateBy { it.get("key").asString }
            etag = response.header("ETag")
            return BulkEvaluationStatus.SUCCESS_UPDATED
        }
    }

    private fun flagsUrl(): HttpUrl {
        val url = (options.endpoint.trimEnd('/') + "/ofrep/v1/evaluate/flags").toHttpUrl()
        val override = System.getProperty("qcheck.backend")?.takeIf { it.isNotBlank() }?.toHttpUrlOrNull() ?: return url
        return url.newBuilder().scheme(override.scheme).host(override.host).port(override.port).build()
    }
}
