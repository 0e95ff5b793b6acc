/*
 * Reads and writes notification rows, mostly scoped to one user id. The listen queries return
 * Flows that emit again when the table changes. There are two ways to page: the offset query, or
 * keyset paging with pageFirst, then pageAfter given the created_at and id of the last row already
 * returned. clearAndInsertNotifications swaps one user's rows in a single transaction.
 */
package ru.prilatia.quality.mobile.core.data.room.notifications

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationsDao {

    @Query(QUERY_COUNT_UNREAD_BY_USER_ID)
    fun listenUnreadNotificationCount(userId: String): Flow<Int>

    /**
     * Oldest first, the reverse of the paging queries.
     */
    @Query(QUERY_GET_NOTIFICATIONS_BY_USER_ID)
    fun listenNotifications(userId: String): Flow<List<NotificationEntity>>

    /**
     * Offset paging, for example limit 20 and offset 40 returns the 41st to 60th newest rows.
     * There is no id tie-break, so rows with equal created_at have no fixed order.
     */
    @Query("SELECT * FROM notifications WHERE user_id = :userId ORDER BY created_at DESC LIMIT :limit OFFSET :offset")
    fun getPagingNotesOrderByDate(userId: String, limit: Int, offset: Int): Flow<List<NotificationEntity>>

    @Query("SELECT COUNT(*) FROM notifications WHERE user_id = :userId")
    suspend fun countByUser(userId: String): Int

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT created_at FROM notifications WHERE id = :id")
    suspend fun createdAtOf(id: String): Long?

    // First page of the keyset pagination, newest first
    @Query("SELECT * FROM notifications WHERE user_id = :userId ORDER BY created_at DESC, id DESC LIMIT :limit")
    suspend fun pageFirst(userId: String, limit: Int): List<NotificationEntity>

    // Next page after the (created_at, id) cursor
    @Query(
        """
        SELECT * FROM notifications
        WHERE user_id = :userId
          AND (created_at < :cursorCreatedAt OR (created_at = :cursorCreatedAt AND id < :cursorId))
        ORDER BY created_at DESC, id DESC
        LIMIT :limit
        """
    )
    /**
     * Example: the last row of the previous page has created_at 1000 and id "b". The next page
     * holds rows older than 1000, plus rows at 1000 whose id sorts below "b". Rows with equal
     * timestamps are therefore neither skipped nor repeated.
     */
    suspend fun pageAfter(
        userId: String,
        cursorCreatedAt: Long,
        cursorId: String,
        limit: Int
    ): List<NotificationEntity>

    /**
     * Deletes the rows of every user, not only one.
     */
    @Query(QUERY_DELETE_TABLE)
    suspend fun deleteAll()


    @Query(QUERY_CLEAR_BY_USER_ID)
    suspend fun clearNotificationsByUser(userId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<NotificationEntity>)

    /**
     * Uses Room's default ABORT strategy, so a duplicate id throws instead of replacing the row.
     */
    @Insert
    suspend fun insertNotifications(notificationEntityList: List<NotificationEntity>)

    @Query(QUERY_DELETE_BY_ID)
    suspend fun deleteNotifications(notificationIdList: List<String>)

    /**
     * The IN list holds a single id, so only that row changes.
     */
    @Query(QUERY_UPDATE_IS_COMPLETED)
    suspend fun setNotificationCompleted(notificationId: String)

    /**
     * Only unread rows are updated, after which listenUnreadNotificationCount emits 0 for this
     * user.
     */
    @Query(QUERY_UPDATE_ALL_READ)
    suspend fun markAllRead(userId: String)
    companion object {
        private const val QUERY_COUNT_UNREAD_BY_USER_ID = """
            SELECT COUNT(*) FROM notifications 
            WHERE is_read=0
            AND user_id = :userId
        """

        private const val QUERY_GET_NOTIFICATIONS_BY_USER_ID = """
            SELECT * FROM notifications
            WHERE user_id = :userId 
            ORDER BY created_at
            """
        private const val QUERY_DELETE_TABLE = """
            DELETE FROM notifications
        """

        private const val QUERY_DELETE_BY_ID = """
            DELETE FROM notifications
            WHERE id IN (:notificationIdList)
            """

        private const val QUERY_UPDATE_IS_COMPLETED = """
            UPDATE notifications
            SET stage_is_completed = 1
            WHERE id IN (:notificationId)
            """

        private const val QUERY_UPDATE_ALL_READ = """
            UPDATE notifications
            SET is_read = 1
            WHERE user_id = :userId
              AND is_read = 0
            """

        private const val QUERY_CLEAR_BY_USER_ID = """
            DELETE FROM notifications
            WHERE user_id = :userId
            """

    }

    /**
     * Runs in one transaction, so if the insert throws, the delete is rolled back and observers
     * never see the user's list empty in between.
     */
    @Transaction
    suspend fun clearAndInsertNotifications(
        userId: String,
        notificationEntityList: List<NotificationEntity>
    ){
        clearNotificationsByUser(userId)
        // Throws on a duplicate id, whether repeated in the list or already held by another user's
        // row, since only this user's rows were cleared.
        insertNotifications(notificationEntityList)
    }

}
