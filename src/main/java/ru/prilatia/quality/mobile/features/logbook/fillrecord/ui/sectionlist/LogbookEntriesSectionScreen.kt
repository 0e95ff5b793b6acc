/*
 * Shows one logbook entry section as a titled list and sends the user to the logbook edit screen
 * when an entry is tapped. The route collects view state and one-off actions from the view model,
 * turns taps into view events, and carries out the actions with the NavController. The screen is
 * stateless: it only renders the section and calls the callbacks it is given, so all logic stays
 * in the route and the view model.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.sectionlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection
import ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views.LogbookEntryItem
import ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views.TitleView
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.LogbookSectionListViewModel
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.models.EntriesSectionListViewAction
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.models.EntriesSectionListViewEvent
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.models.EntriesSectionListViewState

@Composable
fun LogbookEntriesSectionListRoute(
    navController: NavController,
    viewModel: LogbookSectionListViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so the state stops updating while the screen is below
    // STARTED and resumes after.
    val state: EntriesSectionListViewState by viewModel.viewStates().collectAsStateWithLifecycle()
    // Keyed on the view model so the same lambda instance is kept across recompositions; a new
    // lambda each time would be a changed parameter for the screen and its items.
    val onEntryClick: (String, String, TaskEntryType) -> Unit =
        remember(viewModel) {
            { entryId: String, entryStageId: String, type: TaskEntryType ->
                viewModel.obtainEvent(viewEvent = EntriesSectionListViewEvent.OnEntryClicked(entryId, entryStageId, type))
            }
        }
    val onBackClick = viewModel.rememberEvent(event = EntriesSectionListViewEvent.OnBackButtonClicked)
    LogbookEntriesSectionScreen(
        logbookEntrySection = state.logbookEntrySection,
        onLogbookEntryClick = onEntryClick,
        onBackClick = onBackClick
    )
    // Starts as null, so nothing runs until the view model emits its first action.
    val temporaryViewAction: EntriesSectionListViewAction? by
        viewModel
            .viewActions()
            .collectAsStateWithLifecycle(initialValue = null)
    // Keyed on the action, so the block runs again only when a different action value arrives.
    LaunchedEffect(temporaryViewAction) {
        // ActionInvoked is sent to the view model before the action is handled, and only when an
        // action is present.
        temporaryViewAction
            ?.also { viewModel.obtainEvent(viewEvent = EntriesSectionListViewEvent.ActionInvoked) }
            ?.also { action ->
                when (action) {
                    is EntriesSectionListViewAction.OpenLogbookEditStageScreen -> {
                        // The two unnamed arguments are passed by position, so their order must
                        // match the parameters of navigateToLogbookEdit.
                        navController.navigateToLogbookEdit(
                            allowUpdate = true,
                            logbookId = action.logbookId,
                            logbookEntryId = action.entryId,
                            logbookEntryStageId = action.entryStageId,
                            entryType = action.type,
                            null,
                            false,
                            navOptions = navOptions {
                                // Pops the back stack down to the graph's start destination, so
                                // going back from the edit screen skips this list.
                                this@navOptions.popUpTo(
                                    id = navController.graph.findStartDestination().id
                                )
                            }
                        )
                    }
                    is EntriesSectionListViewAction.Back -> navController.navigateUp()
                }
            }
    }
}

@Composable
fun LogbookEntriesSectionScreen(
    logbookEntrySection: LogbookEntrySection,
    onLogbookEntryClick: (String, String, TaskEntryType) -> Unit,
    onBackClick: () -> Unit
) {
    val list = rememberStableList(list = logbookEntrySection.items)
    // The when has no else branch, so a new TaskEntryType value needs its own title here before
    // this compiles.
    val title =
        when (logbookEntrySection.type) {
            TaskEntryType.RECORD -> stringResource(id = R.string.logbooks_recording_title)
            TaskEntryType.SIGNATURE -> stringResource(id = R.string.logbooks_signing_title)
        }
    AppScreen {
        VerticalSpacer(height = 16.dp)
        TitleView(title = title)
        // Weight 1 gives the list the leftover height, which keeps the spacer and back button
        // below it on screen even with a long list.
        LazyColumn(modifier = Modifier.fillMaxSize().weight(weight = 1f)) {
            // Each tap passes the entry's id, stage id and type, which the route wraps in
            // OnEntryClicked.
            items(list) { entry ->
                LogbookEntryItem(
                    logbookName = entry.logbookTitle,
                    dateTime = entry.lastStageCreatedAt,
                    onLogbookClick = { onLogbookEntryClick(entry.id, entry.stageId, entry.type) }
                )
            }
        }
        VerticalSpacer(height = 16.dp)
        // No top padding, because the spacer above already supplies the 16 dp gap.
        QCOutlinedButton(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            onClick = onBackClick,
            textId = R.string.back
        )
    }
}
