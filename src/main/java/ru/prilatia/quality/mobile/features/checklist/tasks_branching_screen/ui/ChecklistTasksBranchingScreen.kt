/*
 * Shows a list of checklist sections and tasks and forwards every user choice to a Hilt view
 * model. The route collects the view state, wraps each UI callback as an event sent to
 * obtainEvent, and draws the dialogs and the screen from the same state. It also collects one-off
 * view actions. Each action is acknowledged to the view model and then turned into a navigation
 * call. The private screen shows only a spinner while loading. Otherwise it shows the sections
 * list with a create-check button and a cancel button.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.expandable_sections.SectionsListViewV3
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.checklist.check_creation.navigation.navigateToCreateCheckScreen
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.navigation.navigateToShowCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.ChecklistEditEntryPoint
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.navigateToChecklistEdit
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.ChecklistTasksBranchingViewModel
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models.ChecklistTasksBranchingViewAction
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models.ChecklistTasksBranchingViewEvent
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models.ChecklistTasksBranchingViewState
import ru.prilatia.quality.mobile.features.dashboard.checklists.navigation.navigateToChecklists
import ru.prilatia.quality.mobile.features.dashboard.main.navigation.navigateToMain

@Composable
fun ChecklistTasksBranchingRoute(
    navController: NavController,
    viewModel: ChecklistTasksBranchingViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle gathers state only while the lifecycle is at least STARTED, so
    // no updates are drawn in the background.
    val state by viewModel.viewStates().collectAsStateWithLifecycle()

    // Each callback is remembered with viewModel as its key, so the same lambda instance survives
    // recompositions and the child composables see stable parameters. A new lambda is built only
    // when a different view model instance arrives.
    val onSectionClick = remember(viewModel) {
        { sectionId: String ->
            viewModel.obtainEvent(ChecklistTasksBranchingViewEvent.OnChecklistSectionClicked(sectionId))
        }
    }
    val onExpandStageInfoClick = remember(viewModel) {
        { checklist: ItemModel ->
            viewModel.obtainEvent(ChecklistTasksBranchingViewEvent.OnExpandStageInfoClicked(checklist))
        }
    }
    val onCreateCheckClick = remember(viewModel) {
        { viewModel.obtainEvent(ChecklistTasksBranchingViewEvent.OnCreateCheckClicked) }
    }
    val onTaskClick = remember(viewModel) {
        { task: ChecklistTaskModel ->
            viewModel.obtainEvent(ChecklistTasksBranchingViewEvent.OnTaskClicked(task))
        }
    }
    val onBackClick = remember(viewModel) {
        { viewModel.obtainEvent(ChecklistTasksBranchingViewEvent.OnBackClicked) }
    }
    val onDismissDialogClick = remember(viewModel) {
        { viewModel.obtainEvent(ChecklistTasksBranchingViewEvent.OnDismissDialogClicked) }
    }
    val onNextSectionPageLoaded = remember(viewModel) {
        { sectionId: String ->
            viewModel.obtainEvent(ChecklistTasksBranchingViewEvent.OnNextSectionPageLoaded(sectionId))
        }
    }

    // The system back gesture sends the same OnBackClicked event as the top bar and the cancel
    // button. The view model therefore decides where back leads, even while the spinner is shown.
    BackHandler(onBack = onBackClick)

    // Dialogs are composed before the screen from the same state. Closing one only sends
    // OnDismissDialogClicked; hiding it depends on the view model updating the state.
    ChecklistTasksBranchingDialogs(
        viewState = state,
        onDismissDialog = onDismissDialogClick
    )

    ChecklistTasksBranchingScreen(
        viewState = state,
        onSectionClick = onSectionClick,
        onChecklistClick = onTaskClick,
        onNextSectionPageNeeded = onNextSectionPageLoaded,
        onBackClick = onBackClick,
        onCreateCheckClick = onCreateCheckClick,
        onExpandStageInfoClick = onExpandStageInfoClick
    )

    // Actions are collected as nullable with an initial null, so the effect below does nothing
    // until the view model emits its first action.
    val action by viewModel.viewActions()
        .collectAsStateWithLifecycle(initialValue = null)

    // The effect restarts only when the action key changes by equals. Two equal actions in a row
    // do not run it again, and a new action cancels a run still in progress.
    LaunchedEffect(action) {
        val viewAction = action ?: return@LaunchedEffect
        // ActionInvoked is sent before any branch runs, so the view model is told the action was
        // handled whichever destination follows.
        viewModel.obtainEvent(ChecklistTasksBranchingViewEvent.ActionInvoked)
        when (viewAction) {
            is ChecklistTasksBranchingViewAction.OpenChecklistEditScreen -> {
                // The edit screen is always opened with the SCANNER entry point, whatever led to
                // this action.
                navController.navigateToChecklistEdit(
                    checkId = viewAction.checkId,
                    autofillGroupId = viewAction.autofillGroupId,
                    entryPoint = ChecklistEditEntryPoint.SCANNER
                )
            }

            is ChecklistTasksBranchingViewAction.OpenShowCorrectiveActionScreen -> {
                // The action's checklistId is passed on as the correctiveActionId argument.
                navController.navigateToShowCorrectiveActionScreen(
                    correctiveActionId = viewAction.checklistId,
                )
            }

            is ChecklistTasksBranchingViewAction.OpenCheckCreationScreen -> {
                navController.navigateToCreateCheckScreen(
                    fixedTemplateId = viewAction.templateId
                )
            }

            is ChecklistTasksBranchingViewAction.Back -> {
                // backToMainScreen picks the destination. In both branches popUpTo the graph's
                // start destination removes every entry above it but keeps the start destination
                // itself. For example, a stack of start, checklists, branching becomes start, then
                // the new destination, so repeated backs do not pile up entries.
                if (viewAction.backToMainScreen) {
                    navController.navigateToMain(
                        navOptions {
                            this.popUpTo(navController.graph.findStartDestination().id)
                        }
                    )
                } else {
                    navController.navigateToChecklists(
                        navOptions {
                            this.popUpTo(navController.graph.findStartDestination().id)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Stateless rendering: it reads only the passed state and reports clicks through the callbacks,
 * which makes it usable without a view model.
 */
