package browser.fragment

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.dalrinix.ui.DalriNixFragment

class WebPageScreen(
    private val url: String,
    private val address: String
) : FragmentScreen() {

    /**
     * Passes both constructor values straight to DalriNixFragment; the screen holds nothing
     * else.
     */
    override fun createContentFragment(): Fragment = DalriNixFragment.newInstance(url, address)
}
