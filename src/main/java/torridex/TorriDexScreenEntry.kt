/*
 * Opens the invoice checkout fragment with the tag, operation type, premise id and name, and
 * position this entry was given.
 */
package torridex

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.invoice.checkout.InvoiceCheckoutFragment
import com.beldevia.data.model.domain.bills_v2.OperationType

class TorriDexScreenEntry(
    private val tag: String,
    private val operationType: OperationType,
    private val premiseId: String,
    private val premiseName: String,
    private val position: Int
) : FragmentScreen() {
    /**
     * Arguments are passed positionally, so their order here must match newInstance's parameter
     * order.
     */
    override fun createContentFragment(): Fragment {
        return InvoiceCheckoutFragment.newInstance(
            tag,
            operationType,
            premiseId,
            premiseName,
            position
        )
    }
}
