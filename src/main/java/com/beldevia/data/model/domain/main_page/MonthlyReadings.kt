/*
 * One month's meter value and its cost, dated with java.util.Date.
 */
package com.beldevia.data.model.domain.main_page

import java.util.Date

data class MonthlyReadings(
    val date: Date,
    val value: Float,
    val cost: Float
)
