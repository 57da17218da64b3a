/*
 * Hosts the bill payment screen in Compose. newInstance packs the invoice, item type, premise and
 * tag into the fragment arguments. createTagArgs reads them back to build the view model's Koin
 * parameters, and BindUi reads the premise name for the UI. Every start asks the view model to
 * check the payment, and back presses go to the view model.
 */
package app.bills.payment

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.prilara.paymentUi
import app.resources2.BackPressHandler
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.bills_v2.OperationType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PaymentFragment : BaseComposeFragment(), BackPressHandler {

    override fun onBackPressed(): Boolean {
        viewModel.navigateBack()
        // Returning true marks the back press as consumed, so the view model alone decides where
        // to navigate.
        return true
    }

    companion object {
        fun newInstance(
            invoiceId: Int?,
            itemType: OperationType,
            premiseName: String,
            premiseId: String,
            tag: String,
        ): Fragment {
            // Only invoiceId may be null; the other four keys make reading fail with
            // IllegalArgumentException if they are absent.
            return PaymentFragment().withArguments(
                "invoice_id_arg" to invoiceId,
                "premise_name_arg" to premiseName,
                "item_type_arg" to itemType,
                "tag_arg" to tag,
                "premise_id_arg" to premiseId,
            )
        }
    }

    /**
     * Resolved lazily, so the arguments must be set before the view model is first touched.
     */
    private val viewModel by viewModel<BillPaymentViewModel>(
        parameters = { createTagArgs() },
    )

    private fun createTagArgs(): ParametersHolder {
        // A missing key throws with the key name as the message.
        val tagArg = arguments?.get("tag_arg") ?: throw IllegalArgumentException("tag_arg")
        val premiseId = arguments?.get("premise_id_arg") ?: throw IllegalArgumentException("premise_id_arg")

        // Passed positionally in this order: tag, premise id, the possibly null invoice id, then
        // item type.
        return parametersOf(
            tagArg,
            premiseId,
            arguments?.get("invoice_id_arg"),
            arguments?.get("item_type_arg") ?: throw IllegalArgumentException("item_type_arg")
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, so the payment status is
        // checked again each time.
        viewModel.onCheckPaymentRequested()
    }

    @Composable
    override fun BindUi() {
        // The premise name must be a String; any other type or a missing value throws.
        paymentUi(
            viewModel = viewModel,
            premiseName = arguments?.get("premise_name_arg") as? String
                ?: throw IllegalArgumentException("premise_name_arg")
        )
    }
}
