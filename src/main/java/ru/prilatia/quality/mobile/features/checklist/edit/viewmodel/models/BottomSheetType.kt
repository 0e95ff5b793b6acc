/*
 * Names which bottom sheet is open; the view state holds null when none is.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

enum class BottomSheetType { SELECT_PARTITION, ADD_COMMENT, ADD_PHOTO }
