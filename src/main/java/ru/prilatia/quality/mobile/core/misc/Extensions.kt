/*
 * Starts an async coroutine that waits out an optional start delay, then runs the action once or
 * repeatedly until the scope is cancelled.
 */
package ru.prilatia.quality.mobile.core.misc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

fun CoroutineScope.launchPeriodicAsync(
    repeatMillis: Long,
    delayMillis: Long,
    action: suspend () -> Unit,
): Deferred<Unit> = async {
    if (delayMillis > 0L) delay(delayMillis)
    // A repeat period of zero or less skips the loop, so the action runs at most once.
    if (repeatMillis > 0L) {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    } else {
        if (isActive) action()
    }
}
