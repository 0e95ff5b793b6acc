/*
 * Preview click handler that accepts the clicked string and ignores it.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui.item

internal object PendingLogbookEntryItemPreviewOnClick : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
