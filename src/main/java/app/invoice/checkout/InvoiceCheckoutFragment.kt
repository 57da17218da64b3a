/*
 * Builds a Compose fragment for invoice checkout that carries its five inputs in the fragment
 * arguments and hands them to InvoiceCheckoutUi. newInstance writes each value under a string key,
 * and BindUi reads the same keys back, so the two lists must stay in step.
 */
package app.invoice.checkout

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.bills_v2.OperationType
import invoices.checkout.composition.InvoiceCheckoutUi

internal class InvoiceCheckoutFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(
            tag: String, operationType: OperationType, premiseId: String,
            premiseName: String, invoiceId: Int
        ): Fragment {
            // These keys must match the ones read in BindUi, because renaming either side alone
            // makes BindUi throw.
            return InvoiceCheckoutFragment().withArguments(
                "checkout_tag" to tag, "operation_type" to operationType,
                "premise_id" to premiseId, "premise_name" to premiseName,
                "invoice_id" to invoiceId,
            )
        }
    }

    @Composable
    override fun BindUi() {
        val arguments = this.arguments
        // Each value is cast with as?, so null arguments, a missing entry or a wrong type throws
        // IllegalArgumentException naming that key. The invoice_id value is passed on as position.
        InvoiceCheckoutUi(
            tag = arguments?.get("checkout_tag") as? String
                ?: throw IllegalArgumentException("checkout_tag"),
            operationType = arguments?.get("operation_type") as? OperationType
                ?: throw IllegalArgumentException("operation_type"),
            premiseId = arguments?.get("premise_id") as? String
                ?: throw IllegalArgumentException("premise_id"),
            premiseName = arguments?.get("premise_name") as? String
                ?: throw IllegalArgumentException("premise_name"),
            position = arguments?.get("invoice_id") as? Int
                ?: throw IllegalArgumentException("invoice_id")
        )
    }
}
