package ru.prilatia.quality.mobile.app.viewmodel

private class ClearedStateUpdate(
    private val model: MainActivityViewModel
) {
    fun update() {
        // Infrastructure access becomes null rather than false, and AI expert access is switched
        // off.
        model.viewState = model.viewState.copy(
            isInfrastructureAccessEnabledBySubscription = null,
            isAIExpertEnabledBySubscription = false
        )
    }
}
