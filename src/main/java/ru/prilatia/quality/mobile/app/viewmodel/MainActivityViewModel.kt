/*
 * Drives the main activity: on creation it checks remote config for an update prompt, follows the
 * user's authorization state, and applies and tracks the saved language. Each time authorization
 * turns true it runs a fixed chain of suspend steps (profile and time zone, feature flags, push
 * token, analytics), then starts refreshes of employees and checklist templates when the stored
 * checklists flag is true. All results go into the single shared viewState, and background steps
 * switch to Dispatchers.Main before writing it. A step that fails is logged or reported, and the
 * chain moves on to the next step. View intents become navigation actions, which the activity
 * clears by sending ActionInvoked.
 */
package ru.prilatia.quality.mobile.app.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import java.time.ZoneOffset
import java.util.TimeZone
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.prilatia.quality.mobile.app.viewmodel.models.MainActivityViewAction
import ru.prilatia.quality.mobile.app.viewmodel.models.MainActivityViewEvent
import ru.prilatia.quality.mobile.app.viewmodel.models.MainActivityViewState
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.usecase.ResetAllUseCase
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.config.RemoteConfigRepository
import ru.prilatia.quality.mobile.core.domain.config.models.UpdateData
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository
import ru.prilatia.quality.mobile.core.domain.feature_flag.FeatureFlag
import ru.prilatia.quality.mobile.core.domain.feature_flag.FeatureFlagRepository
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto
import ru.prilatia.quality.mobile.core.domain.subscriptions.SubscriptionsRepository
import ru.prilatia.quality.mobile.core.misc.LocaleHelper
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.hasAIExpertAccess
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

