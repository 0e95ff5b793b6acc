/*
 * Drives the profile screen by turning ProfileViewEvent inputs into ProfileViewState copies and
 * one-shot ProfileViewAction values through BaseViewModel's setViewState and setViewAction. On
 * creation it reads the build flag, starts collecting the repository's profile stream and loads
 * the saved language. Resuming the screen starts a network refresh tracked in fetchingUserDataJob,
 * and pausing cancels it. Logout and language changes run in coroutines, and the backend language
 * update is launched on appScope so it is not tied to this view model's lifetime.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LogoutUseCase
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.misc.LocaleHelper
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models.ProfileDialogType
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models.ProfileViewAction
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models.ProfileViewEvent
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models.ProfileViewState
import ru.prilatia.quality.mobile.features.localization.Language
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val logoutUseCase: LogoutUseCase,
    private val localeHelper: LocaleHelper,
    private val qcheckBuildConfig: QcheckBuildConfig,
    private val appScope: CoroutineScope,
) : BaseViewModel<ProfileViewState, ProfileViewAction, ProfileViewEvent>(
    initialState = ProfileViewState()
) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so
     * fetchingUserDataJob is set to null only after these calls; none of them may use that job.
     */
    init {
        checkNazorat()
        listenUserData()
        getCurrentLanguage()
    }

    private var fetchingUserDataJob: Job? = null

    override fun obtainEvent(viewEvent: ProfileViewEvent) {
        when (viewEvent) {
            ProfileViewEvent.OnLogoutButtonClicked -> showLogoutDialog()

            ProfileViewEvent.OnCancelLogoutDialogButtonClicked -> closeDialog()

            ProfileViewEvent.OnConfirmLogoutDialogButtonClicked -> logout()

            ProfileViewEvent.OnReportButtonClicked -> navigateToWebViewFeedbackForm()

            ProfileViewEvent.ScreenResumed -> refreshUserDataInfo()

            ProfileViewEvent.ScreenPaused -> stopRefreshing()

            ProfileViewEvent.OnBackButtonClicked -> setViewAction(ProfileViewAction.Back)

            // Sent back by the UI once it has handled an action, so the same action is not
            // delivered again.
            ProfileViewEvent.ActionInvoked -> setViewAction(null)

            is ProfileViewEvent.OnLanguageSelected -> onLanguageSelected(viewEvent.language)
        }
    }

    /**
     * flowOn moves only the upstream repository work to IO, while onEach updates state in
     * viewModelScope. distinctUntilChanged skips a profile equal to the previous one. After catch
     * logs an error the flow completes, and no further profile updates arrive until the view model
     * is recreated.
     */
    private fun listenUserData() {
        userRepository.listenProfileData()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach { profile ->
                setViewState(viewState.copy(profile = profile))
            }
            .catch {
                logE(
                    TAG, "Failed to listen UserData from Db", it,
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Any earlier fetch is cancelled first, so repeated resumes never leave two fetches racing to
     * write profile and refreshState.
     */
    private fun refreshUserDataInfo(showLoader: Boolean = true) {
        fetchingUserDataJob?.cancel()
        fetchingUserDataJob = viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                if(showLoader) {
                    setViewState(viewState.copy(refreshState = RefreshState.Loading))
                }
                userRepository.getProfile()
            }.onSuccess { profile ->
                setViewState(viewState.copy(profile = profile, refreshState = RefreshState.Success))
            }.onFailure { throwable ->
                logW(
                    TAG, "Failed to get profile info", throwable,
                )
                // Reached on cancellation too, because runCatching also catches it. A pause during
                // a fetch therefore still leaves refreshState as Failure, but it shows no
                // snackbar.
                setViewState(viewState.copy(refreshState = RefreshState.Failure(throwable)))
                // The kotlinx coroutine CancellationException is an alias of this
                // java.util.concurrent class, so the check matches coroutine cancellation.
                if (throwable is CancellationException) {
                    return@launch
                }
                setViewState(viewState.copy(snackBarState = SnackBarState(throwable)))
            }
        }
    }

    private fun showLogoutDialog() {
        setViewState(
            viewState.copy(
                dialogState = DialogState(
                    type = ProfileDialogType.LOGOUT,
                )
            )
        )
    }

    private fun closeDialog() {
        setViewState(viewState.copy(dialogState = null))
   }

    private fun navigateToWebViewFeedbackForm() {
        setViewAction(
            ProfileViewAction.OpenWebView(
                destination = WebViewDestination.HELPDESK,
            )
        )
    }

    private fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The dialog is closed and the loader shown before the use case runs. Success
                // changes no state here.
                setViewState(viewState.copy(refreshState = RefreshState.Loading, dialogState = null))
                logoutUseCase(true)
            }.onFailure { throwable ->
                logE(
                    TAG, "Failed to logout", throwable,
                )
                setViewState(viewState.copy(refreshState = RefreshState.Failure(throwable)))
            }
        }
    }

    /**
     * Cancelling the job routes the fetch into its onFailure branch, which sets refreshState to
     * Failure without a snackbar.
     */
    private fun stopRefreshing() {
        setViewState(viewState.copy(snackBarState = null, dialogState = null))
        fetchingUserDataJob?.cancel()
    }

    private fun getCurrentLanguage() {
        viewModelScope.launch {
            // first() reads only the currently saved value and does not keep observing. A null
            // value falls back to Language.default.
            val currentLanguage = localeHelper.listenSavedLanguage().first()
            setViewState(viewState.copy(language = currentLanguage ?: Language.default))
        }
    }

    private fun onLanguageSelected(language: Language) {
        // The local locale and the view state are updated here, independent of whether the backend
        // call below succeeds.
        viewModelScope.launch {
            localeHelper.setLanguage(language)
            setViewState(viewState.copy(language = language))
        }
        // Because this runs on appScope, clearing this view model does not cancel the backend
        // update. A failure is only logged, and cancellation is rethrown so the coroutine still
        // stops.
        appScope.launch(Dispatchers.IO) {
            runCatching { userRepository.setLanguage(language) }
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    logE(
                        TAG, "Failed to set user language on backend", throwable
                    )
                }
        }
    }

    private fun checkNazorat() {
        // The flag comes from the injected build config and is copied into state once, at
        // creation.
        setViewState(viewState.copy(isNazorat = qcheckBuildConfig.isNazorat))
    }

    companion object {
        private const val TAG = "ProfileViewModel"
    }
}
