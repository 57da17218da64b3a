package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import dimens.NewsListFragment

/**
 * onlineFlag defaults to false and is passed straight to NewsListFragment.newInstance.
 */
class FlagScreen(private val onlineFlag: Boolean = false) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return NewsListFragment.newInstance(onlineFlag)
    }
}
