package ru.prilatia.quality.mobile.core.domain.logbook.errors

/**
 * Ошибка, что загруженные автозаполенния старее, чем их версии на сервере.
 */
class OutdatedAutofillError(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)
