/*
 * Extends the common field edit form with the logbook structure, its extra photos and comment, and
 * stage values per field.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

/**
 * The stage-values map defaults to empty when no map is supplied.
 */
data class LogbookEditForm(
    override val id: String,
    override val title: String,
    override val version: Int,
    override val fields: List<FieldsEditForm.Field>,
    val logbookStructure: LogbookStructure,
    val additions: LogbookAdditions,
    val fieldToStageAdditionsDataMap: Map<String, LogbookFillStageValues> = emptyMap()
) : FieldsEditForm(id, title, version, fields)
