/*
 * Renders a scrollable Compose list of task sections, where each non-empty section gets a pinned
 * header that toggles it and, when expanded, a body of item cards, a loader, an empty-state hint
 * or pagination controls. SectionsListViewV3 walks the sections in order and picks a content
 * layout for each item by its model type, then wraps it in ItemContainerView, which supplies the
 * card border, tap handling and an optional stage-info arrow. The content composables share
 * TaskCheapView, TitleView and the time rows, and TimerTaskContentView adds complete and postpone
 * buttons. No state is kept here apart from scroll position: expansion, loading and pagination all
 * arrive inside Section, and every user action goes back to the caller through callbacks carrying
 * either the section type string or the tapped item. Further pages are requested by a thin
 * PaginationTrigger item composed at the end of a pageable section.
 */
package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.CorrectiveActionTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.Section
import ru.prilatia.quality.mobile.core.domain.common.sections.TaskFieldType
import ru.prilatia.quality.mobile.core.domain.common.sections.TaskInfo
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.UsualTaskModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskItemType
import ru.prilatia.quality.mobile.core.misc.convertUtcToTimeZone
import ru.prilatia.quality.mobile.core.misc.formatTimeDifference
import ru.prilatia.quality.mobile.core.misc.instantToString
import ru.prilatia.quality.mobile.core.misc.timerRemainingTime
import ru.prilatia.quality.mobile.core.misc.tryParse
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.CheapBlue
import ru.prilatia.quality.mobile.core.theme.CheapDarkBlue
import ru.prilatia.quality.mobile.core.theme.CheapPurple
import ru.prilatia.quality.mobile.core.theme.GrayBorder
import ru.prilatia.quality.mobile.core.theme.GrayBottomNav
import ru.prilatia.quality.mobile.core.theme.GrayText
import ru.prilatia.quality.mobile.core.theme.Red
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.views.CheapView
import ru.prilatia.quality.mobile.core.ui.views.CounterView
import ru.prilatia.quality.mobile.core.ui.views.HighlightableSearchText
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.QCTextButton
import ru.prilatia.quality.mobile.core.ui.views.SpannableTextsInRowView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * Being an extension on ColumnScope lets the list use weight(1f) so it takes the column's
 * remaining height. The type parameter T lets onItemClick and onExpandStageInfoClick hand the
 * caller back its own item type, while the timer callbacks always receive TimerTaskModel. The
 * global isLoading flag disables item taps, the show-all button and the timer buttons together.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T : ItemModel> ColumnScope.SectionsListViewV3(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    sections: List<Section<T>>,
    isBorderVisible: Boolean,
    searchQuery: String? = null,
    organizationTimeZoneOffset: Int,
    onSectionClick: (String) -> Unit,
    onItemClick: (T) -> Unit,
    onExpandStageInfoClick: (T) -> Unit,
    onCompleteButtonClick: (TimerTaskModel) -> Unit,
    onPostponeButtonClick: (TimerTaskModel) -> Unit,
    onShowAllTimerTasksClick: () -> Unit,
    onNextPageNeeded: (String) -> Unit
) {
    // LazyListState.Saver stores the scroll index and offset through rememberSaveable, so the list
    // position survives configuration changes instead of resetting to the top.
    val listState = rememberSaveable(
        saver = LazyListState.Saver
    ) {
        LazyListState()
    }
    // The border modifier is applied in every case and isBorderVisible only switches its color to
    // transparent. The clip comes before the border, so item content is cut to the same 16dp
    // rounded corners that the border outlines.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .weight(1f)
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = if (isBorderVisible) GrayBorder else Color.Transparent,
                shape = RoundedCornerShape(16.dp)
            )
            .testTag("MainScreenTestTags.TasksView"),
        state = listState
    ) {
        // All sections go into one LazyColumn, each contributing a header and then, if expanded,
        // its body, so a header stays pinned while its own items scroll beneath it.
        for (section in sections) {
            // totalCount decides visibility, not items.size, so a section with no loaded items but
            // a positive total still shows its header, while one whose total is zero is dropped
            // header and all.
            if (section.totalCount == 0) continue
            val list = section.items
            val sectionType = section.type
            // stickyHeader needs the ExperimentalFoundationApi opt-in. Its key is the section type
            // string, and LazyColumn keys must be unique, so two sections must not share a type.
            stickyHeader(key = sectionType) {
                // The white background keeps items that scroll under the pinned header from
                // showing through it.
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .testTag("MainScreenTestTags.SectionView"),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A header tap only reports the section type; the caller has to flip
                    // isExpanded and pass a new sections list back for the body to appear or
                    // disappear.
                    ExpandableTaskSectionView(
                        section = section,
                        onClick = {
                            onSectionClick(sectionType)
                        }
                    )
                }
            }

            // A collapsed section stops after its header, so none of its items, loaders or
            // pagination triggers are composed and no page request can fire for it.
            if (!section.isExpanded) continue

            // During a section's initial load a centered spinner replaces the entire body, and
            // continue skips the items and the pagination footer.
            if (section.isLoading) {
                item(key = "initial_loader_$sectionType") {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
                continue
            }
            // Only the timer section gets this empty state. Because zero-total sections were
            // skipped above, reaching this point with an empty list means the section has a total
            // but nothing loaded, and the hint plus a show-all button are shown. This item has no
            // key, and itemsIndexed below still runs on the empty list and adds nothing.
            if (sectionType == with(MainTaskSectionType) { MainTaskSectionType.TIMER.toValue() } && list.isEmpty()) {
                item {
                    Text(
                        text = stringResource(R.string.timer_all_filtered),
                        modifier = Modifier.padding(horizontal = 30.dp),
                        color = GrayText,
                        style = TextStyle(fontSize = 14.sp),
                    )
                    VerticalSpacer(6.dp)
                    // The show-all button is disabled while isLoading is true and only reports the
                    // click; the caller decides what showing all means.
                    QCTextButton(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .testTag("SectionsListViewV3TestTags.ShowAllButton"),
                        textId = R.string.logbooks_show_all_text,
                        isEnabled = !isLoading,
                        onClick = {
                            onShowAllTimerTasksClick()
                        }
                    )
                    VerticalSpacer(12.dp)
                }
            }

            // Keys are made from the section type and position, for example "item_<type>_3". Items
            // appended by paging therefore keep their keys, but an insertion or removal earlier in
            // the list shifts the key of every later item. list[index] is the same element as the
            // ignored lambda parameter. An item whose model matches none of the branches gets an
            // empty slot.
            itemsIndexed(
                items = list,
                key = { index, _ -> "item_${sectionType}_$index" },
            ) { index, _ ->
                when (val item = list[index]) {
                    is IncompleteTaskModel -> {
                        // A null isExpanded hides the stage-info arrow. When taskInfo has entries,
                        // only the first entry's flag sets the arrow, so taskInfo = [a(isExpanded
                        // = true), b(isExpanded = false)] gives a rotated arrow, and
                        // TaskStageInfoView reads the same first flag to decide whether to show
                        // the details.
                        ItemContainerView(
                            isExpanded = if (item.taskInfo.isNullOrEmpty()) null else item.taskInfo?.firstOrNull()?.isExpanded,
                            isClickable = !isLoading,
                            onItemClick = { onItemClick(list[index]) },
                            onExpandStageInfoClick = { onExpandStageInfoClick(item) }
                        ) {
                            // This is the only branch that gives the sign button an action, and it
                            // reuses onItemClick, so signing and tapping the card go to the same
                            // handler. The button itself only appears when the item's sectionType
                            // matches the signature section.
                            TaskContentView(
                                task = item,
                                searchQuery = searchQuery,
                                onSignButtonClick = {
                                    onItemClick(list[index])
                                }
                            )
                        }
                    }

                    is IncompleteChecklistTaskModel -> {
                        // A checklist item with a blank id is still shown, but its card does not
                        // respond to taps.
                        ItemContainerView(
                            isExpanded = if (item.taskInfo.isNullOrEmpty()) null else item.taskInfo?.firstOrNull()?.isExpanded,
                            isClickable = !isLoading && item.id.isNotBlank(),
                            onItemClick = { onItemClick(list[index]) },
                            onExpandStageInfoClick = { onExpandStageInfoClick(item) }
                        ) {
                            TaskContentView(
                                task = item,
                                searchQuery = searchQuery,
                                onSignButtonClick = {}
                            )
                        }
                    }

                    is CorrectiveActionTaskModel -> {
                        // Corrective actions decide clickability by actionId rather than id and
                        // never show a stage-info arrow.
                        ItemContainerView(
                            isExpanded = null,
                            isClickable = !isLoading && item.actionId.isNotBlank(),
                            onItemClick = { onItemClick(list[index]) },
                            onExpandStageInfoClick = { onExpandStageInfoClick(item) }
                        ) {
                            TaskContentView(
                                task = item,
                                searchQuery = searchQuery,
                                onSignButtonClick = {}
                            )
                        }
                    }

                    is UsualTaskModel -> {
                        // Usual tasks are always tappable unless the global loading flag is set.
                        ItemContainerView(
                            isExpanded = null,
                            isClickable = !isLoading,
                            onItemClick = { onItemClick(list[index]) },
                            onExpandStageInfoClick = { onExpandStageInfoClick(item) }
                        ) {
                            TaskContentView(
                                task = item,
                                searchQuery = searchQuery,
                                onSignButtonClick = {}
                            )
                        }
                    }

                    is TimerTaskModel -> {
                        // Timer tasks use their own content view with action buttons. The complete
                        // and postpone callbacks are given the typed TimerTaskModel directly
                        // rather than going through T.
                        ItemContainerView(
                            isExpanded = null,
                            isClickable = !isLoading,
                            onItemClick = { onItemClick(list[index]) },
                            onExpandStageInfoClick = { onExpandStageInfoClick(item) }
                        ) {
                            TimerTaskContentView(
                                task = item,
                                isLoading = isLoading,
                                searchQuery = searchQuery,
                                organizationTimeZoneOffset = organizationTimeZoneOffset,
                                onCompleteButtonClick = {
                                    onCompleteButtonClick(item)
                                },
                                onPostponeButtonClick = {
                                    onPostponeButtonClick(item)
                                }
                            )
                        }
                    }

                    is ChecklistTaskModel -> {
                        // Checklist tasks follow the same blank-id rule as incomplete checklists
                        // but never show a stage-info arrow.
                        ItemContainerView(
                            isExpanded = null,
                            isClickable = !isLoading && item.id.isNotBlank(),
                            onItemClick = { onItemClick(list[index]) },
                            onExpandStageInfoClick = { onExpandStageInfoClick(item) }
                        ) {
                            TaskContentView(
                                task = item,
                                searchQuery = searchQuery,
                                onSignButtonClick = {}
                            )
                        }
                    }

                    else -> {}
                }
            }

            // For pageable sections the footer depends on the pagination state: a spinner while
            // Paging, a retry button on Error, and otherwise an invisible trigger item for as long
            // as more pages remain.
            if (isPaginationEnabled(sectionType)) {
                val pagination = section.pagination
                when (pagination?.paginationState) {
                    PaginationState.Paging -> {
                        // This key differs from the initial loader's key, so the two loader kinds
                        // never collide within a section.
                        item(key = "paging_loader_$sectionType") {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }

                    is PaginationState.Error -> {
                        // Tapping the retry button asks for the section's next page again.
                        // PaginationTrigger refuses to request while the state is Error, so this
                        // tap is the only way to retry.
                        item(key = "paging_error_$sectionType") {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(100.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Button(onClick = {
                                    onNextPageNeeded(sectionType)
                                }) {}
                            }
                        }
                    }

                    else -> {
                        // A null pagination or endReached adds no footer at all. The key contains
                        // the list size and the next cursor, for example
                        // "paging_trigger_<type>_20_<cursor>", so when a page arrives and either
                        // value changes, a new trigger item replaces the old one.
                        if (pagination != null && !pagination.endReached) {
                            item(
                                key = "paging_trigger_${sectionType}_${list.size}_${pagination.nextCursor}"
                            ) {
                                // section.pagination is the same object as pagination here, which
                                // the surrounding check has already shown to be non-null.
                                PaginationTrigger(
                                    sectionType = sectionType,
                                    pagination = section.pagination,
                                    onNextPageNeeded = onNextPageNeeded
                                )
                            }
                        }
                    }
                }
            } else {
                // Non-pageable sections never get a spinner or trigger, but an Error state still
                // shows the retry button, which calls the same onNextPageNeeded.
                if (section.pagination?.paginationState is PaginationState.Error) {
                    item(key = "paging_error_$sectionType") {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Button(onClick = {
                                onNextPageNeeded(sectionType)
                            }) {}
                        }
                    }
                }
            }
        }
    }
}

