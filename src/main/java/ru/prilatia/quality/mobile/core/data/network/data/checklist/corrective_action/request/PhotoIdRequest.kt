/*
 * Gson request body with one photo id under the key id.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request

import com.google.gson.annotations.SerializedName

data class PhotoIdRequest(
    @SerializedName("id") val id: String
)
