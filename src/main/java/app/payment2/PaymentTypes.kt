/*
 * Lists the available payment types along with a balance that may be null.
 */
package app.payment2

import com.beldevia.data.model.domain.bills_v2.PaymentType
import java.math.BigDecimal

data class PaymentTypes(
    val balance: BigDecimal?,
    val paymentTypes: List<PaymentType>
)
