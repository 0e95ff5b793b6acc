/*
 * Starts a server fetch for one additional photo, passing the mobile and backend ids through. The
 * field id is an empty string because the ADDITIONAL_PHOTO branches of the loader and updater do
 * not use it.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

internal class PhotoAdditionLoader(
    private val viewModel: LogbookEditViewModel,
    private val mobilePhotoId: String,
    private val backendPhotoId: String,
) {
    fun load() {
        viewModel.getImageFromServer(
            fieldId = "",
            mobileImageId = mobilePhotoId,
            backendImageId = backendPhotoId,
            addedFrom = PhotoAddedFrom.ADDITIONAL_PHOTO
        )
    }
}
