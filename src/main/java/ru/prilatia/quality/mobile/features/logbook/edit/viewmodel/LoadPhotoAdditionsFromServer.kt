package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.loadPhotoAdditionsFromServer(
  model: LogbookEditViewModel,
  photoIdsMap: Map<String, String>,
) {
  // Starts one job per row and returns only after all of them finish.
  photoIdsMap
    .map { (itemRowId, fieldIds) ->
      launch { model.photoAdditionJob(itemRowId, fieldIds) }
    }
    .joinAll()
}
