/*
 * Tests the Room database against an in-memory instance. The areas covered are logbook entry
 * blanks with their images, the staging-table refresh of logbook structures, unread notification
 * counting and keyset paging, and per-user replacement of checklist templates. Each test takes
 * DAOs from the same database, writes rows through them, and reads them back through suspend
 * queries or the first value of a Flow. The assertions therefore see committed state.
 */
package ru.prilatia.quality.mobile.core.data.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.data.room.checklist_templates.ChecklistTemplateEntity
import ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankEntity
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageEntity
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureEntity
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureTmpEntity
import ru.prilatia.quality.mobile.core.data.room.notifications.NotificationEntity
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank

@RunWith(RobolectricTestRunner::class)
class QCheckDatabaseTest {

    /**
     * JUnit makes a new test class instance for each test method, so each test starts from an
     * empty in-memory database. allowMainThreadQueries stops Room from rejecting the DAO calls
     * made on the test thread.
     */
    private val db: QCheckDatabase = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        QCheckDatabase::class.java,
    ).allowMainThreadQueries().build()

    /**
     * Closing after each test releases the in-memory database, and its contents go with it.
     */
    @After
    fun close() = db.close()

    /**
     * Builds a blank row with a fixed draft timestamp of 1 and empty JSON data. pendingAt is null
     * for drafts and the send time for pending rows.
     */
    private fun blank(id: String, user: String, status: LogbookEntryBlank.Status, pendingAt: Long?) =
        LogbookEntryBlankEntity(id, user, draftCreatedTimestamp = 1L, pendingRequestCreatedTimestamp = pendingAt, status = status, data = "{}")

    /**
     * Only u1's two blanks may come back; "other" belongs to u2 and must be filtered out by the
     * user query. Images attach to a blank through their third field, whether or not a backend id
     * is set.
     */
    @Test
    fun draftsAndPendingEntriesAreListedPerUserWithTheirImages() = runTest {
        val blanks = db.getLogbookEntryBlankDao()
        val images = db.getLogbookImageDao()
        blanks.upsert(blank("draft", "u1", LogbookEntryBlank.Status.DRAFT, null))
        blanks.upsert(blank("pending", "u1", LogbookEntryBlank.Status.PENDING, 5L))
        blanks.upsert(blank("other", "u2", LogbookEntryBlank.Status.PENDING, 6L))
        // img-1 has no backend id yet and img-2 already has b-2. Both point at blank "pending", so
        // both must appear in its image list.
        images.upsertImage(LogbookImageEntity("img-1", null, "pending", byteArrayOf(1, 2)))
        images.upsertImage(LogbookImageEntity("img-2", "b-2", "pending", byteArrayOf(3)))

        val byId = blanks.getByUserId("u1").associateBy { it.logbookEntryBlankEntity.id }
        assertEquals(setOf("draft", "pending"), byId.keys)
        assertEquals(LogbookEntryBlank.Status.DRAFT, byId.getValue("draft").logbookEntryBlankEntity.status)
        assertTrue(byId.getValue("draft").logbookImageEntityList.isEmpty())
        val pending = byId.getValue("pending")
        assertEquals(5L, pending.logbookEntryBlankEntity.pendingRequestCreatedTimestamp)
        assertEquals(setOf("img-1", "img-2"), pending.logbookImageEntityList.map { it.mobileId }.toSet())
        // assertArrayEquals compares the JPEG bytes by content, because arrays compared with
        // assertEquals use reference equality.
        assertArrayEquals(byteArrayOf(1, 2), images.getImageByMobileId("img-1")!!.imageJpegBytes)

        // Upsert of a known id replaces the row: the draft is sent and becomes pending
        blanks.upsert(blank("draft", "u1", LogbookEntryBlank.Status.PENDING, 7L))
        // listenByUserId returns a Flow, and first() takes the current query result and stops
        // collecting. The status is now PENDING, so the second upsert of id "draft" replaced the
        // row instead of adding one.
        assertEquals(LogbookEntryBlank.Status.PENDING, blanks.listenByUserId("u1").first()
            .single { it.logbookEntryBlankEntity.id == "draft" }.logbookEntryBlankEntity.status)

        // img-1 is removed before the blank is deleted. The final check then expects img-2 still
        // under "pending", which shows that deleteById("draft") leaves another blank's images
        // alone.
        images.deleteImageById("img-1")
        blanks.deleteById("draft")
        assertNull(blanks.getById("draft"))
        assertEquals(listOf("img-2"), images.getImages("pending").map { it.mobileId })
    }

    /**
     * A second upsert with the same mobile id must replace the row. The blank then lists a single
     * image, and its backend id has changed from null to b-1.
     */
    @Test
    fun upsertingAKnownImageReplacesItsRow() = runTest {
        val images = db.getLogbookImageDao()
        images.upsertImage(LogbookImageEntity("img-1", null, "blank-1", byteArrayOf(1)))
        // The image was sent: the same mobile id is stored again with its backend id
        images.upsertImage(LogbookImageEntity("img-1", "b-1", "blank-1", byteArrayOf(1)))
        assertEquals(listOf("b-1"), images.getImages("blank-1").map { it.backendId })
    }

    /**
     * Rows are written to the tmp table in pages and become visible only after swapWithLive. The
     * swap replaces the live contents with the staged ones.
     */
    @Test
    fun logbookStructuresAreRefreshedThroughTheTmpTableSwap() = runTest {
        val live = db.getLogbookStructureDao()
        val tmp = db.getLogbookStructureTmpDao()
        live.upsertLogbookStructures(listOf(LogbookStructureEntity("old", "", "{}", 1L)))

        // The test treats the id plus the second field as the row key. The second page repeats (a,
        // "") with v2 and adds (a, "group"). After replacement, the stage holds a/"" with v2,
        // b/"", and a/"group".
        tmp.insertPage(listOf(LogbookStructureTmpEntity("a", "", "v1", 10L), LogbookStructureTmpEntity("b", "", "{}", 20L)))
        // A page loaded twice replaces its rows instead of failing
        tmp.insertPage(listOf(LogbookStructureTmpEntity("a", "", "v2", 30L), LogbookStructureTmpEntity("a", "group", "{}", 40L)))
        // Staged pages stay out of the live table until the swap, so only "old" is listed.
        assertEquals(listOf("old"), live.getLogbooksWithoutAutofill().first().map { it.logbookId })

        // After the swap "old" is gone, so live rows are replaced, not merged. a (timestamp 30) is
        // listed before b (timestamp 20), following the newest-first order.
        tmp.swapWithLive()

        // Newest first; rows of an autofill group are not listed
        assertEquals(listOf("a", "b"), live.getLogbooksWithoutAutofill().first().map { it.logbookId })
        // The (a, "") row holds v2 from the second page. The (a, "group") row is kept as a
        // separate row that only getLogbookStructure reaches.
        assertEquals("v2", live.getLogbookStructure("a", "").single().data)
        assertEquals(1, live.getLogbookStructure("a", "group").size)
        // The staging table is empty again, so a second swap empties the live table
        tmp.swapWithLive()
        // The first swap emptied the stage, so swapping an empty stage leaves nothing live.
        assertTrue(live.getLogbooksWithoutAutofill().first().isEmpty())
    }

    /**
     * Only the id, user, read flag and creation time vary. Type, title and text are fixed, and
     * every trailing optional field is null.
     */
    private fun notification(id: String, user: String, read: Boolean, createdAt: Long) = NotificationEntity(
        id, "TYPE", user, "title", "text", false, Instant.ofEpochMilli(createdAt), read,
        null, null, null, null, null, null, null, null, null, null,
    )

    /**
     * a and b share createdAt 1000, so paging needs the id to break the tie. c is already read and
     * d belongs to u2, which leaves two unread notifications for u1.
     */
    @Test
    fun unreadNotificationsAreCountedPerUserAndPagedNewestFirst() = runTest {
        val dao = db.getNotificationDao()
        dao.insertAll(listOf(
            notification("a", "u1", read = false, createdAt = 1000),
            notification("b", "u1", read = false, createdAt = 1000),
            notification("c", "u1", read = true, createdAt = 2000),
            notification("d", "u2", read = false, createdAt = 3000),
        ))
        assertEquals(2, dao.listenUnreadNotificationCount("u1").first())

        val first = dao.pageFirst("u1", limit = 2)
        // Newest first: c (2000) leads, then b before a at the same 1000. Ties are therefore
        // ordered by id, descending.
        assertEquals(listOf("c", "b"), first.map { it.id })
        assertEquals(Instant.ofEpochMilli(2000), first.first().notificationCreatedAt)
        val last = first.last()
        // Keyset paging: the next page starts after the last row's createdAt and id pair. Only a
        // remains, even though the limit is 2. createdAtOf supplies the cursor time for that id.
        assertEquals(listOf("a"), dao.pageAfter("u1", dao.createdAtOf(last.id)!!, last.id, limit = 2).map { it.id })

        // markAllRead is limited to u1: u1's count drops to 0 while u2's single unread
        // notification stays.
        dao.markAllRead("u1")
        assertEquals(0, dao.listenUnreadNotificationCount("u1").first())
        assertEquals(1, dao.listenUnreadNotificationCount("u2").first())
    }

    /**
     * refreshTemplates replaces all of one user's templates. u1's t1 and t2 disappear when u1 is
     * refreshed with t4, and u2's t3 is untouched.
     */
    @Test
    fun checklistTemplatesAreReplacedPerUser() = runTest {
        val dao = db.getChecklistTemplateDao()
        dao.refreshTemplates("u1", listOf(ChecklistTemplateEntity("t1", "u1", "One"), ChecklistTemplateEntity("t2", "u1", "Two")))
        dao.refreshTemplates("u2", listOf(ChecklistTemplateEntity("t3", "u2", "Three")))
        dao.refreshTemplates("u1", listOf(ChecklistTemplateEntity("t4", "u1", "Four")))

        assertEquals(listOf(ChecklistTemplateEntity("t4", "u1", "Four")), dao.getTemplates("u1"))
        assertEquals(listOf("t3"), dao.getTemplates("u2").map { it.id })
    }
}
