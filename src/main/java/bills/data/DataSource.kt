package bills.data

import app.balance.BalanceData

/**
 * The user's balances, grouped by premise.
 */
interface DataSource {
    suspend fun getUserBalance(): BalanceData
}
