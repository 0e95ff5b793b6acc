/*
 * Declares Room access to the checklist_templates table: bulk insert, delete and read by user, and
 * a refresh that deletes and then inserts. Room implements the other methods from their
 * annotations, and refreshTemplates is the only method with a body.
 */
package ru.prilatia.quality.mobile.core.data.room.checklist_templates

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ChecklistTemplateDao {

    /**
     * The id alone is the primary key, so a template with an id already stored overwrites that
     * row, even one saved under another user_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTemplates(templates: List<ChecklistTemplateEntity>)

    /**
     * The delete and insert run in one transaction, so the user's templates are replaced as a
     * whole.
     */
    @Transaction
    suspend fun refreshTemplates(userId: String, templates: List<ChecklistTemplateEntity>) {
        // Deleting first means templates missing from the new list do not survive the refresh.
        deleteTemplatesByUser(userId = userId)
        insertTemplates(templates = templates)
    }

    @Query(QUERY_DELETE_BY_USER_ID)
    suspend fun deleteTemplatesByUser(userId: String)

    @Query(QUERY_GET_TEMPLATES_BY_USER_ID)
    suspend fun getTemplates(userId: String): List<ChecklistTemplateEntity>

    private companion object {
        const val QUERY_DELETE_BY_USER_ID =
            """
            DELETE FROM checklist_templates
            WHERE user_id = :userId
            """

        const val QUERY_GET_TEMPLATES_BY_USER_ID =
            """
              SELECT * FROM checklist_templates
            WHERE user_id = :userId
            """
    }
}
