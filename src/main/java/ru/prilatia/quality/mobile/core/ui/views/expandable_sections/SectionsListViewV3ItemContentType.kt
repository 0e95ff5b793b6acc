/*
 * Returns null as the content type for every list index, after reading that index's item.
 */
package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

internal class SectionsListViewV3ItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val item = items[index]
        return null
    }
}
