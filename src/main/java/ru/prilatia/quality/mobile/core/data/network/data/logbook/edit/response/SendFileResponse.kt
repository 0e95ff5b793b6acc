package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to a file upload: the server's id of the stored file.
 */
data class SendFileResponse(
    @SerializedName("file") val file: FileResponse
) {
    data class FileResponse(
        @SerializedName("id") val id: String
    )
}
