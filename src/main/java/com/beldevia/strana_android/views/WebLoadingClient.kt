/*
 * Hides the video player's controls with setControlsVisible(false) both when a WebView page starts
 * loading and when it finishes; VideoPlayerView installs it after calling loadUrl.
 */
package com.beldevia.strana_android.views

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import utils.VideoPlayer

internal class WebLoadingClient(private val videoPlayer: VideoPlayer) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        videoPlayer.setControlsVisible(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        videoPlayer.setControlsVisible(false)
    }
}
