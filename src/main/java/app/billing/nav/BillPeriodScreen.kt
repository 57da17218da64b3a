/*
 * Navigation screen that opens the payment period fragment, passing along a tag and the period
 * data it should show.
 */
package app.billing.nav

import androidx.fragment.app.Fragment
import app.billhistory.filter.PaymentPeriodFragment
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import app.bundle.FragmentScreen

class BillPeriodScreen(
    private val tag: String,
    private val periodData: PaymentPeriodData
): FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return PaymentPeriodFragment.newInstance(tag, periodData)
    }
}
