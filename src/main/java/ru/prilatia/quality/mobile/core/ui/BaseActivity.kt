/*
 * Activity base that attaches a LocaleHelper-updated context instead of the incoming one.
 */
package ru.prilatia.quality.mobile.core.ui

import android.content.Context
import androidx.activity.ComponentActivity
import ru.prilatia.quality.mobile.core.misc.LocaleHelper

open class BaseActivity : ComponentActivity() {

    override fun attachBaseContext(newBase: Context?) {
        // A null newBase skips the update, and null is passed up.
        val context = newBase?.let {
            LocaleHelper.updateLocale(newBase)
        }

        super.attachBaseContext(context)
    }
}
