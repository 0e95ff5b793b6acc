package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Ответ с целочисленным значением, переданным строкой.
 */
internal data class ValueIntResponse(
    @SerializedName("value")
    val value: String?
)
