/*
 * Wraps an ExoPlayer so views can follow its loading, playback state and errors as flows and learn
 * which renderer to use for the current URI. A callback flow of player events is filtered by event
 * type, and the loading events are shared on the main scope and merged with control visibility
 * into one boolean. Setting a URI, or an error that switches the type to the web view, reruns the
 * init pipeline, which either prepares and plays the media or releases the player, then publishes
 * the URI and type. release() stops the scope and frees the player.
 */
package utils

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class VideoPlayer(context: Context, private val autoPlay: Boolean) {

    companion object

    private var videoUri = MutableStateFlow<Uri?>(null)

    val isAutoPlay get() = autoPlay

    val player = ExoPlayer.Builder(context).build()
    private var playerTypeState = MutableStateFlow(PlayerType.EXO_PLAYER)

    private val scope = MainScope()

    private val playerDataState = MutableStateFlow<PlayerDataForView?>(null)
    val playerDataFlow = playerDataState.asStateFlow()

    private val controlsVisible = MutableStateFlow(false)

    /**
     * This is a cold flow, so each collector registers its own Player.Listener, and awaitClose
     * removes it when that collector is cancelled. As a result, state, playbackStates and
     * playerErrors each attach separately.
     */
    private var events: Flow<VideoPlayerEvent> = callbackFlow {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // With autoPlay the loading indicator ends once the player is ready
                if (isAutoPlay && playbackState == 3) trySend(VideoPlayerEvent.LoadingChange(false))
                trySend(VideoPlayerEvent.StateChange(playbackState))
            }

            override fun onIsLoadingChanged(loading: Boolean) {
                // Without autoPlay the indicator follows the player's own loading flag, while the
                // ready-state signal above is ignored.
                if (!isAutoPlay) trySend(VideoPlayerEvent.LoadingChange(loading))
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // This error code switches playback over to the web view
                if (error.errorCode == 3003) {
                    // No error event is sent here. The type change reruns the init combine, which
                    // releases the player and republishes the data as WEB_VIEW.
                    playerTypeState.value = PlayerType.WEB_VIEW
                } else {
                    trySend(VideoPlayerEvent.PlayerError(error))
                }
                // Sent for every error, so the loading indicator clears in either branch.
                trySend(VideoPlayerEvent.LoadingChange(false))
            }
        }
        player.addListener(listener)
        awaitClose { player.removeListener(listener) }
    }

    /**
     * Started eagerly with a replay of one, so late collectors get the latest loading value, and
     * repeats such as false followed by false are dropped.
     */
    private val state: SharedFlow<Boolean> = events
        .filter { it is VideoPlayerEvent.LoadingChange }
        .map { (it as VideoPlayerEvent.LoadingChange).isLoading }
        .distinctUntilChanged()
        .shareIn(scope, SharingStarted.Eagerly, 1)

    /**
     * True while loading or while controls are shown. Because combine waits for both sources,
     * nothing is emitted until state has produced its first value.
     */
    val uiState: Flow<Boolean> = combine(state, controlsVisible) { isLoading, visible -> isLoading || visible }

    val playbackStates: Flow<Int> = events
        .filter { it is VideoPlayerEvent.StateChange }
        .map { (it as VideoPlayerEvent.StateChange).playbackState }

    val playerErrors: Flow<PlaybackException> = events
        .filter { it is VideoPlayerEvent.PlayerError }
        .map { (it as VideoPlayerEvent.PlayerError).error }

    init {
        // Reruns whenever the URI or the player type changes, and does nothing until setVideoUri
        // supplies a non-null URI.
        combine(
                videoUri.filterNotNull(),
                playerTypeState
            ) { uri, playerType ->
                when (playerType) {
                    PlayerType.EXO_PLAYER -> {
                        player.setMediaItem(MediaItem.fromUri(uri))
                        player.prepare()
                        player.setPlayWhenReady(true)
                    }
                    PlayerType.WEB_VIEW -> player.release()
                }
                playerDataState.value = PlayerDataForView(uri, playerType)
            }.launchIn(scope)
    }

    fun setVideoUri(videoUri: Uri) {
        this.videoUri.value = videoUri
    }

    fun release() {
        // Cancelling first stops the eager sharing collection, whose awaitClose removes its
        // listener before the player is released.
        scope.cancel()
        player.release()
    }

    data class PlayerDataForView(val url: Uri, val type: PlayerType)

    fun setControlsVisible(visible: Boolean) {
        controlsVisible.value = visible
    }

    enum class PlayerType {
        EXO_PLAYER, WEB_VIEW
    }

    sealed class VideoPlayerEvent {
        data class StateChange(val playbackState: Int) : VideoPlayerEvent()
        data class LoadingChange(val isLoading: Boolean) : VideoPlayerEvent()
        data class PlayerError(val error: PlaybackException) : VideoPlayerEvent()
    }
}
