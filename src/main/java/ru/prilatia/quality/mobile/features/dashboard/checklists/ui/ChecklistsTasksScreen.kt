/*
 * Shows the checklists dashboard tab and connects it to ChecklistsTasksViewModel and the
 * navigation graph. ChecklistsRoute collects the view state and three result flags that other
 * screens leave in this back stack entry's saved state handle. It turns each UI callback and each
 * lifecycle resume or pause into a ChecklistTasksViewEvent, and it turns one-shot view actions
 * into navigation calls. The private ChecklistsTasksScreen is stateless: from the state flags it
 * picks the offline, empty, no-search-results or sections-list layout, then adds the success popup
 * and the create-check button.
 */
package ru.prilatia.quality.mobile.features.dashboard.checklists.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.theme.Green
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.EmptyView
import ru.prilatia.quality.mobile.core.ui.views.PopupMessageView
import ru.prilatia.quality.mobile.core.ui.views.BigWideButton
import ru.prilatia.quality.mobile.core.ui.views.ScreenTitleView
import ru.prilatia.quality.mobile.core.ui.views.SearchView
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.expandable_sections.SectionsListViewV3
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.checklist.check_creation.navigation.navigateToCreateCheckScreen
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.navigation.navigateToShowCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.navigateToChecklistEdit
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.ChecklistsTasksViewModel
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models.ChecklistTasksViewAction
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models.ChecklistTasksViewEvent
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models.ChecklistsViewState
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models.PopupType
import androidx.compose.foundation.layout.PaddingValues

