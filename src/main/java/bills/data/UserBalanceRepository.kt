package bills.data

import app.balance.BalanceData
import app.bills.api.BillsApi
import mappers.toUserBalance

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
    override suspend fun getUserBalance(): BalanceData = billsApi.getBalances().toUserBalance()
}
