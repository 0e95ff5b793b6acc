/*
 * Lifecycle effect result that sends a ScreenPaused event to the view model when the resume-pause
 * effect ends, whether the lifecycle pauses or the composition disposes it.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewEvent

internal class ScreenPauseEffect(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: NotificationsViewModel,
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        viewModel.obtainEvent(NotificationViewEvent.ScreenPaused)
    }
}
