/*
 * Sealed set of data-less webview screen events: back click, screen resume and pause, and action
 * invoked.
 */
package ru.prilatia.quality.mobile.features.webview.viewmodel.models

internal sealed class WebViewViewEvent {

    object OnBackClicked : WebViewViewEvent()

    object ScreenResumed : WebViewViewEvent()

    object ScreenPaused : WebViewViewEvent()

    object ActionInvoked : WebViewViewEvent()
}
