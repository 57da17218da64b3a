/*
 * Maps receipt and meter network responses into values used by the resident receipts UI, replacing
 * missing fields with empty strings.
 */
package app.receipts3

import app.network3.FormatUtils
import app.premium2.ResidentReceiptsData
import com.beldevia.feature.screens.main.premium.data.model.network.MetersResponseNt
import com.beldevia.feature.screens.main.premium.data.model.network.ReceiptNt
import com.beldevia.feature.screens.main.premium.data.model.network.ReceiptResponseNt

fun hasMeters(nt: MetersResponseNt?): Boolean {
    return nt?.meters?.isNotEmpty() ?: false
}

/**
 * Hides the title when, after trimming and lowercasing, it is the paid status or blank; " Оплачено
 * " gives "", while "Overdue " is returned as is, untrimmed.
 */
private fun getComment(nt: ReceiptNt?): String {
    val title = nt?.title ?: ""

    val isEmptyStatus = title
        .lowercase()
        .trim() in listOf("оплачено", "")

    return nt?.title?.takeIf { !isEmptyStatus } ?: ""
}

/**
 * Returns null when the response has no receipt. Otherwise each null field becomes "", and the
 * amount is formatted as rubles by FormatUtils.
 */
fun ReceiptResponseNt.toReceiptItem(): ResidentReceiptsData? = receipt?.let {
    ResidentReceiptsData(
        month = it.month ?: "",
        comment = getComment(it),
        price = it.amount?.let { amount -> FormatUtils.formatRublesDecimal(amount) } ?: "",
        type = it.type ?: ""
    )
}
