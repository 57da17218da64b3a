package app.config

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One ExoPlayer for one video: [uiState] is true while the video is not ready to show yet,
 * [playbackStates] follows the player's state and [playerErrors] its failures. A preview plays
 * muted and does not start by itself.
 */
class VideoPlayerViewModel(
    context: Context,
    private val isPreview: Boolean,
) {
    private val player: ExoPlayer = ExoPlayer.Builder(context).build()

    private val loading = MutableStateFlow(true)
    val uiState: StateFlow<Boolean> = loading.asStateFlow()

    private val states = MutableStateFlow(Player.STATE_IDLE)
    val playbackStates: StateFlow<Int> = states.asStateFlow()

    private val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val playerErrors: Flow<Throwable> = errors.asSharedFlow()

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                states.value = playbackState
                loading.value = playbackState == Player.STATE_IDLE || playbackState == Player.STATE_BUFFERING
            }

            override fun onPlayerError(error: PlaybackException) {
                loading.value = false
                errors.tryEmit(error)
            }
        })
        if (isPreview) player.volume = 0f
    }

    fun getPlayer(): Player = player

    fun setVideoUri(uri: Uri) {
        player.setMediaItem(MediaItem.fromUri(uri))
        player.playWhenReady = !isPreview
        player.prepare()
    }

    fun release() {
        player.release()
    }
}
