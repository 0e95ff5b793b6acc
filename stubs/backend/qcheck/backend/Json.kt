// Stand-in for the app's backend (no server can be had): JSON helpers of the loopback server.
package qcheck.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

/** Builds a JSON value from Kotlin values: null, String, Number, Boolean, JsonElement, List, Map. */
internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> if (v != null) o.add(k.toString(), toJson(v)) } }
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(toJson(it)) } }
    else -> JsonPrimitive(value.toString())
}

/** A JSON object of the given members; null members are left out. */
internal fun obj(vararg members: Pair<String, Any?>): JsonObject =
    JsonObject().also { o -> members.forEach { (k, v) -> if (v != null) o.add(k, toJson(v)) } }

internal fun parseJson(text: String): JsonElement = JsonParser.parseString(text)

internal fun JsonObject.str(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString

internal fun JsonObject.bool(name: String): Boolean? =
    get(name)?.takeIf { it.isJsonPrimitive }?.let { p ->
        if (p.asJsonPrimitive.isBoolean) p.asBoolean else p.asString.toBooleanStrictOrNull()
    }

internal fun JsonObject.num(name: String): Double? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.toDoubleOrNull()

internal fun JsonObject.objOrNull(name: String): JsonObject? =
    get(name)?.takeIf { it.isJsonObject }?.asJsonObject

internal fun JsonObject.arr(name: String): List<JsonElement> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()

internal fun JsonObject.objs(name: String): List<JsonObject> =
    arr(name).filter { it.isJsonObject }.map { it.asJsonObject }

internal fun JsonObject.strs(name: String): List<String> =
    arr(name).filter { it.isJsonPrimitive }.map { it.asString }
