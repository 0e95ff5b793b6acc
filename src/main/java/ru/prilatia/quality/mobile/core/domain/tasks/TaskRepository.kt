/*
 * Suspending data access for tasks grouped by main section type.
 */
package ru.prilatia.quality.mobile.core.domain.tasks

import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType

interface TaskRepository {

    /**
     * Returns a page of items together with a nullable cursor string; limit and cursor are both
     * optional.
     */
    suspend fun getTasksBySection(
        sectionType: MainTaskSectionType,
        limit: Int?,
        cursor: String?
    ): Pair<List<ItemModel>, String?>

    suspend fun getTasksCount(sectionType: MainTaskSectionType): Int

    suspend fun getTimerTasksShort(): List<ItemModel>
}