/** Экран "Чеклисты". */
@Composable
fun ChecklistsRoute(
    bottomNavPaddings: PaddingValues,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: ChecklistsTasksViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // view model's state flow is not collected while the screen is in the background.
    val state: ChecklistsViewState by viewModel
        .viewStates()
        .collectAsStateWithLifecycle()

    /**
     * Контроль результата исполнения коррективного действия.
     */
    val correctiveActionExecutionResult by backStackEntry
        .savedStateHandle
        .getStateFlow("CORRECTIVE_ACTION_EXECUTION_RESULT", PopReturnResult.EMPTY)
        .collectAsState()

    // Same mechanism as the corrective-action result: the value stays PopReturnResult.EMPTY until
    // a screen that pops back to this entry stores a result under this key.
    val createCheckResult by backStackEntry
        .savedStateHandle
        .getStateFlow("CREATE_CHECK_RESULT", PopReturnResult.EMPTY)
        .collectAsState()

    // A third result flag read the same way; each of the three keys maps to exactly one PopupType
    // in the effects below.
    val checkSentResult by backStackEntry
        .savedStateHandle
        .getStateFlow("CHECK_SENT_RESULT", PopReturnResult.EMPTY)
        .collectAsState()

    // Every lambda wraps its argument in one ChecklistTasksViewEvent, so the screen itself never
    // talks to the view model directly.
    ChecklistsTasksScreen(
        bottomNavPaddings = bottomNavPaddings,
        viewState = state,
        onSearchQueryChanged = { viewModel.obtainEvent(ChecklistTasksViewEvent.OnSearchQueryChanged(it)) },
        onSectionClick = { viewModel.obtainEvent(ChecklistTasksViewEvent.OnChecklistSectionClicked(it)) },
        onNextSectionPageNeeded = { viewModel.obtainEvent(ChecklistTasksViewEvent.OnNextSectionPageLoaded(it)) },
        onChecklistClick = { viewModel.obtainEvent(ChecklistTasksViewEvent.OnTaskClicked(it)) },
        onCreateCheckClick = { viewModel.obtainEvent(ChecklistTasksViewEvent.OnCreateCheckClicked) },
        onExpandStageInfoClick = { viewModel.obtainEvent(ChecklistTasksViewEvent.OnExpandStageInfoClicked(it)) },
    )

    // The snackbar stays in the composition as long as snackBarState is non-null, so hiding it
    // depends on the view model clearing that field.
    state.snackBarState?.let { data ->
        SnackBarView(data.error, onShowSnackbar = onShowSnackbar)
    }

    // With Unit as the key, the effect is not restarted on recomposition. ScreenResumed is sent on
    // every ON_RESUME, and ScreenPaused is sent on pause or when the route leaves the composition,
    // so the two events always come in pairs.
    LifecycleResumeEffect(key1 = Unit) {
        viewModel.obtainEvent(ChecklistTasksViewEvent.ScreenResumed)
        onPauseOrDispose {
            viewModel.obtainEvent(ChecklistTasksViewEvent.ScreenPaused)
        }
    }

    // The effect is keyed on the result value, so it re-runs only when that value changes. An
    // EMPTY value is ignored. Any other value raises the popup first, and then the key is removed
    // so that this stored result is consumed once.
    LaunchedEffect(correctiveActionExecutionResult) {
        if (correctiveActionExecutionResult != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(
                viewEvent = ChecklistTasksViewEvent.OnShowPopup(
                    PopupType.CORRECTIVE_ACTION_WAS_COMPLETED,
                ),
            )
            backStackEntry.savedStateHandle.remove<PopReturnResult>(
                "CORRECTIVE_ACTION_EXECUTION_RESULT",
            )
        }
    }

    // Same consume-once pattern as above, mapped to PopupType.CREATE_CHECK_SUCCESSFULLY.
    LaunchedEffect(createCheckResult) {
        if (createCheckResult != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(
                viewEvent = ChecklistTasksViewEvent.OnShowPopup(
                    PopupType.CREATE_CHECK_SUCCESSFULLY,
                ),
            )
            backStackEntry.savedStateHandle.remove<PopReturnResult>(
                "CREATE_CHECK_RESULT",
            )
        }
    }

    // Same consume-once pattern, mapped to PopupType.CHECKLIST_SUCCESSFULLY_SENT.
    LaunchedEffect(checkSentResult) {
        if (checkSentResult != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(
                viewEvent = ChecklistTasksViewEvent.OnShowPopup(
                    PopupType.CHECKLIST_SUCCESSFULLY_SENT,
                ),
            )
            backStackEntry.savedStateHandle.remove<PopReturnResult>(
                "CHECK_SENT_RESULT",
            )
        }
    }

    // Одноразовые действия: сбрасываются сразу после получения
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(initialValue = null)
    // The initial value is null, so nothing happens until the view model emits an action.
    // ActionInvoked is sent before navigating, which lets the view model drop the action while
    // this effect keeps the local copy it needs for the when below.
    LaunchedEffect(viewAction) {
        val action = viewAction ?: return@LaunchedEffect
        viewModel.obtainEvent(ChecklistTasksViewEvent.ActionInvoked)
        when (action) {
            is ChecklistTasksViewAction.OpenChecklistEditScreen ->
                navController.navigateToChecklistEdit(action.checklistId, null)
            is ChecklistTasksViewAction.OpenShowCorrectiveActionScreen ->
                navController.navigateToShowCorrectiveActionScreen(action.correctiveActionId)
            // This case is an object, so it is matched by equality rather than with an is-check.
            // It passes null to the create-check screen, just as the edit route passes null for
            // its second argument.
            ChecklistTasksViewAction.OpenCheckCreationScreen ->
                navController.navigateToCreateCheckScreen(null)
        }
    }
}

/**
 * The layout is decided by nested checks in a fixed priority. Offline mode wins over everything
 * else. Next comes an empty checklist set. Then comes an empty search result. The full list is
 * shown only when none of these hold.
 */
