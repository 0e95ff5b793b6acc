/*
 * Tracks the photos attached to one field and derives its remaining capacity from
 * Constants.MAX_LOGBOOK_PHOTO_FIELD_IMAGES once, at construction.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.images

import kotlin.math.max
import ru.prilatia.quality.mobile.core.Constants

data class PhotosFieldContainer(
    val fieldId: String,
    val attachedPhotosMiniatures: List<PhotoData> = emptyList()
) {
    // A field holds at most 7 photos
    val allAvailablePhotosCount: Int = Constants.MAX_LOGBOOK_PHOTO_FIELD_IMAGES - attachedPhotosMiniatures.size
    /**
     * Never below 2: 1 or 0 remaining still yields 2, while 5 remaining yields 5.
     */
    val availablePhotosCountForMultiPicker: Int = max(2, allAvailablePhotosCount)
    val isLimitExceeded: Boolean = allAvailablePhotosCount == 0
    val isOnePhotoLeft: Boolean = allAvailablePhotosCount == 1
}
