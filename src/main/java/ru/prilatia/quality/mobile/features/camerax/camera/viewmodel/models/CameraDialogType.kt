/*
 * Lists the kinds of dialog the camera screen can request; deletion confirmation is the only one.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models

enum class CameraDialogType {
    DELETE_PHOTO,
}
