package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Ответ с текстовым значением.
 */
internal data class ValueTextResponse(
    @SerializedName("value")
    val value: String?,
    @SerializedName("entry_id")
    val entryId: String?
)
