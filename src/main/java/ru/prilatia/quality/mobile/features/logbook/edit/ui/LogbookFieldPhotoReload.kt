/*
 * A two-argument photo reload handler. It always tags the request with
 * PhotoAddedFrom.LOGBOOK_FIELD, while the signature reload passes SIGNATURE instead.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

internal class LogbookFieldPhotoReload(
    private val onReloadPhotoClicked: (String, String, PhotoAddedFrom) -> Unit,
) : Function2<String, String, Unit> {
    override fun invoke(
        fieldId: String,
        photoId: String,
    ) {
        onReloadPhotoClicked(
            fieldId,
            photoId,
            PhotoAddedFrom.LOGBOOK_FIELD
        )
    }
}
