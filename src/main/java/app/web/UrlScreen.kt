package app.web

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.garvolia.TalneTixFragment

class UrlScreen(
    private val url: String,
    private val openInApp: Boolean = false
) : FragmentScreen() {
    /**
     * Every URL opens in TalneTixFragment; openInApp is passed through unchanged.
     */
    override fun createContentFragment(): Fragment {
        return TalneTixFragment.newInstance(url, openInApp)
    }
}
