package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

/**
 * Возвращает пару из отсортированного списка и множества ID в нем.
 */
internal fun sortAndCollectIds(items: List<NotificationModel>): Pair<List<NotificationModel>, Set<String>> {
    val sortedList = items.sortedWith(comparator = NotificationCreatedAtDescendingComparator())
    // Duplicate ids collapse in the set, so it may be smaller than the list.
    return sortedList to sortedList.map { it.id }.toSet()
}
