package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

internal class SectionsListViewContentTypeLambda(private val items: List<Any>) : (Int) -> Any? {
    // The item is looked up, but no content type is assigned
    override fun invoke(index: Int): Any? {
        // The lookup still throws when index is outside items.
        items[index]
        return null
    }
}
