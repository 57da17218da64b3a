/*
 * Shows a VideoPlayer's output in either an ExoPlayer PlayerView or a WebView, switching between
 * them as the player's data flow emits. setPlayer stores the player and starts collecting its
 * non-null, changed emissions on a main-thread scope. Each emission shows one child, hides the
 * other, and then either binds the ExoPlayer or releases it and loads the URL into the WebView.
 * The single playerJob ties collection to window attachment.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.beldevia.strana_android.databinding.ViewVideoPlayerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import utils.VideoPlayer
import utils.VideoPlayer.PlayerDataForView

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewVideoPlayerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Main-dispatcher scope, so each collected emission updates the views on the UI thread.
     */
    private val scope = MainScope()
    /**
     * Holds the one running collection; each collectPlayer call replaces it, and detaching cancels
     * it.
     */
    private var playerJob: Job? = null
    private var videoPlayer: VideoPlayer? = null

    init {
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Collection stopped at detach starts again for the same player when the view is attached
        // anew.
        if (playerJob?.isActive != true) videoPlayer?.let(::collectPlayer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Collection stops once detached; attaching again or a later setPlayer call starts it again.
        playerJob?.cancel()
    }

    fun setPlayer(videoPlayer: VideoPlayer) {
        this.videoPlayer = videoPlayer
        collectPlayer(videoPlayer)
    }

    private fun collectPlayer(videoPlayer: VideoPlayer) {
        // Cancelling the previous job first keeps two collections from driving the same children
        // at once.
        playerJob?.cancel()
        // distinctUntilChanged drops an emission equal to the previous one, so an unchanged value
        // neither rebinds the ExoPlayer nor reloads the page.
        playerJob = videoPlayer.playerDataFlow.filterNotNull().distinctUntilChanged().onEach { player ->
            binding.exoPlayerView.visibility =
                if (player.type == VideoPlayer.PlayerType.EXO_PLAYER) View.VISIBLE else View.GONE
            binding.webView.visibility =
                if (player.type == VideoPlayer.PlayerType.WEB_VIEW) View.VISIBLE else View.GONE
            when (player.type) {
                VideoPlayer.PlayerType.EXO_PLAYER -> {
                    bindExoPlayer(binding.exoPlayerView, videoPlayer)
                }
                VideoPlayer.PlayerType.WEB_VIEW -> {
                    // The ExoPlayer is released on every WEB_VIEW emission, before the page starts
                    // loading.
                    videoPlayer.player.release()
                    setupWebView(binding.webView, player, videoPlayer)
                }
            }
        }.launchIn(scope)
    }

    private fun bindExoPlayer(playerView: PlayerView, videoPlayer: VideoPlayer) {
        playerView.player = videoPlayer.player
        // Controls are hidden for auto-play players and shown otherwise.
        playerView.useController = !videoPlayer.isAutoPlay
    }

    private fun setupWebView(
        playerView: WebView,
        player: PlayerDataForView,
        videoPlayer: VideoPlayer
    ) = with(playerView) {
        visibility = View.VISIBLE
        with(settings) {
            domStorageEnabled = true
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // Controls are made visible right after loading begins; the client assigned next, after
        // loadUrl, sets them back to false on page start and finish.
        loadUrl(player.url.toString())
        videoPlayer.setControlsVisible(true)
        webViewClient = WebLoadingClient(videoPlayer = videoPlayer)
    }
}
