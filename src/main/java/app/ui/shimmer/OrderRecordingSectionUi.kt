/*
 * Renders the order-recording banner from the `CameraRecordingViewModel` state. While loading, it
 * shows a shimmer. On error, or when the response lacks a service id or type, it only logs a
 * warning and draws nothing. Otherwise it shows a banner whose button asks the view model to
 * request that service.
 */
package app.ui.shimmer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.camera.CameraRecordingViewModel
import app.uikit.TextBanner
import app.uikit.UiInfo
import cameras.main.Strings
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import ui.theme2.ThemeShapes

@Composable
private fun OrderRecordingContent(action: () -> Unit) {
    TextBanner(
        modifier = Modifier
            .padding(20.dp)
            .shadow(3.dp, ThemeShapes.sheetShape.card, clip = false),
        title = stringResource(Strings.title),
        info = UiInfo.ButtonInfo(
            text = stringResource(Strings.subtitle),
            action = action,
        ),
    )
}

@Composable
internal fun OrderRecordingSectionUi(
    viewModel: CameraRecordingViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsState()

    val recording = state.response
    val serviceId = recording?.serviceId
    val type = recording?.serviceType

    when {
        state.isLoading -> {
            OrderRecordingShimmer()
        }

        // Catching a null or empty id and a null type here lets the else branch use both as
        // non-null.
        state.isError || serviceId.isNullOrEmpty() || type == null -> {
            Logger.w("Section is not available")
        }

        else -> {
            OrderRecordingContent { viewModel.requestService(serviceId = serviceId, serviceType = type) }
        }
    }
}
