package utils

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A smart device's video: the address given to the player is loaded into ExoPlayer, which is told to play,
 * and the view is told to show it in the ExoPlayer view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {
    @Test
    fun theVideoAddressGoesToExoPlayerAndToTheView() {
        val player = VideoPlayer(ApplicationProvider.getApplicationContext(), autoPlay = true)
        val uri = Uri.parse("http://127.0.0.1:8080/camera/1.mp4")
        player.setVideoUri(uri)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(VideoPlayer.PlayerDataForView(uri, VideoPlayer.PlayerType.EXO_PLAYER), player.playerDataFlow.value)
        assertEquals(uri, player.player.currentMediaItem?.localConfiguration?.uri)
        assertTrue(player.player.playWhenReady)
        player.release()
    }
}
