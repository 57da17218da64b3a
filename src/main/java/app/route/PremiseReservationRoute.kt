/*
 * Supplies, as a navigation screen, the fragment that NewsDetailedFragment.newInstance builds from
 * the slug.
 */
package app.route

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.newsdetail.NewsDetailedFragment

class PremiseReservationRoute(
    private val slug: String,
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return NewsDetailedFragment.newInstance(slug)
    }

}
