/*
 * Holds a field's signature as optional original photo data and optional cropped bytes. Equality
 * and hashing are overridden so that the cropped array is compared by content.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.images

data class SignatureFieldContainer(
    val fieldId: String,
    val originalImageData: PhotoData? = null,
    val croppedImage: ByteArray? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignatureFieldContainer

        if (fieldId != other.fieldId) return false
        if (originalImageData != other.originalImageData) return false
        // The nullable contentEquals treats two null arrays as equal and null versus non-null as
        // unequal.
        if (!croppedImage.contentEquals(other.croppedImage)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fieldId.hashCode()
        result = 31 * result + (originalImageData?.hashCode() ?: 0)
        result = 31 * result + (croppedImage?.contentHashCode() ?: 0)
        return result
    }
}
