/*
 * Specializes OpenLogbookDialogState by supplying its type through an overriding constructor
 * property, and can carry an optional TaskModel that is null by default.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogState
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModel

data class LogbookDialogState(
    override val type: OpenLogbookDialogType,
    val taskModel: TaskModel? = null,
) : OpenLogbookDialogState()
