/*
 * Keeps http and https links on the configured host inside the WebView and opens every other link
 * through a system chooser. Page events drive the callbacks: loading state on start and finish,
 * the host as the title, the finished URL for sharing and back availability on each resource load.
 * The JavaScript bridges are injected after each page finishes.
 */
package app.web2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.network3.FormatUtils

class AppWebViewClient(
    private val context: Context,
    private val defaultHost: String,
    private val exactHostMatch: Boolean,
    val jsInterfaces: List<JsBridgeHandler> = emptyList(),
    private val onLoadingChanged: (Boolean) -> Unit,
    private val updateScreenTitle: (String) -> Unit = { /* ignore*/ },
    private val updateBackButton: (Boolean) -> Unit = { /* ignore*/ },
    private val updateSharedUrl: (String) -> Unit = { /* ignore*/ }

) : WebViewClient() {

    private fun routeUri(uri: Uri): Boolean {
        val scheme = uri.scheme
        val isHttp = scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
        val host = uri.host
        val isSameHost = if (exactHostMatch) host == defaultHost else isHostOrSubdomain(host)
        if (isHttp && isSameHost) return false // Load inside WebView

        // Otherwise open outside
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the chooser.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(Intent.createChooser(intent, null))
        return true
    }

    private fun isHostOrSubdomain(host: String?): Boolean {
        if (host == null || defaultHost.isEmpty()) return false
        // The leading dot rejects lookalike hosts: badexample.com does not end with .example.com.
        return host.equals(defaultHost, ignoreCase = true) ||
            host.endsWith(".$defaultHost", ignoreCase = true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        val uri: Uri = Uri.parse(url)
        return routeUri(uri)
    }

    override fun onLoadResource(view: WebView, url: String?) {
        super.onLoadResource(view, url)
        updateBackButton(view.canGoBack())
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onLoadingChanged.invoke(false)
        updateSharedUrl(url ?: "")
        WebJsInjector.inject(view, jsInterfaces)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onLoadingChanged.invoke(true)
        updateScreenTitle.invoke(FormatUtils.extractHost(url))
    }
}
