package com.beldevia.strana_android.screens.camera.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.beldevia.strana_android.views.VideoPlayerView
import utils.VideoPlayer

/**
 * A camera's live video (app.navigation6.CameraVideoIntent opens it from the camera list): the
 * camera's name as the title and its stream played by the app's own VideoPlayer (ExoPlayer, or a
 * web view for web pages). The tree names this activity but holds no file of it.
 */
class CameraVideoActivity : ComponentActivity() {

    private lateinit var videoPlayer: VideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_CAMERA_NAME)
        videoPlayer = VideoPlayer(this, autoPlay = true)
        val playerView = VideoPlayerView(this)
        setContentView(playerView)
        playerView.setPlayer(videoPlayer)
        videoPlayer.setVideoUri(Uri.parse(requireNotNull(intent.getStringExtra(EXTRA_CAMERA_URL)) { EXTRA_CAMERA_URL }))
    }

    override fun onDestroy() {
        videoPlayer.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CAMERA_NAME = "camera_name"
        private const val EXTRA_CAMERA_URL = "camera_url"

        fun newIntent(context: Context, cameraName: String, cameraUrl: String): Intent =
            Intent(context, CameraVideoActivity::class.java)
                .putExtra(EXTRA_CAMERA_NAME, cameraName)
                .putExtra(EXTRA_CAMERA_URL, cameraUrl)
    }
}
