/*
 * Receives mortgage-offer selection events from JavaScript in a WebView, parses their JSON payload
 * into a MortgageProgram and passes it to the callback given at construction. Payloads that fail
 * to parse are logged and dropped without calling the callback.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.mortgage.MortgageProgram
import app.web2.JsBridgeHandler
import org.json.JSONObject
import logging.Logger2

class OfferChangedWebInterface(
    private val onProgramClicked: (MortgageProgram) -> Unit,
) : JsBridgeHandler(
    "webview:mortgageOfferSelected", "OfferChangedWebInterface"
) {
    companion object {
        const val OFFER_TAG = JsBridgeHandler.DEFAULT_ID
    }

    /**
     * Android invokes JavascriptInterface methods on a WebView background thread, so
     * onProgramClicked runs off the main thread.
     */
    @JavascriptInterface
    override fun handle(eventDetailsJson: String) {
        val mortgageProgram = parseOffer(eventDetailsJson)
        Logger2.log("Parsed mortgage: $mortgageProgram")
        if (mortgageProgram != null) {
            onProgramClicked(mortgageProgram)
        }
    }

    /**
     * Expects a payload like {"offer":{"name":"A","byDev":true,"minPaymentAmount":25000}}; a
     * missing key or mistyped value throws inside runCatching and yields null.
     */
    private fun parseOffer(eventJson: String): MortgageProgram? = runCatching {
        val jsonObject = JSONObject(eventJson)
        val jsonOffer = jsonObject.getJSONObject("offer")
        val name = jsonOffer.getString("name")
        val isPreferential = jsonOffer.getBoolean("byDev")
        val paymentPerMonth = jsonOffer.getInt("minPaymentAmount")
        MortgageProgram(name, isPreferential, paymentPerMonth)
    }.onFailure {
        Logger2.logError(it)
    }.getOrNull()
}
