/*
 * User events the screen sends to its view model. Photo events carry a PhotoFrom, so that an index
 * or image id is looked up in the right section.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models

sealed class ShowCorrectiveActionViewEvent {
    data class OnPhotoClicked(val photoIndex: Int, val photoFrom: PhotoFrom) :
        ShowCorrectiveActionViewEvent()

    data class OnReloadPhotoClicked(val imageId: String, val photoFrom: PhotoFrom) :
        ShowCorrectiveActionViewEvent()

    object OnExecuteCorrectiveActionClicked : ShowCorrectiveActionViewEvent()
    object ActionInvoked : ShowCorrectiveActionViewEvent()
}
