package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType

/**
 * Возвращает актуальное количество задач для секции с основного экрана.
 */
internal suspend fun MainViewModel.countSectionTasks(section: MainTaskSectionType): Pair<MainTaskSectionType, Int> {
    // Pairing the count with its section lets callers match results when several sections are
    // counted.
    return section to taskRepository.getTasksCount(section)
}
