/*
 * As activity lifecycle callbacks, ActivityTracker adds one Sentry navigation breadcrumb when an
 * activity is created, resumed, paused or destroyed, and none for start, stop or state saving.
 */
package ru.prilatia.quality.mobile.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * Leaves a breadcrumb for each activity that is created, resumed, paused or destroyed.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    private fun track(activity: Activity, state: String) {
        // The breadcrumb holds only the activity's simple class name and the state string, so two
        // activities with the same simple name in different packages leave identical breadcrumbs.
        Sentry.addBreadcrumb(Breadcrumb.navigation(activity.javaClass.simpleName, state))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity, "created")

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = track(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = track(activity, "paused")

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = track(activity, "destroyed")
}
