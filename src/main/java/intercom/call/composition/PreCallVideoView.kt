/*
 * Renders the video area shown before a call. Previews get a shimmer. A non-null URL gets a
 * spinner and a web view, both always composed. A null URL gets a disabled-video placeholder.
 * isExpandState decides which of the two gets the visible centered modifier and which gets the
 * hidden one, and isFullSizeState decides that visible shape. Load state flows back to the caller
 * through onLoadChanged, which the web view client calls.
 */
package intercom.call.composition

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.ShimmerRectangle
import uikit.composition.VerticalSpacer
import app.intercom5.IconRes
import app.intercom5.StringRes
import ui.theme2.AppTheme
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress

@Composable
internal fun PreCallVideoView(
    videoAutoMessageUrl: String?,
    isExpandState: Boolean,
    isFullSizeState: Boolean,
    onLoadChanged: (Boolean) -> Unit
) {
    // Hides an element while keeping it in composition: 1dp tall and fully transparent. Removing
    // the element instead would drop the web view's state.
    val hiddenModifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .alpha(0f)

    val centerVideoModifier = if (isFullSizeState) {
        Modifier.fillMaxSize()
    } else {
        Modifier.aspectRatio(4f / 3f)
    }

    // With isExpandState true, the spinner gets the centered modifier and the web view is hidden;
    // with it false, the roles swap.
    val modifier = if (isExpandState) centerVideoModifier else hiddenModifier
    val modifierSecond = if (isExpandState) hiddenModifier else centerVideoModifier

    // A null URL parses the empty string, whose host is null, so host becomes "". The client built
    // from it then goes unused, because the else branch runs.
    val host = Uri.parse(videoAutoMessageUrl ?: "").host ?: ""
    val context = LocalContext.current
    // Keyed only on the URL, so a new client is created when the URL changes. If onLoadChanged
    // changes while the URL stays the same, the earlier callback is kept.
    val client = remember(videoAutoMessageUrl) {
        AppWebViewClient(
            context = context,
            defaultHost = host,
            exactHostMatch = false,
            onLoadingChanged = onLoadChanged
        )
    }

    when {
        // Inspection mode is checked first, so previews never create the web view or its client
        // callbacks.
        LocalInspectionMode.current -> ShimmerRectangle(modifier = modifierSecond)

        videoAutoMessageUrl != null -> {
            // size(56.dp) comes before the modifiers appended by then, and it bounds them. The
            // spinner therefore stays 56dp square in both states, and in the hidden state only
            // alpha(0f) hides it.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(56.dp)
                    .then(modifier),
                color = AppTheme.colors.elementDisabled
            )
            // The arguments are passed by position, so their order must match the
            // ComposableWebViewWithProgress parameter list.
            ComposableWebViewWithProgress(
                client,
                videoAutoMessageUrl,
                false,
                modifierSecond,
                Color.Transparent,
                isFullSizeState
            )
        }

        else -> VideoDisabled()
    }
}

@Composable
private fun VideoDisabled() {
    // Reached only outside previews when no video URL was given.
    Column(
        Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier.size(40.dp),
            painter = painterResource(IconRes.video_disabled),
            contentDescription = null,
            tint = AppTheme.colors.elementDisabled
        )
        VerticalSpacer(12.dp)
        Text(
            text = stringResource(StringRes.call_video_disabled),
            color = AppTheme.colors.elementSecondary,
            style = AppTheme.typography.helperSecondary
        )
    }
}
