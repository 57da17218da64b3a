/*
 * Holds the payment screen's state as an immutable value; it starts with no options and no
 * selected item.
 */
package billing.payment

import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import java.math.BigDecimal

data class ScreenState(
    val isLoading: Boolean,
    val amount: BigDecimal,
    val showBanner: Boolean,
    val data: List<PaymentTypeUi> = emptyList(),
    val selectedItem: PaymentTypeUi? = null,
)
