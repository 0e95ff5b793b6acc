/*
 * Turns a per-item content type function into an index lookup: index 2 yields
 * contentType(items[2]).
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

class EntriesSectionItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
