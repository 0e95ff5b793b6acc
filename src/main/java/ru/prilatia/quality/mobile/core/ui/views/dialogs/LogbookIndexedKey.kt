/*
 * Computes a key from an index and the list item there.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

class LogbookIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
