package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.analytics.BreadcrumbsLogsType
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookAdditions
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.AdditionalPhotosData
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.CommentData
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState

/**
 * Screen state for editing a logbook entry: signatures, comments, additional photos, loading the
 * form and restoring a draft.
 */
class LogbookEditViewModel(
    private val logbookRepository: LogbookRepository,
    private val createLogbookForm: CreateLogbookFormUseCase,
    private val logbookStructureCacheRepository: LogbookStructureCacheRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val logbookId: String,
    private val autofillGroupId: String
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>() {

    // region signatures
    internal fun updateSignatureData(
        fieldId: String?,
        imageId: String?,
        editedPhotoData: (PhotoData?) -> PhotoData?
    ) {
        // Captured before mapping so only the signature containers list changes in the copy below.
        val oldState = viewState.loadedSignaturesState
        val newSignatureFieldContainers = viewState.loadedSignaturesState
            .signatureFieldContainers
            .map { field ->
                if (field.fieldId == fieldId) {

                    // The image is replaced only when its id matches imageId; a field with no
                    // image and a null imageId also matches, so the callback then receives null.
                    val newImageData =
                        if (field.originalImageData?.id == imageId) {
                            editedPhotoData(field.originalImageData)
                        } else {
                            field.originalImageData
                        }
                    // The masked image is rebuilt from the current bytes on every update of a
                    // matching field, and becomes null when there are no bytes.
                    val newMaskedData = newImageData?.byteArray?.let(::cropSignatureByteArray)
                    field.copy(
                        originalImageData = newImageData,
                        maskedImageData = newMaskedData
                    )
                } else {
                    // Fields with another id are kept as they are.
                    field
                }
            }

        viewState = viewState.copy(
            loadedSignaturesState = oldState.copy(
                signatureFieldContainers = newSignatureFieldContainers
            )
        )
    }
// endregion signatures

// region comments
    private fun updateComment(text: String?) {
        viewState = viewState.copy(
            commentData = viewState.commentData.copy(commentText = text)
        )
    }

    private fun handleSaveCommentData() {
        viewState =
            viewState.copy(
                form = viewState.form.copy(
                    additions = viewState.form.additions.copy(
                        comment = viewState.commentData.commentText
                    )
                ),
                bottomSheetType = null
            )
    }

    private fun handleCommentClick(fieldId: String?, readOnly: Boolean) {
        val additionsData =
            if (fieldId == null) {
                viewState.form.additions
            } else {
                // For a field only its comment is carried over; with a null fieldId the form-level
                // additions are used.
                val fieldData = viewState.form.fieldToStageAdditionsDataMap[fieldId]
                LogbookAdditions(comment = fieldData?.comment)
            }

        viewState =
            viewState.copy(
                bottomSheetType = BottomSheetType.ADD_COMMENT,
                commentData =
                    CommentData(
                        commentText = additionsData.comment.orEmpty(),
                        readOnly = readOnly
                    )
            )
    }
// endregion comments

    // region additional photos
    private fun handleAddPhotoAdditions(fieldId: String?, readOnly: Boolean) {
        val additionalPhotosData =
            if (fieldId == null) {
                viewState.form.additions
            } else {
                LogbookAdditions(
                    additionalPhotosIdsMap =
                        viewState.form.fieldToStageAdditionsDataMap[fieldId]?.photos
                            ?.associateWith { photoId -> photoId }.orEmpty()
                )
            }

        // The photo sheet state is reset first so photos from a previous opening are not shown.
        viewState =
            viewState.copy(
                bottomSheetType = BottomSheetType.ADD_PHOTO,
                additionalPhotosData = AdditionalPhotosData(readOnly = readOnly)
            )
        // With no photo ids nothing is loaded and the sheet stays empty.
        if (additionalPhotosData.additionalPhotosIdsMap.isNotEmpty()) {
            // Show placeholders in loading state until the photos are fetched
            val loadingPhotos =
                additionalPhotosData.additionalPhotosIdsMap.map { (photoId, _) ->
                    PhotoData(id = photoId, isLoading = true)
                }
            viewState =
                viewState.copy(
                    additionalPhotosData = viewState.additionalPhotosData.copy(
                        photosData = PhotosData(loadingPhotos)
                    )
                )
            loadPhotoAdditions(additionalPhotosData.additionalPhotosIdsMap)
        }
    }

    private fun handleSavePhotoAdditionsData() {
        val photosData = viewState.additionalPhotosData
        // An attached photo without an entry in imageIdsMap is stored with an empty image id.
        val mappedPhotos: Map<String, String> =
            photosData.photosData.attachedPhotos.associate { attachedPhoto ->
                attachedPhoto.id to photosData.imageIdsMap[attachedPhoto.id].orEmpty()
            }

        val oldForm = viewState.form

        // The saved map replaces the previous one, and the sheet state is reset for the next
        // opening.
        viewState =
            viewState.copy(
                form =
                    oldForm.copy(
                        additions =
                            oldForm.additions.copy(
                                additionalPhotosIdsMap = mappedPhotos
                            )
                    ),
                bottomSheetType = null,
                additionalPhotosData = AdditionalPhotosData()
            )
    }
    // endregion additional photos

    // region SubmitData region
    private suspend fun createLogbookForm(): LogbookEditForm {
        val form =
            when {
                // Updating clears the cached structure and fetches it again for the current entry
                // id.
                viewState.allowLogbookUpdate -> {
                    logbookStructureCacheRepository.deleteLogbookStructureCache()
                    logbookRepository.getLogbookStructure(
                        logbookId = logbookId,
                        autofillId = autofillGroupId,
                        logbookEntryId = viewState.incompleteEntryState.logbookEntryId
                    )
                }

                viewState.incompleteEntryState.isIncompleteEntry -> {
                    // An incomplete entry is rebuilt only from the cached structure for this
                    // logbook.
                    logbookStructureCacheRepository.consumeLogbookStructureCache(logbookId)
                }

                else -> {
                    logbookStructureCacheRepository.deleteLogbookStructureCache()
                    // The stored structure is tried first; getLogbookStructure is called without
                    // an entry id only when it returns null.
                    logbookRepository.getLogbookStructureFromDb(
                        logbookId = logbookId,
                        autofillId = autofillGroupId
                    ) ?: logbookRepository.getLogbookStructure(
                        logbookId = logbookId,
                        autofillId = autofillGroupId,
                        logbookEntryId = null
                    )
                }
            } ?: throw LogbookNotFound()

        // State and container ids are updated on the main dispatcher; the container ids come from
        // the form before its fields are sorted.
        withContext(Dispatchers.Main) {
            viewState = viewState.copy(
                logbookHasStages = form.hasStages,
                incompleteEntryState =
                    viewState.incompleteEntryState.copy(
                        allowEditNotFirstStage = form.canFillFirstStage
                    )
            )
            fillPhotoContainersIds(form)
            fillSignaturesContainersIds(form)
        }
        val formSortedFields =
            form.copy(fields = form.fields.sortedBy { field -> field.order })
        return prefillStagesFieldsOrCreateEmptyLogbookForm(
            formSortedFields,
            entryId = viewState.incompleteEntryState.logbookEntryId
        )
    }

    private suspend fun restoreDraft() {
        analyticsUseCase.sendBreadcrumbs(
            BreadcrumbsLogsType.CommonLog("Restore logbook from state")
        )
        // Without a restorable state the draft is left untouched, though the breadcrumb above is
        // still sent.
        val restoredState = tryRestoreState() ?: return
        viewState = restoredState

        // Formula cache and container ids are rebuilt from the restored structure before draft
        // photos and signatures are updated.
        withContext(Dispatchers.Main) {
            restoreFormulaFieldsCache()
            fillPhotoContainersIds(viewState.form.logbookStructure)
            fillSignaturesContainersIds(viewState.form.logbookStructure)
        }
        updateDraftPhotoContainers()
        updateDraftSignatureFields()
    }
    // endregion SubmitData region

}