/**
 * Header row for one section: the icon, the title taking the spare width up to two lines, a count
 * badge, and a dropdown arrow rotated 180° while the section is expanded. The whole row is a
 * single click target of at least 56dp in height.
 */
@Composable
private fun ExpandableTaskSectionView(
    section: Section<*>,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            )
            .defaultMinSize(minHeight = 56.dp)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(section.iconId),
            contentDescription = null
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(section.textId),
            modifier = Modifier.weight(1f),
            maxLines = 2,
            style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        )
        HorizontalSpacer(16.dp)
        // The badge shows section.totalCount, not the number of items currently in the list.
        CounterView(
            itemsCount = section.totalCount,
        )
        HorizontalSpacer(8.dp)
        Image(
            painter = painterResource(R.drawable.ic_dropdown_arrow_24),
            contentDescription = null,
            modifier = Modifier.rotate(if (section.isExpanded) 180f else 0f)
        )
    }
}

/**
 * Card shell for a single item. The order is border, then clip, then clickable, so the tap ripple
 * stays inside the rounded corners, and isClickable = false turns the tap off without changing the
 * look. When isExpanded is non-null, a 50dp arrow area is placed over the top-end corner;
 * TaskCheapView reserves 50dp and TitleView 40dp at their ends next to it.
 */
