/*
 * Holds from and till bounds as plain strings; nothing checks their format or order.
 */
package com.beldevia.data.model.db

data class PeriodDb(
    val from: String,
    val till: String
)
