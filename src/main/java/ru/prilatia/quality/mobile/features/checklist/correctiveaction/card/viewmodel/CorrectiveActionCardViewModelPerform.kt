/*
 * Runs the given suspending request once in the caller's coroutine, with nothing added around it.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

internal suspend fun performRequest(request: suspend () -> Unit) {
    request.invoke()
}
