/*
 * A navigation screen that shows a single image in PhotoViewFragment, given its URL.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.photo.PhotoViewFragment

class ImageScreen(
    private val imageUrl: String
) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        PhotoViewFragment.newInstance(imageUrl)
}