@Composable
fun ItemContainerView(
    isExpanded: Boolean?,
    onItemClick: () -> Unit,
    isClickable: Boolean,
    onExpandStageInfoClick: () -> Unit,
    innerContent: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("MainScreenTestTags.TaskItem")
            .border(
                width = 1.dp,
                color = GrayBottomNav,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                enabled = isClickable,
                onClick = onItemClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 8.dp,
                    bottom = 12.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            innerContent()
        }
        // The arrow box has its own clickable drawn above the card content, so a tap on it goes to
        // onExpandStageInfoClick instead of onItemClick. The arrow is rotated 180° when the flag
        // is true.
        if (isExpanded != null) {
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = onExpandStageInfoClick),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_dropdown_arrow_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .then(if (isExpanded) Modifier.rotate(180f) else Modifier)
                )
            }
        }
    }
}

/**
 * Body of every non-timer card, in this order: the chip row, the title, a type-specific line
 * (check name for corrective actions, logbook title for usual tasks), the time row, completion
 * criteria, expanded stage info, and finally a sign button for items in the signature section.
 */
@Composable
private fun TaskContentView(
    task: ItemModel,
    searchQuery: String?,
    onSignButtonClick: () -> Unit
) {
    TaskCheapView(task)
    VerticalSpacer(8.dp)
    TitleView(task.title, searchQuery)
    // The row is skipped only when checkName is null; any non-null value is trimmed and shown.
    if (task is CorrectiveActionTaskModel) {
        if (task.checkName != null) {
            VerticalSpacer(6.dp)
            SpannableTextsInRowView(
                leadingText = stringResource(R.string.checklists_check_name),
                trailingText = task.checkName?.trim() ?: "",
                leadingIconId = null
            )
        }
    }

    // Here a blank logbook title is treated the same as a missing one and produces no row.
    if (task is UsualTaskModel) {
        if (!task.logbookTitle.isNullOrBlank()) {
            VerticalSpacer(6.dp)
            SpannableTextsInRowView(
                leadingText = stringResource(R.string.main_task_logbook_title_text),
                trailingText = task.logbookTitle.trim(),
                leadingIconId = null
            )
        }
    }
    VerticalSpacer(6.dp)
    TimeRemainingView(task)
    // The non-null assertion is covered by the isNullOrBlank check on the line above.
    if (!task.completionCriterias.isNullOrBlank()) {
        CompletionCriteriasView(task.completionCriterias!!)
    }

    // Only non-empty stage info goes on; TaskStageInfoView then shows it only if the first entry
    // is expanded.
    if (!task.taskInfo.isNullOrEmpty()) {
        TaskStageInfoView(task.taskInfo!!)
    }
    // This check looks only at sectionType, not at the model type, so any item in the signature
    // section gets the button. Only the IncompleteTaskModel call site passes it a non-empty
    // action.
    if (task.sectionType == with(MainTaskSectionType) { MainTaskSectionType.SIGNATURE.toValue(true) }) {
        VerticalSpacer(16.dp)
        QCButton(
            modifier = Modifier.fillMaxWidth(),
            textId = R.string.main_task_signature_button_text,
            paddings = PaddingValues(vertical = 0.dp),
            onClick = {
                onSignButtonClick()
            }
        )
    }
}

