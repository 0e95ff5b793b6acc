/*
 * Enumerates the kinds of task items: logbook, checklist and corrective action.
 */
package ru.prilatia.quality.mobile.core.domain.tasks.models

enum class TaskItemType {

    LOGBOOK, CHECKLIST, CORRECTIVE_ACTION
}
