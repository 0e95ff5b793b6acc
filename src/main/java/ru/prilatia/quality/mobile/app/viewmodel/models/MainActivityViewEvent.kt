/*
 * Sealed set of events: an Intent to handle, or a signal that an action was invoked.
 */
package ru.prilatia.quality.mobile.app.viewmodel.models

import android.content.Intent

sealed class MainActivityViewEvent {

    data class OnHandleIntent(val intent: Intent) : MainActivityViewEvent()

    /**
     * A singleton with no data, so compare it by identity.
     */
    object ActionInvoked : MainActivityViewEvent()
}
