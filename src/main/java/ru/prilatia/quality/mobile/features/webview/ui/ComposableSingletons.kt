/*
 * Holds one shared composable lambda that draws the auto-mirrored back-arrow icon, kept as a
 * stored value so callers reuse the same instance.
 */
package ru.prilatia.quality.mobile.features.webview.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    internal object WebViewScreenKt {
        /**
         * A null content description makes accessibility services treat the icon as decorative.
         */
        internal val lambda_1: @Composable (() -> Unit) = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}
