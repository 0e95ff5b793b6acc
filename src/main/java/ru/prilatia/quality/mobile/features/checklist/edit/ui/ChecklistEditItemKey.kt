/*
 * Supplies lazy list keys by passing each index and its ListEntry to the given key function.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry

class ChecklistEditItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<ListEntry>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
