/*
 * Single-premise payment details: pay type, date, total and debt rows.
 */
package app.melnetro.state

import java.util.Date

data class SinglePayState(
    val premiseId: String,
    val premiseName: String,
    val payType: Int?,
    val date: Date,
    val total: Float,
    val debtItems: List<ChargeItem>
)
