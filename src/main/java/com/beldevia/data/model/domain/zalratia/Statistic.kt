/*
 * Plain named integer value, which is not Parcelable, unlike the selection models.
 */
package com.beldevia.data.model.domain.zalratia

data class Statistic(
    val name: String,
    val value: Int
)
