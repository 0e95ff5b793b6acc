package ru.prilatia.quality.mobile.core.misc.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * A utility function to launch a coroutine asynchronously that can perform periodic work.
 *
 * This function provides a way to execute an action periodically, with an optional initial delay.
 * It's useful for implementing tasks like polling, automatic data refreshes, or other periodic background work.
 *
 * @param repeatMillis The delay in milliseconds between each repetition of the `action`. If set to 0 or less,
 * the `action` will execute only once after the `delayMillis`.
 * @param delayMillis The initial delay in milliseconds before the first execution of the `action`. If set to 0 or less,
 * the `action` will execute immediately or in the first iteration of the loop.
 * @param action The suspending lambda to be executed periodically.
 * @return A [Deferred] object representing the asynchronous operation. You can use this to cancel the coroutine.
 */
fun CoroutineScope.launchPeriodicAsync(
    repeatMillis: Long,
    delayMillis: Long,
    action: suspend () -> Unit,
): Deferred<Unit> = async {
    // The initial delay runs once, before the first action. If the Deferred is cancelled during
    // it, the action never runs.
    if (delayMillis > 0) delay(delayMillis)
    if (repeatMillis > 0) {
        // Each pass checks for cancellation, and delay is also a cancellation point, so cancelling
        // the Deferred stops the loop within one period. An exception thrown by action ends the
        // loop.
        while (isActive) {
            action()
            // The period counts from the end of the action. A 200 ms action with repeatMillis 1000
            // starts every 1200 ms.
            delay(repeatMillis)
        }
    } else if (isActive) action()
}
