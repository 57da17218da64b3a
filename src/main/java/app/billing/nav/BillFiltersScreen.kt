/*
 * Navigation screen that builds the filter fragment from an optional flag, a tag and the current
 * filters, which may be null.
 */
package app.billing.nav

import androidx.fragment.app.Fragment
import app.billhistory.filter.GardaZoFragment
import com.beldevia.data.model.domain.bill_history.GardaZoData
import app.bundle.FragmentScreen

class BillFiltersScreen(
    private val flag: Boolean? = null,
    private val tag: String,
    private val filters: GardaZoData?
): FragmentScreen() {

    override fun createContentFragment(): Fragment {
        // All three constructor values are handed on unchanged to the fragment factory.
        return GardaZoFragment.newInstance(flag, tag, filters)
    }
}
