/*
 * Room access to locally stored tasks, filtered by user id. Reads come back as a Flow that Room
 * re-queries whenever the table changes, and refreshTasks swaps one user's whole task set inside a
 * single transaction.
 */
package ru.prilatia.quality.mobile.core.data.room.tasks

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao interface TaskDao {

    @Query(QUERY_GET_TASKS_BY_USER_ID)
    fun getTasks(userId: String): Flow<List<TaskEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTasks(tasks: List<TaskEntity>)

    @Query(QUERY_DELETE_BY_USER_ID)
    suspend fun deleteTasksByUser(userId: String)

    /**
     * Deleting first drops rows missing from the new list. The transaction means Flow observers
     * get one update after commit rather than a momentary empty list. An empty list simply clears
     * the user's tasks.
     */
    @Transaction
    suspend fun refreshTasks(userId: String, tasks: List<TaskEntity>){
        deleteTasksByUser(userId)
        insertTasks(tasks)
    }

    companion object {
        private const val QUERY_GET_TASKS_BY_USER_ID =
            "\n" +
                "              SELECT * FROM tasks\n" +
                "            WHERE ${TaskEntity.COLUMN_USER_ID} = :userId\n" +
                "            "

        private const val QUERY_DELETE_BY_USER_ID =
            "\n" +
                "            DELETE FROM ${TaskEntity.TABLE_NAME}\n" +
                "            WHERE ${TaskEntity.COLUMN_USER_ID} = :userId\n" +
                "            "
    }

}
