/*
 * A navigation screen for the invoice period. Each call to createContentFragment builds a new
 * InvoicesPeriodFragment from the stored tag and period data.
 */
package invoices.screens

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.invoices.filter.InvoicesPeriodFragment
import com.beldevia.data.model.domain.invoices_v2.InvoicePeriodData

class InvoicePeriodScreen(
    private val tag: String,
    private val filterData: InvoicePeriodData,
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return InvoicesPeriodFragment.newInstance(tag, filterData)
    }
}
