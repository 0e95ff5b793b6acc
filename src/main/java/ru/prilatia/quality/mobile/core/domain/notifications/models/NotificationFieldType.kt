/*
 * Parses notification field types from strings and writes them back as lowercase names. It always
 * falls back to TEXT, so callers never receive null.
 */
package ru.prilatia.quality.mobile.core.domain.notifications.models

import ru.prilatia.quality.mobile.features.logging.logE

enum class NotificationFieldType {
    TEXT,
    INT,
    DOUBLE,
    BOOL,
    PHOTO,
    DATETIME,
    LIST,
    FORMULA,
    TIMER;

    companion object {
        fun fromValue(value: String?): NotificationFieldType {
            return try {
                // Null or blank input leaves upperCase null, so TEXT is returned without logging.
                // "photo" becomes PHOTO.
                val upperCase = value?.takeIf { value.isNotBlank() }?.uppercase()
                upperCase?.let { valueOf(upperCase) } ?: TEXT
            } catch (e: Exception) {
                logE(TAG, "Received value: $value doesn't match any of the NotificationFieldType", e)
                TEXT
            }
        }

        /**
         * DATETIME becomes "datetime", which fromValue parses back. Null stays null.
         */
        fun NotificationFieldType?.toValue(): String? = this?.name?.lowercase()

        const val TAG = "NotificationFieldType"
    }
}
