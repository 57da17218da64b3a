package app.web2

import android.webkit.JavascriptInterface

abstract class JsBridgeHandler(
    val jsEventName: String,
    val androidHandlerName: String,
) {
    @JavascriptInterface
    abstract fun handle(data: String)
}
