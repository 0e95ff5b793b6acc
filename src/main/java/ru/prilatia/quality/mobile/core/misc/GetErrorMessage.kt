/*
 * Turns a failure into a localized, user-facing message by matching the exception type against
 * known network, auth, camera and photo errors.
 */
package ru.prilatia.quality.mobile.core.misc

import android.content.ActivityNotFoundException
import android.content.Context

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.domain.logbook.errors.PhotoProcessing
import ru.prilatia.quality.mobile.core.domain.logbook.errors.UserUnauthorized
import ru.prilatia.quality.mobile.features.logging.logE

fun getErrorMessage(
    context: Context,
    error: Throwable?,
): String {
    // Branches are tested top to bottom, and the first matching type wins. Reordering them changes
    // the message for any error that fits more than one branch.
    return when (error) {
        is NoInternetException -> context.resources.getString(R.string.error_network)
        is UserUnauthorized -> context.resources.getString(R.string.error_user_unauthorized)
        is ActivityNotFoundException -> context.resources.getString(R.string.logbook_no_camera_app_for_take_photo)
        is AttachedPhotoLimitExceeded -> context.resources.getString(R.string.logbook_photo_limit_exceeded, Constants.MAX_LOGBOOK_PHOTO_FIELD_IMAGES)
        is PhotoProcessing -> context.resources.getString(R.string.logbook_photo_processing)
        is AddPhotoError -> context.resources.getString(R.string.logbook_edit_photo_load_fail_title)
        else -> {
            // A null error also lands here. It is logged and shown as the general error.
            logE("TAG", "UnknownError", error)
            context.resources.getString(R.string.error_general)
        }
    }
}
