/*
 * Builds the address the web view screen should open, publishes it through view state, and turns
 * the back click into a one-shot action. The destination and app bar title are read from the saved
 * navigation arguments when the initial state is made. Each ScreenResumed event launches loadUrl,
 * which gathers user, device and language data or a fresh token and writes the built Uri into
 * state. The screen sends ActionInvoked after acting, which sets viewAction back to null.
 */
package ru.prilatia.quality.mobile.features.webview.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.device.GetDeviceInfoUseCase
import ru.prilatia.quality.mobile.core.misc.LocaleHelper
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination
import ru.prilatia.quality.mobile.features.webview.viewmodel.models.WebViewViewAction
import ru.prilatia.quality.mobile.features.webview.viewmodel.models.WebViewViewEvent
import ru.prilatia.quality.mobile.features.webview.viewmodel.models.WebViewViewState

internal class WebViewViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userDataStore: UserDataStore,
    private val getDeviceInfoUseCase: GetDeviceInfoUseCase,
    private val localeHelper: LocaleHelper,
    private val languageMapper: LanguageMapper,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<WebViewViewState, WebViewViewAction, WebViewViewEvent>(
    initialState = WebViewViewState(
        destination = WebViewDestination.fromValue(savedStateHandle.get<String>("destination")),
        appBarTitle = savedStateHandle.get<String>("title")
    )
) {

    /**
     * Raw "data" navigation argument, which only the LOGBOOK_VIEW branch reads, as the logbook id
     * path segment.
     */
    private val stringData = savedStateHandle.get<String>("data")

    override fun obtainEvent(viewEvent: WebViewViewEvent) {
        when (viewEvent) {
            WebViewViewEvent.OnBackClicked -> viewAction = WebViewViewAction.Back
            // Resets the action to null once the screen reports that it has handled it.
            WebViewViewEvent.ActionInvoked -> viewAction = null
            WebViewViewEvent.ScreenPaused -> Unit
            // The URL is rebuilt on every resume, so the logbook token is requested again each
            // time the screen returns.
            WebViewViewEvent.ScreenResumed -> loadUrl()
        }
    }

    /**
     * Suspends on data store, device info and token lookups inside viewModelScope, then copies the
     * current state so fields other than uri are kept.
     */
    private fun loadUrl() {
        viewModelScope.launch {
            val destination = viewState.destination
            // With no destination the uri is reset to null and nothing is built.
            if (destination == null) {
                viewState = viewState.copy(uri = null)
                return@launch
            }
            when (destination) {
                WebViewDestination.HELPDESK -> {
                    val userId: String? = userDataStore.getUserId().first()
                    val deviceInfo = getDeviceInfoUseCase.invoke()
                    // Maps the first saved language to its network code; if there is no saved
                    // language, lang is null and the parameter below is sent as an empty value.
                    val lang =
                        localeHelper.listenSavedLanguage().firstOrNull()?.let { language ->
                            languageMapper.mapToNetworkLang(language)
                        }
                    val helpDeskUri = Uri.parse("https://helpdesk.company.example")
                        .buildUpon()
                        .appendQueryParameter("user_id", userId)
                        .appendQueryParameter("app_version", "2.8.0")
                        .appendQueryParameter("lang", lang ?: "")
                        .appendQueryParameter("env", "production")
                        .appendQueryParameter("device_info", deviceInfo.deviceBrand.toString() + ' ' + deviceInfo.deviceModel)
                        .appendQueryParameter("os_info", "Android ${deviceInfo.androidVersion}")
                        .appendQueryParameter("success_redirect_url", "https://redirect.example")
                        .build()
                    viewState = viewState.copy(uri = helpDeskUri)
                }

                WebViewDestination.LOGBOOK_VIEW -> {
                    val logbookId = stringData.toString()
                    // A failed refresh yields null rather than ending the branch, so the logbook
                    // Uri is still built.
                    val token = requestToken()
                    val logbookUri = Uri.parse("https://admin.company.example")
                        .buildUpon()
                        .appendPath("logbooks-webview")
                        .appendPath(logbookId)
                        .appendQueryParameter("token", token)
                        .build()
                    viewState = viewState.copy(uri = logbookUri)
                }
            }
        }
    }

    /**
     * Returns the token from a fresh token request, or logs the error and returns null when the
     * request throws.
     */
    private suspend fun requestToken(): String? {
        try {
            return userRepository.getFreshToken().token
        } catch (e: Throwable) {
            logE(TAG, "Failed to refresh tokens", e)
            return null
        }
    }

    companion object {
        const val TAG = "WebViewViewModel"
        const val REDIRECT_HOST = "redirect.example"
    }
}
