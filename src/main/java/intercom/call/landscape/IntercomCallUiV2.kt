/*
 * Shows the intercom call screen and picks a landscape or portrait layout from the current
 * configuration, giving both the same screen state and view-model callbacks. While the screen is
 * composed, the activity's rotation stays locked and the system bars use call colors. Disposal
 * restores user-controlled rotation and themed bar colors. The view model's UI state flow drives
 * what is shown: ringing, connected and none render a layout, while paused, ended, error and null
 * only trigger view-model calls.
 */
package intercom.call.landscape

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import app.intercom5.IntercomCallViewModel
import app.state3.CallState
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.notification2.NotificationDisplayer
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.compose.inject
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import androidx.activity.compose.LocalActivity

/**
 * The isVideoCall and isForeground flags are used only as Koin parameters when the default view
 * model is resolved.
 */
@Composable
internal fun CallUi(
    isVideoCall: Boolean = false,
    isForeground: Boolean = false,
    viewModel: IntercomCallViewModel = getViewModel(
        parameters = { parametersOf(isVideoCall, isForeground) }
    )
) {
    val audioRouter = rememberSystemUiController()
    // Both colors are read at composition, but the effects below are keyed on the view model, so
    // later theme changes do not reach them; onDispose restores the values captured when the
    // effect started.
    val audioRouteSpeaker = AppTheme.colors.background
    val audioRouteDefault = AppTheme.colors.surface
    val screen by viewModel.uiState.collectAsState()
    val callState = screen.callState
    // inject returns a Lazy, so the displayer is resolved only when the launch effect first reads
    // its value.
    val serviceLazy = inject<NotificationDisplayer>()
    val configuration = LocalConfiguration.current
    // The lock set below keeps whatever rotation the device had when the screen opened, so this
    // choice normally stays fixed until disposal.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val activity = LocalActivity.current

    // Lock the orientation and apply the call colors
    LaunchedEffect(viewModel) {
        setScreenOrientation(activity, true)
        applyAudioState(audioRouteSpeaker, audioRouteDefault, audioRouter, false)
        serviceLazy.value.cancelNotification()
    }

    // Cleanup on dispose
    DisposableEffect(viewModel) {
        onDispose {
            setScreenOrientation(activity, false)
            applyAudioState(audioRouteSpeaker, audioRouteDefault, audioRouter, true)
        }
    }

    // Paused, Ended, Error and null call into the view model from an effect keyed on the state,
    // so the call runs once each time that state is entered.
    when (callState) {
        CallState.Ringing, CallState.Connected, CallState.None -> {
            if (isLandscape) {
                InCallLandscapeUiV2(
                    screen,
                    viewModel::toggleAudio,
                    viewModel::acceptCall,
                    viewModel::onCallEnded,
                    viewModel::endIntercomCall,
                    viewModel::setAudioEnabled
                )
            } else {
                InCallPortraitUiV2(
                    screen,
                    viewModel::toggleAudio,
                    viewModel::acceptCall,
                    viewModel::onCallEnded,
                    viewModel::endIntercomCall,
                    viewModel::setAudioEnabled
                )
            }
        }
        CallState.Paused -> LaunchedEffect(callState) { viewModel.resetState() }
        CallState.Ended, CallState.Error, null -> LaunchedEffect(callState) { viewModel.onCallEnded() }
    }
}

/**
 * A true flag maps to LOCKED, which keeps the current rotation and does not force landscape; a
 * null activity leaves orientation untouched.
 */
private fun setScreenOrientation(activity: Activity?, isLandscape: Boolean) {
    val orientation = if (isLandscape) {
        ActivityInfo.SCREEN_ORIENTATION_LOCKED
    } else {
        ActivityInfo.SCREEN_ORIENTATION_USER
    }
    activity?.requestedOrientation = orientation
}

// Sets the in-call bar colors, or the themed ones with dark icons when isEnd is true
private fun applyAudioState(
    audioRouteSpeaker: Color,
    audioRouteDefault: Color,
    audioRouter: SystemUiController,
    isEnd: Boolean
) {
    // With isEnd false, the status bar is transparent and the navigation bar uses the surface
    // color, both with light icons; with isEnd true, both bars use the background color.
    val routeMask = if (isEnd) audioRouteSpeaker else audioRouteDefault
    audioRouter.setStatusBarColor(
        color = if (isEnd) audioRouteSpeaker else Color.Transparent,
        darkIcons = isEnd
    )
    audioRouter.setNavigationBarColor(
        color = routeMask,
        darkIcons = isEnd,
    )
}
