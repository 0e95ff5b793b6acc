package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

/**
 * Обрабатывает обрезанную, готовую для отображения в UI, последнюю добавленную пользователем подпись
 *
 * @param viewModel релевантный LogbookEditViewModel
 * [croppedSignature] - обрезанное, отображабельное в UI изображение подписи
 * */
internal fun receivedSignatureWithImage(
    viewModel: LogbookEditViewModel,
    photoData: PhotoData,
    croppedSignature: ByteArray
) = with(viewModel) {
    viewState = viewState.copy(
        // Добавляем изображение подписи к текущему полю отображения подписи
        loadedSignaturesState = viewState.loadedSignaturesState.copy(
            signatureFieldContainers = viewState.loadedSignaturesState.signatureFieldContainers
                .map { signatureFieldContainer ->
                    if (signatureFieldContainer.fieldId == viewState.loadedSignaturesState.currentSignatureFieldId)
                        // Only the display container changes. The form field's ids stay as they
                        // were until receivedSignatureWithImageIds sets them. If no container
                        // matches currentSignatureFieldId, nothing changes.
                        signatureFieldContainer.copy(
                            originalImageData = photoData,
                            croppedImage = croppedSignature
                        )
                    else
                        signatureFieldContainer
                }
        )
    )
}
