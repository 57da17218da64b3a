/*
 * Shows the invoice filter screen for a result tag and a starting filter. newInstance stores both
 * in the fragment arguments, and BindUi reads them back and passes them to InvoicesFiltersUi. The
 * argument keys in both places must match.
 */
package app.invoices.filter

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData
import invoices.filters.InvoicesFiltersUi

class InvoicesFiltersFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // If an argument is missing or has the wrong type, requireNotNull throws
        // IllegalArgumentException with the key as its message.
        val tag = requireNotNull(arguments?.get("key_arg_tag") as? String) { "key_arg_tag" }
        val filterData =
            requireNotNull(arguments?.get("key_arg_data") as? InvoiceFilterData) { "key_arg_data" }
        InvoicesFiltersUi(tag, filterData)
    }

    companion object FragmentFactory {
        fun newInstance(
            tag: String,
            filterData: InvoiceFilterData
        ): Fragment {
            // These keys must match the ones BindUi reads.
            return InvoicesFiltersFragment().withArguments(
                "key_arg_tag" to tag,
                "key_arg_data" to filterData
            )
        }
    }
}
