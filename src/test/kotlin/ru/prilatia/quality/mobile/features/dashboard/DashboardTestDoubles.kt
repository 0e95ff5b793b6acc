package ru.prilatia.quality.mobile.features.dashboard

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.emptyFlow
import org.robolectric.Shadows.shadowOf

/**
 * An interface whose calls are not expected: `listen*` calls give an empty flow, calls that return
 * nothing do nothing, every other call throws, which the view models treat as a failed request.
 */
inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader,
    arrayOf(T::class.java),
) { proxy, method, args ->
    when {
        method.name == "toString" -> "unused ${T::class.java.simpleName}"
        method.name == "hashCode" -> System.identityHashCode(proxy)
        method.name == "equals" -> proxy === args?.get(0)
        method.name.startsWith("listen") -> emptyFlow<Any>()
        method.returnType == Void.TYPE -> null
        else -> throw UnsupportedOperationException(method.name)
    }
} as T

/**
 * Runs the main looper, its clock moving on with real time, until [condition] holds; work on
 * Dispatchers.IO is given time to finish.
 */
fun awaitMain(timeoutMs: Long = 5_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}
