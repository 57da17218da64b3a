/*
 * Converts payment invoice domain models into billing UI states, formatting dates and amounts
 * through Formatters and mapping each service with toServiceUi. Null optional fields stay null,
 * and the due-date countdown is taken from the clock at the moment of mapping.
 */
package app.payments.mapper

import app.R
import app.config.Formatters
import app.notification2.UiText
import billing.BillInfoState
import billing.BillProductState
import com.beldevia.data.model.domain.payments.PaymentInvoiceDetail
import com.beldevia.data.model.domain.payments.PaymentService
import java.util.Date

/**
 * Мапперы детальной инфы по инвойсу: деталь -> BillInfo, сервис -> BillProduct, длительность -> строка.
 */
object PaymentInvoiceMapper {

    /**
     * timeLimit is null both without a due date and once that date has passed, since timeUntil
     * drops non-positive values.
     */
    fun toInvoiceUi(detail: PaymentInvoiceDetail): BillInfoState = with(detail) {
        BillInfoState(
            id = id,
            name = serviceName,
            date = Formatters.dShortTime(date),
            sum = Formatters.cur(amount),
            isPaid = isPaid,
            timeLimit = dueDate?.let { timeUntil(it) },
            workDuration = workDuration?.let { toDurationText(it) },
            visitTime = visitTime?.let { Formatters.dShortTime(it) },
            products = services.map { toServiceUi(it) },
        )
    }

    fun toServiceUi(service: PaymentService) = with(service) {
        BillProductState(
            image = image,
            name = name,
            price = UiText.StringFormatText(
                R.string.usluga_dla_sdavca,
                listOf(
                    Formatters.cur2(cost),
                    Formatters.integralC(quantity),
                ),
            ),
        )
    }

    /**
     * Wrapped in an action text because Formatters.duration needs a Context, which is supplied
     * only when the text is resolved.
     */
    private fun toDurationText(duration: Long): UiText = UiText.StringFormatActionText({ context ->
        Formatters.duration(duration.toInt(), context)
    })

    /**
     * Gives the milliseconds left until date: a due time 90,000 ms from now gives 90000, and a due
     * time now or earlier gives null.
     */
    private fun timeUntil(date: Date): Long? = (date.time - System.currentTimeMillis()).takeIf { it > 0 }
}
