/*
 * Uploads one photo as a checklist image and reports the outcome as a Boolean. On success the
 * matching sheet photo takes the returned id; on failure the error is logged and the sheet photo
 * is cleared.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.prilatia.quality.mobile.core.domain.files.ImageModuleType
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.logging.logE

internal suspend fun CorrectiveActionCardViewModel.sendPhoto(photo: PhotoData): Boolean =
    try {
        val newId: String? =
            sendNewImage(ImageModuleType.CHECKLIST, null, photo, false)
        (newId ?: error("Empty image id"))
        // Sheet updates in both branches run on the main dispatcher.
        withContext(Dispatchers.Main) {
            updatePhotoWithBackendId(photo, newId)
        }
        true
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        logE("CorrectiveActionCardViewModel", "Failed to send image", t)
        withContext(Dispatchers.Main) {
            clearSheetPhoto(photo)
        }
        false
    }