/**
 * Both whens are expressions without an else branch, so they must cover every TaskItemType. Each
 * type maps to its own label and color, for example CHECKLIST gives the checklist label on
 * CheapDarkBlue.
 */
@Composable
private fun TaskCheapView(
    task: ItemModel
) {
    val cheapName = when (task.itemType) {
        TaskItemType.LOGBOOK -> stringResource(R.string.main_task_cheap_logbook_text)
        TaskItemType.CHECKLIST -> stringResource(R.string.main_task_cheap_checklist_text)
        TaskItemType.CORRECTIVE_ACTION -> stringResource(R.string.main_task_cheap_corrective_action_text)
    }
    val cheapColor = when (task.itemType) {
        TaskItemType.LOGBOOK -> CheapBlue
        TaskItemType.CHECKLIST -> CheapDarkBlue
        TaskItemType.CORRECTIVE_ACTION -> CheapPurple
    }

    // The 50dp end padding keeps the chips clear of the stage-info arrow area in the card's
    // top-end corner.
    Row(
        modifier = Modifier.padding(end = 50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheapView(
            textPaddings = PaddingValues(horizontal = 12.dp, vertical = 3.dp),
            shape = RoundedCornerShape(8.dp),
            text = cheapName,
            textColor = White,
            cheapColor = cheapColor,
            textStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
        )
        // A second red chip is added only for items whose sectionType is the overdue section's
        // value.
        if (task.sectionType == with(MainTaskSectionType) { MainTaskSectionType.OVERDUE.toValue() }) {
            HorizontalSpacer(8.dp)
            CheapView(
                textPaddings = PaddingValues(horizontal = 12.dp, vertical = 3.dp),
                shape = RoundedCornerShape(8.dp),
                text = stringResource(R.string.main_task_cheap_overdue_text),
                textColor = White,
                cheapColor = Red,
                textStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
            )
        }
    }
}

@Composable
private fun TitleView(title: String, searchQuery: String?) {
    // A null query shows plain text, and any non-null query goes through HighlightableSearchText.
    // Both paths keep the same style and the 40dp end gap.
    if (searchQuery != null) {
        HighlightableSearchText(
            text = title,
            query = searchQuery,
            modifier = Modifier.padding(end = 40.dp),
            textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
        )
    } else {
        Text(
            text = title,
            modifier = Modifier.padding(end = 40.dp),
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
        )
    }
}

/**
 * Builds the clock row for non-timer cards. In the overdue section the label, the value and the
 * icon all turn red. The value is a formatted time difference for incomplete tasks, incomplete
 * checklists and timers (from createdAtTimeDifference), falling back to the no-date placeholder
 * when that difference is null. Every other type shows its raw date string, and a null date
 * becomes an empty value.
 */
@Composable
private fun TimeRemainingView(task: ItemModel) {
    val isOverdue =
        task.sectionType == with(MainTaskSectionType) { MainTaskSectionType.OVERDUE.toValue() }
    val textColor = if (isOverdue) Red else GrayText
    val defaultValueColor = if (isOverdue) Red else Black
    val iconColor = if (isOverdue) Red else Blue
    val isIncomplete =
        task is IncompleteTaskModel

    val value = when (task) {
        is IncompleteTaskModel -> {
            task.timeDifference?.let { formatTimeDifference(it) }
            ?: stringResource(R.string.main_task_no_date_placeholder)
        }
        is IncompleteChecklistTaskModel -> {
            task.timeDifference?.let { formatTimeDifference(it) }
            ?: stringResource(R.string.main_task_no_date_placeholder)
        }
        is TimerTaskModel -> {
            task.createdAtTimeDifference?.let { formatTimeDifference(it) }
            ?: stringResource(R.string.main_task_no_date_placeholder)
        }
        else -> task.date
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two incomplete types get the incomplete-task label and all other types get the
        // due-date label, so a UsualTaskModel dated d shows the due-date label followed by d.
        SpannableTextsInRowView(
            leadingText = if (isIncomplete || task is IncompleteChecklistTaskModel) stringResource(R.string.main_task_date_for_incomplete_task_text)
                else stringResource(R.string.checklists_due_date),
            trailingText = value ?: "",
            leadingTextStyle = TextStyle(
                color = textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp,
            ),
            trailingTextStyle = TextStyle(
                color = defaultValueColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp,
            ),
            leadingIconId = R.drawable.ic_clock_24,
            leadingIconColor = iconColor,
        )
    }
}

/**
 * Criteria row with its own 6dp top spacer, so callers add none before it. The label is gray and
 * the value black.
 */
@Composable
private fun CompletionCriteriasView(completionCriterias: String) {
    VerticalSpacer(6.dp)
    SpannableTextsInRowView(
        leadingText = stringResource(R.string.notifications_completion_criterias),
        trailingText = completionCriterias,
        leadingTextStyle = TextStyle(
            color = GrayText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        ),
        trailingTextStyle = TextStyle(
            color = Black,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        ),
        leadingIconId = null
    )
}

/**
 * Only the first entry's isExpanded flag counts. If it is false or missing, no entry is shown at
 * all, which keeps the details in step with the arrow in ItemContainerView.
 */
@Composable
private fun TaskStageInfoView(taskInfo: List<TaskInfo>) {
    val firstInfo = taskInfo.firstOrNull()
    val isExpanded = firstInfo?.isExpanded == true
    if (isExpanded) {
        StageInfoView(taskInfo)
    }
}

/**
 * For each entry, a stage title row is shown when the title is not blank, followed by one row per
 * field as "name: value". DATETIME values go through tryParse and instantToString, and the no-date
 * placeholder is shown when that yields null. Other field types show their value unchanged, so a
 * field named Temp with value 5 reads "Temp: 5".
 */
@Composable
private fun StageInfoView(taskInfo: List<TaskInfo>) {
    val commonTextStyle = TextStyle(
        color = GrayText,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 18.sp
    )
    // copy keeps the size, weight and line height and changes only the color, so labels and values
    // line up.
    val valueTextStyle = commonTextStyle.copy(color = Black)

    taskInfo.forEachIndexed { _, taskInfoData ->
        if (taskInfoData.stageTitle.isNotBlank()) {
            VerticalSpacer(6.dp)
            SpannableTextsInRowView(
                leadingText = stringResource(R.string.notifications_stage_title_info),
                trailingText = taskInfoData.stageTitle,
                leadingTextStyle = commonTextStyle,
                trailingTextStyle = valueTextStyle,
                leadingIconId = null
            )
        }
        taskInfoData.fields.forEachIndexed { _, field ->
            val text =
                if (field.type == TaskFieldType.DATETIME) instantToString(true, field.value.tryParse(), false)
                    ?: stringResource(R.string.main_task_no_date_placeholder)
                else field.value
            VerticalSpacer(6.dp)
            SpannableTextsInRowView(
                leadingText = "${field.name}: ",
                trailingText = text,
                leadingTextStyle = commonTextStyle,
                trailingTextStyle = valueTextStyle,
                leadingIconId = null
            )
        }
    }
}

// Overdue and today sections are shown without paging.
private fun isPaginationEnabled(sectionType: String): Boolean {
    // The comparison is against the string values, so any other type string, including one not
    // defined in MainTaskSectionType, counts as pageable.
    return sectionType != with(MainTaskSectionType) { MainTaskSectionType.OVERDUE.toValue() }
            && sectionType != with(MainTaskSectionType) { MainTaskSectionType.TODAY.toValue() }
}

// Requests the next page once this item is composed, unless loading is finished, running or failed.
@Composable
private fun PaginationTrigger(
    sectionType: String,
    pagination: Pagination?,
    onNextPageNeeded: (String) -> Unit
) {
    // The effect restarts whenever the section, cursor, endReached flag or state changes. After a
    // page lands with a new cursor while the trigger is still composed, as on a short list, it
    // therefore fires again. The checks are repeated inside because a restart caused by the state
    // turning to Paging or Error must not send another request.
    LaunchedEffect(
        sectionType,
        pagination?.nextCursor,
        pagination?.endReached,
        pagination?.paginationState
    ) {
        if (pagination != null
            && !pagination.endReached
            && pagination.paginationState != PaginationState.Paging
            && pagination.paginationState !is PaginationState.Error
        ) {
            onNextPageNeeded(sectionType)
        }
    }
    // The 1dp box is all this item draws. The request comes from the effect above, which only runs
    // once LazyColumn composes this item at the end of the section.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
    )
}

