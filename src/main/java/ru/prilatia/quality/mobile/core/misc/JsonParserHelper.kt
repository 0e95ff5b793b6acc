/*
 * Parses JSON text with a new Gson instance into a list or a single object of a reified type.
 */
package ru.prilatia.quality.mobile.core.misc

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonParserHelper {
    inline fun <reified T> parseJsonList(json: String): List<T> {
        // Builds the runtime type ArrayList<T>, so Gson creates elements of T and not generic
        // maps.
        val type = TypeToken.getParameterized(ArrayList::class.java, T::class.java).type
        return Gson().fromJson<ArrayList<T>>(json, type).toList()
    }

    inline fun <reified T> parseJsonObject(json: String): T {
        return Gson().fromJson(json, T::class.java)
    }
}
