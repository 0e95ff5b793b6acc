// Stand-in for org.jaldarex.openfeature.bean.JaldaRexOptions of the app's feature-flag provider
// library, which no registry serves. Built with no arguments by the app, so the defaults are the
// flag service the app is configured with (BuildConfig.FEATURE_FLAG_URL / FEATURE_FLAG_API_KEY).
package org.jaldarex.openfeature.bean

import ru.prilatia.quality.mobile.BuildConfig

data class JaldaRexOptions(
    /** Base URL of the OFREP service. */
    val endpoint: String = BuildConfig.FEATURE_FLAG_URL,
    /** Sent as X-API-Key when not blank. */
    val apiKey: String? = BuildConfig.FEATURE_FLAG_API_KEY,
    /** Timeout of one evaluation request, in milliseconds. */
    val timeout: Long = 10_000,
)
