package ru.prilatia.quality.mobile.core.domain.authorization.errors

/**
 * Требуется установить пароль.
 */
class NeedToSetPassword(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)
