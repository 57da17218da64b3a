/*
 * Pairs a Float value with the Date it belongs to.
 */
package com.beldevia.data.model.domain.zalratia

import java.util.Date

data class StatRateValue(
    val date: Date,
    val value: Float
)
