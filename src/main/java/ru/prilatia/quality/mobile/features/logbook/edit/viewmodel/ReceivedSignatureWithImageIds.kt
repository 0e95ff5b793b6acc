package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

/**
 * Добавляет локальные и серверные идентификаторы добавленному изображению подписи.
 * Переопределяет текущие данные
 *
 * [mobileImageId] - локальный файл добавленного изображения подписи
 * [backendImageId] - удалённый идентификатор добавленного файла изображения подписи
 * [croppedSignature] - обрезанное, отображабельное в UI изображение подписи
 *
 * */
internal fun receivedSignatureWithImageIds(
    viewModel: LogbookEditViewModel,
    mobileImageId: String,
    backendImageId: String?,
    signatureByteArray: ByteArray,
    croppedSignature: ByteArray
) = with(viewModel) {
    // The form ids and the displayed image are written in one state copy, so the state never holds
    // one without the other.
    viewState = viewState.copy(
        // Обновляем данные процесса для заполнения
        form = viewState.form.copy(
            fields = viewState.form.fields.map { field ->
                if (field is FieldsEditForm.SignatureField)
                    // Локальный и серверный идентификаторы изображения подписи должны быть установлены
                    // из соответствующих полей изображения
                    if (field.structure.id == viewState.loadedSignaturesState.currentSignatureFieldId)
                        // A missing backend id is stored as an empty string, so after this call
                        // backendId is never null for the current field. Any earlier mobileId is
                        // overwritten.
                        field.copy(
                            signatureData = field.signatureData.copy(
                                mobileImageId = mobileImageId,
                                backendImageId = backendImageId ?: ""
                            )
                        )
                    else
                        field
                else
                    field
            }
        ),
        // Добавляем изображение подписи к текущему полю отображения подписи
        loadedSignaturesState = viewState.loadedSignaturesState.copy(
            signatureFieldContainers = viewState.loadedSignaturesState.signatureFieldContainers
                .map { signatureFieldContainer ->
                    if (signatureFieldContainer.fieldId == viewState.loadedSignaturesState.currentSignatureFieldId)
                        // If the container has no image yet, a new PhotoData is built from the
                        // same three values. Otherwise only these three are overwritten and its
                        // other properties are kept. isLoading false ends the placeholder set by
                        // prefillSignaturesData.
                        signatureFieldContainer.copy(
                            originalImageData =
                            signatureFieldContainer.originalImageData?.copy(
                                id = mobileImageId,
                                byteArray = signatureByteArray,
                                isLoading = false
                            ) ?: PhotoData(id = mobileImageId,
                                byteArray = signatureByteArray,
                                isLoading = false),
                            croppedImage = croppedSignature
                        )
                    else
                        signatureFieldContainer
                }
        )
    )
}
