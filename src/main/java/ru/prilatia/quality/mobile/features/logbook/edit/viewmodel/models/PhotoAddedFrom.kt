/*
 * Marks where a photo was added: a logbook field, an additional photo, or a signature.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

enum class PhotoAddedFrom {
    LOGBOOK_FIELD,
    ADDITIONAL_PHOTO,
    SIGNATURE,
}
