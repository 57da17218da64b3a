/*
 * Hosts the top-up Compose screen in a fragment that receives its five inputs through the
 * arguments bundle. newInstance writes them under the private keys. BindUi reads them back, casts
 * each to its expected type and passes them to TopUpUi, so the two must agree on keys and types.
 */
package app.topup.payment

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.topup.shimmer.TopUpUi
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.bills_v2.OperationType
import java.math.BigDecimal

class TopUpFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Every argument is required. A missing bundle, a missing key or a value of another type
        // throws IllegalArgumentException, with the key name as its message.
        TopUpUi(
            tag = arguments?.get(ARG_TAG) as? String ?: throw IllegalArgumentException(ARG_TAG),
            premiseId = arguments?.get(ARG_PREMISE_ID) as? String
                ?: throw IllegalArgumentException(ARG_PREMISE_ID),
            invoiceName = arguments?.get(ARG_INVOICE_NAME) as? String
                ?: throw IllegalArgumentException(ARG_INVOICE_NAME),
            value = arguments?.get(ARG_TOP_UP_VALUE) as? BigDecimal
                ?: throw IllegalArgumentException(ARG_TOP_UP_VALUE),
            operationType = arguments?.get(ARG_OPERATION_TYPE) as? OperationType
                ?: throw IllegalArgumentException(ARG_OPERATION_TYPE)
        )
    }

    companion object {
        private const val ARG_TAG = "arg_tag"
        private const val ARG_PREMISE_ID = "arg_premise_id"
        private const val ARG_INVOICE_NAME = "arg_invoice_name"
        private const val ARG_TOP_UP_VALUE = "arg_topup_value"
        private const val ARG_OPERATION_TYPE = "arg_operation_type"

        /**
         * Building the fragment without these arguments makes BindUi throw.
         */
        fun newInstance(
            tag: String,
            premiseId: String,
            invoiceName: String,
            value: BigDecimal,
            operationType: OperationType
        ): Fragment =
            TopUpFragment().withArguments(
                ARG_TAG to tag,
                ARG_PREMISE_ID to premiseId,
                ARG_INVOICE_NAME to invoiceName,
                ARG_TOP_UP_VALUE to value,
                ARG_OPERATION_TYPE to operationType
            )
    }
}
