/*
 * Holds the profile screen's state, with defaults for a screen that is still loading: no profile,
 * Loading refresh, and no dialog or snackbar.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.features.localization.Language

data class ProfileViewState(
    val profile: Profile? = null,
    val refreshState: RefreshState = RefreshState.Loading,
    val logoutDialogShown: Boolean = false,
    val snackBarState: SnackBarState? = null,
    val dialogState: DialogState? = null,
    val language: Language? = null,
    val isNazorat: Boolean = false
) {
    /**
     * Computed at construction, so every copy recomputes it from refreshState: Loading gives true,
     * and any other state gives false.
     */
    val isRefreshing: Boolean = refreshState == RefreshState.Loading
}
