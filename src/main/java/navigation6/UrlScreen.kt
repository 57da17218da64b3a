/*
 * Navigation screen showing a LegalsWebFragment for the given title id and URL.
 */
package navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import legal.LegalsWebFragment

class UrlScreen(
    private val titleId: Int,
    private val url: String,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return LegalsWebFragment.newInstance(titleId, url)
    }
}
