/*
 * Looks up a string resource through the given context's resources.
 */
package ru.prilatia.quality.mobile.core.misc

import android.content.Context

import androidx.annotation.StringRes

fun getStringById(
    context: Context,
    @StringRes textId: Int,
): String {
    return context.resources.getString(textId)
}
