/*
 * Shows the invoice period screen for a result tag and a starting period. newInstance stores both
 * in the arguments, and BindUi reads them and passes them to InvoicePeriodUi. Its keys differ from
 * the filter fragment's keys.
 */
package app.invoices.filter

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.invoices_v2.InvoicePeriodData
import invoices.filters.InvoicePeriodUi

class InvoicesPeriodFragment : BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        // A missing or wrongly typed argument makes requireNotNull throw, naming the key.
        val tag = requireNotNull(arguments?.get("arg_invoice_tag") as? String) { "arg_invoice_tag" }
        val filterData =
            requireNotNull(arguments?.get("arg_filter_data") as? InvoicePeriodData) { "arg_filter_data" }
        InvoicePeriodUi(tag, filterData)
    }

    companion object PeriodFragmentFactory {
        fun newInstance(tag: String, filterData: InvoicePeriodData): Fragment {
            // These keys must match the ones BindUi reads.
            return InvoicesPeriodFragment().withArguments(
                "arg_invoice_tag" to tag,
                "arg_filter_data" to filterData
            )
        }
    }
}