@Composable
private fun ChecklistsTasksScreen(
    bottomNavPaddings: PaddingValues,
    viewState: ChecklistsViewState,
    onSearchQueryChanged: (String) -> Unit,
    onSectionClick: (String) -> Unit,
    onNextSectionPageNeeded: (String) -> Unit,
    onChecklistClick: (ChecklistTaskModel) -> Unit,
    onCreateCheckClick: () -> Unit,
    onExpandStageInfoClick: (ItemModel) -> Unit,
) {
    // Sections come from checklistsState. The same list also decides whether SectionsListViewV3
    // draws its border, which it only does when the list has at least one entry.
    val sections = rememberStableList(viewState.checklistsState.sections)

    // isRefreshing drives both the whole-screen loading state and the list's own isLoading flag.
    AppScreen(
        bottomNavPaddings = bottomNavPaddings,
        isScreenLoading = viewState.isRefreshing,
        testTag = "ChecklistsTasksScreenTestTags.Root",
    ) {
        VerticalSpacer(20.dp)

        ScreenTitleView(
            modifier = Modifier.padding(horizontal = 16.dp),
            textId = R.string.checklists_title,
        )

        when {
            // Offline mode shows only this message: no search field, list, popup or create-check
            // button.
            viewState.isOfflineMode ->
                EmptyView(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textId = R.string.checklists_no_ethernet,
                    textStyle = TextStyle(
                        color = GraySecondary,
                        fontSize = 18.sp,
                    ),
                )

            else -> {
                when {
                    // When there are no checklists, the search field and popup are skipped. The
                    // create-check button below is still shown.
                    viewState.isChecklistsEmpty ->
                        EmptyView(textId = R.string.checklists_empty)

                    else -> {
                        VerticalSpacer(16.dp)

                        SearchView(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .testTag("ChecklistsTasksScreenTestTags.SearchView"),
                            searchQuery = viewState.searchQuery,
                            onSearchQueryChanged = onSearchQueryChanged,
                            onClearIconClick = { onSearchQueryChanged("") },
                        )

                        // An empty search result replaces only the list, and the search field
                        // above stays visible so the query can still be edited or cleared.
                        when {
                            viewState.isSearchResultEmpty ->
                                EmptyView(textId = R.string.checklists_filtered_search_empty)

                            else -> {
                                VerticalSpacer(20.dp)

                                // Only the section, item, stage-info and paging callbacks reach
                                // the view model. The complete, postpone and show-all-timer
                                // callbacks are empty lambdas, so those controls do nothing on
                                // this screen.
                                SectionsListViewV3(
                                    isLoading = viewState.isRefreshing,
                                    sections = sections,
                                    isBorderVisible = sections.isNotEmpty(),
                                    searchQuery = viewState.searchQuery,
                                    organizationTimeZoneOffset = 0,
                                    onSectionClick = onSectionClick,
                                    onItemClick = onChecklistClick,
                                    onExpandStageInfoClick = onExpandStageInfoClick,
                                    onCompleteButtonClick = {},
                                    onPostponeButtonClick = {},
                                    onShowAllTimerTasksClick = {},
                                    onNextPageNeeded = onNextSectionPageNeeded,
                                )

                                // Leaves a gap between the list and whatever follows, which is the
                                // popup or the create-check button.
                                VerticalSpacer(8.dp)
                            }
                        }

                        // The popup is only rendered in the non-empty branch, so a popupType set
                        // while the checklists are empty is not shown. The title and text are
                        // chosen by the same type. For example, CREATE_CHECK_SUCCESSFULLY selects
                        // both checklists_popup_check_created strings.
                        viewState.popupType?.let { type ->
                            PopupMessageView(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                title = when (type) {
                                    PopupType.CHECKLIST_SUCCESSFULLY_SENT ->
                                        stringResource(R.string.checklists_popup_checklist_title)
                                    PopupType.CORRECTIVE_ACTION_WAS_COMPLETED ->
                                        stringResource(R.string.checklists_popup_corrective_action_title)
                                    PopupType.CREATE_CHECK_SUCCESSFULLY ->
                                        stringResource(R.string.checklists_popup_check_created_title)
                                },
                                text = when (type) {
                                    PopupType.CHECKLIST_SUCCESSFULLY_SENT ->
                                        stringResource(R.string.checklists_popup_checklist_text)
                                    PopupType.CORRECTIVE_ACTION_WAS_COMPLETED ->
                                        stringResource(R.string.checklists_popup_corrective_action_text)
                                    PopupType.CREATE_CHECK_SUCCESSFULLY ->
                                        stringResource(R.string.checklists_popup_check_created_text)
                                },
                                iconId = R.drawable.ic_completed_24,
                                backgroundColor = Green,
                            )

                            VerticalSpacer(16.dp)
                        }
                    }
                }

                // The button sits outside the inner when, so it is shown both with and without
                // checklists. It is hidden only offline, and it is enabled only when
                // isCreateCheckButtonAvailable is true.
                BigWideButton(
                    modifier = Modifier.testTag("ChecklistsTasksScreenTestTags.CreateCheckButton"),
                    enabled = viewState.isCreateCheckButtonAvailable,
                    textId = R.string.checklists_create_check_text,
                    onClick = onCreateCheckClick,
                )
            }
        }
    }
}
