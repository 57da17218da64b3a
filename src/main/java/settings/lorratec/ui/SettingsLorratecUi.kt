/*
 * Shows the lorratec settings screen from the view model's state, switching between a mute picker
 * and the main view on the muteVisible flag. Taps are passed straight to view model methods. While
 * the picker is shown, back clears the mute type instead of leaving. Each time the lifecycle owner
 * resumes, the view model's initialize runs again. This works through an observer that a
 * disposable effect adds and then removes when it is disposed.
 */
package settings.lorratec.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.settings.lorratec.SettingsLorratecViewModel
import org.koin.androidx.compose.getViewModel

@Composable
internal fun SettingsLorratecUi(
    viewModel: SettingsLorratecViewModel = getViewModel()
) {
    val state by viewModel.uiStateFlow.collectAsState()
    when (state.muteVisible) {
        true -> {
            Mute(
                selected = state.currentMuteType,
                savedType = state.savedMuteType,
                onCloseClicked = viewModel::clearMuteType,
                onTypeClicked = { type -> type?.let(viewModel::setMuteType) },
                onSaveClicked = viewModel::startMute,
            )
        }

        false -> {
            Main(
                state = state.data,
                isEmpty = state.loading,
                callStatus = state.savedMuteType,
                isCalledEnabled = state.notificationEnabled,
                isCallAvailabilityActive = state.isTodayEndTime,
                isSnackbarActive = state.isSnackBarVisible,
                onCloseClick = viewModel::onBackClicked,
                onCallAvailabilityClicked = { enabled -> viewModel.setLorratecEnabled(enabled) },
                onMuteClicked = viewModel::showLorratecDialog,
            )
        }
    }
    ResumeEventHandler(viewModel::initialize)
    // The handler is enabled only while the picker is visible, so at other times back presses go
    // to other handlers.
    BackHandler(state.muteVisible) {
        viewModel.clearMuteType()
    }
}

// Invokes the latest [function] every time the current lifecycle owner is resumed.
@Composable
private fun ResumeEventHandler(function: () -> Unit) {
    // This is kept as state so the observer always calls the newest function without being
    // registered again on each recomposition.
    val functionState = rememberUpdatedState(function)
    val ownerState = rememberUpdatedState(LocalLifecycleOwner.current)
    // The effect is keyed on the owner, so a new owner disposes the old observer and registers a
    // new one on its lifecycle.
    DisposableEffect(ownerState.value) {
        addLifecycleObserver(ownerState, functionState)
    }
}

private fun addLifecycleObserver(
    ownerState: State<LifecycleOwner>,
    functionState: State<() -> Unit>,
) = with(ownerState.value) {
    val observer = LifecycleEventObserver { _, event ->
        onLifecycleEvent(functionState, event)
    }
    lifecycle.addObserver(observer)
    LifecycleObserverDisposable(lifecycle, observer)
}

private fun onLifecycleEvent(functionState: State<() -> Unit>, event: Lifecycle.Event) {
    // All events except ON_RESUME are ignored.
    if (event == Lifecycle.Event.ON_RESUME) {
        functionState.value()
    }
}
