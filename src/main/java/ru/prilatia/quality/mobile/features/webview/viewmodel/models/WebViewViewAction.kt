/*
 * Sealed set of webview screen actions, with Back as its sole case.
 */
package ru.prilatia.quality.mobile.features.webview.viewmodel.models

internal sealed class WebViewViewAction {

    object Back : WebViewViewAction()
}
