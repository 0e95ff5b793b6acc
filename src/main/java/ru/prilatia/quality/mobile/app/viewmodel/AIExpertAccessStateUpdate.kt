/*
 * Sets whether the AI expert is available from the profile's role and the subscription flag. It
 * writes only that field, through a copy of the view model's state, and keeps the other fields.
 */
package ru.prilatia.quality.mobile.app.viewmodel

import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.hasAIExpertAccess

private class AIExpertAccessStateUpdate(
    private val model: MainActivityViewModel,
    private val profile: Profile,
    private val isAIExpertEnabledBySubscription: Boolean
) {
    fun update() {
        model.viewState = model.viewState.copy(
            isAIExpertAvailable = profile.role.hasAIExpertAccess(isAIExpertEnabledBySubscription)
        )
    }
}
