/*
 * Maps payment domain models to UI state: a detail becomes a PaymentInfoState whose type, status
 * and date are turned into display text, and whose services each become a PaymentProductState.
 * Status and type map to string resource ids, while prices use a format resource filled with
 * formatted cost and quantity.
 */
package payments

import app.config.Formatters
import app.notification2.UiText
import com.beldevia.data.model.domain.payments.PaymentDetail
import com.beldevia.data.model.domain.payments.PaymentService
import com.beldevia.data.model.domain.payments.PaymentStatus
import com.beldevia.data.model.domain.payments.PaymentType
import payment2.PaymentInfoState
import payment2.PaymentProductState

/**
 * A null services list yields an empty products list rather than null; paymentType is passed both
 * as text and as the raw value.
 */
fun PaymentDetail.toUiItem() = PaymentInfoState(
    id = id,
    type = paymentType.typeText(),
    date = Formatters.dShort(date),
    status = status.statusText(),
    products = services?.map(PaymentService::toServiceItem).orEmpty(),
    paymentType = paymentType
)

/**
 * The price is a formatted string resource, not a finished string; its arguments are the formatted
 * cost first, then the formatted quantity.
 */
fun PaymentService.toServiceItem() = PaymentProductState(
    image = image,
    name = name,
    price = UiText.StringFormatText(
        R.string.big_price,
        listOf(
            Formatters.cur2(cost),
            Formatters.integralC(quantity)
        )
    )
)

/**
 * The when is used as a value with no else, so adding a status constant needs a new branch here.
 */
fun PaymentStatus.statusText() = UiText.ResIdText(
    when (this) {
        PaymentStatus.IN_PROCESS -> R.string.paid_in_process
        PaymentStatus.SUCCESS -> R.string.paid_success
        PaymentStatus.ERROR -> R.string.paid_error
    }
)

fun PaymentType.typeText() = UiText.ResIdText(
    when(this) {
        PaymentType.ACCOUNT -> R.string.account
        PaymentType.INVOICE -> R.string.invoice
        PaymentType.RENOVATION -> R.string.renovation
    }
)
