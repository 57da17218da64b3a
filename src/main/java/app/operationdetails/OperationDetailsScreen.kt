/*
 * Navigation screen that holds the details of one operation: its tag, premise id, invoice name,
 * amount as a BigDecimal, and operation type. It forwards all five to TopUpFragment when its
 * content fragment is created.
 */
package app.operationdetails

import androidx.fragment.app.Fragment
import com.beldevia.data.model.domain.bills_v2.OperationType
import java.math.BigDecimal
import app.bundle.FragmentScreen
import app.topup.payment.TopUpFragment

class OperationDetailsScreen(
    private val tag: String,
    private val premiseId: String,
    private val invoiceName: String,
    private val value: BigDecimal,
    private val operationType: OperationType
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return TopUpFragment.newInstance(
            tag = tag,
            premiseId = premiseId,
            invoiceName = invoiceName,
            value = value,
            operationType = operationType
        )
    }
}
