/*
 * One named working period, with start and end kept as plain strings rather than parsed times.
 */
package com.beldevia.data.model.domain.company_info

data class WorkHour(
    val name: String,
    val start: String,
    val end: String
)
