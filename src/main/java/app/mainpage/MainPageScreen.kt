package app.mainpage

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import mainpage.MainPageFragment

/**
 * The resident's main page, without the premise selling banner.
 */
object MainPageScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = MainPageFragment.newInstance(norbeRexBanner = false)
}
