package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState

/**
 * Обрабатывает ошибку, пришедшую при загрузке подписи на слушателе изображений
 *
 * [error] - возможная ошибка при обработки изображения
 *
 * */
internal fun receivedSignatureError(
    viewModel: LogbookEditViewModel,
    error: Throwable,
    mobileImageId: String,
) = with(viewModel) {
    // The error is stored before the !! below, so it stays in state even if
    // currentSignatureFieldId is null and that call throws.
    viewState = viewState.copy(
        // Записываем пришедшую ошибку на отображение
        snackBarState = SnackBarState(error)
    )
    // Удаляем неудачное изображение подписи из списка в UI
    updateSignatureData(viewState.loadedSignaturesState.currentSignatureFieldId!!, mobileImageId) {
        null
    }
}
