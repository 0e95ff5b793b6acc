/*
 * Holds one JPEG image attached to a logbook entry blank, with a local mobileId and a backendId
 * that may be null.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

data class LogbookImage(
    val mobileId: String,
    val backendId: String?,
    val logbookEntryBlankId: String,
    val imageJpegBytes: ByteArray
) {
    /**
     * Compares the byte array by content; the equals a data class generates compares arrays by
     * reference, so two equal images in separate arrays would not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogbookImage

        if (mobileId != other.mobileId) return false
        if (backendId != other.backendId) return false
        if (logbookEntryBlankId != other.logbookEntryBlankId) return false
        if (!imageJpegBytes.contentEquals(other.imageJpegBytes)) return false

        return true
    }

    /**
     * Combines fields with multiplier 31, counting a null backendId as 0, and hashes the bytes by
     * content so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = mobileId.hashCode()
        result = 31 * result + (backendId?.hashCode() ?: 0)
        result = 31 * result + logbookEntryBlankId.hashCode()
        result = 31 * result + imageJpegBytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "LogbookImage(mobileId=$mobileId, backendId=$backendId, logbookEntryBlankId=$logbookEntryBlankId, imageJpegBytes=${imageJpegBytes.contentToString()})"
    }

}
