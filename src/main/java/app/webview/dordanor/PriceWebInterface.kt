/*
 * A JavaScript bridge handler for the webview:dordaNorUpdatePrice event. handle parses the event's
 * values object into RenovationPriceData and passes the result to onPriceCHanged. flatId, byDev,
 * prices and discounts are all required. If any of them is missing or has an unusable type, the
 * exception is logged and no callback fires.
 */
package app.webview.dordanor

import android.webkit.JavascriptInterface
import app.logging.Logger
import app.renovation.RenovationPriceData
import app.web2.JsBridgeHandler
import org.json.JSONObject

class PriceWebInterface(
    private val onPriceCHanged: (RenovationPriceData) -> Unit,
) : JsBridgeHandler(
    jsEventName = "webview:dordaNorUpdatePrice",
    androidHandlerName = "UpdatePriceWebInterface",
) {
    companion object {
        @JvmField
        val PRIORITY: Int = JsBridgeHandler.DEFAULT_ID
    }

    /**
     * Called on the WebView bridge thread, so onPriceCHanged is invoked off the main thread.
     */
    @JavascriptInterface
    override fun handle(eventDetailsJson: String) {
        val priceInfo = eventDetailsJson.parsePriceUpdate()

        if (priceInfo != null) {
            onPriceCHanged.invoke(priceInfo)
        }
    }

    private fun String.parsePriceUpdate(): RenovationPriceData? {
        return try {
            val values = JSONObject(this).getJSONObject("values")

            RenovationPriceData(
                flatId = values.getString("flatId"),
                isByDev = values.getBoolean("byDev"),
                prices = values.getJSONArray("prices").let { jsonArray ->
                    buildList {
                        // Copies the prices in array order: for example, [1200, 1500] becomes
                        // listOf(1200L, 1500L), and an empty array gives an empty list.
                        repeat(jsonArray.length()) {
                            add(jsonArray.getLong(it))
                        }
                    }
                },
                discount = values.getString("discounts")
            )
        } catch (e: Throwable) {
            Logger.d(e)
            null
        }
    }
}
