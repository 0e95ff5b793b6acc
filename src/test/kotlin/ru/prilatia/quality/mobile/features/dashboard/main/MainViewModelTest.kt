/*
 * Checks how MainViewModel builds task sections from TaskRepository: counts from getTasksCount
 * decide which sections appear, and getTasksBySection serves their items in cursor pages. The fake
 * gives 25 records and 3 tasks for today, with every other section at zero. Tests send
 * ScreenStarted, wait for refreshState Success, then expand or page a section by event, polling
 * with awaitMain. Dependencies the tests don't exercise come from unused, so their listen calls
 * give empty flows and their other non-Unit calls throw.
 */
package ru.prilatia.quality.mobile.features.dashboard.main

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.UsualTaskModel
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.ListenLogbookEntryBlanksByStatusUseCase
import ru.prilatia.quality.mobile.core.domain.tasks.TaskRepository
import ru.prilatia.quality.mobile.core.domain.tasks.models.LogbookTaskStatus
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.features.dashboard.awaitMain
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainViewEvent
import ru.prilatia.quality.mobile.features.dashboard.unused

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    /**
     * sectionType stores the enum name, the same string ("RECORD", "TODAY") the tests look
     * sections up by.
     */
    private fun task(id: String, section: MainTaskSectionType) = UsualTaskModel(
        taskId = id, logbookId = "logbook", title = id, itemType = TaskItemType.LOGBOOK,
        sectionType = section.name, date = "", completionCriterias = null, taskInfo = null,
        logbookTitle = "", status = LogbookTaskStatus.TODO, allDay = false, startDate = "",
    )

    /** 25 records in pages of 20, 3 tasks for today, nothing else. */
    private val tasks = object : TaskRepository {
        override suspend fun getTasksCount(sectionType: MainTaskSectionType): Int = when (sectionType) {
            MainTaskSectionType.RECORD -> 25
            MainTaskSectionType.TODAY -> 3
            else -> 0
        }

        override suspend fun getTasksBySection(
            sectionType: MainTaskSectionType,
            limit: Int?,
            cursor: String?,
        ): Pair<List<ItemModel>, String?> = when (cursor) {
            // Paging ignores sectionType and limit: a null cursor gives r0..r19 with "c1", "c1"
            // gives r20..r24 with a null cursor marking the end, and any other cursor fails the
            // test through error.
            null -> List(20) { task("r$it", sectionType) } to "c1"
            "c1" -> List(5) { task("r${20 + it}", sectionType) } to null
            else -> error("unknown cursor $cursor")
        }

        // No timer tasks, so only the counted sections matter.
        override suspend fun getTimerTasksShort(): List<ItemModel> = emptyList()
    }

    private fun viewModel(tasks: TaskRepository) = MainViewModel(
        unused(),
        ListenLogbookEntryBlanksByStatusUseCase(unused(), unused()),
        tasks,
        unused(),
        unused(),
        UserDataStore(ApplicationProvider.getApplicationContext()),
    )

    @Test
    fun `shows the sections that have tasks with their counts and pages an expanded section`() {
        val viewModel = viewModel(tasks)
        // A function rather than a value, so each call reads the current viewState.
        fun record() = viewModel.viewState.tasksState.sections.first { it.type == "RECORD" }

        viewModel.obtainEvent(MainViewEvent.ScreenStarted)
        awaitMain { viewModel.viewState.tasksState.refreshState == RefreshState.Success }
        val sections = viewModel.viewState.tasksState.sections
        // Only sections with a nonzero count appear, RECORD before TODAY, each with its count.
        assertEquals(listOf("RECORD" to 25, "TODAY" to 3), sections.map { it.type to it.totalCount })
        // Today's tasks come whole, without paging.
        assertNull(sections.first { it.type == "TODAY" }.pagination)

        viewModel.obtainEvent(MainViewEvent.OnTaskSectionClicked("RECORD"))
        // The click expands RECORD and loads its first page: 20 items, next cursor "c1", end not
        // reached.
        awaitMain { record().items.size == 20 }
        assertTrue(record().isExpanded)
        assertEquals("c1", record().pagination?.nextCursor)
        assertFalse(record().pagination!!.endReached)

        // The next page uses "c1" and adds 5 items (20 + 5 = 25); its null cursor sets endReached.
        viewModel.obtainEvent(MainViewEvent.OnNextSectionPageLoaded("RECORD"))
        awaitMain { record().items.size == 25 }
        assertTrue(record().pagination!!.endReached)
    }

    @Test
    fun `the only section with tasks opens by itself with its first page`() {
        // Delegation keeps the paging of tasks and changes only the counts, leaving RECORD as the
        // single section with tasks.
        val onlyRecords = object : TaskRepository by tasks {
            override suspend fun getTasksCount(sectionType: MainTaskSectionType): Int =
                if (sectionType == MainTaskSectionType.RECORD) 25 else 0
        }
        val viewModel = viewModel(onlyRecords)

        viewModel.obtainEvent(MainViewEvent.ScreenStarted)
        awaitMain { viewModel.viewState.tasksState.refreshState == RefreshState.Success }
        // single() also asserts that no other section is shown; the section is expanded with its
        // 20 items although no click was sent.
        val record = viewModel.viewState.tasksState.sections.single()
        assertTrue(record.isExpanded)
        assertEquals(20, record.items.size)
    }
}
