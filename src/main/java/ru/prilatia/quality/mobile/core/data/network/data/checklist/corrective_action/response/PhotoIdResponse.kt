/*
 * Gson response holding a single photo id read from id.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response

import com.google.gson.annotations.SerializedName

data class PhotoIdResponse(
    @SerializedName("id") val id: String
)
