/*
 * Describes one photo by id, with optional bytes and Uri plus loading and server-origin flags; a
 * new instance defaults to loading with no data. Equality and hashing are overridden so the byte
 * array is compared by content.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.images

import android.net.Uri

data class PhotoData(
    val id: String,
    val byteArray: ByteArray = byteArrayOf(),
    val uri: Uri? = null,
    val isLoading: Boolean = true,
    val fromServer: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhotoData

        if (isLoading != other.isLoading) return false
        if (fromServer != other.fromServer) return false
        if (id != other.id) return false
        // contentEquals compares the bytes, so two copies of the same image are equal; the
        // generated data-class equals would compare array references.
        if (!byteArray.contentEquals(other.byteArray)) return false
        if (uri != other.uri) return false

        return true
    }

    /**
     * Combines the same five properties that equals checks, using the array's content hash, so
     * equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = 31 * result + fromServer.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + byteArray.contentHashCode()
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }
}
