/*
 * Serves as a flow collector that stores each emitted language in the view model's state, so the
 * state keeps the latest one.
 */
package ru.prilatia.quality.mobile.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.features.localization.Language

private class LanguageStateCollector(
    private val model: MainActivityViewModel
) : FlowCollector<Language> {
    override suspend fun emit(value: Language) {
        model.viewState = model.viewState.copy(currentLanguage = value)
    }
}
