/*
 * Gson maps a JSON object with one required "id" string here.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula

import com.google.gson.annotations.SerializedName

data class LogbookPhotoData(
    @SerializedName("id") val id: String
)
