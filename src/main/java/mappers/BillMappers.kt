/*
 * Turns the network bill response into the domain model from the top down. The main list maps each
 * premise list, and each premise list maps its bills. The premise id and name are passed down so
 * that every bill carries them. The item type, icon and operation type are converted per bill.
 */
package mappers

import com.beldevia.data.model.domain.bills_v2.BillItemType
import com.beldevia.data.model.domain.bills_v2.MainBillList
import com.beldevia.data.model.domain.bills_v2.PremiseBill
import com.beldevia.data.model.domain.bills_v2.PremiseBillsList
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.mappers.invoices_v2.toDomain
import com.beldevia.feature.screens.bills2.data.network.BillItemTypeNt
import com.beldevia.feature.screens.bills2.data.network.MainBillListNt
import com.beldevia.feature.screens.bills2.data.network.PremiseBillNt
import com.beldevia.feature.screens.bills2.data.network.PremiseBillsListNt

/**
 * This `when` has no else branch, so adding a BillItemTypeNt constant stops compilation until it
 * is mapped here.
 */
fun BillItemTypeNt.toBillItemType(): BillItemType = when (this) {
    BillItemTypeNt.ACCRUAL -> BillItemType.ACCRUAL
    BillItemTypeNt.INVOICE -> BillItemType.INVOICE
}

/**
 * premiseId and premiseName come from the enclosing PremiseBillsListNt, not from the bill itself.
 */
fun PremiseBillNt.toPremiseBill(premiseId: String, premiseName: String): PremiseBill = PremiseBill(
    premiseId = premiseId,
    premiseName = premiseName,
    name = name,
    companyName = companyName,
    details = details,
    dueDate = dueDate,
    period = period,
    amount = amount.toBigDecimal(),
    itemType = itemType.toBillItemType(),
    itemId = itemId,
    isPayable = isPayable,
    hint = hint,
    icon = icon.toDomain().smallestResolution(),
    operationType = operationType.toDomain(),
)

fun PremiseBillsListNt.toPremiseBillsList(): PremiseBillsList = PremiseBillsList(
    premiseId = premiseId,
    premiseName = premiseName,
    items = items.map { it.toPremiseBill(premiseId, premiseName) },
)

fun MainBillListNt.toMainBillList(): MainBillList = MainBillList(
    totalDebt = totalDebt,
    premises = premises.map { it.toPremiseBillsList() },
)
