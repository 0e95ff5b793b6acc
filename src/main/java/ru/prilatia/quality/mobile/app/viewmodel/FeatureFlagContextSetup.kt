package ru.prilatia.quality.mobile.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.features.logging.logE

private class FeatureFlagContextSetup(
    private val model: MainActivityViewModel
) {
    suspend fun run() {
        // The checklists flag is set only after the evaluation context is set. Any failure is
        // reported and logged, not rethrown, and the cached flag (false when none) is shown.
        try {
            model.featureFlagRepository.setEvaluationContext()
            model.setChecklistsFeatureFlag()
        } catch (e: Throwable) {
            model.analyticsUseCase.sendReport("setupFeatureFlagContext failed, error: $e")
            logE("MainViewModel", "setOpenFeatureProvider failed", e)
            val cachedIsChecklistsEnabled = model.userDataStore.isChecklistsFeatureEnabled.firstOrNull() ?: false
            withContext(Dispatchers.Main) {
                model.viewState = model.viewState.copy(isChecklistsFeatureEnabled = cachedIsChecklistsEnabled)
            }
        }
    }
}
