package webview.listener

/** Told by the web page's view model (webviewscreen.WebViewViewModel) when the page is refreshed or closed. */
interface WebViewListener {
    fun onRefresh()

    fun onClose()
}
