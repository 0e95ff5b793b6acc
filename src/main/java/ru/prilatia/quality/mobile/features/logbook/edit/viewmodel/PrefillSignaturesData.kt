package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

/**
 * Устанавливает в контроллер отображения загруженные ранее изображения
 * [prefilledSignatureFields] текущие поля отображения подписей, с установленными идентификаторами
 * изображений
 *
 * */
internal fun prefillSignaturesData(
    prefilledSignatureFields: List<FieldsEditForm.SignatureField>,
    viewModel: LogbookEditViewModel,
) {
    // viewState is reassigned once per field, and each pass reads the previous result, so every
    // prefilled field keeps its placeholder. An empty list leaves the state untouched.
    prefilledSignatureFields.forEach { signatureField ->
        with(viewModel) {
            viewState = viewState.copy(
                loadedSignaturesState = viewState.loadedSignaturesState.copy(
                    // Устанавливаем изображение без байт для начала корректного отображения
                    signatureFieldContainers = viewState.loadedSignaturesState.signatureFieldContainers
                        .map { signatureFieldContainer ->
                            if (signatureFieldContainer.fieldId == signatureField.structure.id)
                                // An empty id and isLoading mark this image as a placeholder
                                // without bytes, replaced later by the loaded signature.
                                // croppedImage is left as it was.
                                signatureFieldContainer.copy(
                                    // Устанавливаем дефолтное пустое изображение для начального
                                    // отображения поля
                                    originalImageData = PhotoData(
                                        id = "",
                                    )
                                )
                            else
                                signatureFieldContainer
                        }
                ))
        }
    }
}
