/*
 * Plain value of three Float amounts: balance, accumulated and spent.
 */
package com.beldevia.data.model.domain.zalratia

data class ScIncomeSectionData(
    val balance: Float,
    val accumulated: Float,
    val spent: Float
)
