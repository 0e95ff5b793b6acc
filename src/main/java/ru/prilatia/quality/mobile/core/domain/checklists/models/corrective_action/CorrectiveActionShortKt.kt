/*
 * Turns a flat list of short corrective actions into field items, one per top-level action that is
 * not cancelled. Children are grouped by parentId in a single pass, then each root looks up its
 * own children by id, keeping the roots in input order.
 */
@file:JvmName("CorrectiveActionShortKt")

package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

/**
 * Example: a parent with children COMPLETED, CANCELLED and ASSIGNED gets childrenClosed 2 and
 * childrenTotal 3.
 */
fun buildFieldCorrectiveActionItems(list: List<CorrectiveActionShort>): List<FieldCorrectiveActionItem> {
    // Children whose parentId matches no kept root, including children of cancelled roots, appear
    // in no item.
    val childrenByParent = list.filter { it.parentId != null }.groupBy { it.parentId }

    return list
        .filter { it.parentId == null && it.status != CorrectiveActionStatus.CANCELLED }
        .map { cas ->
            val linkedTasks = childrenByParent[cas.id].orEmpty()
            // A root with no children gets 0 of 0.
            FieldCorrectiveActionItem(
                id = cas.id,
                title = cas.title,
                status = cas.status,
                isOverdue = cas.isOverdue,
                childrenClosed = linkedTasks.count { it.status.isClosed },
                childrenTotal = linkedTasks.size
            )
        }
}
