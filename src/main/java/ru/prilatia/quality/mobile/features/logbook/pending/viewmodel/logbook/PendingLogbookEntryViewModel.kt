/*
 * ViewModel for a read-only screen that shows one pending logbook entry blank, whose id comes from
 * the saved-state arguments. On creation it loads the blank on the IO dispatcher, restores its
 * form with every field disabled, attaches stored photo and signature bytes, and publishes
 * everything in one view state. UI events enter through obtainEvent and become state changes
 * (dialog, bottom sheet, loading) or one-shot view actions (navigation, sharing). Before an action
 * opens another screen, the images that screen needs are handed over through the photos cache
 * repository. Temporary files created for sharing are deleted when the ViewModel is cleared.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.SignatureFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.pending.HandleImageFilesForSharingUseCase
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.BottomSheetType
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewAction
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewState
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Screen state lives only in viewState and is replaced by copy each time; actions set through
 * setViewAction stay set until the UI sends ActionInvoked.
 */
class PendingLogbookEntryViewModel @Inject constructor(
    private val logbookRepository: LogbookRepository,
    private val restoreLogbookFormState: RestoreLogbookFormStateUseCase,
    private val handleImageFilesForSharing: HandleImageFilesForSharingUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<PendingLogbookEntryViewState, PendingLogbookEntryViewAction, PendingLogbookEntryViewEvent>(
    initialState = PendingLogbookEntryViewState(),
) {

    /**
     * The id is read once with !!, so the ViewModel cannot be constructed without the
     * "logbookEntryBlankId" argument; the same id is reused for loading, image lookup and
     * deletion.
     */
    private val logbookEntryBlankId: String = savedStateHandle["logbookEntryBlankId"]!!

    init {
        // Loading starts as soon as the ViewModel is created, so no event is needed to fill the
        // screen.
        restoreLogbook()
    }

    override fun obtainEvent(viewEvent: PendingLogbookEntryViewEvent) {
        // Each branch either changes viewState, sets a view action, or starts a coroutine; none
        // returns a result to the caller.
        when (viewEvent) {
            is PendingLogbookEntryViewEvent.OnPhotoClicked -> navigateToImageViewer(viewEvent.fieldId, viewEvent.photoIndex)
            is PendingLogbookEntryViewEvent.OnSignatureClicked -> {
                // Signature containers exist only after restoreImages built them, so a click
                // before loading finishes, or on a field with no container, does nothing.
                val container = viewState.signaturesContainers.firstOrNull { it.fieldId == viewEvent.fieldId }
                // Clicks with no original image or no bytes are ignored without any message.
                val imageData = container?.originalImageData ?: return
                val bytes = imageData.byteArray ?: return
                // The bytes are cached under the field id before the action is set, so the
                // signature screen can read them by that same id.
                fieldPhotosCacheRepository.cacheByteArray(viewEvent.fieldId, bytes)
                setViewAction(PendingLogbookEntryViewAction.OpenSignatureScreen(viewEvent.fieldId))
            }
            // Clearing the action after the UI handles it keeps the same navigation or sharing
            // action from being delivered again.
            PendingLogbookEntryViewEvent.ActionInvoked -> setViewAction(null)
            PendingLogbookEntryViewEvent.OnCancelClicked -> setViewAction(PendingLogbookEntryViewAction.GoBack)
            PendingLogbookEntryViewEvent.OnConfirmDeletionClicked -> deleteEntry()
            PendingLogbookEntryViewEvent.OnCancelDeletionClicked -> closeDialog()
            PendingLogbookEntryViewEvent.OnDeleteClicked -> showDeletionConfirmDialog()
            PendingLogbookEntryViewEvent.OnSharePhotoClicked -> sharePhoto()
            is PendingLogbookEntryViewEvent.OnCommentClick -> handleCommentClick()
            is PendingLogbookEntryViewEvent.OnDismissBottomSheet -> {
                // Only the sheet type is cleared; comment and additionalPhotosData stay in state
                // until the next open replaces them.
                setViewState(
                    viewState.copy(
                        bottomSheetType = null,
                    )
                )
            }
            is PendingLogbookEntryViewEvent.OnAddPhotoAdditionClicked -> {
                handleAddPhotoAdditions()
            }
            is PendingLogbookEntryViewEvent.OnAdditionPhotoClicked -> {
                navigateToAdditionalPhotoImageViewer(viewEvent.photoIndex)
            }
        }
    }

    private fun restoreLogbook() {
        // Runs off the main thread because both the repository reads and the image cropping in
        // restoreImages can be slow.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing blank and a blank without form state both throw here, so either case
                // ends in the catch block with a snackbar.
                val logbookEntryBlank = logbookRepository.getLogbookEntryBlank(logbookEntryBlankId)
                    ?: error("formState is null")
                val formState = logbookEntryBlank.formState ?: error("formState is null")
                val restoredForm = restoreLogbookFormState(formState)
                // Every field is disabled because a pending entry is only shown here, never
                // edited.
                val form = restoredForm.copy(fields = disableAllFields(restoredForm.fields))
                // restoreImages writes the photo and signature containers into viewState first;
                // the copy below reads viewState again, so those containers are kept.
                restoreImages(form, logbookEntryBlankId)
                setViewState(
                    viewState.copy(
                        showDeleteButton = logbookEntryBlank.status == LogbookEntryBlank.Status.ERROR,
                        showShareImagesButton = logbookEntryBlank.imageList.isNotEmpty(),
                        logbookImageList = logbookEntryBlank.imageList,
                        logbookEntryForm = form,
                    )
                )
            } catch (e: Throwable) {
                // Cancellation is rethrown so that leaving the screen is not reported to analytics
                // or shown as an error.
                if (e is CancellationException) throw e
                analyticsUseCase.sendReport("Failed to restore logbookEntryBlank, error: $e")
                logE(TAG, "Failed to restore logbookEntryBlank $logbookEntryBlankId", e)
                setViewState(
                    viewState.copy(
                        snackBarState = SnackBarState(e),
                    )
                )
            } finally {
                // Runs on both success and failure, so the loading indicator is always cleared
                // after the restore attempt.
                setViewState(viewState.copy(isLoading = false))
            }
        }
    }

    /**
     * The when has no else branch, so adding a new Field subtype stops compilation here until it
     * is given a disabled copy too.
     */
    private fun disableAllFields(fields: List<FieldsEditForm.Field>): List<FieldsEditForm.Field> {
        return fields.map { field ->
            when (field) {
                is FieldsEditForm.BooleanField -> field.copy(
                    structure = field.structure.copy(isDisabled = true),
                )

                is FieldsEditForm.DatetimeField -> field.copy(
                    structure = field.structure.copy(isDisabled = true),
                )

                is FieldsEditForm.DoubleField -> field.copy(
                    structure = field.structure.copy(isDisabled = true)
                )

                is FieldsEditForm.FormulaField -> field.copy(
                    structure = field.structure.copy(isDisabled = true)
                )

                is FieldsEditForm.IntegerField -> field.copy(
                    structure = field.structure.copy(isDisabled = true)
                )

                is FieldsEditForm.ListField -> field.copy(
                    structure = field.structure.copy(isDisabled = true)
                )

                is FieldsEditForm.PhotoField -> field.copy(
                    structure = field.structure.copy(isDisabled = true)
                )

                is FieldsEditForm.SignatureField -> field.copy(
                    structure = field.structure.copy(isDisabled = true)
                )

                is FieldsEditForm.TextField -> field.copy(
                    structure = field.structure.copy(isDisabled = true)
                )

                is FieldsEditForm.TimerField -> field.copy(
                    structure = field.structure.copy(isDisabled = true)
                )
            }
        }
    }

    /**
     * Reads all stored images of the blank once and indexes them by mobileId, then resolves photo
     * and signature fields against that map.
     */
    private suspend fun restoreImages(
        logbookEditForm: LogbookEditForm,
        logbookEntryBlankId: String,
    ) {
        // With duplicate mobileIds, associateBy keeps the last entity for each id.
        val imageEntities = logbookRepository.getLogbookImages(logbookEntryBlankId).associateBy { it.mobileId }
        //Photos fields restore
        val fieldToPhotoData: Map<String, List<PhotoData>> = logbookEditForm.fields
            .filterIsInstance<FieldsEditForm.PhotoField>()
            .groupBy { it.structure.id }
            .mapValues { (_, fields) ->
                fields
                    .flatMap { it.imageIdsMap.keys }
                    .filter { it.isNotBlank() }
                    .mapNotNull { imageId ->
                        val entity = imageEntities[imageId]
                        // Ids without a stored entity are dropped; for example keys "a", "" and
                        // "b" with only "a" stored give a single PhotoData, because "" is filtered
                        // as blank and "b" maps to null.
                        when (entity) {
                            null -> null

                            else -> PhotoData(
                                id = imageId,
                                byteArray = entity.imageJpegBytes,
                                isLoading = false,
                            )
                        }
                    }
            }
        //Signatures fields restore
        val fieldToSignatureData: Map<String, PhotoData> = logbookEditForm.fields
            .filterIsInstance<FieldsEditForm.SignatureField>()
            .associate {
                // A signature without a mobileImageId looks up null and gets no entity, which
                // yields an empty id and an empty byte array below.
                val entity = imageEntities[it.signatureData.mobileImageId]
                it.structure.id to PhotoData(
                    id = it.signatureData.mobileImageId ?: "",
                    byteArray = entity?.imageJpegBytes ?: byteArrayOf(),
                    isLoading = false,
                )
            }
        // Without photo fields the photo containers in viewState are left as they were.
        if (fieldToPhotoData.isNotEmpty()) {
            updatePhotoFieldContainers(fieldToPhotoData)
        }
        // Signature containers are built only when the blank has at least one stored image, so a
        // form whose entry has no images shows none.
        if (fieldToSignatureData.isNotEmpty() && imageEntities.isNotEmpty()) {
            updateSignaturesContainers(fieldToSignatureData)
        }
    }

    /**
     * Builds one container per photo field id, keeping the photo order produced by restoreImages,
     * and replaces the whole list in state.
     */
    private fun updatePhotoFieldContainers(fieldToPhotoData: Map<String, List<PhotoData>>) {
        val containers = fieldToPhotoData.map { (fieldId, photos) ->
            PhotosFieldContainer(
                fieldId = fieldId,
                attachedPhotosMiniatures = photos,
            )
        }
        setViewState(
            viewState.copy(
                photosFieldContainers = containers,
            )
        )
    }

    /**
     * Each signature keeps both the original image, which the signature click hands to the next
     * screen, and a cropped copy for display.
     */
    private fun updateSignaturesContainers(fieldToPhotoData: Map<String, PhotoData>) {
        val containers = fieldToPhotoData.map { (fieldId, photo) ->
            val convertedByteArray = cropSignatureByteArray(photo.byteArray)
            SignatureFieldContainer(
                fieldId = fieldId,
                originalImageData = photo,
                croppedImage = convertedByteArray,
            )
        }

        setViewState(
            viewState.copy(
                signaturesContainers = containers,
            )
        )
    }

    /**
     * Caches only the clicked field's photos, so the viewer's index refers to that field's list;
     * with no matching container nothing is cached but the viewer is still opened.
     */
    private fun navigateToImageViewer(fieldId: String, currentPhotoIndex: Int) {
        viewState.photosFieldContainers.firstOrNull { it.fieldId == fieldId }?.let { container ->
            fieldPhotosCacheRepository.cachePhotoFieldPhotos(photosData = container.attachedPhotosMiniatures)
        }
        setViewAction(PendingLogbookEntryViewAction.OpenImageViewer(currentPhotoIndex = currentPhotoIndex))
    }

    private fun navigateToAdditionalPhotoImageViewer(currentPhotoIndex: Int) {
        // Caches the additional photos as they are in state at click time, including entries whose
        // bytes are still loading.
        fieldPhotosCacheRepository.cachePhotoFieldPhotos(viewState.additionalPhotosData.attachedPhotos)
        // The sheet is closed before the viewer opens so it is not shown again on return.
        setViewState(viewState.copy(bottomSheetType = null))
        setViewAction(PendingLogbookEntryViewAction.OpenImageViewer(currentPhotoIndex = currentPhotoIndex))
    }

    private fun showDeletionConfirmDialog() {
        setViewState(viewState.copy(showConfirmDeletionDialog = true))
    }

    private fun closeDialog() {
        setViewState(viewState.copy(showConfirmDeletionDialog = false))
    }

    /**
     * On success the dialog is closed and the screen goes back; on failure the dialog stays open
     * and a snackbar shows the error.
     */
    private fun deleteEntry() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                logbookRepository.deleteLogbookEntryBlankById(logbookEntryBlankId)
                setViewState(viewState.copy(showConfirmDeletionDialog = false))
                setViewAction(PendingLogbookEntryViewAction.GoBack)
            } catch (e: Throwable) {
                logE(TAG, "Failed to delete logbookEntryBlank $logbookEntryBlankId", e)
                setViewState(viewState.copy(snackBarState = SnackBarState(e)))
            }
        }
    }

    private fun sharePhoto() {
        // Files are created from logbookImageList, which restoreLogbook filled; the share button
        // is shown only when that list was not empty.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                setViewState(viewState.copy(isLoading = true))
                //Handle logbook entry images
                val imageFiles = handleImageFilesForSharing.createImageFiles(viewState.logbookImageList)
                // isLoading is cleared before the action is set, and the catch block clears it
                // again on failure.
                setViewState(viewState.copy(isLoading = false))
                setViewAction(PendingLogbookEntryViewAction.OpenPhotoSharing(imagesUrisList = imageFiles))
            } catch (e: Throwable) {
                logE(TAG, "Failed to prepare images for sharing", e)
                setViewState(viewState.copy(isLoading = false, snackBarState = SnackBarState(e)))
            }
        }
    }

    /**
     * Opens the comment sheet only for a non-empty comment; a null or empty comment ignores the
     * click.
     */
    private fun handleCommentClick() {
        val commentText = viewState.logbookEntryForm.additions.comment
        if (commentText.isNullOrEmpty()) return

        setViewState(
            viewState.copy(
                bottomSheetType = BottomSheetType.ADD_COMMENT,
                comment = commentText,
            )
        )
    }

    /**
     * Works in two steps: placeholders with isLoading = true are shown at once, then bytes are
     * loaded in the background and each placeholder is updated by id.
     */
    private fun handleAddPhotoAdditions() {
        val photoAdditions = viewState.logbookEntryForm.additions
        // With no additional photos the click is ignored and no sheet opens.
        if (photoAdditions.additionalPhotosIdsMap.isEmpty()) {
            return
        }

        setViewState(
            viewState.copy(
                bottomSheetType = BottomSheetType.ADD_PHOTO,
                additionalPhotosData = PhotosData(
                    attachedPhotos = photoAdditions.additionalPhotosIdsMap.entries.map {
                        PhotoData(
                            id = it.key,
                            isLoading = true,
                        )
                    }
                )
            )
        )

        // The placeholders were built from the same additions snapshot, so every id loaded here
        // has a matching placeholder to update.
        viewModelScope.launch(Dispatchers.IO) {
            val imageEntityList = logbookRepository.getLogbookImages(logbookEntryBlankId)

            photoAdditions.additionalPhotosIdsMap.entries.map { entry ->
                imageEntityList.firstOrNull { it.mobileId == entry.key }.also { entity ->
                    if (entity == null) {
                        // A photo missing from the database is only logged; its placeholder keeps
                        // isLoading = true.
                        logE(TAG, "Failed to find additional photo ${entry.key} in DB for entryBlank $logbookEntryBlankId", null)
                    }
                }
            }.filterNotNull().forEach { imageEntity ->
                updateAdditionalPhotoData(imageEntity.mobileId) { data ->
                    data.copy(byteArray = imageEntity.imageJpegBytes, isLoading = false)
                }
            }
        }
    }

    /**
     * Rewrites every attached photo whose id equals photoId using the given transform; with no
     * match the list is unchanged, and with duplicate ids all of them are changed.
     */
    private fun updateAdditionalPhotoData(
        photoId: String,
        editedPhotoData: (PhotoData) -> PhotoData,
    ) {
        setViewState(
            viewState.copy(
                additionalPhotosData = viewState.additionalPhotosData.copy(
                    attachedPhotos = viewState.additionalPhotosData.attachedPhotos.map { data ->
                        when (data.id == photoId) {
                            true -> editedPhotoData(data)
                            else -> data
                        }
                    }
                )
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Share files created by sharePhoto are removed here, at the end of the ViewModel's life.
        handleImageFilesForSharing.deleteImageFiles()
    }

    /**
     * Crops the background around a signature image and re-encodes it.
     *
     * @param srcBytes The byte array of the original image.
     * @param paddingPx Padding around the content (default is 30px).
     * @param whiteThreshold The brightness threshold (0..255): a pixel whose R, G and B are all
     * at or above it is treated as background.
     *
     * @return The byte array of the cropped image encoded with [outFormat].
     *         Returns the original array if decoding fails.
     */
    private fun cropSignatureByteArray(
        srcBytes: ByteArray,
        paddingPx: Int = 30,
        whiteThreshold: Int = 200,
        outFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100,
    ): ByteArray {
        // Decode with an alpha channel so transparent pixels can be detected
        val options = BitmapFactory.Options().apply {
            // ARGB_8888 keeps the alpha channel that isBackground reads.
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        // Undecodable input is returned as given, not re-encoded, so its original format is kept.
        val src = BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.size, options) ?: return srcBytes
        val cropped = cropSignatureBitmap(
            src = src,
            paddingPx = paddingPx,
            whiteThreshold = whiteThreshold,
        )
        val out = ByteArrayOutputStream()
        cropped.compress(outFormat, quality, out)
        // The source is recycled separately only when the crop produced a new bitmap, so the same
        // bitmap is not recycled twice.
        if (cropped != src) src.recycle()
        cropped.recycle()
        return out.toByteArray()
    }

    /**
     * Crops white areas around the signature, leaving a margin of [paddingPx].
     * Uses a simple brightness threshold [whiteThreshold] to detect pixels that are not white.
     */
    private fun cropSignatureBitmap(
        src: Bitmap,
        paddingPx: Int = 30,
        whiteThreshold: Int = 200, // 0..255; pixel is considered background if R, G and B are all >= threshold
    ): Bitmap {
        val width = src.width
        val height = src.height
        // Images with a width or height of 1 or less are returned unchanged, with no scan.
        if (width <= 1 || height <= 1) return src
        // Convert to IntArray of pixels for fast analysis
        val pixels = IntArray(width * height)
        // Pixels are copied row by row with stride width, so pixel (x, y) is at index y * width +
        // x.
        src.getPixels(pixels, 0, width, 0, 0, width, height)
        fun isBackground(pixel: Int): Boolean {
            // Colour ints are ARGB: alpha is the top byte, then red, green and blue.
            val a = (pixel ushr 24) and 0xFF
            if (a == 0) return true // fully transparent = background
            val r = (pixel ushr 16) and 0xFF
            val g = (pixel ushr 8) and 0xFF
            val b = pixel and 0xFF
            // With the default threshold 200, 0xFFC8C8C8 (all channels 200) is background, while
            // 0xFFC7FFFF is content because red is 199.
            return r >= whiteThreshold && g >= whiteThreshold && b >= whiteThreshold
        }
        // The bounding box starts inverted, so if no content pixel is found maxX and maxY remain
        // -1.
        var minX = width
        var minY = height
        var maxX = -1
        var maxY = -1
        for (y in 0 until height) {
            val row = y * width
            for (x in 0 until width) {
                if (!isBackground(pixels[row + x])) {
                    if (x < minX) minX = x
                    if (y < minY) minY = y
                    if (x > maxX) maxX = x
                    if (y > maxY) maxY = y
                }
            }
        }
        // No content pixel at all, for example an all-white or fully transparent image, keeps the
        // whole source.
        if (maxX < 0 || maxY < 0) {
            // Nothing found (almost entirely white), return original
            return src
        }
        // Padding is clamped to the image; for a 500x200 image with content in x 100..300 and y
        // 50..120, padding 30 gives left 70, top 20, right 330, bottom 150.
        val left = max(0, minX - paddingPx)
        val top = max(0, minY - paddingPx)
        val right = min(width - 1, maxX + paddingPx)
        val bottom = min(height - 1, maxY + paddingPx)
        // The edges are inclusive, so one is added; the example gives a 261x131 crop.
        val cropW = right - left + 1
        val cropH = bottom - top + 1
        return Bitmap.createBitmap(src, left, top, cropW, cropH)
    }

    companion object {

        /**
         * Tag passed to every logE call in this ViewModel.
         */
        private const val TAG = "PendingLogbookEntryViewModel"
    }
}
