/*
 * Calls the view model's updatePhotoFieldContainers once per map entry, in the map's iteration
 * order, and returns one Unit per entry. An empty map makes no calls.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

internal suspend fun CoroutineScope.updateDraftPhotoContainers(
    fieldIdToPhotoData: Map<String, List<PhotoData>>,
    model: LogbookEditViewModel,
): List<Unit> {
    return fieldIdToPhotoData.map { (fieldId, photosData) ->
        model.updatePhotoFieldContainers(fieldId, photosData)
    }
}
