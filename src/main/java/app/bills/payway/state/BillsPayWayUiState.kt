package app.bills.payway.state

import app.bills.payway.PaymentTypeIconRes
import app.bills.payway.PaymentTypeTitleRes
import app.payment2.PaymentMethod
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import java.math.BigDecimal

/** The payment methods screen's state (app.bills.payway.PayWayViewModel); no file held it. */
data class BillsPayWayUiState(
    val isLoading: Boolean,
    val payAmount: BigDecimal,
    val isBonusExist: Boolean,
    val paymentTypes: List<PaymentTypeUi> = emptyList(),
    val selectedType: PaymentTypeUi? = null,
)

fun fromPaymentType(
    paymentType: PaymentType,
    balance: BigDecimal?,
    isActive: Boolean,
    loyaltyInfo: String?,
) = PaymentTypeUi(
    selected = false,
    enabled = isActive,
    name = when (paymentType) {
        PaymentType.BANK -> PaymentTypeTitleRes.bank
        PaymentType.SBP -> PaymentTypeTitleRes.sbp
        PaymentType.LOYALTY -> PaymentTypeTitleRes.loyalty
    },
    type = paymentType,
    image = when (paymentType) {
        PaymentType.BANK -> PaymentTypeIconRes.bank
        PaymentType.SBP -> PaymentTypeIconRes.sbp
        PaymentType.LOYALTY -> PaymentTypeIconRes.loyalty
    },
    balance = balance,
    hint = loyaltyInfo,
)

fun fromPaymentMethod(
    method: PaymentMethod,
    balance: BigDecimal?,
    isActive: Boolean,
    loyaltyInfo: String?,
) = fromPaymentType(method.paymentMethod, balance, isActive, loyaltyInfo)

/** The note under the list shows while the bonus balance does not cover the amount. */
fun shouldShowFillNote(paymentTypes: List<PaymentTypeUi>, amount: BigDecimal): Boolean =
    paymentTypes.any { it.type == PaymentType.LOYALTY && !it.enabled }
