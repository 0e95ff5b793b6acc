/*
 * Describes one dashboard group: the task type, title string and icon resources, its tasks, and an
 * expanded flag that defaults to collapsed.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskType

data class TaskSection(
    val type: TaskType,
    @StringRes val textId: Int,
    @DrawableRes val iconId: Int,
    val items: List<TaskModel>,
    val isExpanded: Boolean = false
)
