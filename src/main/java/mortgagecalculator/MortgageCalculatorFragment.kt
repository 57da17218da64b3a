/*
 * Hosts the mortgage calculator screen in a fragment: newInstance packs five values into the
 * arguments under private keys, and BindUi reads them back by the same keys and hands them to
 * MortgageCalculatorUi. The keys are visible only inside this class, so these two members must
 * change together.
 */
package mortgagecalculator

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class MortgageCalculatorFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Each argument is required: a missing key or a value of another type throws
        // IllegalArgumentException whose message is the key name, so a fragment created without
        // newInstance fails when BindUi runs.
        MortgageCalculatorUi(
            citySlug = arguments?.get(ARG_CITY_SLUG) as? String ?: throw IllegalArgumentException(ARG_CITY_SLUG),
            subscriberTag = arguments?.get(ARG_TAG) as? String ?: throw IllegalArgumentException(ARG_TAG),
            projectSlug = arguments?.get(ARG_PROJECT_SLUG) as? String
                ?: throw IllegalArgumentException(ARG_PROJECT_SLUG),
            originalPrice = arguments?.get(ARG_ORIGINAL_PRICE) as? Long
                ?: throw IllegalArgumentException(ARG_ORIGINAL_PRICE),
            price = arguments?.get(ARG_PRICE) as? Long ?: throw IllegalArgumentException(ARG_PRICE),
        )
    }

    companion object {
        fun newInstance(
            citySlug: String,
            subscriberTag: String,
            projectSlug: String,
            originalPrice: Long,
            price: Long,
        ): Fragment {
            return MortgageCalculatorFragment().withArguments(
                ARG_CITY_SLUG to citySlug,
                ARG_TAG to subscriberTag,
                ARG_PROJECT_SLUG to projectSlug,
                ARG_ORIGINAL_PRICE to originalPrice,
                ARG_PRICE to price,
            )
        }

        private const val ARG_TAG = "arg_tag"
        private const val ARG_CITY_SLUG = "arg_city_slug"
        private const val ARG_PROJECT_SLUG = "arg_project_slug"
        private const val ARG_ORIGINAL_PRICE = "arg_original_price"
        private const val ARG_PRICE = "arg_price"
    }
}
