package ru.prilatia.quality.mobile.core.domain.authorization.errors

/**
 * Демо-доступ истёк.
 */
class DemoExpired(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)
