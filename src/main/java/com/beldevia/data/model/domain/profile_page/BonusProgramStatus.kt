/*
 * Holds whether a bonus program is available, plus its acceptance and balance, both of which may
 * be null.
 */
package com.beldevia.data.model.domain.profile_page

data class BonusProgramStatus(
    val isAvailable: Boolean,
    val isAccepted: Boolean?,
    val balance: Float?,
)
