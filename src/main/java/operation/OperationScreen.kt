/*
 * Navigation screen that opens PaymentFragment for one operation, passing its constructor values
 * through by name.
 */
package operation

import androidx.fragment.app.Fragment
import app.bills.payment.PaymentFragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.bills_v2.OperationType

class OperationScreen(
    private val tag: String,
    private val operationId: Int?,
    private val itemType: OperationType,
    private val premiseName: String,
    private val premiseId: String,
) : FragmentScreen() {

    /**
     * operationId is forwarded as invoiceId and may be null.
     */
    override fun createContentFragment(): Fragment = PaymentFragment.newInstance(
        invoiceId = operationId,
        itemType = itemType,
        premiseName = premiseName,
        premiseId = premiseId,
        tag = tag
    )
}
