/*
 * Gson request body for executing a corrective action: a comment plus photos referenced only by
 * id, all nested under a "body" key.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request

import com.google.gson.annotations.SerializedName

data class CorrectiveActionExecutionRequest(
    @SerializedName("body")
    val body: Body,
) {
    data class Body(
        @SerializedName("comment")
        val comment: String,
        @SerializedName("photos")
        val photos: List<Photo>,
    ) {
        data class Photo(
            @SerializedName("id")
            val id: String,
        )
    }
}