@Composable
private fun ChecklistTasksBranchingScreen(
    viewState: ChecklistTasksBranchingViewState,
    onSectionClick: (String) -> Unit,
    onChecklistClick: (ChecklistTaskModel) -> Unit,
    onNextSectionPageNeeded: (String) -> Unit,
    onBackClick: () -> Unit,
    onCreateCheckClick: () -> Unit,
    onExpandStageInfoClick: (ItemModel) -> Unit
) {
    // While loading, only a centred spinner is drawn, with no top bar, list or buttons.
    if (viewState.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    } else {
        // The sections are passed through rememberStableList before they reach the list view, and
        // this is done only in the loaded branch.
        val stableSectionsList = rememberStableList(viewState.checklistsState.sections)

        AppScreen(
            topBarTitle = stringResource(R.string.checklists_title),
            titleSize = 24.sp,
            testTag = "ChecklistTasksBranchingScreenTestTags.Root",
            onBackClick = onBackClick
        ) {
            VerticalSpacer(height = 16.dp)

            // isLoading is fixed to false because loading is already handled above. The complete,
            // postpone and show-all-timer callbacks are empty, so those controls do nothing here.
            // The time zone offset is fixed at 0. The border is hidden when the state reports no
            // checklists.
            SectionsListViewV3(
                modifier = Modifier.testTag(
                    tag = "ChecklistTasksBranchingScreenTestTags.SectionsList"
                ),
                isLoading = false,
                onSectionClick = onSectionClick,
                onItemClick = onChecklistClick,
                onNextPageNeeded = onNextSectionPageNeeded,
                onExpandStageInfoClick = onExpandStageInfoClick,
                onCompleteButtonClick = {},
                onPostponeButtonClick = {},
                onShowAllTimerTasksClick = {},
                sections = stableSectionsList,
                isBorderVisible = !viewState.isChecklistsEmpty,
                organizationTimeZoneOffset = 0
            )

            VerticalSpacer(height = 8.dp)

            // Whether the button is enabled comes from isCreateCheckButtonAvailable in the state.
            // A click only sends OnCreateCheckClicked; the view model replies with an
            // OpenCheckCreationScreen action.
            QCButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "ChecklistTasksBranchingScreenTestTags.CreateCheckButton"),
                textId = R.string.checklists_create_check_text,
                enabled = viewState.isCreateCheckButtonAvailable,
                onClick = onCreateCheckClick
            )

            VerticalSpacer(height = 4.dp)

            // Cancel reuses onBackClick, so it leads to the same main-or-checklists navigation as
            // system back.
            QCOutlinedButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag(tag = "ChecklistTasksBranchingScreenTestTags.CancelButton"),
                textId = R.string.cancel,
                onClick = onBackClick
            )

            VerticalSpacer(height = 8.dp)
        }
    }
}
