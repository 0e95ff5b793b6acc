/*
 * Sealed set of actions for the main activity; NavigateToScreen carries the target screen as a
 * Uri.
 */
package ru.prilatia.quality.mobile.app.viewmodel.models

import android.net.Uri

sealed class MainActivityViewAction {

    data class NavigateToScreen(val screenUri: Uri) : MainActivityViewAction()
}
