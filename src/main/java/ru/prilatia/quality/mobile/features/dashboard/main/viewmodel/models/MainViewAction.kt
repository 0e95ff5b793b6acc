/*
 * Defines a closed set of requests for moving to another screen or showing the system
 * notifications dialog. Cases without data are singleton objects, and cases that need input are
 * data classes holding the ids or models the target requires. Because the class is sealed, a
 * `when` over it can cover every case without an else branch.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType

sealed class MainViewAction {

    object OpenPendingLogbookEntriesScreen : MainViewAction()

    object OpenProfileScreen : MainViewAction()

    object OpenNotificationsScreen : MainViewAction()

    object OpenScanner : MainViewAction()

    object NavigateToAllTimerTasksScreen : MainViewAction()

    data class OpenChecklistEditScreen(
        val checkId: String
    ) : MainViewAction()

    /**
     * Only logbookId is required. For example, OpenLogbookEditScreen(logbookId = "x") gives
     * isDraft false, restoreState false and null autofillGroupId, entryId and nextStageId.
     */
    data class OpenLogbookEditScreen(
        val isDraft: Boolean = false,
        val logbookId: String,
        val autofillGroupId: String? = null,
        val entryId: String? = null,
        val nextStageId: String? = null,
        val restoreState: Boolean = false
    ) : MainViewAction()

    data class OpenLogbookEntriesCommonListScreen(
        val logbookId: String
    ) : MainViewAction()

    object ShowNotificationsRequestSystemDialog : MainViewAction()

    data class OpenShowCorrectiveActionScreen(
        val actionId: String
    ) : MainViewAction()

    /**
     * Unlike OpenLogbookEditScreen, entryId and nextStageId must be non-null here, while entryType
     * may be null.
     */
    data class OpenLogbookStage(
        val logbookId: String,
        val entryType: TaskEntryType?,
        val entryId: String,
        val nextStageId: String
    ) : MainViewAction()

    data class OpenWebViewLogbook(
        val appBarTitle: String,
        val logbookId: String
    ) : MainViewAction()

    /**
     * Holds the whole TimerTaskModel, not just an id.
     */
    data class OpenPostponeTimerScreen(
        val timerTaskModel: TimerTaskModel
    ) : MainViewAction()
}
