/*
 * Turns each emitted string into a Jwt for the downstream collector, sending null instead when the
 * string is empty.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import kotlinx.coroutines.flow.FlowCollector

import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

internal class ListenAccessTokenMapCollector(
    private val collector: FlowCollector<Jwt?>,
) : FlowCollector<String> {

    /**
     * A string of spaces is not empty, so it is still wrapped as Jwt(value).
     */
    override suspend fun emit(
        value: String
    ) = if (value.isNotEmpty()) collector.emit(Jwt(value)) else collector.emit(null)
}
