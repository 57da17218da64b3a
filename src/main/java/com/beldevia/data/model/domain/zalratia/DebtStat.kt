/*
 * Plain value pairing a name with a Float value; not Parcelable.
 */
package com.beldevia.data.model.domain.zalratia

data class DebtStat(
    val name: String,
    val value: Float
)
