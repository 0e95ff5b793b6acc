/*
 * Task variant that adds a time difference and the next stage's identifier to the shared task
 * fields.
 */
package ru.prilatia.quality.mobile.core.domain.tasks.models

data class IncompleteTaskModel(
    override val id: String,
    override val logbookId: String,
    override val title: String,
    override val type: TaskType,
    override val date: String,
    val timeDifference: Int,
    val nextStageId: String
) : TaskModel()
