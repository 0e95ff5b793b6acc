package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.LogbookTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel

/**
 * Any ItemModel not matched here is ignored; timer tasks are deliberately left unopened from this
 * entry point.
 */
internal suspend fun MainViewModel.runOpenTask(taskModel: ItemModel) {
    when (taskModel) {
        is ChecklistTaskModel -> handleChecklistTask(taskModel)
        is LogbookTaskModel -> handleLogbookTask(taskModel)
        is TimerTaskModel -> {
            // Timer tasks are not opened from here
        }
    }
}
