/*
 * Holds one chat attachment as raw bytes with a name and MIME type, and sets per-file, total and
 * count limits in its companion.
 */
package ru.prilatia.quality.mobile.core.domain.ai_expert.models

import java.util.UUID

data class AIExpertAttachment(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val mimeType: String,
    val data: ByteArray
) {
    // Compares the attachment bytes by content rather than by reference
    override fun equals(other: Any?): Boolean {
        return other is AIExpertAttachment &&
            id == other.id &&
            name == other.name &&
            mimeType == other.mimeType &&
            data.contentEquals(other.data)
    }

    /**
     * Mixes in contentHashCode so copies with equal bytes hash alike, keeping hashCode consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    companion object {

        /**
         * Limits are in bytes: 50 × 1024 × 1024 = 52,428,800, the same for one file and for the
         * total.
         */
        const val MAX_ATTACHMENT_SIZE = 50 * 1024 * 1024

        const val MAX_TOTAL_ATTACHMENT_SIZE = 50 * 1024 * 1024

        const val MAX_ATTACHMENTS = 6
    }
}
