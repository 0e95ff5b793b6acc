package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Ответ со списком значений.
 */
internal data class ValueListResponse(
    @SerializedName("value")
    val value: List<Value>
) {
    /**
     * DTO для элемента в списке value.
     */
    internal data class Value(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String?
    )
}
