/*
 * Derives a list key per index by fetching that item and passing index and item to key.
 */
package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

internal class SectionsListViewV3ItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
