/*
 * Starts one child coroutine per map entry, each running a PhotoAdditionLoader for that item row
 * and its field ids, then suspends until all finish.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadPhotoAdditionsFromServer(
  model: LogbookEditViewModel,
  photoIdsMap: Map<String, String>,
) {
  photoIdsMap
    .map { (itemRowId, fieldIds) ->
      launch { PhotoAdditionLoader(model, itemRowId, fieldIds).load() }
    }
    .joinAll()
}
