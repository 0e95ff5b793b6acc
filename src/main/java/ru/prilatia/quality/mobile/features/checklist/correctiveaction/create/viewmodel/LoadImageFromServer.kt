package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

/**
 * Загружает изображение с сервера по идентификатору через [getImageFromServer].
 */
internal suspend fun CreateCorrectiveActionViewModel.loadImageFromServer(imageId: String) {
    // Handles one id; loadAllImagesFromServer runs these in parallel.
    getImageFromServer(imageId)
}
