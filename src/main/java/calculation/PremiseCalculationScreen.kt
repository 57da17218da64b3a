package calculation

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import mortgagecalculator.MortgageCalculatorFragment

/**
 * The mortgage calculator of a premise's price in its city and project; the chosen program comes
 * back under subscriberTag.
 */
class PremiseCalculationScreen(
    private val citySlug: String,
    private val subscriberTag: String,
    private val projectSlug: String,
    private val originalPrice: Long,
    private val price: Long,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        MortgageCalculatorFragment.newInstance(citySlug, subscriberTag, projectSlug, originalPrice, price)
}
