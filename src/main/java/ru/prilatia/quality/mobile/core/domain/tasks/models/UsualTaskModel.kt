/*
 * Task variant that adds the logbook title, status, all-day flag and start date to the shared
 * fields.
 */
package ru.prilatia.quality.mobile.core.domain.tasks.models

data class UsualTaskModel(
    override val id: String,
    override val logbookId: String,
    override val title: String,
    override val type: TaskType,
    override val date: String,
    val logbookTitle: String,
    val status: TaskStatus,
    val allDay: Boolean,
    val startDate: String
) : TaskModel() {
    /**
     * Checks only the type, not the status field, so a task whose status is OVERDUE but whose type
     * differs gives false.
     */
    val isOverdueTask get() = type == TaskType.OVERDUE
}
