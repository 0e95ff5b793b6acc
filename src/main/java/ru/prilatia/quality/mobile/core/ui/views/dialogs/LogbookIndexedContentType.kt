package ru.prilatia.quality.mobile.core.ui.views.dialogs

/**
 * Every item shares the null content type, so rows are interchangeable.
 */
class LogbookIndexedContentType(
    private val items: List<*>,
) : (Int) -> Any? {
    // Items have no content type; the lookup only checks that the index is in range.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
