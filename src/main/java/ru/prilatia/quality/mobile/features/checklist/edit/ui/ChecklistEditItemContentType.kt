package ru.prilatia.quality.mobile.features.checklist.edit.ui

import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry

/**
 * Returning null for every index puts all rows in one content-type group.
 */
class ChecklistEditItemContentType(
    private val items: List<ListEntry>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Items have no content type; the lookup only checks the index.
        items[index]
        return null
    }
}
