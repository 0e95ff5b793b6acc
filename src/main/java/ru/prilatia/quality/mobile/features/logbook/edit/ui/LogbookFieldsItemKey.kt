/*
 * A lazy list key function: for index it, it passes the index and items[it] to key.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

class LogbookFieldsItemKey(private val key: (Int, Any) -> Any,
    private val items: List<Any>) : Function1<Int, Any> {
  override fun invoke(it: Int) = key(it, this.items[it])
}
