/*
 * Enum with two constants distinguishing which bottom sheet is meant.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models

enum class BottomSheetType {
    ADD_COMMENT,
    ADD_PHOTO
}
