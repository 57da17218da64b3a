/*
 * Pairs a premise name with the user balances listed under it.
 */
package app.balance

data class BalanceGroup(
    val premiseName: String,
    val items: List<UserBalance>
)
