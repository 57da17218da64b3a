/*
 * Formats accruals into display-ready receipts: the period as month and year, the due date as day
 * and month, and the amount as a ruble string. Month names follow the default locale.
 */
package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.main_page.Receipt
import com.beldevia.data.model.mappers.toDate
import com.beldevia.data.model.network.main_page.AccrualNt
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

fun List<AccrualNt>.toDomain(): List<Receipt> {
    return this.map { it.toDomain() }
}

fun AccrualNt.toDomain(): Receipt {
    return Receipt(
        id = id,
        date = period.toPeriodText(),
        warningDateText = dueDate?.toDateText(),
        sum = amount.toAmountText()
    )
}

private fun Long.toPeriodText(): String {
    // LLLL gives the stand-alone full month name. The curly quote is not a pattern letter, so it
    // is copied as is before the two-digit year.
    val formatter = SimpleDateFormat("LLLL ‘yy", Locale.getDefault())
    return formatter.format(this.toDate())
}

private fun Long.toDateText(): String {
    val formatter = SimpleDateFormat("dd.MM", Locale.getDefault())
    return formatter.format(this.toDate())
}

private fun Double.toAmountText(): String {
    val symbols = DecimalFormatSymbols().apply {
        groupingSeparator = " ".first()
        decimalSeparator = ",".first()
    }

    // With #### and grouping by three, 1234567.5 prints as "1 234 567,50 ₽". An amount below 1 has
    // no leading zero, so 0.5 gives ",50 ₽".
    val formatter = DecimalFormat("####.00").apply {
        isGroupingUsed = true
        groupingSize = AMOUNT_GROUP_SIZE
        decimalFormatSymbols = symbols
    }

    return formatter.format(this) + " ₽"
}

private const val AMOUNT_GROUP_SIZE = 3
