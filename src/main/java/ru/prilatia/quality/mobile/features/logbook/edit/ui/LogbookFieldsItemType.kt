package ru.prilatia.quality.mobile.features.logbook.edit.ui

// Lazy list content type: every item uses the default (null) type.
class LogbookFieldsItemType(private val items: List<Any?>) : Function1<Int, Any?> {
  /**
   * Indexing still throws for an index outside items, even though the result is always null.
   */
  override fun invoke(it: Int) = items[it]?.let {
    null
  }
}
