/*
 * Fetches logbook field photos from the server, one concurrent coroutine per photo across all
 * fields, then waits for them all.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

internal suspend fun CoroutineScope.loadServerImages(
  model: LogbookEditViewModel,
  serverPhotoIds: Map<String, Map<String, String>>
) {
  serverPhotoIds
    .map { (fieldId, photoIds) ->
      photoIds
        .map { (photoId, value) ->
          launch {
            model.getImageFromServer(
              fieldId,
              photoId,
              value,
              PhotoAddedFrom.LOGBOOK_FIELD
            )
          }
        }
    }
    .flatten()
    .joinAll()
}
