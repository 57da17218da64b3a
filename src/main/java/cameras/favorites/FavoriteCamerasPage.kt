package cameras.favorites

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen

/** The favourite cameras page, as the cameras page's favourites section opens it. */
object FavoriteCamerasPage : FragmentScreen() {
    override fun createContentFragment(): Fragment = FavoriteCamerasFragment()
}
