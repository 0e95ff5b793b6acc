package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.PhotoFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureFieldStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.SignatureFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

class LogbookEditViewModel(
    val logbookRepository: LogbookRepository
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>() {

    /**
     * Заполнить списки рабочих контейнеров для фото по идентификаторам полей
     */
    private fun fillPhotoContainersIds(logbookStructure: LogbookStructure) {
        val fields = logbookStructure.fields
        val photoFieldIds = fields.filterIsInstance<PhotoFieldStructure>().map { it.id }
        // With no photo fields the existing containers are left as they are rather than cleared.
        if (photoFieldIds.isEmpty()) return

        val containers = photoFieldIds.map { PhotosFieldContainer(it) }
        viewState = viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(
                photosFieldContainers = containers
            )
        )
    }

    /**
     * Заполнить списки контейнеров подписей по идентификаторам полей
     */
    private fun fillSignaturesContainersIds(logbookStructure: LogbookStructure) {
        val fields = logbookStructure.fields
        val signatureFieldIds = fields.filterIsInstance<SignatureFieldStructure>().map { it.id }
        // With no signature fields the existing containers are left as they are rather than
        // cleared.
        if (signatureFieldIds.isEmpty()) return

        val containers = signatureFieldIds.map { SignatureFieldContainer(it) }
        viewState = viewState.copy(
            loadedSignaturesState = viewState.loadedSignaturesState.copy(
                signatureFieldContainers = containers
            )
        )
    }

    /**
     * Отрисовать для media полей изображения, пришедшие с сервера
     */
    private fun loadServerImages(logbookForm: LogbookEditForm) {
        val formFields = logbookForm.fields

        // Only disabled fields are taken here. Blank ids are dropped, and a field with no ids left
        // is omitted, so every entry holds at least one id.
        val photoFieldsImageIds = formFields
            .filterIsInstance<FieldsEditForm.PhotoField>()
            .filter { it.structure.isDisabled }
            .map { it.structure.id to it.imageIdsMap.filterValues { id -> id.isNotBlank() } }
            .filter { it.second.isNotEmpty() }
            .toMap()

        // A signature is kept only when both its mobile and backend ids are non-blank.
        val signatureFieldsImageIds = formFields
            .filterIsInstance<FieldsEditForm.SignatureField>()
            .filter { it.structure.isDisabled }
            .filter { field ->
                val mobileImageId = field.signatureData.mobileImageId
                val backendImageId = field.signatureData.backendImageId
                !mobileImageId.isNullOrBlank() && !backendImageId.isNullOrBlank()
            }
            .associate {
                // The filter above ensures both ids are non-null here, so the !! assertions do not
                // throw.
                it.structure.id to Pair(
                    it.signatureData.mobileImageId!!,
                    it.signatureData.backendImageId!!
                )
            }

        val hasPhotoImages = photoFieldsImageIds.isNotEmpty()
        val hasSignatureImages = signatureFieldsImageIds.isNotEmpty()

        if (hasPhotoImages || hasSignatureImages) {
            if (hasPhotoImages) {
                // A photo container whose field has no server ids gets its miniatures cleared.
                // Signature containers without an id are kept unchanged below.
                val updatedContainers = viewState.loadedPhotosState.photosFieldContainers.map { container ->
                    val photoIdsMap = photoFieldsImageIds[container.fieldId]
                    if (photoIdsMap != null) {
                        container.copy(
                            attachedPhotosMiniatures = photoIdsMap.keys.map {
                                PhotoData(
                                    id = it,
                                    isLoadedFromServer = true
                                )
                            }
                        )
                    } else container.copy(attachedPhotosMiniatures = emptyList())
                }

                // The placeholders are published before the IO load starts, so the loader's
                // updates find matching photo ids in state.
                viewState = viewState.copy(
                    loadedPhotosState = viewState.loadedPhotosState.copy(
                        photosFieldContainers = updatedContainers
                    )
                )

                viewModelScope.launch(Dispatchers.IO) {
                    loadPhotoImages(photoFieldsImageIds)
                }
            }
            if (hasSignatureImages) {
                val updatedContainers = viewState.loadedSignaturesState.signatureFieldContainers.map { container ->
                    val mobileImageId = signatureFieldsImageIds[container.fieldId]?.first
                    // Only the mobile id is stored in state. The backend id is used just for
                    // loading.
                    if (mobileImageId != null) {
                        container.copy(
                            mobilePhoto = PhotoData(
                                id = mobileImageId,
                                isLoadedFromServer = true
                            )
                        )
                    } else container
                }
                viewState = viewState.copy(
                    loadedSignaturesState = viewState.loadedSignaturesState.copy(
                        signatureFieldContainers = updatedContainers
                    )
                )

                viewModelScope.launch(Dispatchers.IO) {
                    loadSignatureImages(signatureFieldsImageIds)
                }
            }
        }
    }

    internal fun getImageFromServer(
        fieldId: String,
        mobileImageId: String,
        backendImageId: String,
        addedFrom: PhotoAddedFrom
    ) {
        // The load runs on the IO dispatcher. Results reach the UI only through later state
        // updates.
        viewModelScope.launch(Dispatchers.IO) {
            loadImageFromServer(addedFrom, fieldId, mobileImageId, backendImageId)
        }
    }

    /**
     * Загрузить дополнительные вложения к изображению
     */
    private fun loadPhotoAdditions(photoIdsMap: Map<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {

            val photoIds = photoIdsMap.keys.toList()
            var additionsLoadedFromDB = loadPhotoAdditionsFromDB(photoIds)

            // The server is queried only when the database lacks at least one of the requested
            // images.
            if (!additionsLoadedFromDB) {
                loadPhotoAdditionsFromServer(photoIdsMap)
            }

        }
    }

    private suspend fun loadPhotoAdditionsFromDB(
        photoMobileIds: List<String>
    ): Boolean {
        // Загружаем дополнения из базы. Проверяем, что все приложения загрузились
        val logbookImages = logbookRepository.getLogbookImages(viewState.logbookEntryBlankId)

        // If several stored images share a mobile id, the first one wins.
        val additionsFromDB = photoMobileIds.mapNotNull { photoId ->
            logbookImages.firstOrNull { it.mobileId == photoId }
        }

        // A partial hit counts as a miss. Nothing from the database is applied, and every id is
        // then fetched from the server.
        if (additionsFromDB.size < photoMobileIds.size) return false

        additionsFromDB.forEach { imageAddition ->
            updateAdditionalPhotoData(imageAddition.mobileId) {
                it.copy(
                    imageJpegBytes = imageAddition.imageJpegBytes,
                    isLoading = false
                )
            }
        }
        return true
    }

    private fun loadPhotoAdditionsFromServer(
        photoIdsMap: Map<String, String>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchPhotoAdditionsFromServer(photoIdsMap)
        }
    }

    /**
     * Only the photo with this id inside the container of this field is touched. If the lambda
     * returns null, that photo is removed. When nothing matches, the state is reassigned with
     * equal content.
     */
    internal fun updatePhotoData(
        fieldId: String,
        photoId: String,
        editedPhotoData: (PhotoData) -> PhotoData?
    ) {
        val updatedPhotoFieldContainers = viewState.loadedPhotosState.photosFieldContainers.map {
            if (it.fieldId == fieldId) {
                it.copy(
                    attachedPhotosMiniatures = it.attachedPhotosMiniatures.mapNotNull { photo ->
                        if (photo.id == photoId) {
                            editedPhotoData.invoke(photo)
                        } else photo
                    }
                )
            } else it
        }

        viewState = viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(photosFieldContainers = updatedPhotoFieldContainers)
        )
    }

    /**
     * Unlike updatePhotoData, this is not scoped to a field. Every additional photo with this id
     * goes through the lambda, and a null result removes it.
     */
    internal fun updateAdditionalPhotoData(
        photoId: String,
        editedPhotoData: (PhotoData) -> PhotoData?
    ) {
        val existingPhoto = viewState.additionalPhotosData.photosData.attachedPhotos
            .mapNotNull {
                if (it.id == photoId) {
                    editedPhotoData.invoke(it)
                } else it
            }

        viewState = viewState.copy(
            additionalPhotosData = viewState.additionalPhotosData.copy(
                photosData = viewState.additionalPhotosData.photosData.copy(
                    attachedPhotos = existingPhoto
                )
            )
        )
    }

}