class MainActivityViewModel @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val userRepository: UserRepository,
    private val userDataStore: UserDataStore,
    private val localeHelper: LocaleHelper,
    private val analyticsUseCase: AnalyticsUseCase,
    private val employeeRepository: EmployeeRepository,
    private val checklistRepository: ChecklistRepository,
    private val featureFlagRepository: FeatureFlagRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val qcheckBuildConfig: QcheckBuildConfig,
    private val resetAllUseCase: ResetAllUseCase,
) : BaseViewModel<MainActivityViewState, MainActivityViewAction, MainActivityViewEvent>(
    MainActivityViewState()
) {


    /**
     * Each call starts its own coroutine or flow collection in viewModelScope, so the four run
     * independently and none waits for another to finish.
     */
    init {
        checkForceUpdate()
        doOnAppStartOrUserAuthorize()
        updateLanguage()
        listenLanguage()
    }

    override fun obtainEvent(viewEvent: MainActivityViewEvent) {
        when (viewEvent) {
            is MainActivityViewEvent.OnHandleIntent -> handleIntent(viewEvent.intent)
            // Clearing viewAction after the activity reports it handled means a later read finds
            // no pending action.
            MainActivityViewEvent.ActionInvoked -> viewAction = null
        }
    }

    companion object {
        private const val TAG = "MainViewModel"
        const val EXTRA_RESET_ALL = "resetAll"
    }

    // Resetting via intent is turned off.
    fun shouldResetAll(intent: Intent) : Boolean {
        return false
    }

    /**
     * isResetting is raised before the coroutine starts, so isLoading reports true at once; the
     * finally block clears it whether the use case returns or throws.
     */
    private fun resetAll() {
        viewState = viewState.copy(isResetting = true)
        withViewModelScope {
            try {
                resetAllUseCase()
            } catch (e: Throwable) {
                logE(TAG, "resetAll failed", e)
            } finally {
                viewState = viewState.copy(isResetting = false)
            }
        }
    }

    /**
     * Worked cases: resetting gives true; authorized true with isChecklistsFeatureEnabled null
     * gives true until the flag resolves; authorized false gives false; authorization still null
     * (not yet known) gives true.
     */
    fun isLoading() = if (viewState.isResetting) true
    else when (viewState.isUserAuthorized) {
        true -> viewState.isChecklistsFeatureEnabled == null
        else -> viewState.isUserAuthorized == null
    }

    private fun checkForceUpdate() {
        viewModelScope.launch {
            try {
                // A refresh failure only logs a warning, and getUpdateData is still read below.
                remoteConfigRepository.resetConfig()
                remoteConfigRepository.refreshConfig()
            } catch (e: Throwable) {
                logW(TAG, "Failed to refresh remote config", e)
            }

            val data = try {
                remoteConfigRepository.getUpdateData()
            } catch (e: Throwable) {
                logE(TAG, "Failed to get update data from remote config", e)
                // When reading update data throws, UpdateData.getDefault() is used, and the dialog
                // data is set only if its enabled is true.
                UpdateData.getDefault()
            }
            if (data.enabled) {
                viewState = viewState.copy(updateDialogData = data)
            }
        }
    }

    private fun doOnAppStartOrUserAuthorize() {
        // flowOn moves the upstream to IO, and distinctUntilChanged stops the chain from rerunning
        // when the same authorization value repeats.
        userRepository.listenIsUserAuthorized()
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .onEach { isUserAuthorized ->
                withContext(Dispatchers.Main) {
                    viewState = viewState.copy(isUserAuthorized = isUserAuthorized)
                }
                if (!isUserAuthorized) {
                    withContext(Dispatchers.Main) {
                        // Clearing the flag on logout means that after the next login isLoading
                        // stays true until the flag is evaluated again.
                        viewState = viewState.copy(isChecklistsFeatureEnabled = null)
                    }
                    return@onEach
                }
                // These calls run in order because each suspends until done.
                // setupFeatureFlagContext waits for its child launch, so the flag is stored before
                // the cache is read below.
                try {
                    getProfileAndUpdateBackendLang()
                    setupFeatureFlagContext()
                    updatePushToken()
                    initAnalytics()
                    // Only an explicit true starts the two refreshes; false or null skips them.
                    val isChecklistsEnabled = userDataStore.isChecklistsFeatureEnabled.first()
                    if (isChecklistsEnabled == true) {
                        getEmployeePositions()
                        getChecklistTemplates()
                    }
                } catch (e: Throwable) {
                    logE(TAG, "Error during user authorization tasks", e)
                }
            }
            .catch { throwable -> logE(TAG, "Failed to listen user authorization", throwable) }
            .launchIn(viewModelScope)
    }

    private suspend fun setupFeatureFlagContext() {
        withContext(Dispatchers.IO) {
            // withContext waits for this child before it returns. The try inside the launch keeps
            // a failure from cancelling the caller.
            launch {
                // The evaluation context is set first; a failure is reported and logged.
                try {
                    featureFlagRepository.setEvaluationContext()
                    setChecklistsFeatureFlag()
                } catch (e: Throwable) {
                    analyticsUseCase.sendReport("setupFeatureFlagContext failed, error: $e")
                    logE(TAG, "setOpenFeatureProvider failed", e)
                    // On failure, the cached flag is used, or false if nothing is cached.
                    val cachedIsChecklistsEnabled = userDataStore.isChecklistsFeatureEnabled.firstOrNull() ?: false
                    withContext(Dispatchers.Main) {
                        viewState = viewState.copy(isChecklistsFeatureEnabled = cachedIsChecklistsEnabled)
                    }
                }
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        if (shouldResetAll(intent)) {
            resetAll()
            return
        }

        // Only ACTION_VIEW changes viewAction. A null data URI sets it to null, and other actions
        // leave it as it is.
        if (intent.action == Intent.ACTION_VIEW) {
            val uri = intent.data
            viewAction = uri?.let { MainActivityViewAction.NavigateToScreen(it) }
        }
    }

    private fun updateLanguage() {
        viewModelScope.launch { localeHelper.updateLanguage() }
    }

    private fun listenLanguage() {
        viewModelScope.launch {
            try {
                // Each non-null saved language is copied into state and reapplied through
                // localeHelper.
                localeHelper.listenSavedLanguage().filterNotNull().collect {
                    viewState = viewState.copy(language = it)
                    localeHelper.updateLanguage()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends normally when the scope is
                // cancelled instead of being logged as a failure.
                throw e
            } catch (e: Throwable) {
                logE(TAG, "Failed while listening to current language", e)
            }
        }
    }

    private suspend fun setChecklistsFeatureFlag() {
        try {
            // Waits at most 15 seconds. A null result means the request timed out.
            val flagEvaluationDetails = withTimeoutOrNull(15_000) {
                featureFlagRepository.getBooleanFlagData(FeatureFlag.CHECKLISTS)
            }

            // The flag counts only when a result came back with no errorCode. Only then is the
            // fresh value written to the data store and to state.
            if (flagEvaluationDetails != null && flagEvaluationDetails.errorCode == null) {
                val isEnabled = flagEvaluationDetails.value
                userDataStore.setChecklistsFeatureEnabled(isEnabled)
                withContext(Dispatchers.Main) {
                    viewState = viewState.copy(isChecklistsFeatureEnabled = isEnabled)
                }
            } else {
                // Если запрос упал, проверяем, что есть в кэше.
                // Если в кэше ничего нет, возвращаем false.
                val cachedIsChecklistsEnabled = userDataStore.isChecklistsFeatureEnabled.firstOrNull() ?: false
                withContext(Dispatchers.Main) {
                    viewState = viewState.copy(isChecklistsFeatureEnabled = cachedIsChecklistsEnabled)
                }
                val errorMsg = if (flagEvaluationDetails == null) {
                    // Запрос не выполнен за 15 секунд.
                    "CHECKLISTS flag request timeout"
                } else {
                    // Запрос не выполнен по другой ошибке.
                    "flagEvaluationDetails.errorCode: ${flagEvaluationDetails.errorCode}, " +
                            "message: ${flagEvaluationDetails.errorMessage}"
                }
                analyticsUseCase.sendReport(errorMsg)
            }
        } catch (e: Throwable) {
            // Any other failure, for example while writing the data store, also falls back to the
            // cached value or false.
            logE(TAG, "setFeatureFlag for checklists failed", e)
            val cachedIsChecklistsEnabled = userDataStore.isChecklistsFeatureEnabled.firstOrNull() ?: false
            withContext(Dispatchers.Main) {
                viewState = viewState.copy(isChecklistsFeatureEnabled = cachedIsChecklistsEnabled)
            }
        }
    }

    private fun getEmployeePositions() {
        // Started without waiting, so the authorization chain does not block on this refresh.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                employeeRepository.refreshEmployees()
            } catch (e: Throwable) {
                logE(TAG, "Failed to getEmployeePositions", e)
            }
        }
    }

    private fun getChecklistTemplates() {
        // Like the employee refresh, started without waiting and with failures only logged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                checklistRepository.refreshTemplates()
            } catch (e: Throwable) {
                logE(TAG, "Failed to getChecklistTemplates", e)
            }
        }
    }

    private suspend fun getProfileAndUpdateBackendLang(): Unit = withContext(Dispatchers.IO) {
        try {
            val profile = userRepository.getProfile()
            // A failed subscription lookup counts as AI Expert disabled, so the role check below
            // still runs with false.
            val isAiExpertEnabled = try {
                subscriptionsRepository.getCurrentSubscription().isAIExpertEnabled
            } catch (e: Throwable) {
                logE(TAG, "Failed to getCurrentSubscription", e)
                false
            }

            val userProfile: UserProfileProto.UserProfile = userDataStore.userProfile.data.first()
            // The stored organization offset is taken as whole hours, e.g. 3 becomes +03:00. An
            // out-of-range value throws and goes to the outer catch, which also skips the AI
            // Expert update.
            val targetTimeZone: ZoneOffset = ZoneOffset.ofHours(userProfile.organizationTimeZone)
            // This replaces the JVM-wide default time zone for the whole process, not just for
            // this screen.
            TimeZone.setDefault(TimeZone.getTimeZone(targetTimeZone))
            analyticsUseCase.sendReport("App timezone set to: ${TimeZone.getDefault().toZoneId()}")
            logW("APP TIMEZONE", "TIMEZONE: ${TimeZone.getDefault().toZoneId()}")

            // Язык на бэке обновляется только в Назорат
            if (qcheckBuildConfig.isNazorat) {
                updateBackendLanguageIfNeeded(profile)
            }

            withContext(Dispatchers.Main) {
                // isAIExpertAvailable changes only on this success path, so any earlier failure
                // leaves the previous value.
                viewState = viewState.copy(isAIExpertAvailable = profile.role.hasAIExpertAccess(isAiExpertEnabled))
            }
        } catch (e: Throwable) {
            logE(TAG, "Failed to getProfileData", e)
            analyticsUseCase.sendReport("Failed getProfileData. Error: $e")
        }
    }

    private suspend fun updateBackendLanguageIfNeeded(profile: Profile): Unit = withContext(Dispatchers.IO) {
        try {
            // No saved language, or one equal to the profile's, means nothing is sent. Only a
            // differing value is pushed with setLanguage.
            val currentLanguage = localeHelper.listenSavedLanguage().firstOrNull() ?: return@withContext
            val backendUserLanguage = profile.language
            if (currentLanguage == backendUserLanguage) return@withContext
            userRepository.setLanguage(currentLanguage)
        } catch (e: Throwable) {
            logE(TAG, "Failed to update backend language", e)
            analyticsUseCase.sendReport("Failed to update backend language. Error: $e")
        }
    }

    /**
     * Launched without a try and without waiting, so its failure does not reach the authorization
     * chain's catch.
     */
    private fun initAnalytics(){
        viewModelScope.launch(Dispatchers.IO) {
            analyticsUseCase.initialize()
        }
    }

    private suspend fun updatePushToken(): Unit = withContext(Dispatchers.IO) {
        try {
            val token = userRepository.getPushToken()
            // An empty token skips sending. Otherwise first() waits for a non-null device id,
            // which holds up the rest of the authorization chain until one exists.
            if (token.isNotEmpty()) {
                val deviceId = userDataStore.deviceId.filterNotNull().first()
                userRepository.sendPushToken(token, deviceId)
            }
        } catch (e: Throwable) {
            logW(TAG, "Failed to send push token", e)
            analyticsUseCase.sendReport("Failed updatePushToken. Error: $e")
        }
    }
}
