/*
 * Shows one corrective action, whose id comes from saved state, and loads it and its photos into
 * view state. On creation it reads the organization time zone and fetches the action structure. It
 * then fills three photo lists with loading placeholders and downloads each photo's bytes in
 * parallel coroutines. Per-photo changes go through updatePhotoData on the main dispatcher. Screen
 * events open the execution screen, clear the pending viewAction, reload a single photo, or cache
 * a photo list before opening the image viewer.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models.PhotoFrom
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models.ShowCorrectiveActionViewAction
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models.ShowCorrectiveActionViewEvent
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models.ShowCorrectiveActionViewState
import ru.prilatia.quality.mobile.features.logging.logE

@HiltViewModel
class ShowCorrectiveActionViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val checklistRepository: ChecklistRepository,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<ShowCorrectiveActionViewState, ShowCorrectiveActionViewAction, ShowCorrectiveActionViewEvent>(
    initialState = ShowCorrectiveActionViewState(),
) {

	/**
	 * Read from the "actionId" key; when it is absent, loadCorrectiveActionData returns without
	 * fetching anything.
	 */
	private val correctiveActionId: String? = savedStateHandle["actionId"]

	init {
		loadCorrectiveActionData()
	}

	override fun obtainEvent(viewEvent: ShowCorrectiveActionViewEvent) {
		when (viewEvent) {
			ShowCorrectiveActionViewEvent.OnExecuteCorrectiveActionClicked -> {
				viewAction = ShowCorrectiveActionViewAction.OpenCorrectiveActionExecutionScreen(
					actionId = correctiveActionId!!
				)
			}
			ShowCorrectiveActionViewEvent.ActionInvoked -> {
				// Resetting to null marks the pending navigation as consumed.
				viewAction = null
			}

			is ShowCorrectiveActionViewEvent.OnPhotoClicked -> {
				navigateToImageViewer(viewEvent.photoIndex, viewEvent.photoFrom)
			}
			is ShowCorrectiveActionViewEvent.OnReloadPhotoClicked -> {
				// Reloading one photo flips its slot back to loading, then stores new bytes, or an
				// empty array on failure.
				viewModelScope.launch(Dispatchers.IO) {
					getImageFromServer(
						photoId = viewEvent.imageId,
						photoFrom = viewEvent.photoFrom
					)
				}
			}
		}
	}

	private fun loadCorrectiveActionData() {
		if (correctiveActionId == null) return

		viewModelScope.launch(Dispatchers.IO) {
			try {
				val organizationTimeZone =
					userDataStore.userProfile.data.first().organizationTimeZone
				viewState = viewState.copy(orgTimeOffset = organizationTimeZone)

				val correctiveActionStructure =
					checklistRepository.getFieldCorrectiveAction(correctiveActionId = correctiveActionId)

				withContext(Dispatchers.Main) {
					viewState = viewState.copy(
						correctiveActionStructure = correctiveActionStructure,
						isLoading = false,
						correctiveActionPhotos = correctiveActionStructure.photosIds.map {
							PhotoData(
								id = it,
								byteArray = byteArrayOf(),
								isLoading = true,
							)
						},
						additionalPhotos = correctiveActionStructure.additionalPhotos.map {
							PhotoData(
								id = it,
								byteArray = byteArrayOf(),
								isLoading = true,
							)
						},
						photoFieldPhotos = (correctiveActionStructure.fieldData.field as? FieldsEditForm.PhotoField)?.imageIdsMap?.map {
							PhotoData(
								id = it.key,
								byteArray = byteArrayOf(),
								isLoading = true,
							)
						} ?: emptyList(),
					)
				}

				// Each loadImagesFromServer call launches its own coroutine and returns at once.
				// The three groups therefore download concurrently, and this try block neither
				// waits for them nor catches their per-image failures.
				val dataStored = correctiveActionStructure.fieldData.field
				if (dataStored is FieldsEditForm.PhotoField) {
					if (dataStored.imageIdsMap.isNotEmpty()) {
						loadImagesFromServer(
							imageIds = dataStored.imageIdsMap.keys.toList(),
							photoFrom = PhotoFrom.PHOTO_FIELD
						)
					}
				}

				if (correctiveActionStructure.additionalPhotos.isNotEmpty()) {
					loadImagesFromServer(
						imageIds = correctiveActionStructure.additionalPhotos,
						photoFrom = PhotoFrom.ADDITIONAL_PHOTO
					)
				}

				if (correctiveActionStructure.photosIds.isNotEmpty()) {
					loadImagesFromServer(
						imageIds = correctiveActionStructure.photosIds,
						photoFrom = PhotoFrom.CORRECTIVE_ACTION
					)
				}

			} catch (t: Throwable) {
				// A failure of the profile or structure fetch is logged and ends loading, so the
				// screen shows its buttons instead of a lasting progress indicator.
				logE(TAG, "Failed to get and load corrective action data", t)
				viewState = viewState.copy(isLoading = false)
			}
		}
	}

	/**
	 * Starts one async child per id and awaits them all, e.g. three ids give three concurrent
	 * getImageFromServer calls. Callers ignore the returned Job.
	 */
	private fun loadImagesFromServer(imageIds: List<String>, photoFrom: PhotoFrom) =
		viewModelScope.launch(Dispatchers.IO) {
			val jobs = imageIds.map { imageId ->
				async {
					getImageFromServer(
						photoId = imageId,
						photoFrom = photoFrom,
					)
				}
			}
			jobs.awaitAll()
		}

	private suspend fun getImageFromServer(photoId: String, photoFrom: PhotoFrom) {
		withContext(Dispatchers.Main) {
			updatePhotoData(photoId = photoId, photoFrom = photoFrom) { currentData ->
				currentData.copy(
					isLoading = true,
				)
			}
		}

		// A failed fetch or decode gives an empty array, so that slot stops loading with no bytes
		// while the other downloads go on.
		val imageBytes = try {
			val imageBase64 = checklistRepository.getImageBase64(
				imageId = photoId,
				previewType = PreviewType.L
			)
			Base64.decode(imageBase64, Base64.DEFAULT)
		} catch (t: Throwable) {
			logE(TAG, "Can't load image from server: $t", throwable = t)
			byteArrayOf()
		}

		withContext(Dispatchers.Main) {
			updatePhotoData(photoId = photoId, photoFrom = photoFrom) { currentData ->
				currentData.copy(
					isLoading = false,
					byteArray = imageBytes
				)
			}
		}
	}

	/**
	 * Replaces every photo in the chosen list whose id matches with the edited copy and keeps the
	 * rest. If no id matches, the list is unchanged. The lambda never returns null, so mapNotNull
	 * acts as map here. Callers run this on Main, so concurrent image completions don't interleave
	 * their read and write of viewState.
	 */
	private fun updatePhotoData(
		photoId: String,
		photoFrom: PhotoFrom,
		editedPhotoData: (PhotoData) -> PhotoData
	) {
		when (photoFrom) {
			PhotoFrom.PHOTO_FIELD -> {
				val updatedPhotos = viewState.photoFieldPhotos.mapNotNull { photo ->
					if (photo.id == photoId) { editedPhotoData(photo) } else { photo }
				}
				viewState = viewState.copy(photoFieldPhotos = updatedPhotos)
			}
			PhotoFrom.CORRECTIVE_ACTION -> {
				val updatedPhotos = viewState.correctiveActionPhotos.mapNotNull { photo ->
					if (photo.id == photoId) { editedPhotoData(photo) } else { photo }
				}
				viewState = viewState.copy(correctiveActionPhotos = updatedPhotos)
			}
			PhotoFrom.ADDITIONAL_PHOTO -> {
				val updatedPhotos = viewState.additionalPhotos.mapNotNull { photo ->
					if (photo.id == photoId) { editedPhotoData(photo) } else { photo }
				}
				viewState = viewState.copy(additionalPhotos = updatedPhotos)
			}
		}
	}

	private fun navigateToImageViewer(currentPhotoIndex: Int, photoFrom: PhotoFrom) {
		viewModelScope.launch(Dispatchers.IO) {
			// The whole list for the tapped source is cached, so currentPhotoIndex points into the
			// same list the viewer receives.
			val photoFieldPhotos =  when (photoFrom) {
				PhotoFrom.PHOTO_FIELD -> viewState.photoFieldPhotos
				PhotoFrom.CORRECTIVE_ACTION -> viewState.correctiveActionPhotos
				PhotoFrom.ADDITIONAL_PHOTO -> viewState.additionalPhotos
			}
			fieldPhotosCacheRepository.cachePhotoFieldPhotos(photoFieldPhotos)
			withContext(Dispatchers.Main) {
				// The viewer is opened only after caching returns, so the cached photos are
				// already there when it reads them.
				viewAction = ShowCorrectiveActionViewAction.OpenImageViewer(currentPhotoIndex)
			}
		}
	}

	companion object {
		const val TAG = "ShowCorrectiveActionViewModel"
	}
}
