package app.web2

import android.webkit.JavascriptInterface

abstract class JsBridgeHandler(
    val jsEventName: String,
    val androidHandlerName: String,
) {
    @JavascriptInterface
    abstract fun handle(data: String)

    companion object {
        /** The id a bridge takes when nothing asks for another. */
        const val DEFAULT_ID = 0
    }
}
