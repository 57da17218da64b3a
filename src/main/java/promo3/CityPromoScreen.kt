/*
 * Navigation screen that creates a promo web view fragment for the given city and promo slugs when
 * it is shown.
 */
package promo3

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.promo.webview.PromoWebViewFragment

class CityPromoScreen(
    private val citySlug: String,
    private val promoSlug: String,
) : FragmentScreen() {

    override fun createContentFragment(): Fragment = PromoWebViewFragment.newInstance(
        citySlug = citySlug,
        promoSlug = promoSlug,
    )
}
