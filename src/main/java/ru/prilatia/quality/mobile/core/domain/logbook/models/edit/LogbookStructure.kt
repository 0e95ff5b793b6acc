/*
 * Describes a logbook's form: its fields, its stage settings and the current user's permissions.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldStructure

data class LogbookStructure(
    val id: String,
    val version: Int,
    val title: String,
    val fields: List<FieldStructure>,
    val hasStages: Boolean,
    val hasIncompleteStages: Boolean,
    val canFillFirstStage: Boolean,
    val permissions: List<PermissionType>,
    val stages: List<StageInfo>?
) {
    /**
     * True only when READ_QR is the sole entry; for example [READ_QR, WRITE_QR] gives false for
     * both flags.
     */
    val userCanOnlyReadLogbook: Boolean = permissions.size == 1 && permissions.contains(PermissionType.READ_QR)
    val userCanOnlyWriteLogbook: Boolean = permissions.size == 1 && permissions.contains(PermissionType.WRITE_QR)

    /**
     * fieldsIds defaults to an empty list when not given.
     */
    data class StageInfo(
        val stageId: String,
        val responsibleEmployeesIds: List<String>,
        val fieldsIds: List<String> = emptyList()
    )

}
