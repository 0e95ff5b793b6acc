package ru.prilatia.quality.mobile.app.viewmodel

private class ClearedStateUpdate(
    private val model: MainActivityViewModel
) {
    fun update() {
        // AI expert access is switched off.
        model.viewState = model.viewState.copy(
            isAIExpertAvailable = false
        )
    }
}
