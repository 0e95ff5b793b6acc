package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Ответ со ссылкой на фото.
 */
internal data class ValuePhotoResponse(
    @SerializedName("value")
    val value: String?
)
