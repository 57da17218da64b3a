/*
 * A JavaScript bridge handler for the webview:dordaNorStateChange event. handle reads the isModal
 * boolean from the event JSON and forwards it to modalStateChanged. Malformed JSON or a missing or
 * unusable isModal field is logged, and no callback fires.
 */
package app.webview.dordanor

import android.webkit.JavascriptInterface
import app.logging.Logger
import app.web2.JsBridgeHandler
import org.json.JSONObject

class ModalStateWebInterface(
    private val modalStateChanged: (Boolean) -> Unit,
) : JsBridgeHandler(
    jsEventName = "webview:dordaNorStateChange",
    androidHandlerName = "UpdateModalStateWebInterface",
) {
    companion object {
        @JvmField
        val PRIORITY: Int = JsBridgeHandler.DEFAULT_ID
    }

    @JavascriptInterface
    override fun handle(eventDetailsJson: String) {
        val isModal = eventDetailsJson.parseIsModal()

        if (isModal != null) {
            modalStateChanged.invoke(isModal)
        }
    }

    private fun String.parseIsModal(): Boolean? {
        return try {
            JSONObject(this).getBoolean("isModal")
        } catch (e: Throwable) {
            Logger.d(e)
            null
        }
    }
}
