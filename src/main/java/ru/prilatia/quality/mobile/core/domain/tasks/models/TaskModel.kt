/*
 * Abstract base whose five properties the shown task variants override, so tasks can be handled
 * together.
 */
package ru.prilatia.quality.mobile.core.domain.tasks.models

abstract class TaskModel {
    abstract val id: String
    abstract val logbookId: String
    abstract val title: String
    abstract val type: TaskType
    abstract val date: String
}
