/*
 * Renders three checklist task sections in one Compose column and checks which task rows, section
 * titles and callbacks appear. The task and section helpers fill every constructor argument with
 * fixed values, so only the id, title, type, items and expansion differ. After the first idle
 * frame the test checks three things: which rows exist on screen, which page requests were raised
 * while composing, and which section type a header tap reports.
 */
package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskSection
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteChecklistTaskModel
import ru.prilatia.quality.mobile.core.ui.composeRuleChain
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination

@RunWith(RobolectricTestRunner::class)
class SectionsListViewV3Test {

    private val rules = composeRuleChain()

    @get:Rule
    val chain = rules.first

    private val compose = rules.second

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds an incomplete task whose taskId and id share the given id. The other fields are null
     * or empty because the assertions only look for the title text.
     */
    private fun task(id: String, title: String) = IncompleteChecklistTaskModel(
        taskId = id, sectionType = "assign", title = title, date = null, completionCriterias = null,
        taskInfo = null, id = id, timeDifference = null, nextStageId = "", nextStageType = "",
    )

    /**
     * Wraps items in a section with a fixed clock icon. textId is the string resource for the
     * header, which the test later finds by its resolved text.
     */
    private fun section(
        type: ChecklistTaskSectionType,
        textId: Int,
        items: List<ChecklistTaskModel>,
        isExpanded: Boolean,
        pagination: Pagination,
    ) = ChecklistTaskSection(
        checklistType = type, items = items, textId = textId, iconId = R.drawable.ic_clock_24,
        isExpanded = isExpanded, pagination = pagination,
    )

    @Test
    fun collapsedAndEmptySectionsHideTheirRowsAndOpenSectionsAskForTheNextPage() {
        // Open with one task, so its row is drawn and can be found by its title.
        val assigned = section(
            ChecklistTaskSectionType.ASSIGNED, R.string.checklists_status_in_appointed,
            listOf(task("1", "Kitchen check")), isExpanded = true, pagination = Pagination(),
        )
        // Collapsed: assertDoesNotExist below requires its task row to be absent from the
        // composition, not merely scrolled away.
        val inProgress = section(
            ChecklistTaskSectionType.IN_PROGRESS, R.string.checklists_status_in_progress,
            listOf(task("2", "Hall check")), isExpanded = false, pagination = Pagination(),
        )
        // Uses the awaiting-refilling title, which is looked up below to confirm that this empty
        // section is not drawn.
        val record = section(
            ChecklistTaskSectionType.RECORD, R.string.main_awaiting_refilling_tasks_title,
            emptyList(), isExpanded = true, pagination = Pagination(),
        )
        // Both lists collect the section types passed to the callbacks. pageRequests fills during
        // composition, while sectionClicks fills only on taps.
        val pageRequests = mutableListOf<String>()
        val sectionClicks = mutableListOf<String>()
        compose.setContent {
            Column {
                SectionsListViewV3(
                    isLoading = false,
                    sections = listOf(assigned, inProgress, record),
                    isBorderVisible = true,
                    organizationTimeZoneOffset = 0,
                    onSectionClick = { sectionClicks += it },
                    onItemClick = {},
                    onExpandStageInfoClick = {},
                    onCompleteButtonClick = {},
                    onPostponeButtonClick = {},
                    onShowAllTimerTasksClick = {},
                    onNextPageNeeded = { pageRequests += it },
                )
            }
        }
        // Lets composition, and any effects that raise page requests, finish before anything is
        // read.
        compose.waitForIdle()

        compose.onNodeWithText("Kitchen check").assertIsDisplayed()
        compose.onNodeWithText("Hall check").assertDoesNotExist()
        // The header is absent even though the section is open, so an empty section draws nothing.
        // The collapsed inProgress section still keeps its header.
        compose.onNodeWithText(context.getString(R.string.main_awaiting_refilling_tasks_title))
            .assertDoesNotExist()
        // Only the open section with more pages asks for its next page.
        assertEquals(listOf(assigned.type), pageRequests)

        // The collapsed section's header exists and takes the tap, and the tap reports that
        // section's type through onSectionClick.
        compose.onNodeWithText(context.getString(R.string.checklists_status_in_progress)).performClick()
        assertEquals(listOf(inProgress.type), sectionClicks)
    }
}
