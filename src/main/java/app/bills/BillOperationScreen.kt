/*
 * Wraps a bill operation's tag, premise, invoice name, amount and operation type in a navigation
 * screen whose content is a TopUpFragment built from them.
 */
package app.bills

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.topup.payment.TopUpFragment
import com.beldevia.data.model.domain.bills_v2.OperationType
import java.math.BigDecimal

class BillOperationScreen(
    private val tag: String,
    private val premiseId: String,
    private val invoiceName: String,
    private val value: BigDecimal,
    private val operationType: OperationType,

    ) : FragmentScreen() {

    /**
     * Forwards all five constructor values in their declared order.
     */
    override fun createContentFragment(): Fragment =
        TopUpFragment.newInstance(tag, premiseId, invoiceName, value, operationType)
}
