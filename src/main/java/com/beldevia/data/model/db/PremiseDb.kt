package com.beldevia.data.model.db

/**
 * A premise row of the `premises` table; only id, address and responseRate are required.
 */
data class PremiseDb(
    val id: String,
    val address: String,
    val addressComment: String?,
    val timeFrom: String?,
    val timeTo: String?,
    val responseRate: Int,
    val infoMessage: String?,
    val infrastructureMessage: String?,
)
