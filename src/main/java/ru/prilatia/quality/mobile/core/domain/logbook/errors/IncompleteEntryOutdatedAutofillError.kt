package ru.prilatia.quality.mobile.core.domain.logbook.errors

/**
 * Ошибка, что запись была отправлена на сервер частично, а после этого были загружены автозаполнения у которых версии старее,
 * чем версии до введенной на сервере информации.
 */
class IncompleteEntryOutdatedAutofillError(
    message: String? = null,
    error: Throwable? = null,
) : Exception(message, error)
