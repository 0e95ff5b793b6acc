/*
 * Drives the authorization screen: UI events enter through obtainEvent and become either one-shot
 * navigation actions via setViewAction or copies of an immutable view state. On creation the init
 * block copies a build flag into state, starts collecting the repository's logout-dialog flag and
 * reads the saved language once. Choosing an auth type starts a collector that mirrors the stored
 * phone or email into the login field. Authorizing saves that login, runs the login use case on IO
 * and maps each failure type onto state flags. Flags such as error, needToSetPassword and
 * isRecoverySuccess stay set until the UI calls the matching reset method.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.errors.AuthorizationFailed
import ru.prilatia.quality.mobile.core.domain.authorization.errors.NeedToSetPassword
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LoginUseCase
import ru.prilatia.quality.mobile.core.misc.LocaleHelper
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthType
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewAction
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewEvent
import ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization.AuthorizationViewState
import ru.prilatia.quality.mobile.features.localization.Language
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

class AuthorizationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val loginUseCase: LoginUseCase,
    private val localeHelper: LocaleHelper,
    private val qcheckBuildConfig: QcheckBuildConfig,
) : BaseViewModel<AuthorizationViewState, AuthorizationViewAction, AuthorizationViewEvent>(
    AuthorizationViewState(),
) {
    /**
     * Every event maps to exactly one handler; the navigation events only set a view action, which
     * stays set until the UI sends ActionInvoked.
     */
    override fun  obtainEvent(viewEvent: AuthorizationViewEvent) {
        when (viewEvent) {
            AuthorizationViewEvent.OnGetDemoAccessClicked -> openBrowser()
            AuthorizationViewEvent.OnContinueClicked -> setViewAction(
                AuthorizationViewAction.NavigateToPasswordScreen,
            )
            is AuthorizationViewEvent.OnAuthTypeClicked -> navigateToAuthTypeScreen(
                viewEvent.type,
            )
            AuthorizationViewEvent.OnForgotPasswordClicked -> recoverPassword()

            AuthorizationViewEvent.OnDialogDismissClicked -> closeDialog()
            is AuthorizationViewEvent.OnValueChanged -> onValueChanged(
                value = viewEvent.input,
            )
            AuthorizationViewEvent.OnAuthorizeClicked -> onAuthorizeClick()
            // Clearing the action to null marks it consumed, so the same navigation is not
            // delivered twice.
            AuthorizationViewEvent.ActionInvoked -> setViewAction(null)
            is AuthorizationViewEvent.OnLanguageSelected -> onLanguageSelected(viewEvent.language)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so loginJob below is initialized after this
     * block; nothing here touches it. checkNazorat runs synchronously, while the other two only
     * launch coroutines.
     */
    init {
        checkNazorat()
        setListeners()
        getCurrentLanguage()
    }

    private fun setListeners() {
        // flowOn moves only the upstream to IO; onEach still runs in viewModelScope, so viewState
        // is written on the main thread. Collection lasts as long as the scope.
        userRepository.listenShouldShowLogoutDialog()
            .flowOn(Dispatchers.IO)
            .onEach { showLogoutDialog ->
                viewState = viewState.copy(
                    showLogoutDialog = showLogoutDialog,
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Holds the collector for the currently selected auth type, so only one of phone or email
     * feeds loginValue at a time.
     */
    private var loginJob: Job? = null

    private fun navigateToAuthTypeScreen(type: AuthType) {
        viewState = viewState.copy(
            authType = type,
        )

        // Cancel first so the old type's collector cannot overwrite loginValue; switching PHONE to
        // EMAIL stops phone emissions before the email flow starts.
        loginJob?.cancel()
        when(type) {
            AuthType.PHONE -> {
                // The collector runs until viewModelScope is cancelled or another type is
                // selected, which replaces it.
                loginJob = userRepository.listenPhone()
                    .flowOn(Dispatchers.IO)
                    .onEach { value ->
                        viewState = viewState.copy(loginValue = value)
                    }
                    .catch { e -> logE(TAG, "Failed to get phone", e) }
                    .launchIn(viewModelScope)
            }
            // Same as the PHONE branch, but for the stored email; on an error, catch logs it and
            // collection ends without touching state.
            AuthType.EMAIL -> {
                loginJob = userRepository.listenEmail()
                    .flowOn(Dispatchers.IO)
                    .onEach { value ->
                        viewState = viewState.copy(loginValue = value)
                    }
                    .catch { e -> logE(TAG, "Failed to get email", e) }
                    .launchIn(viewModelScope)
            }
        }

        // Requested after viewState already holds the new authType, so the next screen sees the
        // chosen type.
        setViewAction(AuthorizationViewAction.NavigateToAuthByType)
    }

    private fun openBrowser() {
        setViewAction(AuthorizationViewAction.NavigateToBrowser)
    }

    private fun onValueChanged(value: String) {
        viewState = viewState.copy(
            loginValue = value.trim(),
            showHintError = false,
            attemptsLeft = null,
        )
    }

    /**
     * Unlike the login, the password is stored untrimmed.
     */
    fun onPasswordUpdate(newPassword: String) {
        viewState = viewState.copy(
            password = newPassword,
            showHintError = false,
            attemptsLeft = null,
        )
    }

    fun showHintError() {
        viewState = viewState.copy(showHintError = true)
    }

    private fun onAuthorizeClick() {
        // If state reports the password as invalid, nothing happens and no loading is shown.
        if (!viewState.isPasswordValid) return

        // Runs on the main dispatcher, so every viewState update in this block, including the
        // loading flag, is written from the main thread. Repository work is moved to IO.
        viewModelScope.launch {
            viewState = viewState.copy(isLoading = true)

            // Captured before any suspension so edits made during the request change neither the
            // saved login nor the credentials sent.
            val login = viewState.loginValue
            val password = viewState.password
            withContext(Dispatchers.IO) {
                // With no type chosen, authType is null, the save is skipped and login still
                // proceeds.
                viewState.authType?.let {
                    when (it) {
                        AuthType.PHONE -> userRepository.savePhone(login)
                        AuthType.EMAIL -> userRepository.saveEmail(login)
                    }
                }
            }

            // The two specific catches must stay ahead of Throwable, or they would be reported as
            // a generic error.
            try {
                withContext(Dispatchers.IO) {
                    loginUseCase(
                        login = login,
                        password = password,
                    )
                }
            } catch (e: NeedToSetPassword) {
                viewState = viewState.copy(
                    isLoading = false,
                    // Используем флаг для обработки в UI
                    needToSetPassword = true,
                )
            } catch (t: AuthorizationFailed) {
                logW(TAG, "Failed to authorize", t)
                // attemptsLeft comes from the failure, e.g. 2, and is shown with the hint until
                // the next edit of either field.
                viewState = viewState.copy(
                    isLoading = false,
                    showHintError = true,
                    attemptsLeft = t.attemptsLeft,
                )
            } catch (t: Throwable) {
                logE(TAG, "Failed to authorize", t)
                viewState = viewState.copy(
                    isLoading = false,
                    error = t,
                )
            }
        }
    }


    private fun recoverPassword() {
        viewModelScope.launch {
            viewState = viewState.copy(isLoading = true)
            try {
                withContext(Dispatchers.IO) {
                    // loginValue is read at request time, inside the IO block.
                    userRepository.recoverPassword(
                        username = viewState.loginValue,
                    )
                }
                viewState = viewState.copy(
                    isRecoverySuccess = true,
                )
            } catch (t: Throwable) {
                logE(TAG, "Failed to request password recovery", t)
                viewState = viewState.copy(error = t)
            } finally {
                // Runs on both success and failure, so loading always ends after the success or
                // error flag is set.
                viewState = viewState.copy(isLoading = false)
            }
        }
    }

    private fun getCurrentLanguage() {
        viewModelScope.launch {
            // first() takes only the current saved value and later changes are not observed; null
            // falls back to Language.default.
            val language = localeHelper.listenSavedLanguage().first()
            viewState = viewState.copy(selectedLanguage = language ?: Language.default)
        }
    }

    private fun onLanguageSelected(language: Language) {
        viewModelScope.launch {
            // State changes only after setLanguage returns; if it throws, selectedLanguage keeps
            // its old value.
            localeHelper.setLanguage(language)
            viewState = viewState.copy(selectedLanguage = language)
        }
    }

    private fun checkNazorat() {
        // Read once at construction.
        viewState = viewState.copy(isNazorat = qcheckBuildConfig.isNazorat)
    }

    fun onErrorShown() {
        viewState = viewState.copy(error = null)
    }

    fun onRecoverySuccessShown() {
        viewState = viewState.copy(isRecoverySuccess = false)
    }

    private fun closeDialog() {
        // Only local state changes; a later true emission from the repository listener reopens the
        // dialog.
        viewState = viewState.copy(showLogoutDialog = false)
    }

    /**
     * Called by the UI after handling the flag, so the same handling does not run again.
     */
    fun onNeedToSetPasswordProcessed() {
        viewState = viewState.copy(needToSetPassword = false)
    }

    companion object {
        private const val TAG = "AuthorizationViewModel"
    }
}
