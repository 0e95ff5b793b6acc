/*
 * Maps one row of the logbook_image table: a JPEG byte array keyed by a mobile-side id, with an
 * optional backend id and the entry blank it belongs to. The companion constants give the table
 * and column names, which the DAO's SQL strings spell out literally. equals and hashCode are
 * written out so that two entities holding equal bytes in separate arrays count as the same value.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.image

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = LogbookImageEntity.TABLE_NAME,
)
data class LogbookImageEntity(
    @PrimaryKey
    @ColumnInfo(
        name = COLUMN_MOBILE_ID,
    )
    val mobileId: String,

    @ColumnInfo(
        name = COLUMN_BACKEND_ID,
    )
    val backendId: String?,

    @ColumnInfo(
        name = COLUMN_LOGBOOK_ENTRY_BLANK_ID,
        index = true,
    )
    val logbookEntryBlankId: String,

    @ColumnInfo(
        name = COLUMN_IMAGE_JPEG_BYTES,
    )
    val imageJpegBytes: ByteArray,
) {
    // Compares the image bytes by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogbookImageEntity

        if (mobileId != other.mobileId) return false
        if (backendId != other.backendId) return false
        if (logbookEntryBlankId != other.logbookEntryBlankId) return false
        if (!imageJpegBytes.contentEquals(other.imageJpegBytes)) return false

        return true
    }

    /**
     * Mixes the same four fields that equals compares, using contentHashCode for the bytes, so
     * entities that are equal always hash alike. A null backendId contributes 0 to the sum.
     */
    override fun hashCode(): Int {
        var result = mobileId.hashCode()
        result = 31 * result + (backendId?.hashCode() ?: 0)
        result = 31 * result + logbookEntryBlankId.hashCode()
        result = 31 * result + imageJpegBytes.contentHashCode()
        return result
    }

    companion object {
        const val TABLE_NAME: String = "logbook_image"
        const val COLUMN_MOBILE_ID: String = "mobile_id"
        const val COLUMN_BACKEND_ID: String = "backend_id"
        const val COLUMN_LOGBOOK_ENTRY_BLANK_ID: String = "logbook_entry_blank_id"
        const val COLUMN_IMAGE_JPEG_BYTES: String = "image_jpeg_bytes"
    }
}
