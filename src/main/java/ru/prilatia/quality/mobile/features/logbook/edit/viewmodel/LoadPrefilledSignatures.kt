/*
 * Fetches prefilled signature images concurrently. Each entry maps a field id to a pair of mobile
 * and backend image ids, and every fetch is tagged as a signature.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

internal suspend fun CoroutineScope.loadPrefilledSignatures(
  model: LogbookEditViewModel,
  prefilledSignaturesImageIdsMap: Map<String, Pair<String, String>>
) {
  // All fetches run in parallel, and the function returns only after every launched job has
  // completed.
  prefilledSignaturesImageIdsMap
    .map { (id, bitmap) ->
      launch {
        model.getImageFromServer(
          fieldId = id,
          mobileImageId = bitmap.first,
          backendImageId = bitmap.second,
          addedFrom = PhotoAddedFrom.SIGNATURE
        )
      }
    }
    .joinAll()
}
