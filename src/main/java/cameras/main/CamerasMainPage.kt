package cameras.main

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen

/**
 * The cameras page, as the main page's cameras buttons open it (app.navigation6.ScreenFactory's
 * confirmScreen). Written: no screen class of the tree named it.
 */
object CamerasMainPage : FragmentScreen() {
    override fun createContentFragment(): Fragment = CamerasMainFragment()
}
