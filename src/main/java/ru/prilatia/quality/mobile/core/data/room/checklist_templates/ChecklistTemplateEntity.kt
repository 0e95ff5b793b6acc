package ru.prilatia.quality.mobile.core.data.room.checklist_templates

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per template id; sub is the id of the user the template list was loaded for.
 */
@Entity(tableName = ChecklistTemplateEntity.TABLE_NAME)
data class ChecklistTemplateEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_USER_ID) val sub: String,
    @ColumnInfo(name = COLUMN_TITLE) val name: String
) {
    companion object {
        const val TABLE_NAME = "checklist_templates"

        const val COLUMN_ID = "id"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_TITLE = "title"
    }
}
