/*
 * Screen whose content is a new PromoListWebViewFragment for the given city slug.
 */
package city.fragment

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import promo.PromoListWebViewFragment

class CityFragmentProvider(private val citySlug: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = PromoListWebViewFragment.newInstance(citySlug)
}
