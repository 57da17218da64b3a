/*
 * Builds the GardaZo fragment from the values this entry was constructed with, each time its
 * content is created.
 */
package gardazo

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.billhistory.filter.GardaZoFragment
import com.beldevia.data.model.domain.bill_history.GardaZoData

class GardaZoScreenEntry(
    private val selected: Boolean? = null,
    private val tag: String,
    private val filters: GardaZoData?,
) : FragmentScreen() {
    /**
     * selected is passed on as unpaid and stays null when omitted.
     */
    override fun createContentFragment(): Fragment {
        return GardaZoFragment.newInstance(
            unpaid = selected,
            tag = tag,
            filters = filters
        )
    }
}
