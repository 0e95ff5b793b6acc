/*
 * Gson model for a response object that carries only a photo's "id" string.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response

import com.google.gson.annotations.SerializedName

data class PhotoDataResponse(
    @SerializedName("id") val id: String
)
