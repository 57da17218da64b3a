package app.bills.navigation

/**
 * Navigation of the partner bonus list (app.bonuses.list.ListBonusesViewModel): opens a bonus's page.
 */
interface BillsRouter {
    fun openBill(id: String)
}
