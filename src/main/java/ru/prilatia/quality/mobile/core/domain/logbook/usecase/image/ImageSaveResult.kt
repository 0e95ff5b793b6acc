/*
 * Pairs an image's mobile and backend identifiers, either of which may be null.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.image

data class ImageSaveResult(
    val mobileImageId: String?,
    val backendImageId: String?,
)
