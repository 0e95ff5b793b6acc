/*
 * Carries what the corrective-action view shows; the defaults give the initial state: loading,
 * with no structure and no photos.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

/**
 * Photos are kept in three separate lists, each defaulting to empty rather than null.
 */
data class ShowCorrectiveActionViewState(
    val correctiveActionStructure: CorrectiveActionStructure? = null,
    val isLoading: Boolean = true,
    val photoFieldPhotos: List<PhotoData> = emptyList(),
    val correctiveActionPhotos: List<PhotoData> = emptyList(),
    val additionalPhotos: List<PhotoData> = emptyList(),
    val orgTimeOffset: Int = 0
)
