/*
 * Prepares the injected player with the given uri and turns its state into a loading flag. Streams
 * use playback states, while other sources use the player's uiState. Player errors are posted
 * through the navigator, and the player is released when the view model is cleared.
 */
package app.video

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import utils.VideoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation4.RootNavigator
import navigation4.postError

class VideoViewerViewModel(
    url: Uri,
    isStream: Boolean,
    private val navigator: RootNavigator,
    private val videoPlayer: VideoPlayer
) : ViewModel() {

    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Exposes the injected player as a flow whose value never changes.
     */
    val player: StateFlow<VideoPlayer> = MutableStateFlow(videoPlayer).asStateFlow()

    init {
        videoPlayer.setVideoUri(url)
        if (isStream) {
            // Loading is true for every state except STATE_READY, so buffering keeps the indicator
            // visible.
            videoPlayer.playbackStates
                .onEach { _loading.value = it != Player.STATE_READY }
                .launchIn(viewModelScope)
        } else {
            videoPlayer.uiState.onEach {
                _loading.value = it
            }.launchIn(viewModelScope)
        }
        videoPlayer.playerErrors.onEach { navigator.postError(it) }.launchIn(viewModelScope)
    }

    fun onBackPressed() {
        navigator.resetNavigation()
    }

    override fun onCleared() {
        super.onCleared()
        // Tied to the view model rather than the fragment view, so the player survives
        // configuration changes and is released only when the screen is finished.
        videoPlayer.release()
    }
}