/**
 * Public body for timer cards, shown in this order: chips, title, an optional logbook line, a
 * timer line, criteria, stage info, a created-at clock line, then complete and postpone buttons.
 * Both buttons are disabled while isLoading is true. Every time row turns red when the item is in
 * the overdue section.
 */
@Composable
fun TimerTaskContentView(
    task: TimerTaskModel,
    isLoading: Boolean,
    searchQuery: String?,
    organizationTimeZoneOffset: Int,
    onCompleteButtonClick: () -> Unit,
    onPostponeButtonClick: () -> Unit,
) {
    TaskCheapView(task)
    VerticalSpacer(8.dp)
    TitleView(task.title, searchQuery)
    VerticalSpacer(6.dp)
    if (task.logbookTitle.isNullOrBlank().not()) {
        SpannableTextsInRowView(
            leadingText = stringResource(R.string.main_task_logbook_title_text),
            trailingText = task.logbookTitle,
            leadingIconId = null
        )
        VerticalSpacer(6.dp)
    }
    // A null result from timerRemainingTime becomes an empty string. That result is compared with
    // task.date below to choose between the went-off and the time-left wording.
    val remaining = timerRemainingTime(task.date) ?: ""
    val timeText = task.wentOffTimeDifference?.let { formatTimeDifference(it) }
        ?: stringResource(R.string.main_task_no_date_placeholder)
    // For overdue timers the due-date label is used. Otherwise, when timerRemainingTime hands back
    // task.date unchanged, the went-off label is used, and for any other result the time-left
    // label is used.
    val isOverdue = task.sectionType == with(MainTaskSectionType) { MainTaskSectionType.OVERDUE.toValue() }
    val leadingText = if (isOverdue) stringResource(R.string.checklists_due_date) else {
        val textId = if (remaining == task.date)
            R.string.timer_went_off
        else R.string.checklist_edit_show_corrective_action_time_left_text
        stringResource(textId)
    }
    // Overdue timers show task.date converted with the organization offset, falling back to the
    // raw date if conversion returns null. Went-off timers show the formatted
    // wentOffTimeDifference or the placeholder, and all others show the remaining string. For
    // example, an overdue timer whose date cannot be converted still shows task.date itself.
    val trailingText = if (isOverdue) convertUtcToTimeZone(task.date, organizationTimeZoneOffset) ?: task.date
    else if (remaining == task.date) timeText
    else remaining

    SpannableTextsInRowView(
        leadingText = leadingText,
        trailingText = trailingText,
        leadingTextStyle = TextStyle(
            color = if (isOverdue) Red else GrayText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
        ),
        trailingTextStyle = TextStyle(
            color = if (isOverdue) Red else Black,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
        ),
        leadingIconId = null
    )

    // Smart casts allow these properties to be passed without !!, unlike the generic ItemModel
    // path in TaskContentView.
    if (!task.completionCriterias.isNullOrBlank()) {
        CompletionCriteriasView(task.completionCriterias)
    }
    if (!task.taskInfo.isNullOrEmpty()) {
        TaskStageInfoView(task.taskInfo)
    }
    VerticalSpacer(6.dp)

    // The created-at row is always shown and uses the clock icon, colored red for overdue and blue
    // otherwise, with the placeholder text when createdAtTimeDifference is null.
    val createdAtIconColor = if (isOverdue) Red else Blue
    val createdAtTimeDifferenceText = task.createdAtTimeDifference?.let { formatTimeDifference(it) }
        ?: stringResource(R.string.main_task_no_date_placeholder)
    val createdAtLeadingTextString = stringResource(R.string.main_task_date_for_incomplete_task_text)

    SpannableTextsInRowView(
        leadingText = createdAtLeadingTextString,
        trailingText = createdAtTimeDifferenceText,
        leadingTextStyle = TextStyle(
            color = if (isOverdue) Red else GrayText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
        ),
        trailingTextStyle = TextStyle(
            color = if (isOverdue) Red else Black,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
        ),
        leadingIconId = R.drawable.ic_clock_24,
        leadingIconColor = createdAtIconColor
    )
    VerticalSpacer(8.dp)
    // The filled complete button and the outlined postpone button only invoke the callbacks.
    // SectionsListViewV3 binds those callbacks to this TimerTaskModel before passing them in.
    QCButton(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("SectionsListViewV3TestTags.CompleteButton"),
        textId = R.string.timer_complete_button_text,
        paddings = PaddingValues(vertical = 0.dp),
        enabled = !isLoading,
        onClick = {
            onCompleteButtonClick()
        }
    )
    VerticalSpacer(4.dp)
    QCOutlinedButton(
        modifier = Modifier
            .testTag("SectionsListViewV3TestTags.PostponeButton"),
        textId = R.string.timer_postpone_text,
        isEnabled = !isLoading,
        onClick = {
            onPostponeButtonClick()
        }
    )
}
