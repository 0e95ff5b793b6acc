/*
 * Adapts an (index, item) key function to an index-only key lookup over items.
 */
package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

internal class SectionsListViewKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
