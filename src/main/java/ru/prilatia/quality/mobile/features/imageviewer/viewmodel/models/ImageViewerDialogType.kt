/*
 * Lists the dialog kinds DialogState can name; only one exists so far.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models

enum class ImageViewerDialogType {
    // удаление фото
    DELETE_PHOTO,
}
