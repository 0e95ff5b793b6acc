package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Ответ с числом с плавающей запятой.
 */
internal data class ValueDoubleResponse(
    @SerializedName("value")
    val value: Double?
)
