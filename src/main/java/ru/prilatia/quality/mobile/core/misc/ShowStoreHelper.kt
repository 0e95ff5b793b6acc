package ru.prilatia.quality.mobile.core.misc

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the store app, or in the browser where no store app is installed.
 */
object ShowStoreHelper {

    fun showStore(context: Context) {
        val packageName = context.packageName
        try {
            context.startActivity(storeIntent("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                storeIntent("https://play.google.com/store/apps/details?id=$packageName")
            )
        }
    }

    private fun storeIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
