/*
 * Writes the photo list returned from the photo editor back into the view state, at the place the
 * editor was opened from. For additional photos, it replaces the additional photo data and reopens
 * the add-photo bottom sheet. For any other source, it updates the current photo field in two
 * places: its miniature container and its form field. This keeps the shown thumbnails and the
 * stored image ids in step.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

internal class EditedPhotosUpdater(
    private val viewModel: LogbookEditViewModel,
    private val editedPhotos: List<PhotoData>,
) {
    /**
     * The form's image ids follow the edited list. With imageIdsMap {a: x1, b: x2} and edited
     * photos b and c, the field gets {b: x2, c: ""}. A removed photo drops out, a new photo gets
     * an empty id, and for duplicate photo ids the last photo wins.
     */
    fun update() {
        // Every other PhotoAddedFrom value, such as LOGBOOK_FIELD or SIGNATURE, takes the else
        // branch and targets currentPhotoFieldId.
        when (viewModel.viewState.photoAddedFrom) {
            PhotoAddedFrom.ADDITIONAL_PHOTO ->
                viewModel.viewState = viewModel.viewState.copy(
                    bottomSheetType = BottomSheetType.ADD_PHOTO,
                    additionalPhotosData = viewModel.viewState
                        .additionalPhotosData
                        .copy(
                            photosData = PhotosData(editedPhotos)
                        )
                )

            else ->
                viewModel.viewState = viewModel.viewState.copy(
                    loadedPhotosState = viewModel.viewState.loadedPhotosState.copy(
                        photosFieldContainers = viewModel.viewState.loadedPhotosState.photosFieldContainers.map { container ->
                            if (container.fieldId == viewModel.viewState.loadedPhotosState.currentPhotoFieldId) {
                                // Only the container whose fieldId equals currentPhotoFieldId is
                                // replaced. If none matches, the list is unchanged and the form
                                // update below still runs.
                                container.copy(
                                    attachedPhotosMiniatures = editedPhotos
                                )
                            } else {
                                container
                            }
                        }
                    ),
                    form = viewModel.viewState.form.copy(
                        fields = viewModel.viewState.form.fields.map { field ->
                            if (field is FieldsEditForm.PhotoField &&
                                field.structure.id == viewModel.viewState.loadedPhotosState.currentPhotoFieldId
                            ) {
                                // Keep the known image ids of the remaining photos, empty for new ones
                                field.update(
                                    editedPhotos.associateBy(PhotoData::id) { photo ->
                                        field.imageIdsMap[photo.id] ?: ""
                                    }
                                )
                            } else {
                                field
                            }
                        },
                    ),
                )
        }
    }
}
