package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.profile.Profile

/**
 * Writes the current user's signature into every given signature field, in both the form and the
 * loaded-signature containers. An empty list leaves state unchanged.
 */
internal fun LogbookEditViewModel.prefillSignaturesData(
    prefilledSignatureFields: List<FieldsEditForm.SignatureField>,
    profile: Profile,
    mySignatureFileId: String?,
    croppedSignature: ByteArray?,
    mySignatureCachedImage: ByteArray?
) {
    // An empty profile first name, last name or id is stored as null rather than as an empty
    // string.
    prefilledSignatureFields.forEach { field ->
        onUpdateField(
            field.copy(
                signatureData = field.signatureData.copy(
                    id = mySignatureFileId,
                    fileId = mySignatureFileId,
                    firstName = profile.firstName.takeIf { it.isNotEmpty() },
                    lastName = profile.lastName.takeIf { it.isNotEmpty() },
                    profileId = profile.id.takeIf { it.isNotEmpty() }
                )
            )
        )

        viewState = viewState.copy(
            loadedSignaturesState = viewState.loadedSignaturesState.copy(
                signatureFieldContainers = viewState.loadedSignaturesState.signatureFieldContainers.map {
                    if (it.fieldId == field.structure.id) {
                        // With no file id, the container's photo data becomes null.
                        // croppedSignature is overwritten either way, even with null.
                        it.copy(
                            signaturePhotoData = if (mySignatureFileId != null) {
                                // With no cached image, the photo carries an empty byte array and
                                // isLoaded stays false.
                                PhotoData(
                                    id = mySignatureFileId,
                                    byteArray = mySignatureCachedImage ?: ByteArray(0),
                                    isLoaded = false,
                                    isUploaded = true
                                )
                            } else null,
                            croppedSignature = croppedSignature
                        )
                    } else it
                }
            )
        )
    }
}
