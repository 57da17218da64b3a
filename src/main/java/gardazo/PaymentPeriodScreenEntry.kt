/*
 * Creates a PaymentPeriodFragment from the tag and period data this entry holds, whenever its
 * content fragment is requested.
 */
package gardazo

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.billhistory.filter.PaymentPeriodFragment
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData

class PaymentPeriodScreenEntry(
    private val tag: String,
    private val periodData: PaymentPeriodData,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return PaymentPeriodFragment.newInstance(tag, periodData)
    }
}
