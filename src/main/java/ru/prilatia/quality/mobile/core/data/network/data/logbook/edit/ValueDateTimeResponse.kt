package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Ответ с датой и временем.
 */
internal data class ValueDateTimeResponse(
    @SerializedName("value")
    val value: String?
)
