package utils

import Az.M_2
import Dz.E_2
import Dz.K_2
import Dz.Q_2
import Dz.f_2
import Dz.h_2
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.X_2
import com.google.android.exoplayer2.k0_2
import com.google.android.exoplayer2.k_2

class VideoPlayer(context: Context, private val autoPlay: Boolean) {

    companion object

    private var videoUri = Q_2.a<Uri?>(null)

    val isAutoPlay get() = autoPlay

    val player = k_2.b_2(context).e()
    private var playerTypeState = Q_2.a(PlayerType.EXO_PLAYER)

    private val scope = M_2.b()

    private val playerDataState = Q_2.a<PlayerDataForView?>(null)
    val playerDataFlow = h_2.d(playerDataState)

    private val controlsVisible = Q_2.a(false)

    private var events: f_2<VideoPlayerEvent> = h_2.g {
        val listener = object : k0_2.d_2 {
            override fun F(playbackState: Int) {
                // With autoPlay the loading indicator ends once the player is ready
                if (isAutoPlay && playbackState == 3) h(VideoPlayerEvent.LoadingChange(false))
                h(VideoPlayerEvent.StateChange(playbackState))
            }

            // Without autoPlay, loading follows this callback. With autoPlay it is ignored here,
            // so loading ends only through the playback-state check or an error.
            override fun X(loading: Boolean) {
                if (!isAutoPlay) h(VideoPlayerEvent.LoadingChange(loading))
            }

            // Any error ends loading. Only codes other than 3003 are passed on as PlayerError
            // events; 3003 only changes the player type.
            override fun Z(error: PlaybackException) {
                super.Z(error)
                // This error code switches playback over to the web view
                if (error.a == 3003) {
                    playerTypeState.value = PlayerType.WEB_VIEW
                } else {
                    Cz.k_2.b(h(VideoPlayerEvent.PlayerError(error)))
                }
                h(VideoPlayerEvent.LoadingChange(false))
            }
        }
        player.H(listener)
        Cz.p_2.a(this) { player.e(listener) }
    }

    /**
     * Loading state comes only from LoadingChange events. StateChange and PlayerError are ignored
     * here.
     */
    private val state: E_2<Boolean> = h_2.X(
        h_2.p(
            events
                .filter { it is VideoPlayerEvent.LoadingChange }
                .map { (it as VideoPlayerEvent.LoadingChange).isLoading }
        ),
        scope,
        K_2.a.d(),
        1
    )

    /**
     * Controls stay shown while loading, even if hidden by setControlsVisible. For example,
     * isLoading true with visible false still yields true.
     */
    val uiState: f_2<Boolean> = h_2.o(state, controlsVisible) { isLoading, visible -> isLoading || visible }

    val playbackStates: f_2<Int> = events
        .filter { it is VideoPlayerEvent.StateChange }
        .map { (it as VideoPlayerEvent.StateChange).playbackState }

    val playerErrors: f_2<PlaybackException> = events
        .filter { it is VideoPlayerEvent.PlayerError }
        .map { (it as VideoPlayerEvent.PlayerError).error }

    init {
        h_2.N(
            h_2.o(
                h_2.A(videoUri),
                playerTypeState
            ) { uri, playerType ->
                when (playerType) {
                    PlayerType.EXO_PLAYER -> {
                        player.A(X_2.e(uri))
                        player.a()
                        player.i(true)
                    }
                    PlayerType.WEB_VIEW -> player.release()
                }
                // The view data is published after the player branch has run, so it always carries
                // the type just handled.
                playerDataState.value = PlayerDataForView(uri, playerType)
            },
            scope
        )
    }

    fun setVideoUri(videoUri: Uri) {
        this.videoUri.value = videoUri
    }

    fun release() {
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
