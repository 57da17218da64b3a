/*
 * Shows the pay-debt Compose screen for a tag taken from the fragment's arguments. `newInstance`
 * stores the tag under the same key that `payDebtTag` reads.
 */
package feature.loyalty.paydebt

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.payDebt.composition.PayDebtUi
import app.uikit.BaseComposeFragment

public class LoyaltyPayDebtFragment : BaseComposeFragment() {

    /**
     * Read lazily on the first `BindUi`. It throws if the argument is missing or is not a String.
     */
    private val payDebtTag by lazy {
        arguments?.get("pay_debt_tag") as? String
            ?: throw IllegalArgumentException("pay_debt_tag")
    }

    @Composable
    public override fun BindUi() {
        PayDebtUi(payDebtTag)
    }

    public companion object {
        public fun newInstance(tag: String): Fragment = LoyaltyPayDebtFragment().withArguments(
            "pay_debt_tag" to tag,
        )
    }

}
