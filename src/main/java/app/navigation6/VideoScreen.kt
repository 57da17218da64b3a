/*
 * A navigation screen that plays a video Uri in VideoViewerFragment, with a flag that defaults to
 * false.
 */
package app.navigation6

import android.net.Uri
import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.video.VideoViewerFragment

class VideoScreen(
    private val videoUri: Uri,
    private val resumePlaying: Boolean = false
) : FragmentScreen() {
    /**
     * The resumePlaying value is passed to the fragment's isStream parameter.
     */
    override fun createContentFragment(): Fragment =
        VideoViewerFragment.create(uri = videoUri, isStream = resumePlaying)
}
