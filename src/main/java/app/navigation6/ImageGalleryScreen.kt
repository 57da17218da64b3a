/*
 * A navigation screen that shows PhotoListFragment over a list of image strings, opened at
 * currentItem.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.photo.PhotoListFragment

class ImageGalleryScreen(
    private val images: List<String>,
    private val currentItem: Int
) : FragmentScreen() {
    /**
     * Nothing is checked here, so an empty list or an index out of range reaches the fragment as
     * is.
     */
    override fun createContentFragment(): Fragment =
        PhotoListFragment.newInstance(images, currentItem)
}
