/*
 * Immutable webview screen state with all-null defaults; its two flags are computed once, at
 * construction, from destination and uri.
 */
package ru.prilatia.quality.mobile.features.webview.viewmodel.models

import android.net.Uri
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination

internal data class WebViewViewState(
    val destination: WebViewDestination? = null,
    val token: String? = null,
    val uri: Uri? = null,
    val appBarTitle: String? = null,
) {

    // Only the logbook screen may be rotated
    val allowChangeScreenOrientation: Boolean = destination == WebViewDestination.LOGBOOK_VIEW

    /**
     * A null uri gives false via == true.
     */
    val isUrlValid: Boolean = uri?.toString()?.isNotBlank() == true
}
