package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

/**
 * Конвертирует полученные изображения в [ByteArray] и передаёт их в
 * [sendPhotosAndFillIds].
 *
 * При наличии [PhotoData.uri] байты берутся из масштабированного изображения,
 * иначе остаётся уже имеющийся непустой массив.
 */
internal suspend fun CreateCorrectiveActionViewModel.sendReceivedPhotos(
    passedImages: List<PhotoData>,
) {
    val updatedPhotosData = passedImages.map { data ->
        val imageByteArray = when {
            // A uri takes priority over existing bytes, so picked images are always re-read and
            // scaled.
            data.uri != null -> getByteArrayFromScaledBitmapUseCase(data.uri)
            // A photo with neither a uri nor bytes is still sent, with an empty array.
            data.byteArray.isNotEmpty() -> data.byteArray
            else -> emptyArray<Byte>().toByteArray()
        }
        data.copy(byteArray = imageByteArray)
    }

    sendPhotosAndFillIds(updatedPhotosData)
}
