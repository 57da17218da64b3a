/*
 * Immutable holder for one phone string; data-class equality compares only that.
 */
package com.beldevia.data.model.db

data class BalanceNotificationDb(
    val phone : String
)
