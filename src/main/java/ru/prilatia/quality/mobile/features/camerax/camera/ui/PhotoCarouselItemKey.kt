/*
 * Builds a lazy-list key for an index by passing the index and its item to key.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.ui

private class PhotoCarouselItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
