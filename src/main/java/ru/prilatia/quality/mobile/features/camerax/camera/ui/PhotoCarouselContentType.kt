/*
 * Reports a null content type for every index in the item list.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.ui

private class PhotoCarouselContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
