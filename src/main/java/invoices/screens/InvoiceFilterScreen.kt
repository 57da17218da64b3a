/*
 * A navigation screen for invoice filters. Each call to createContentFragment builds a new
 * InvoicesFiltersFragment from the stored tag and filter data.
 */
package invoices.screens

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.invoices.filter.InvoicesFiltersFragment
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData

class InvoiceFilterScreen(
    private val tag: String,
    private val filterData: InvoiceFilterData,
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return InvoicesFiltersFragment.newInstance(tag, filterData)
    }
}
