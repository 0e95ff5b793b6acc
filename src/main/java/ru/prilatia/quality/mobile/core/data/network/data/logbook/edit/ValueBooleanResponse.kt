package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Ответ с двоичным значением (переключатель).
 */
internal data class ValueBooleanResponse(
    @SerializedName("value")
    val value: Boolean?
)
