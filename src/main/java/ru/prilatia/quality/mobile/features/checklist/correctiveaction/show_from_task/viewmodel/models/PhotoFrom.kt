/*
 * Names the screen section that a tapped or reloaded photo belongs to.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models

enum class PhotoFrom {
    PHOTO_FIELD,
    CORRECTIVE_ACTION,
    ADDITIONAL_PHOTO
}
