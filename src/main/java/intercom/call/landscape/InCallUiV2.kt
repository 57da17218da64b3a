package intercom.call.landscape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.intercom.IntercomScreenState
import app.intercom5.IconRes
import app.intercom5.StringRes
import intercom.call.composition.ActionFab
import intercom.call.composition.IntercomTitle
import intercom.call.composition.OpenFab
import intercom.call.composition.PreCallVideoView
import intercom.call.composition.ToggleFab
import ui.theme2.AppTheme

/**
 * The call screen held upright: the caller's title on top, the door camera in the middle and the
 * call buttons at the bottom.
 */
@Composable
internal fun InCallPortraitUiV2(
    state: IntercomScreenState,
    onToggleAudio: () -> Unit,
    onAccept: () -> Unit,
    onEnd: () -> Unit,
    onOpenDoor: () -> Unit,
    onLoadChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(vertical = 32.dp, horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        IntercomTitle(title = state.title.orEmpty(), subtitle = state.subtitle, state = state.intercomOpenState)
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CallVideo(state, isFullSize = false, onLoadChanged = onLoadChanged)
        }
        CallButtons(state, onToggleAudio, onAccept, onEnd, onOpenDoor)
    }
}

/**
 * The call screen turned sideways: the door camera fills the left part, the title and the call
 * buttons stand on the right.
 */
@Composable
internal fun InCallLandscapeUiV2(
    state: IntercomScreenState,
    onToggleAudio: () -> Unit,
    onAccept: () -> Unit,
    onEnd: () -> Unit,
    onOpenDoor: () -> Unit,
    onLoadChanged: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) {
            CallVideo(state, isFullSize = true, onLoadChanged = onLoadChanged)
        }
        Column(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            IntercomTitle(title = state.title.orEmpty(), subtitle = state.subtitle, state = state.intercomOpenState)
            CallButtons(state, onToggleAudio, onAccept, onEnd, onOpenDoor)
        }
    }
}

// The stream is shown only while video is on; without it the "video disabled" placeholder shows.
@Composable
private fun CallVideo(state: IntercomScreenState, isFullSize: Boolean, onLoadChanged: (Boolean) -> Unit) {
    PreCallVideoView(
        videoAutoMessageUrl = state.previewUrl.takeIf { state.videoEnabled },
        isExpandState = state.previewLoading,
        isFullSizeState = isFullSize,
        onLoadChanged = onLoadChanged,
    )
}

// Before the call is accepted: open the door, decline, accept. After: sound, open the door, hang up.
@Composable
private fun CallButtons(
    state: IntercomScreenState,
    onToggleAudio: () -> Unit,
    onAccept: () -> Unit,
    onEnd: () -> Unit,
    onOpenDoor: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        if (state.isAccepted) {
            ToggleFab(
                checkedIconRes = IconRes.sound_on,
                uncheckedIconRes = IconRes.sound_off,
                text = stringResource(StringRes.sound),
                enabled = true,
                selected = state.soundEnabled,
                onToggle = { onToggleAudio() },
            )
        }
        OpenFab(state = state.intercomOpenState, openAction = onOpenDoor)
        ActionFab(
            iconRes = IconRes.end,
            text = stringResource(StringRes.end),
            backgroundColor = AppTheme.colors.error,
            onClick = onEnd,
        )
        if (!state.isAccepted) {
            ActionFab(
                iconRes = IconRes.accept,
                text = stringResource(StringRes.accept),
                backgroundColor = AppTheme.colors.accent,
                onClick = onAccept,
            )
        }
    }
}
