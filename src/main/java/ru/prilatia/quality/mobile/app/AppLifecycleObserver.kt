package ru.prilatia.quality.mobile.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * When the app comes to the foreground with a signed-in user, the offline logbook structures are
 * refreshed (the use case itself decides whether the cache is stale).
 */
class AppLifecycleObserver(private val application: QualityCheckApplication) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        application.scope.launch {
            try {
                if (application.userRepository.listenIsUserAuthorized().first()) {
                    application.refreshLogbookStructuresUseCase()
                }
            } catch (e: Throwable) {
                logE(TAG, "Failed to refresh logbook structures", e)
            }
        }
    }

    private companion object {
        const val TAG = "AppLifecycleObserver"
    }
}
