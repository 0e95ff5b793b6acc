/*
 * Clears the current signature's image and ids in one viewState update. The container whose
 * fieldId equals currentSignatureFieldId loses its original and cropped image. The matching
 * SignatureField in the form loses its mobile and backend ids. Every other container and field
 * passes through unchanged, and if nothing matches, the state is copied with no change.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

/**
 * Сбрасывает изображение и идентификаторы изображения текущей подписи
 *
 * @param viewModel релевантный LogbookEditViewModel
 * */
internal fun receivedSignatureWithoutImage(viewModel: LogbookEditViewModel) = with(viewModel) {
    // Both maps read currentSignatureFieldId from the state before this assignment, because
    // viewState is reassigned only after copy returns.
    viewState = viewState.copy(
        // Удаляем из состояния уже отработанную выбранную подпись для работы с ней.
        // Повторная обработка в результате пересоздания экрана более недопустима
        loadedSignaturesState = viewState.loadedSignaturesState.copy(
            signatureFieldContainers = viewState.loadedSignaturesState.signatureFieldContainers
                .map { signatureFieldContainer ->
                    if (signatureFieldContainer.fieldId == viewState.loadedSignaturesState.currentSignatureFieldId)
                        signatureFieldContainer.copy(
                            originalImageData = null,
                            croppedImage = null
                        )
                    else
                        signatureFieldContainer
                }
        ),
        form = viewState.form.copy(
            fields = viewState.form.fields.map { field ->
                if (field is FieldsEditForm.SignatureField)
                    if (field.structure.id == viewState.loadedSignaturesState.currentSignatureFieldId)
                        // Both ids become null here, whereas receivedSignatureWithImageIds stores
                        // an empty string for a missing backend id.
                        field.copy(
                            signatureData = field.signatureData.copy(
                                mobileImageId = null,
                                backendImageId = null
                            )
                        )
                    else
                        field
                else
                    field
            }
        )
    )
}
