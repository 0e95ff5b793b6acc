package ru.prilatia.quality.mobile.core.domain.checklists.usecase

import java.time.Instant

import ru.prilatia.quality.mobile.core.misc.tryParse

/**
 * Преобразует строку с Instant в UNIX timestamp в миллисекундах.
 */
@Suppress("unused")
private fun String?.toEpochMilli(): Long? =
    if (this.isNullOrEmpty()) {
        // Null and empty strings give null without attempting a parse.
        null
    } else {
        val instant = this.tryParse()
        instant?.toEpochMilli()
    }
