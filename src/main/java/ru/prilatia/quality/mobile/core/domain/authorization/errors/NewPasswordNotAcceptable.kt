package ru.prilatia.quality.mobile.core.domain.authorization.errors

/**
 * Новый пароль не принят.
 */
class NewPasswordNotAcceptable(
    message: String? = null,
    error: Throwable? = null,
) : SetPasswordError(message, error)
