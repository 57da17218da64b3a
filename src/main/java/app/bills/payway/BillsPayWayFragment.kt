/*
 * Hosts the Compose pay-way screen. newInstance packs five values into the fragment arguments: the
 * bonus flag, the optional preselected type, the amount, the premise-or-invoice id and a tag.
 * BindUi reads them back on each composition and hands them to BillsPayWayUiV2.
 */
package app.bills.payway

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import payway.composition.BillsPayWayUiV2
import java.math.BigDecimal

class BillsPayWayFragment : BaseComposeFragment() {

    companion object {

        fun newInstance(
            showBonus: Boolean,
            initialType: PaymentTypeUi?,
            amount: BigDecimal,
            payId: PremiseOrInvoiceId,
            tag: String
        ): Fragment {
            return BillsPayWayFragment().withArguments(
                ARG_SHOW_BONUS to showBonus,
                ARG_CHOSEN_TYPE to initialType,
                ARG_PAY_AMOUNT to amount,
                ARG_PAY_TYPE to payId,
                ARG_PAY_TAG to tag
            )
        }
    }

    @Composable
    override fun BindUi() {
        // Every argument except the chosen type is required. A missing or wrongly typed value
        // throws IllegalArgumentException whose message is that argument's key.
        val showBonus = arguments?.get(ARG_SHOW_BONUS) as? Boolean
            ?: throw IllegalArgumentException(ARG_SHOW_BONUS)

        // The chosen type may be absent, and then null is passed on as paymentType.
        val initialType = arguments?.get(ARG_CHOSEN_TYPE) as? PaymentTypeUi

        val amount = arguments?.get(ARG_PAY_AMOUNT) as? BigDecimal
            ?: throw  IllegalArgumentException(ARG_PAY_AMOUNT)

        val payId = arguments?.get(ARG_PAY_TYPE) as? PremiseOrInvoiceId
            ?: throw  IllegalArgumentException(ARG_PAY_TYPE)

        val tag = arguments?.get(ARG_PAY_TAG) as? String
            ?: throw  IllegalArgumentException(ARG_PAY_TAG)

        // showBonus is forwarded under the parameter name enabled.
        BillsPayWayUiV2(
            enabled = showBonus,
            paymentType = initialType,
            amount = amount,
            payId = payId,
            tag = tag
        )
    }
}
