/*
 * Defines the view model behind the second main screen, built on BaseViewModel with
 * MainViewStateV2 as state, MainViewAction as action and MainViewEventV2 as event types. The
 * constructor takes logbook, logbook entry blank listening, task, stage-structure cache and
 * notification dependencies, and UI events reach it through obtainEvent.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.ListenLogbookEntryBlanksByStatusUseCase
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository
import ru.prilatia.quality.mobile.core.domain.tasks.TaskRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.MainViewAction
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v2.MainViewEventV2
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v2.MainViewStateV2

/**
 * Constructor parameters come from the injection framework, and BaseViewModel receives a fresh
 * MainViewStateV2() built from its default arguments as the initial state.
 */
class MainViewModelV2 @Inject constructor(
    private val logbookRepository: LogbookRepository,
    private val listenLogbookEntryBlanks: ListenLogbookEntryBlanksByStatusUseCase,
    private val taskRepository: TaskRepository,
    private val logbookEntryStageStructureCacheRepository: LogbookEntryStageStructureCacheRepository,
    private val notificationsRepository: NotificationsRepository,
) : BaseViewModel<MainViewStateV2, MainViewAction, MainViewEventV2>(
    MainViewStateV2(),
) {

    /**
     * Overrides the BaseViewModel hook that each MainViewEventV2 sent from the UI passes through.
     */
    override fun obtainEvent(viewEvent: MainViewEventV2) {
        TODO("Not yet implemented")
    }

}
