package bills.data

import app.bills.api.BillsApi

/**
 * Provides [UserBalance] data
 */
internal class UserBalanceRepository(
    private val billsApi: BillsApi
): DataSource {

    /**
     * Loads current user balance info
     * @return [UserBalance] info about user balance
     */
    override suspend fun getUserBalance(): UserBalance = billsApi.getBalances().toUserBalance()
}
