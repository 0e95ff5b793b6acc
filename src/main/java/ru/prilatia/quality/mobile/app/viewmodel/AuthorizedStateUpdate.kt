/*
 * Writes the given authorization flag into the view model's state by replacing the state with an
 * updated copy.
 */
package ru.prilatia.quality.mobile.app.viewmodel

private class AuthorizedStateUpdate(
    private val model: MainActivityViewModel,
    private val isUserAuthorized: Boolean
) {
    fun update() {
        model.viewState = model.viewState.copy(isUserAuthorized = isUserAuthorized)
    }
}
