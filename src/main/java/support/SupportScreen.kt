package support

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import dimens.NewsListFragment

/**
 * The support section, as the main menu's router opens it (app.navigation2.MainRouter.openSupport).
 * Written: no file held it. The global navigation's support screen (GlobalNavigationImpl
 * .getSupportScreen, app.tabs2.ContentTabFragment) shows the same NewsListFragment; a new one per call.
 */
object SupportScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = NewsListFragment()
}
