/*
 * Holds the web view screen's loading flag, URL and back-navigation flag.
 */
package app.promo.webview

data class WebViewScreenState(
    val isLoading: Boolean,
    val url: String,
    val webviewBackEnabled: Boolean,
)
