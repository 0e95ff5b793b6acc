/*
 * Names the pages a web view can open and parses one from a raw string without throwing.
 */
package ru.prilatia.quality.mobile.features.webview.navigation

import ru.prilatia.quality.mobile.features.logging.logE

enum class WebViewDestination {
    LOGBOOK_VIEW,
    HELPDESK;

    companion object {
        const val TAG = "WebViewDestination"
        /**
         * Returns null for null or blank input. Other input is upper-cased before matching, so
         * "helpdesk" gives HELPDESK. An unknown name is logged and yields null.
         */
        fun fromValue(value: String?): WebViewDestination? {
            return if (value?.isNotBlank() == true) {
                try {
                    WebViewDestination.valueOf(value.uppercase())
                } catch (e: Exception) {
                    logE(TAG, "Received value doesn't match any of the WebViewDestination", e)
                    null
                }
            } else {
                null
            }
        }
    }
}
