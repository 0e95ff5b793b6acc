/*
 * Maps permission strings to enum constants and back, with lowercase as the string form.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

import java.util.Locale
import ru.prilatia.quality.mobile.features.logging.logE

enum class PermissionType {
    NONE, READ_QR, WRITE_QR, MOBILE_LIST;

    companion object {
        const val TAG = "PermissionType"

        /**
         * Matching ignores case; null, blank or unknown input gives NONE, and unknown input is
         * also logged.
         */
        fun fromValue(value: String?): PermissionType {
            return if (value.isNullOrBlank()) NONE
            else runCatching { valueOf(value.uppercase(Locale.ROOT)) }
                .onFailure { e: Throwable ->
                    logE(TAG, "Received value: $value doesn't match any of the PermissionType entries", e)
                }
                .getOrDefault(NONE)
        }

        /**
         * Gives the lowercase name, or null for a null receiver.
         */
        fun PermissionType?.toValue(): String? {
            return this?.name?.lowercase(Locale.ROOT)
        }
    }
}
