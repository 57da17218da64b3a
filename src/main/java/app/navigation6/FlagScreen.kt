package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import news.NewsFragment

/**
 * onlineFlag defaults to false and is passed straight to NewsFragment.newInstance.
 */
class FlagScreen(private val onlineFlag: Boolean = false) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return NewsFragment.newInstance(onlineFlag)
    }
}
