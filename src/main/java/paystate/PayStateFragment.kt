/*
 * Shows a payment state screen in Compose, built from three arguments that newInstance stores and
 * that are read back when the UI is bound.
 */
package paystate

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import bills.paystate.ui.PayStateUi
import com.beldevia.data.model.domain.bills_v2.PayStateType

internal class PayStateFragment : BaseComposeFragment() {

    /**
     * Each argument must be present with the expected type, or an IllegalArgumentException
     * carrying that argument's key is thrown.
     */
    @Composable
    override fun BindUi() = PayStateUi(
        tag = arguments?.get(ARG_TAG) as? String
            ?: throw IllegalArgumentException(ARG_TAG),
        payStateType = arguments?.get(ARG_TYPE) as? PayStateType
            ?: throw IllegalArgumentException(ARG_TYPE),
        isDismissWithPush = arguments?.get(ARG_BALANCE_REDIRECT) as? Boolean
            ?: throw IllegalArgumentException(ARG_BALANCE_REDIRECT),
    )

    internal companion object {
        const val ARG_TAG = "arg_pay_tag"
        const val ARG_TYPE = "arg_pay_state_type"
        const val ARG_BALANCE_REDIRECT = "arg_pay_balance_redirect"

        // Builds the fragment with the tag, type and balance redirect flag stored under the keys
        // BindUi reads.
        fun newInstance(
            tag: String,
            type: PayStateType,
            balanceRedirect: Boolean,
        ): Fragment {
            return PayStateFragment().withArguments(
                ARG_TAG to tag,
                ARG_TYPE to type,
                ARG_BALANCE_REDIRECT to balanceRedirect,
            )
        }
    }
}
