/*
 * Names the two bottom sheet kinds: adding a comment or a photo.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

enum class BottomSheetType {
    ADD_COMMENT,
    ADD_PHOTO,
}
