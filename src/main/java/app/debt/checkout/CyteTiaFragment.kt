/*
 * Hosts the Compose checkout screen in a fragment. newInstance packs the pay-all flag, the tag and
 * the premise list into the fragment's arguments. BindUi then reads them back through lazy
 * properties and passes them to CheckoutUi, so the arguments must be set before the first
 * composition.
 */
package app.debt.checkout

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import cyteTia.CheckoutUi

class CyteTiaFragment : BaseComposeFragment() {

    // Each argument must be present with the expected type, otherwise the key is reported
    private val payAllDebts by lazy {
        requireNotNull(arguments?.get(ARG_PAY_ALL_DEBTS) as? Boolean) { ARG_PAY_ALL_DEBTS }
    }
    private val payAllTag by lazy {
        requireNotNull(arguments?.get(ARG_PAY_ALL_TAG) as? String) { ARG_PAY_ALL_TAG }
    }
    private val payPremises by lazy {
        // The cast checks only that the value is a List, not its element types, so a list holding
        // nulls passes.
        requireNotNull(arguments?.get(ARG_PAY_PREMISES) as? List<LoyaltyPremise?>) { ARG_PAY_PREMISES }
    }

    @Composable
    override fun BindUi() {
        CheckoutUi(payAllDebts, payAllTag, payPremises)
    }

    companion object {
        private const val ARG_PAY_ALL_DEBTS = "pay_all_debts"
        private const val ARG_PAY_ALL_TAG = "pay_all_tag"
        private const val ARG_PAY_PREMISES = "key_pay_premises"

        /**
         * These keys must match the ones the lazy properties read.
         */
        fun newInstance(payAllDebts: Boolean, tag: String, payPremises: List<LoyaltyPremise>): Fragment =
            CyteTiaFragment().withArguments(
                ARG_PAY_ALL_DEBTS to payAllDebts,
                ARG_PAY_ALL_TAG to tag,
                ARG_PAY_PREMISES to payPremises
            )
    }
}
