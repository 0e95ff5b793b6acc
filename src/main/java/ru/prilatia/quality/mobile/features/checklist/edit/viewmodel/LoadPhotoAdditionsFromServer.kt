/*
 * Downloads the additional photos for one image field concurrently, one child coroutine per photo
 * id.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun ChecklistEditViewModel.loadPhotoAdditionsFromServer(
    additionalPhotosIds: List<String>,
    imageFieldId: String
) = coroutineScope {
    // joinAll and coroutineScope wait for every download to finish, and an empty id list returns
    // at once.
    additionalPhotosIds.map { imageId -> launch { loadAdditionalPhotoFromServer(imageFieldId, imageId) } }.joinAll()
}
