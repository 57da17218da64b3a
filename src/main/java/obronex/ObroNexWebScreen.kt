package obronex

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import webviewscreen.WebViewFragment

/** A partner's (or the journal's) web page: the url, its title and whether it may be shared. */
class ObroNexWebScreen(
    private val url: String,
    private val title: String? = null,
    private val canShare: Boolean = false,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment = WebViewFragment.newInstance(url, title, canShare)
}
