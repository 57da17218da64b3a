/*
 * Hosts an Android WebView in Compose: the view is built once through AndroidView, kept in
 * remembered state, fed scripts from a Flow and stripped of its JS bridges on disposal.
 * createWebView applies layout, settings, client, first load, back-key handling and bridges in one
 * pass, then publishes the view to state. ComposableWebViewWithProgress places a progress bar
 * above that view while loading is true.
 */
package app.web2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ui.theme2.AppTheme
import kotlin.collections.emptyList

@Composable
fun ComposableWebView(
    client: WebViewClient,
    url: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    jsInterfaces: List<JsBridgeHandler> = emptyList(),
    zoomEnabled: Boolean = false,
    scripts: Flow<JsScript>? = null,
) {

    // Logs the url on every recomposition, not only when it changes.
    Timber.tag("source").d(url)

    // Holds the created WebView across recompositions; it stays null until the AndroidView factory
    // has run.
    val webViewState = remember { mutableStateOf<WebView?>(null) }

    // Keyed on Unit, so the bridges are removed only when this composable leaves composition, from
    // whichever WebView the state holds at that moment.
    DisposableEffect(Unit) {
        JsInterfaceDisposable(jsInterfaces, webViewState)
    }

    if (scripts != null) {
        // Reading the state here makes composition depend on it, so once the factory stores the
        // view the effect below restarts and collects against it.
        val view = webViewState.readWebView()
        LaunchedEffect(view, scripts) {
            // A script emitted while no WebView exists is skipped; a null callback becomes a null
            // ValueCallback, so no result is delivered.
            scripts.collectLatest { script ->
                webViewState.getWebView()?.evaluateJavascript(
                    script.script,
                    script.callback?.let { callback ->
                        ValueCallback { result ->
                            callback.invoke(result)
                        }
                    },
                )
            }
        }
    }

    // The factory runs once per view, so later changes to url, color, zoom or bridge arguments are
    // not applied to an existing WebView.
    AndroidView(
        factory = { context ->
            createWebView(
                backgroundColor = backgroundColor,
                zoomEnabled = zoomEnabled,
                client = client,
                url = url,
                jsInterfaces = jsInterfaces,
                webViewState = webViewState,
                context = context,
            )
        },
        modifier = modifier,
    )
}

/**
 * Shows a full-width bar above the web content while loading is true, and takes its bridges from
 * the client.
 */
@Composable
fun ComposableWebViewWithProgress(
    client: AppWebViewClient,
    url: String,
    loading: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    zoomEnabled: Boolean = false,
    scripts: Flow<JsScript>? = null,
    progressBarColor: Color = AppTheme.colors.primary,
) {
    Column {
        if (loading) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = progressBarColor,
            )
        } else {
            Timber.d("Source ($url) is already loaded")
        }
        ComposableWebView(
            client,
            url,
            modifier,
            backgroundColor,
            client.jsInterfaces,
            zoomEnabled,
            scripts,
        )
    }
}

private fun MutableState<WebView?>.readWebView() = this.value
fun MutableState<WebView?>.getWebView(): WebView? {
    return this.readWebView()
}

private fun MutableState<WebView?>.setWebView(webView: WebView) {
    this.value = webView
}

private fun createWebView(
    backgroundColor: Color,
    zoomEnabled: Boolean,
    client: WebViewClient,
    url: String,
    jsInterfaces: List<JsBridgeHandler>,
    webViewState: MutableState<WebView?>,
    context: Context,
): WebView {
    // Settings and the client are set before loadUrl so the first page load uses them; the view is
    // written to state last.
    return WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        background = ColorDrawable(backgroundColor.toArgb())
        configureSettings(settings, zoomEnabled)
        webViewClient = client
        loadUrl(url)
        setBackKeyListener(this)
        setHardwareLayer()
        addJsInterfaces(jsInterfaces)
        webViewState.setWebView(this)
    }
}

fun WebView.detachJsInterfaces(jsInterfaces: List<JsBridgeHandler>) {
    removeJsInterfaces(jsInterfaces)
}

private fun WebView.addJsInterfaces(jsInterfaces: List<JsBridgeHandler>) {
    jsInterfaces.forEach {
        // Each handler is exposed to page JavaScript under its androidHandlerName, where its
        // @JavascriptInterface handle method can be called.
        addJavascriptInterface(it, it.androidHandlerName)
    }
}

private fun WebView.removeJsInterfaces(jsInterfaces: List<JsBridgeHandler>) {
    jsInterfaces.forEach {
        removeJavascriptInterface(it.androidHandlerName)
    }
}

/**
 * Mutates the given settings in place and returns that same object.
 */
private fun configureSettings(
    settings: WebSettings,
    zoomEnabled: Boolean,
): WebSettings {
    settings.apply {
        domStorageEnabled = true
        allowFileAccess = true
        cacheMode = WebSettings.LOAD_DEFAULT
        javaScriptEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        // Pinch zoom follows zoomEnabled, while the on-screen zoom buttons stay hidden either way.
        setSupportZoom(zoomEnabled)
        builtInZoomControls = zoomEnabled
        displayZoomControls = false
        userAgentString = "$userAgentString WebViewExample"
    }
    // CookieManager is a process-wide singleton, so this applies to every WebView in the app.
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    return settings
}

private fun WebView.setHardwareLayer() {
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
}

private fun setBackKeyListener(webView: WebView) {
    webView.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
            webView.goBack()
            return@setOnKeyListener true
        }
        false
    }
}
