/*
 * Shows a web page inside an app screen driven by WebViewViewModel. The route collects view state
 * and one-shot actions from the model, keeps one web client, and passes both to WebViewScreen,
 * which draws the top bar and the embedded WebView. A back press is sent to the model as an event.
 * The model answers with a Back action, which the route handles by stepping back in web history
 * once a page has loaded, or else by leaving the screen. On resume and pause the route reports to
 * the model and, when the state allows it, switches orientation between sensor and portrait; file
 * uploads from the page go through the system content picker, filtered to images.
 */
package ru.prilatia.quality.mobile.features.webview.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination
import ru.prilatia.quality.mobile.features.webview.viewmodel.WebViewViewModel
import ru.prilatia.quality.mobile.features.webview.viewmodel.models.WebViewViewAction
import ru.prilatia.quality.mobile.features.webview.viewmodel.models.WebViewViewEvent
import ru.prilatia.quality.mobile.features.webview.viewmodel.models.WebViewViewState

/**
 * Owns everything that must outlive recomposition: the client, the page-loaded flag, and the
 * lifecycle and action effects.
 */
@Composable
internal fun WebViewRoute(
    navController: NavController,
    model: WebViewViewModel = hiltViewModel(),
) {
    val viewState by model.viewStates().collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Null when the context is not a ComponentActivity; the safe calls below then skip every
    // orientation change.
    val activity = context as? ComponentActivity

    val onBackClick = model.rememberEvent(WebViewViewEvent.OnBackClicked)

    // Stays false until the first onPageFinished, so the Back handling uses the web navigator only
    // after a page has finished loading.
    val pageLoaded = remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered so that WebViewScreen and the Back handling share the same client instance, and
    // so its navigator, across recompositions.
    val client = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                pageLoaded.value = true
            }

            /**
             * Returning true cancels the WebView's own load of that request; every other URL falls
             * through to the base behaviour.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A redirect to this host means the page is done and the screen should close
                val host = request?.url?.host
                if (host == "close.example") {
                    navController.navigateUp()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    WebViewScreen(
        viewState = viewState,
        client = client,
        onBackClick = onBackClick,
    )

    // Keyed on Unit, so the effect is not restarted by state changes; the delegated viewState is
    // read at the moment the screen resumes or pauses.
    LifecycleResumeEffect(Unit) {
        if (viewState.allowChangeScreenOrientation) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
        model.obtainEvent(WebViewViewEvent.ScreenResumed)
        // Portrait is restored only under the same flag that asked for sensor orientation on
        // resume, so the two requests stay paired.
        onPauseOrDispose {
            if (viewState.allowChangeScreenOrientation) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            model.obtainEvent(WebViewViewEvent.ScreenPaused)
        }
    }

    // Starts as null, so the effect below does nothing until the model emits an action.
    val viewAction by model.viewActions().collectAsStateWithLifecycle(null)
    // Reruns for each new action value, and ActionInvoked is reported to the model before the
    // action is handled.
    LaunchedEffect(viewAction) {
        viewAction?.let { action ->
            model.obtainEvent(WebViewViewEvent.ActionInvoked)
            when(action) {
                is WebViewViewAction.Back -> {
                    // Example: load a page and follow one link, and canGoBack is true, so Back
                    // returns to the first page; a second Back finds canGoBack false and closes
                    // the screen.
                    if (pageLoaded.value && client.navigator.canGoBack) {
                        client.navigator.navigateBack()
                    } else {
                        keyboardController?.hide()
                        navController.navigateUp()
                    }
                }
            }
        }
    }
}

/**
 * Stateless renderer: it builds the app screen from the given state, client and back callback, and
 * it keeps only picker and web state of its own.
 */
@Composable
internal fun WebViewScreen(
    viewState: WebViewViewState,
    client: AccompanistWebViewClient,
    onBackClick: () -> Unit,
) {
    val configuration = LocalConfiguration.current

    // A null title stays null; for the HELPDESK destination any non-null title is replaced by a
    // string resource, otherwise the state's title is shown.
    val appBarTitle = viewState.appBarTitle?.let { title ->
        when(viewState.destination) {
            WebViewDestination.HELPDESK -> stringResource(R.string.webview_top_app_bar_feedback_title)
            else -> title
        }
    }
    AppScreen(
        topBarTitle = appBarTitle,
        onBackClick = onBackClick,
        testTag = "WebViewScreenTestTags.Root",
        titleTestTag = "WebViewScreenTestTags.TitleText",
        backButtonTestTag = "WebViewScreenTestTags.BackButton",
    ) {
        // Nothing is shown when uri is null or blank. key(url, configuration) discards and
        // rebuilds the WebView, its state and the picker when the URL or configuration changes,
        // for example on rotation, so the orientation settings in onCreated are applied again.
        viewState.uri?.toString()?.takeIf { it.isNotBlank() }?.let { url ->
            key(url, configuration) {
                // An invalid URL leaves the body empty.
                if (viewState.isUrlValid) {
                    val state = rememberWebViewState(viewState.uri.toString())
                    // Holds the callback of the latest file chooser request so the picker result
                    // can be delivered to it.
                    val fPCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }

                    // A cancelled pick yields null, which is passed on as a null array to the
                    // waiting callback.
                    val launcher =
                        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
                            fPCallback.value?.onReceiveValue(result?.let { arrayOf(it) })
                        }

                    WebView(
                        state = state,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("WebViewScreenTestTags.WebView"),
                        onCreated = { webView ->
                            webView.settings.apply {
                                javaScriptEnabled = true
                                domStorageEnabled = true
                                setSupportZoom(true)
                                builtInZoomControls = true
                                displayZoomControls = false
                            }

                            webView.isHorizontalScrollBarEnabled = true

                            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                // Landscape turns off wide viewport and overview mode and fixes
                                // the initial scale at 100 percent; portrait instead uses the wide
                                // viewport with overview mode and narrow columns.
                                webView.settings.apply {
                                    useWideViewPort = false
                                    loadWithOverviewMode = false
                                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                                }
                                webView.setInitialScale(100)
                            } else {
                                webView.settings.apply {
                                    useWideViewPort = true
                                    loadWithOverviewMode = true
                                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                                }
                            }
                        },
                        client = client,
                        chromeClient = object: AccompanistWebChromeClient() {
                            // The callback is stored before the picker opens, because the result
                            // arrives later in the launcher; returning true tells the WebView the
                            // request is taken and the callback will be answered.
                            override fun onShowFileChooser(
                                webView: WebView?,
                                filePathCallback: ValueCallback<Array<Uri>>?,
                                fileChooserParams: WebChromeClient.FileChooserParams?,
                            ): Boolean {
                                fPCallback.value = filePathCallback
                                launcher.launch("image/*")
                                return true
                            }
                        }
                    )
                }
            }
        }
    }
}
