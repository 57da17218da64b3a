/*
 * Removes the bridge handlers from the stored WebView when the composable's effect is disposed.
 */
package app.web2

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class JsInterfaceDisposable(
    private val jsInterfaces: List<JsBridgeHandler>,
    private val webViewState: MutableState<WebView?>,
) : DisposableEffectResult {
    /**
     * Does nothing if no WebView was created.
     */
    override fun dispose() {
        webViewState.getWebView()?.detachJsInterfaces(jsInterfaces)
    }
}
