/*
 * Holds one immutable snapshot of the pending logbook entry screen: loading and deletion flags,
 * button visibility, the entry form, photo and signature containers, additional photos, and
 * optional snackbar, bottom sheet and comment values. Being a data class, it changes through copy,
 * which gives a new snapshot each time.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookAdditions
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookImage
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.SignatureFieldContainer

/**
 * Every field has a default, so the no-argument constructor gives the state before loading:
 * isLoading true, every other flag false, lists empty and nullable fields null.
 */
data class PendingLogbookEntryViewState(
    val isLoading: Boolean = true,
    val isDeleted: Boolean = false,
    val showDeleteButton: Boolean = false,
    val showShareImagesButton: Boolean = false,
    val logbookImageList: List<LogbookImage> = emptyList(),
    // Blank form until the entry is loaded
    val logbookEntryForm: LogbookEditForm = LogbookEditForm(
        "",
        "",
        0,
        emptyList(),
        LogbookStructure("", 0, "", emptyList(), true, false, false, emptyList(), null),
        LogbookAdditions(),
    ),
    val photosFieldContainers: List<PhotosFieldContainer> = emptyList(),
    val signaturesContainers: List<SignatureFieldContainer> = emptyList(),
    val snackBarState: SnackBarState? = null,
    val showConfirmDeletionDialog: Boolean = false,
    val bottomSheetType: BottomSheetType? = null,
    val comment: String? = null,
    val additionalPhotosData: PhotosData = PhotosData(),
)
