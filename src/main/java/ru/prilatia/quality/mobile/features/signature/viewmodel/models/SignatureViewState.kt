/*
 * Holds the signature screen state: the field being signed, an optional ready-made signature as
 * bytes, and a read-only flag. Drawing is enabled only while no ready-made signature is set.
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel.models

data class SignatureViewState(
    val fieldId: String? = null,
    val readyMadeSignature: ByteArray? = null,
    val readOnly: Boolean = false,
) {
    /**
     * Indicates if user is able to draw signature by itself
     */
    val isDrawEnabled: Boolean = readyMadeSignature == null

    /**
     * Overridden because a data class would compare the ByteArray by reference; here fieldId and
     * the signature bytes are compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignatureViewState

        if (fieldId != other.fieldId) return false
        if (!readyMadeSignature.contentEquals(other.readyMadeSignature)) return false

        return true
    }

    /**
     * Matches equals by combining fieldId with the array's content hash, where each null counts as
     * 0.
     */
    override fun hashCode(): Int {
        var result = fieldId?.hashCode() ?: 0
        result = 31 * result + (readyMadeSignature?.contentHashCode() ?: 0)
        return result
    }

}
