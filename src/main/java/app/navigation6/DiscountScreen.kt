/*
 * A navigation screen whose content is DiscountDetailsFragment, built from one discount's id and a
 * display name.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.discount.DiscountDetailsFragment

class DiscountScreen(
    private val discountId: String,
    private val discountName: String
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        // Both values are passed by name, so the id and the title cannot be swapped by argument
        // order.
        return DiscountDetailsFragment.newInstance(id = discountId, title = discountName)
    }
}
