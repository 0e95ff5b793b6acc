/*
 * Logs an error raised in the authorization flow under the MainViewModel tag, without rethrowing
 * it.
 */
package ru.prilatia.quality.mobile.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.features.logging.logE

private class AuthorizationErrorHandler {
    fun handle(
        collector: FlowCollector<Boolean>,
        e: Throwable
    ) {
        logE("MainViewModel", "Error in authorization flow", e)
    }
}
