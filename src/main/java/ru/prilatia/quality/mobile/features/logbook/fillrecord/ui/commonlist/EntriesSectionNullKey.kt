package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

// Default content type for list items: none.
object EntriesSectionNullKey : (Any?) -> Nothing? {
    /**
     * Every item gets null, so no item is told apart by type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
