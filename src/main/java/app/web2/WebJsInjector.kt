package app.web2

import android.webkit.WebView

/**
 * Wires the page to the app's JS bridges: each handler's page event (jsEventName) is passed on,
 * with its detail as JSON, to the handler added under androidHandlerName.
 */
object WebJsInjector {

    fun inject(view: WebView, jsInterfaces: List<JsBridgeHandler>) {
        jsInterfaces.forEach { handler ->
            view.evaluateJavascript(
                "window.addEventListener('${handler.jsEventName}', function(event) {" +
                    " ${handler.androidHandlerName}.handle(JSON.stringify(event.detail)); });",
                null,
            )
        }
    }
}
