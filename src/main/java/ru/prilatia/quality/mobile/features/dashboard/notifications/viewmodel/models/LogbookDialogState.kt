package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogState
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

/**
 * notification defaults to null, so a state can carry only the dialog type.
 */
data class LogbookDialogState(
    override val type: OpenLogbookDialogType,
    val notification: NotificationModel? = null
) : OpenLogbookDialogState()
