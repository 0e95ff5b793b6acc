package ru.prilatia.quality.mobile.testutil

import android.os.Looper
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/** An interface implementation answering through [answers]; calls it does not answer return null. */
inline fun <reified T> fake(noinline answers: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        when (method.name) {
            "toString" -> "fake"
            "hashCode" -> 0
            "equals" -> false
            else -> answers(method.name, args ?: emptyArray())
        }
    } as T

/** Runs the main looper until [condition] holds (background work may still be finishing). */
fun awaitUntil(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}
