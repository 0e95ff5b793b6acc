/*
 * Holds an entry's id, TaskEntryType, title, stage id and a last-stage creation time kept as a
 * string.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord

data class LogbookEntryStructure(
    val id: String,
    val type: TaskEntryType,
    val logbookTitle: String,
    val lastStageCreatedAt: String,
    val stageId: String,
)
