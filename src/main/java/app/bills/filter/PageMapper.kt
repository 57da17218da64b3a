/*
 * Maps each BillFilterType value to the BillFilterTypeWithCode entry of the same name.
 */
package app.bills.filter

fun BillFilterType.toBillingTab(): BillFilterTypeWithCode {
    return when (this) {
        BillFilterType.BILLS -> BillFilterTypeWithCode.BILLS
        BillFilterType.BALANCE -> BillFilterTypeWithCode.BALANCE
    }
}
