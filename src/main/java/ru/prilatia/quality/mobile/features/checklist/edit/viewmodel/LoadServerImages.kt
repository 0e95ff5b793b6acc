/*
 * Loads every server photo of every field concurrently: one child coroutine per photo id is
 * launched in the receiver scope, and the function suspends until all of them finish.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadServerImages(
        serverPhotoIds: Map<String, List<String>>,
        model: ChecklistEditViewModel
) {
    val jobs: MutableList<Job> = mutableListOf()
    serverPhotoIds.forEach { (filedId: String, photoIds: List<String>) ->
        jobs += photoIds.map { photoId: String ->
            launch { loadServerImage(model = model, fieldId = filedId, photoId = photoId) }
        }
    }
    jobs.joinAll()
}
