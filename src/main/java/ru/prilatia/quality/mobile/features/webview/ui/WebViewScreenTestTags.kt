/*
 * Test tag constants for the web view screen, each prefixed with the object name to keep them
 * distinct.
 */
package ru.prilatia.quality.mobile.features.webview.ui

object WebViewScreenTestTags {
    private const val objectName = "WebViewScreenTestTags"

    const val Root = "$objectName.Root"
    const val BackButton = "$objectName.BackButton"
    const val TitleText = "$objectName.TitleText"
    const val WebView = "$objectName.WebView"
}
