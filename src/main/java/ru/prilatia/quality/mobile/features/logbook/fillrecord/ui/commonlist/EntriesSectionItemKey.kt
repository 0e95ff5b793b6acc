/*
 * Turns a per-item key function into an index lookup: invoke(i) returns key(items[i]).
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

class EntriesSectionItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
