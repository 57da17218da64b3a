/*
 * Shows a camera page in a full-screen WebView with JavaScript enabled, overlaid by a gradient
 * toolbar titled with the camera name. The web client is given the URL's host as its allowed base.
 * The system bars are set to transparent with light icons while the screen is shown, and back to
 * dark icons when it leaves composition.
 */
package nordetec

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.web2.AppWebViewClient
import app.web2.ComposableWebView
import com.google.accompanist.systemuicontroller.rememberSystemUiController

private fun onCheckedChanged(checked: Boolean) {
}

@Composable
fun CameraWebScreenUi(
    cameraName: String,
    url: String,
    onBackClick: () -> Unit
) {
    val webUri = Uri.parse(url)
    val context = LocalContext.current
    // remember has no keys, so the first client, built from the first URL's host, is kept even if
    // url changes later.
    val webClient = remember {
        AppWebViewClient(
            context = context,
            allowedBaseUrl = webUri.host.orEmpty(),
            softBackEnabled = false,
            checkedChangeCallback = ::onCheckedChanged
        )
    }
    val bridgeController = rememberSystemUiController()

    // SideEffect reapplies the light-icon bars after every successful recomposition.
    SideEffect {
        bridgeController.setStatusBarColor(Color.Transparent, darkIcons = false)
        bridgeController.setNavigationBarColor(Color.Transparent, darkIcons = false)
    }

    DisposableEffect(Unit) {
        // Restores dark icons when the screen leaves composition.
        onDispose {
            bridgeController.setStatusBarColor(Color.Transparent, darkIcons = true)
            bridgeController.setNavigationBarColor(Color.Transparent, darkIcons = true)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        ComposableWebView(
            webViewClient = webClient,
            url = url,
            modifier = Modifier.fillMaxSize(),
            javaScriptEnabled = true
        )
        GradientToolbar(
            modifier = Modifier.align(Alignment.TopCenter),
            title = cameraName,
            subtitle = null,
            onBackClick = onBackClick
        )
    }
}
