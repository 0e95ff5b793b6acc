/*
 * Derives photo slot counts by subtracting the attached photos from
 * Constants.MAX_LOGBOOK_PHOTO_FIELD_IMAGES, computing every value once at construction.
 */
package ru.prilatia.quality.mobile.core.domain.files

import kotlin.math.max
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

data class PhotosData(
    val attachedPhotos: List<PhotoData> = emptyList(),
) {

    val allAvailablePhotosCount: Int = Constants.MAX_LOGBOOK_PHOTO_FIELD_IMAGES - attachedPhotos.size
    /**
     * With one slot left, max(2, 1) still yields 2 here.
     */
    val availablePhotosCountForMultiPicker: Int = max(2, allAvailablePhotosCount) //в настройки мультипикера передаётся минимум 2 доступных фото
    val isLimitExceeded: Boolean = allAvailablePhotosCount == 0
    val isOnePhotoLeft: Boolean = allAvailablePhotosCount == 1
}
