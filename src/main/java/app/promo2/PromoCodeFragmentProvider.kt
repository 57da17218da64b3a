/*
 * This screen builds the promo code view fragment from the code and the auto-apply flag given at
 * construction.
 */
package app.promo2

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import promocode.view.PromoCodeViewFragment

class PromoCodeFragmentProvider(
    private val promoCode: String,
    private val isAutoApply: Boolean,
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return PromoCodeViewFragment.newInstance(promoCode, isAutoApply)
    }
}
